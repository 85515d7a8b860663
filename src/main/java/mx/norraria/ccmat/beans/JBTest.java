package mx.norraria.ccmat.beans;

import java.awt.AWTEventMulticaster;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Vector;

import org.jabber.jabberbeans.ConnectionBean;
import org.jabber.jabberbeans.Extension.IQAuthBuilder;
import org.jabber.jabberbeans.Extension.RosterBuilder;
import org.jabber.jabberbeans.IQBean;
import org.jabber.jabberbeans.InfoQuery;
import org.jabber.jabberbeans.InfoQueryBuilder;
import org.jabber.jabberbeans.Message;
import org.jabber.jabberbeans.MessageBuilder;
import org.jabber.jabberbeans.Packet;
import org.jabber.jabberbeans.PacketAdapter;
import org.jabber.jabberbeans.PacketBuilder;
import org.jabber.jabberbeans.PacketEvent;
import org.jabber.jabberbeans.PresenceBuilder;
import org.jabber.jabberbeans.Presence;
import org.jabber.jabberbeans.RosterBean;
import org.jabber.jabberbeans.util.JID;

/** Programa de prueba para la comunicacion cliente-servidor usando JabberBeans.
 */
public class JBTest{
    private String host;
    private String usuario;
    private String passwd;
    private String recurso;
	private ConnectionBean cb;
	private ActionListener actionListener  = null;
	private String actionCommand;
	/**
	 * "nulo" rather than null marks "nothing received", and the listener keeps that rule for tipo
	 * and titulo.
	 */
	String recibido="nulo";
	String tipo="nulo";
	String titulo="nulo";
	private String estado = "Online";
	JID yo;
	volatile boolean rosters=false;
	volatile boolean sinRoster=false;
	private JPacketListener jpl;
	/**
	 * jids and stat are parallel queues that the packet listener thread fills. Entry i of stat is
	 * the status of entry i of jids.
	 */
	Vector jids=new Vector();
	Vector stat=new Vector();
	   
	/**
     * Metodo constructor de la clase JBTest.
     * 
     * @param username nombre de usuario.
     * @param passwd  passwd de usuario.
     * @param host nombre de servidor.
     * @param recurso recurso del usuario.
     */
    public JBTest(String username, String passwd, String host, String recurso)
    {
		yo = new JID(username, host, recurso);
        this.host = host;
        this.usuario = username;
        this.passwd = passwd;
        this.recurso = recurso;
		this.setActionCommand("Mensaje");
		rosters=false;
	}
	
	/**
     * Conecta con el servidor y tambien llama al login y recupera el roster.
     *
     */
	public void conecta(){
		// Login and roster retrieval run only if the connection reached the connected state.
		cb = this.inicializa();
		if(this.estaConectado()){
			this.login();
			this.recuperaRoster();
		}
		return;
	}
	
	/**
     * Genera la conexion con el servidor jabber. 
     *
     * @return Objeto de tipo ConnectionBean.
     */
	private ConnectionBean inicializa() {
		ConnectionBean cb = new ConnectionBean();
		
		// The packet listener is registered before connect so that no packet arriving right after
		// connecting is missed.
		this.recuperaMensaje(cb);
		
		try{
			InetAddress inetAd = InetAddress.getByName(host);
			
			cb.addConnectionListener(new JConnectionListener());
			cb.addPacketListener(jpl = new JPacketListener());
			
			cb.connect(inetAd);
		} catch (UnknownHostException e) {
		        System.out.println("Error en el nombre del equipo: ");
		        System.out.println(e.toString());
			// On an unknown host, or after an IOException, the returned bean is unconnected and
			// estaConectado reports false.
			return cb;
		} catch (IOException e) {
		        System.out.println("Error de entrada y salida: ");
		        System.out.println(e.toString());
		}
				
		return cb;
	}

	/**
	 * Enviar notificacion de desconexion.
	 *
	 */
	public void desconecta(){
		try{
			// Announces "unavailable" before closing the stream. A RuntimeException, for instance
			// from an unconnected bean, is only logged.
			this.presencia("Disconnected",null,"unavailable");
			cb.send(new StreamClose());
		} catch(RuntimeException e){
			System.out.println("Desconectado del Jabber");
		}
	}
	
	/**
	 * Verifica si la conexion con el servidor jabber se establecio.
	 *
	 * @return boolean verdadero si la conexion existe.
	 */
	public boolean estaConectado(){
		System.out.println("");
		// Busy-waits for as long as the state value is 1. Only the value 2 counts as connected.
		while(this.cb.getConnectionState().getValue()==1){ }
		if(this.cb.getConnectionState().getValue()==2)
			return true;
		else
			return false;
	}
	
	/**
	 * Solicita autorizacion con un IQ con la informacion del banner de jabber
	 */
	private void login(){
		
		InfoQueryBuilder iqBuild = new InfoQueryBuilder();
		IQAuthBuilder authBuild = new IQAuthBuilder();
		iqBuild.setType("set");

		authBuild.setUsername(usuario);
		authBuild.setPassword(passwd);
		authBuild.setResource(recurso);
		
		try{
			iqBuild.addExtension(authBuild.build());
		}catch(InstantiationError e){
			System.out.println("Error fatal al construir el objeto Auth: ");
	        System.out.println(e.toString());
			// An InstantiationError aborts the login. An InstantiationException falls through and
			// the IQ is sent without the auth extension.
			return;
		}catch(InstantiationException e){
			System.out.println("Error de instanciacion: ");
			System.out.println(e.toString());
		}
		
		InfoQuery iq;
		
		try{
			iq = (InfoQuery) iqBuild.build();
		}catch(InstantiationException e){
			System.out.println("Error fatal al construir el objeto IQ: ");
			System.out.println(e.toString());
			return;
		}
		
		// The auth IQ is sent without waiting for the server's reply.
		this.cb.send(iq);
		
		return;
	}
	
	/** 
	 * Envia un mensaje al servidor jabber para su rediccion 
	 * a un usuario en especifico.
	 *
	 * @param usuario nombre de usuario.
     * @param recurso recurso del usuario.
     * @param msg mensaje que se desea enviar.
     * @param host nombre de servidor (no se usa, se toma el del constructor).
     * @param asunto  asunto para el mensaje.
     * @param grupo verdadero si es para un equipo, false si es personalizado.
     */
	public void mensaje(String usuario, String recurso, String msg, 
								String host, String asunto, boolean grupo){
		// Every outgoing message first re-sends an "Online" presence.
		this.presencia("Online");
		MessageBuilder msb = new MessageBuilder();
		
		Message m;
			
		try {
			// The host argument is ignored. The recipient's domain is this.host after a DNS round
			// trip through getHostName.
			InetAddress inetAd = InetAddress.getByName(this.host);
			
			msb.setToAddress(new JID(usuario, inetAd.getHostName(),recurso));
			
			msb.setBody(msg);
			if(grupo){
				// For group messages, asunto is ignored and the subject becomes "iidm:" plus this
				// user's full address.
				msb.setType("groupchat");
				msb.setSubject(new StringBuffer().append("iidm:")
						.append(this.usuario).append("@").append(this.host)
						.append("/").append(this.recurso).toString());
			}else
				msb.setSubject(asunto);
				
			m = (Message) msb.build();
			
		} catch (InstantiationException e) {
		        System.out.println("Error al crear el paquete del mensaje: ");
		        System.out.println(e.toString());
		        return;
		} catch (UnknownHostException e) {
		        System.out.println("Error en el nombre del equipo: ");
		        System.out.println(e.toString());
		        return;
		}
		
		cb.send(m);
	}
	
	/** 
	 * Envia un mensaje de presencia al servidor de jabber.
	 *
	 * @param status string para el mensaje de presencia.
     */
	public void presencia(String status){
		PresenceBuilder pb = new PresenceBuilder();
		
		try {
			pb.setStatus(status);
			estado=status;
			cb.send(pb.build());
		} catch (InstantiationException e) {
		        System.out.println("Error fatal en el mensaje de presencia");  
		        System.out.println(e.toString());
		}
		
	}
	
	/**
	 * Envia un mensaje de presencia al servidor de jabber.
	 *
	 * @param status string para el mensaje de presencia.
	 * @param jid identificador del usuario.
	 * @param tipo del mensaje.
	 */
	public void presencia(String status, JID jid, String tipo){
		PresenceBuilder pb = new PresenceBuilder();
		
		try {
			pb.setStatus(status);
			pb.setType(tipo);
			if(jid!=null)
				pb.setToAddress(JID.fromString(jid.toString().concat("/JabberApplet")));
			pb.setFromAddress(yo);
			estado=status;
			cb.send(pb.build());
		} catch (InstantiationException e) {
		        System.out.println("Error fatal en el mensaje de presencia");  
		        System.out.println(e.toString());
		}
		
	}
	
	/** 
	 * Registra el listener que procesa los paquetes enviados por el servidor jabber.
	 *
	 * @param cbe objeto de tipo ConnectionBean.
     */
	public void recuperaMensaje(ConnectionBean cbe){
		
		cbe.addPacketListener(new PacketAdapter() {
			public void receivedPacket(PacketEvent pe) {
				Packet p = pe.getPacket();
				if(p instanceof Message){
					Message msg= (Message) p;
					recibido= msg.getBody();
					tipo=msg.getType();
					titulo=msg.getSubject();
					// Null type and subject are normalized to "nulo" so readers never see null.
					if(tipo==null) tipo="nulo";
					if(titulo==null) titulo="nulo";
					setActionCommand("Mensaje");
					// Listeners run on the connection's packet thread, not on the caller's thread.
					sourceActionEvent();
				}else 
				if(p instanceof Presence){
					Presence pr= (Presence)p;
					JID remitente=pr.getFromAddress();
					// Presences without a sender are discarded, which keeps jids and stat the same
					// length.
					if(remitente==null){
						System.out.println("JID nulo");
						return;
					}
					synchronized(JBTest.this){
						jids.add(remitente);
						stat.add(pr.getStatus());
					}
					System.out.println(jids.size());
					System.out.println(stat.size());
					setActionCommand("Presencia");
					sourceActionEvent();
				}else 
				if(p instanceof InfoQuery){
					InfoQuery iq = (InfoQuery) p;
					System.out.println("Mensaje de cualquier otro tipo");
					System.out.println(iq.toString());
					JID remitente=iq.getFromAddress();
					System.out.println(remitente);
					// An IQ with no sender comes from the server for this user's own account, so it
					// sets the roster flag as one from this user's full JID does.
					if(remitente==null||remitente.equals(yo)){
						System.out.println("roster recibido");
						rosters=true;
					}
					// An error reply, such as a refused login, means no roster will come.
					if("error".equals(iq.getType()))
						sinRoster=true;
				}
			}
		});			
	}	

	/**
	 * Recupera las entradas del roster del usuario.
	 *
	 */  
	public void recuperaRoster(){
		InfoQueryBuilder iqb = new InfoQueryBuilder();
		RosterBuilder reb= new RosterBuilder();
		JRosterListener jrl= new JRosterListener();

		iqb.setType("get");
		reb.setIQRoster(true);
		
		IQBean iqBean=new IQBean(cb);	
		RosterBean ros= new RosterBean();
		ros.setIQBean(iqBean);
		ros.addRosterListener(jrl);

		try{
			iqb.addExtension(reb.build());
		}catch(InstantiationException e){
			e.printStackTrace(System.err);
			return;
		}catch(Exception e){
			e.printStackTrace(System.err);
			return;
		}
		
		Packet p;
		
		try{
			p=iqb.build();
			cb.send(p); //manda el IQ
			
			Enumeration e=ros.entries();
			// Espera a que llegue el roster o haya entradas disponibles
			while(!(jrl.rosters&&rosters) && !e.hasMoreElements() && !sinRoster){}
			while(e.hasMoreElements()){
				e.nextElement();
			}
		}catch(InstantiationException e){
			System.out.println(e);
			e.printStackTrace(System.err);
			return;
		}catch(Exception e){
			System.out.println(e);
			e.printStackTrace(System.err);
			return;
		}
		
		System.out.println("Enviando primer presencia");
		// The first presence is sent once the roster request is answered, because every exception
		// above returns first.
		this.presencia("Online");
	}

	/**
	 * Agrega el actionlistener para el evento del mensaje 
	 * recibido del servidor jabber.
	 *
	 * @param al en informacion con el ActionListener.
	 */
	public void addActionListener(ActionListener al) {
		// The multicaster lets several listeners share the single field, and each one receives
		// every event.
		actionListener = AWTEventMulticaster.add(actionListener, al);
	}
	
	/**
	 * Remueve el actionlistener.
	 *
	 * @param al en informacion con el ActionListener.
	 */
	public void removeActionListener(ActionListener al) {
		actionListener = AWTEventMulticaster.remove(actionListener, al);
	}

	/**
	 * Establece la accion entre Mensaje y Presencia.
	 *
	 * @param ac String con el nombre del evento.
	 */
	public void setActionCommand(String ac){this.actionCommand = ac;}
	
	/**
	 * Contesta al actionlistener.
	 *
	 */
	public void sourceActionEvent() {
		if (actionListener == null)
			return;
		actionListener.actionPerformed(
				new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionCommand));
	}

	/**
	 * Lee el mensaje que se recibe del servidor de jabber.
	 *
	 * @return Vector con el mensaje, tipo y titulo.
	 */
	public Vector leeMensaje(){
		Vector mess=new Vector();
		mess.add(recibido);
		mess.add(tipo);
		mess.add(titulo);
		return mess;
	}
	
	/**
	 * Lee el tipo de mensaje: normal, error, chat o grupo.
	 *
	 * @return string con el tipo del mensaje recibido.
	 */
	public String leeTipo(){
		return tipo;
	}
	
	/**
	 * Lee el titulo o nombre del grupo o sala.
	 * 
	 * @return string con el nombre del mensaje recibido.
	 */
	public String leeTitulo(){
		return titulo;
	}
	
	/**
	 * Lee el estado de la presencia.
	 *
	 * @return Vector de los mensajes de presencia recibido.
	 */
	public synchronized Vector leePresencia(){
		Vector vaux=new Vector();
		System.out.println(jids.size());
		System.out.println(stat.size());
		// Dequeues the oldest presence only when the queues are non-empty and the same length.
		if((jids.size()!=0)&&(jids.size()==stat.size())){	
			vaux.add(jids.get(0));
			if(stat.size()!=0)
				vaux.add(stat.get(0));
			else{
				vaux.add("Offline");
				jids.clear();
				stat.clear();
			}
				
			jids.remove(0);
			stat.remove(0);
			System.out.println("Valor de la presencia: "+vaux);
			System.out.println("Presencias almacenadas: "+jids);
			System.out.println(jids.size()+" "+stat.size());
			return vaux;
		}else {
			// Otherwise returns a placeholder JID with "Offline" and clears both queues,
			// discarding any pending presences.
			vaux.add(new JID("nadie","nadie.servidor.example","nada"));
			vaux.add("Offline");
			jids.clear();
			stat.clear();
			return vaux;
		}	
	}	
}
