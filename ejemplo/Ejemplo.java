import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JFrame;

import mx.norraria.ccmat.beans.Comunica;
import mx.norraria.ccmat.beans.JBTest;
import mx.norraria.ccmat.chats.ChatPanel;
import mx.norraria.ccmat.dialogos.DialogUtils;
import mx.norraria.ccmat.utilerias.JMarcador;
import mx.norraria.ccmat.utilerias.Utiles;

/**
 * Ejemplo de uso de la biblioteca como lo haria un juego: un jugador conectado por Comunica,
 * con su marcador, un chat con lo que llega y un boton para escribirle al otro jugador.
 *
 * Uso: java -cp target/classes ejemplo/Ejemplo.java usuario clave destino
 */
public class Ejemplo extends JFrame implements ActionListener {
	private ChatPanel chat;
	private Comunica com;
	private DialogUtils dialogos = new DialogUtils(this);

	public Ejemplo(String usuario, String clave, String destino) {
		super("ccmat: " + usuario);
		getContentPane().setLayout(null);
		JMarcador marcador = new JMarcador(usuario, destino);
		marcador.setLocation(10, 10);
		getContentPane().add(marcador);
		chat = new ChatPanel(6, new Font("Dialog", Font.PLAIN, 14), Color.blue, Color.red,
				380, 200, 100);
		chat.setLocation(10, 80);
		getContentPane().add(chat);
		Utiles.JbotonSigno(getContentPane(), null, 10, 290, 120, 30, "Enviar", this);
		setSize(410, 370);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				com.termina();
				System.exit(0);
			}
		});
		setVisible(true);

		// Conecta (espera la conexion y el roster) con un recurso al azar.
		com = new Comunica(Utiles.recursAleat("cartas", 5), usuario, clave, this);
		com.ponDestino(destino);
		chat.nuevaCadena(com.conectado() ? "Conectado como " + usuario : "Sin conexion", true);
	}

	public void actionPerformed(ActionEvent e) {
		String comando = e.getActionCommand();
		if (comando.equals("Enviar")) {
			if (dialogos.leeTexto("Mensaje para el otro jugador"))
				com.notifica(dialogos.toString(), "chat");
			return;
		}
		// Los avisos de Comunica vienen de su JBTest, aun antes de que su constructor regrese.
		JBTest jbt = (JBTest) e.getSource();
		if (comando.equals("Mensaje")) {
			chat.nuevaCadena(jbt.leeMensaje().get(0).toString(), false);
		} else if (comando.equals("Presencia")) {
			Vector p = jbt.leePresencia();
			chat.nuevaCadena(p.get(0) + ": " + p.get(1), true);
		}
	}

	public static void main(String[] args) {
		if (args.length != 3) {
			System.out.println("Uso: Ejemplo usuario clave destino");
			return;
		}
		new Ejemplo(args[0], args[1], args[2]);
	}
}
