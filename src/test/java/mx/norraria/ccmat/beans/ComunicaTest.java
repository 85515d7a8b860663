package mx.norraria.ccmat.beans;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import mx.norraria.ccmat.utilerias.Utiles;

import org.jabber.jabberbeans.util.JID;
import org.junit.After;
import org.junit.Test;

/**
 * Pruebas contra el Prosody local (servidor/prosody.sh): jugador1/clave1 y jugador2/clave2,
 * con servidor.example apuntando a 127.0.0.1 por el archivo de hosts de la JVM.
 */
public class ComunicaTest {
	private ArrayList jugadores = new ArrayList();

	/** Un jugador conectado que guarda lo que le llega. */
	class Jugador implements ActionListener {
		volatile Comunica c;
		String jid;
		LinkedBlockingQueue eventos = new LinkedBlockingQueue();

		Jugador(int n, String recurso) {
			jid = "jugador" + n + "@servidor.example/" + recurso;
			c = new Comunica(recurso, "jugador" + n, "clave" + n, this);
			jugadores.add(this);
		}

		Jugador(int n) {
			this(n, Utiles.recursAleat("cartas", 5));
		}

		public void actionPerformed(ActionEvent e) {
			Comunica com = c;
			if (e.getActionCommand().equals("Mensaje") && com != null)
				eventos.add(com.leeMensaje());
			else
				eventos.add(e.getActionCommand());
		}

		/** El siguiente mensaje que llega, con tiempo limite. */
		Vector mensaje() throws InterruptedException {
			long fin = System.currentTimeMillis() + 10000;
			while (System.currentTimeMillis() < fin) {
				Object o = eventos.poll(200, TimeUnit.MILLISECONDS);
				if (o instanceof Vector)
					return (Vector) o;
			}
			fail("no llego el mensaje");
			return null;
		}

		/** Lee cada presencia que avisa el listener hasta la de ese jid con ese estado. */
		void presencia(String jid, String estado) throws InterruptedException {
			long fin = System.currentTimeMillis() + 10000;
			while (System.currentTimeMillis() < fin) {
				if (!"Presencia".equals(eventos.poll(200, TimeUnit.MILLISECONDS)))
					continue;
				Vector v = c.leePresencia();
				if (v.get(0).toString().equals(jid) && v.get(1).equals(estado))
					return;
			}
			fail("no llego la presencia " + jid + " " + estado);
		}
	}

	@After
	public void desconecta() {
		for (int i = 0; i < jugadores.size(); i++)
			((Jugador) jugadores.get(i)).c.termina();
	}

	@Test
	public void dosJugadoresSeConectan() {
		assertTrue(new Jugador(1).c.conectado());
		assertTrue(new Jugador(2).c.conectado());
	}

	@Test
	public void servidorDesconocidoNoConecta() {
		JBTest jbt = new JBTest("jugador1", "clave1", "nadie.invalid", "cartas12345");
		jbt.conecta();
		assertFalse(jbt.estaConectado());
	}

	@Test
	public void terminaAvisaYDesconecta() throws Exception {
		Jugador uno = new Jugador(1), dos = new Jugador(2);
		dos.presencia(uno.jid, "Online");
		uno.c.termina();
		dos.presencia(uno.jid, "Disconnected");
		long fin = System.currentTimeMillis() + 10000;
		while (uno.c.conectado() && System.currentTimeMillis() < fin)
			Thread.sleep(50);
		assertFalse(uno.c.conectado());
	}
}
