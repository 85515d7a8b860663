package mx.norraria.ccmat.beans;

import java.awt.event.ActionListener;
import java.util.Vector;

import org.jabber.jabberbeans.util.JID;

/**
 * Comunica se conecta con un servidor jabber, es el punto central
 * donde se concentran las demas clases.
 */
public class Comunica {
	private String abre, cierra;
	private String destino, recurso;
	private String servidor = "servidor.example";
	private JBTest jbt;

	public Comunica(String recurso, String username, String passwd,ActionListener al){
		this.recurso = recurso;
		// Drops the last five characters of the resource to form the tag name, so the resource
		// must be at least 5 characters long or this throws StringIndexOutOfBoundsException. For
		// example, "abcde12345" gives abre "<abcde>" and cierra "</abcde>".
		String etiqueta=recurso.substring(0,recurso.length()-5);
		abre ="<".concat(etiqueta).concat(">");
		cierra="</".concat(etiqueta).concat(">");
		jbt = new JBTest(username, passwd, servidor, this.recurso);
		jbt.addActionListener(al);
		// Connecting here blocks the constructor until the connection settles and, if it succeeds,
		// until the roster arrives.
		this.conecta();
	}
	
	/**
	 * Envia un mensaje normal.
	 *
	 * @param mensaje texto del mensaje.
	 * @param asunto asunto o subject.
	 */
	public void notifica(String mensaje, String asunto){
		// Only notifica wraps the text in the abre/cierra tags. The message is silently dropped
		// while no destino has been set.
		String mens=abre.concat(mensaje).concat(cierra);
		if(destino!=null)
			jbt.mensaje(destino, recurso, mens, servidor, asunto,false);
	}
	
	/**
	 * Envia un mensaje de invitacion a un grupo.
	 *
	 * @param destino equipo, chatroom.
	 */
	public void invita(String destino){
		// Uses the fixed resource "JabberApplet" and grupo=true, so JBTest replaces the empty
		// subject with the sender's own address.
		jbt.mensaje(destino, "JabberApplet", "Vamos a jugar", 
						servidor, "",true);
	}
	
	/**
	 * Envia mensajes para un grupo o chat.
	 *
	 * @param mensaje texto del mensaje.
	 * @param asunto asunto o subject.
	 */
	public void chat(String mensaje, String asunto){
		// Sends the text unwrapped and without the null check on destino that notifica makes.
		jbt.mensaje(destino, recurso, mensaje, servidor, asunto, false);
	}
	
	/**
	 * Establece el destino del mensaje, si es de
	 * un grupo, tipo chat o una persona.
	 *
	 * @param destino equipo, chatroom o jid de una persona.
	 */
	public void ponDestino(String destino){
		this.destino=destino;
	}
	
	/**
	 * Lee los posibles mensajes del servidor jabber.
	 *
	 * @return Vector con el mensaje recibido, tipo y subject.
	 */
	public Vector leeMensaje(){
		return jbt.leeMensaje();
	}
	
	/**
	 * Lee el tipo del ultimo mensaje del servidor jabber.
	 *
	 * @return String con el tipo del mensaje recibido.
	 */
	public String leeTipo(){
		return jbt.leeTipo();
	}
	
	/**
	 * Lee el nombre del grupo, global o nulo como proviene
	 * la invitacion o mensaje.
	 * 
	 * @return String con la proveniencia del mensaje.
	 */
	public String leeTitulo(){
		return jbt.leeTitulo();
	}

	/**
	 * Lee el estado de presencia de uno o multiples usuarios.
	 * 
	 * @return vector con jid y estado.
	 */
	public Vector leePresencia(){
		System.out.println("Pide presencia a jbt");
		return jbt.leePresencia();
	}
	
	/**
	 * Conexion con el servidor jabber.
	 */
	public void conecta(){
		jbt.conecta();
		return;
	}
	
	/**
	 * Verifica si esta conectado al jabber.
	 *
	 * @return boolean verdadero si esta conectado.
	 */
	public boolean conectado(){
		return jbt.estaConectado();
	}
	
	/**
	 * Desconexion del servidor jabber.
	 */
	public void termina(){
		jbt.desconecta();
		return;
	}
	
	public void enviaPresencia(String status){
		jbt.presencia(status);
		return;
	}
	
	/**
	 * tipo becomes the presence type, and a null jid sends the presence without a recipient.
	 */
	public void enviaPresencia(String status, JID jid, String tipo){
		jbt.presencia(status,jid,tipo);
		return;
	}
}
