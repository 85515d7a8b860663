/*
 * Tests Comunica and JBTest against a local jabber server, with accounts jugador1, jugador2 and
 * jugador3. Each Jugador connects and turns every event it receives into a string of the form
 * "command [vector]", which it pushes onto a blocking queue. The test thread drains that queue
 * with siguiente until an event with the wanted prefix arrives. pareja makes the tests that send
 * anything first wait until both players see each other Online. The @After method calls termina on
 * every Jugador built during the test, even when an assertion failed halfway through.
 */
package mx.norraria.ccmat.beans;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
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
	/**
	 * JUnit 4 creates a fresh instance for each test, so this list only ever holds the players of
	 * the running test.
	 */
	private ArrayList jugadores = new ArrayList();

	/** Un jugador conectado; su listener lee cada mensaje y presencia, como lo haria un juego. */
	class Jugador implements ActionListener {
		Comunica c;
		String jid;
		/**
		 * Filled by the connection's listener thread and read by the test thread, so a thread-safe
		 * blocking queue carries the events between them.
		 */
		LinkedBlockingQueue eventos = new LinkedBlockingQueue();

		Jugador(int n, String recurso) {
			jid = "jugador" + n + "@servidor.example/" + recurso;
			// this is registered as the listener before c is assigned, which is why
			// actionPerformed reads from e.getSource() instead of c.
			c = new Comunica(recurso, "jugador" + n, "clave" + n, this);
			jugadores.add(this);
		}

		Jugador(int n) {
			this(n, Utiles.recursAleat("cartas", 5));
		}

		/** Lee por la fuente del evento: puede llegar antes de que el constructor asigne c. */
		public void actionPerformed(ActionEvent e) {
			JBTest jbt = (JBTest) e.getSource();
			String comando = e.getActionCommand();
			// Any command other than Mensaje is read as a presence. The vector's toString gives,
			// for example, "Mensaje [hola, nulo, tema]" or "Presencia [jid, Online]", the form
			// that every assertion compares against.
			eventos.add(comando + " " + (comando.equals("Mensaje") ? jbt.leeMensaje() : jbt.leePresencia()));
		}

		/** El siguiente evento que empieza con inicio, con tiempo limite. */
		String siguiente(String inicio) throws InterruptedException {
			// Events that don't match the prefix are thrown away, so later calls can't see them.
			// Polling in 200 ms slices lets the loop check the 10-second deadline again.
			long fin = System.currentTimeMillis() + 10000;
			while (System.currentTimeMillis() < fin) {
				String s = (String) eventos.poll(200, TimeUnit.MILLISECONDS);
				if (s != null && s.startsWith(inicio))
					return s;
			}
			// fail throws AssertionError, so the return after it is never reached.
			fail("no llego " + inicio);
			return null;
		}

		/** La siguiente presencia de otro jugador. */
		String presencia(Jugador de) throws InterruptedException {
			// The comma after the full JID makes the prefix match only that exact resource, and
			// not a longer resource of the same account.
			return siguiente("Presencia [" + de.jid + ",");
		}
	}

	/** Dos jugadores que ya se ven en linea. */
	private Jugador[] pareja() throws InterruptedException {
		Jugador uno = new Jugador(1), dos = new Jugador(2);
		// Each player waits for the other's Online presence before any message is sent.
		assertEquals("Presencia [" + uno.jid + ", Online]", dos.presencia(uno));
		assertEquals("Presencia [" + dos.jid + ", Online]", uno.presencia(dos));
		return new Jugador[] { uno, dos };
	}

	@After
	public void desconecta() {
		for (int i = 0; i < jugadores.size(); i++)
			((Jugador) jugadores.get(i)).c.termina();
	}

	@Test
	public void dosJugadoresSeConectan() {
		// Expects conectado() to be true as soon as the constructor returns.
		assertTrue(new Jugador(1).c.conectado());
		assertTrue(new Jugador(2).c.conectado());
	}

	/** jugador3 no tiene contactos; una clave mala recibe errores en vez del roster. */
	@Test(timeout = 20000)
	public void rosterVacioOClaveMalaNoCuelgan() {
		// The timeout turns a hang in conecta into a failure. The case with the bad key only
		// checks that conecta and desconecta return.
		JBTest jbt = new JBTest("jugador3", "clave3", "servidor.example", "cartas12345");
		jbt.conecta();
		assertTrue(jbt.estaConectado());
		jbt.desconecta();
		jbt = new JBTest("jugador1", "mala", "servidor.example", "cartas12345");
		jbt.conecta();
		jbt.desconecta();
	}

	@Test
	public void servidorDesconocidoNoConecta() {
		// The .invalid domain never resolves, so the connection cannot be made.
		JBTest jbt = new JBTest("jugador1", "clave1", "nadie.invalid", "cartas12345");
		jbt.conecta();
		assertFalse(jbt.estaConectado());
	}

	@Test
	public void terminaAvisaYDesconecta() throws Exception {
		Jugador[] j = pareja();
		j[0].c.termina();
		assertEquals("Presencia [" + j[0].jid + ", Disconnected]", j[1].presencia(j[0]));
		long fin = System.currentTimeMillis() + 10000;
		// conectado() may change only after termina returns, so this polls every 50 ms for up to
		// 10 seconds.
		while (j[0].c.conectado() && System.currentTimeMillis() < fin)
			Thread.sleep(50);
		assertFalse(j[0].c.conectado());
	}

	@Test
	public void notificaSoloConDestinoYEnvuelta() throws Exception {
		Jugador[] j = pareja();
		// If this message were delivered it would be the first Mensaje that j[1] reads, and the
		// assertion below would fail.
		j[0].c.notifica("perdido", "sin destino");
		j[0].c.ponDestino("jugador2");
		j[0].c.notifica("a <b> & c", "asunto");
		assertEquals("Presencia [" + j[0].jid + ", Online]", j[1].presencia(j[0]));
		// The resource without its last five characters: from .../cartas12345 this gives "cartas".
		// The body is expected to arrive wrapped in that tag, with the text exactly as sent, and
		// with "nulo" in place of a type.
		String tag = j[0].jid.substring(j[0].jid.indexOf('/') + 1, j[0].jid.length() - 5);
		assertEquals("Mensaje [<" + tag + ">a <b> & c</" + tag + ">, nulo, asunto]", j[1].siguiente("Mensaje"));
	}

	@Test
	public void chatSinEtiqueta() throws Exception {
		Jugador[] j = pareja();
		j[0].c.ponDestino("jugador2");
		j[0].c.chat("hola", "tema");
		// Unlike notifica, chat is expected to deliver the body without a wrapping tag.
		assertEquals("Mensaje [hola, nulo, tema]", j[1].siguiente("Mensaje"));
	}

	@Test
	public void invitaAlAppletDelJugador() throws Exception {
		Jugador uno = new Jugador(1), applet = new Jugador(2, "JabberApplet");
		uno.presencia(applet);
		uno.c.invita("jugador2");
		// The invitation is expected to be a groupchat message whose subject is "iidm:" followed
		// by the inviter's full JID. leeTipo and leeTitulo then report those same fields.
		assertEquals("Mensaje [Vamos a jugar, groupchat, iidm:" + uno.jid + "]", applet.siguiente("Mensaje"));
		assertEquals("groupchat", applet.c.leeTipo());
		assertEquals("iidm:" + uno.jid, applet.c.leeTitulo());
	}

	@Test
	public void presenciasEnOrdenYSinPendientes() throws Exception {
		Jugador[] j = pareja();
		j[0].c.enviaPresencia("Pensando");
		j[0].c.enviaPresencia("Jugando");
		assertEquals("Presencia [" + j[0].jid + ", Pensando]", j[1].presencia(j[0]));
		assertEquals("Presencia [" + j[0].jid + ", Jugando]", j[1].presencia(j[0]));
		// The listener already consumed both presences through leePresencia. With nothing pending,
		// leePresencia returns this fixed Offline vector.
		assertEquals("[nadie@nadie.servidor.example/nada, Offline]", j[1].c.leePresencia().toString());
	}

	@Test
	public void presenciaDirigidaAlApplet() throws Exception {
		Jugador uno = new Jugador(1), applet = new Jugador(2, "JabberApplet");
		uno.presencia(applet);
		applet.presencia(uno);
		// A presence sent to the bare JID, with no resource, still reaches the JabberApplet
		// resource.
		uno.c.enviaPresencia("Reto", new JID("jugador2", "servidor.example", null), null);
		assertEquals("Presencia [" + uno.jid + ", Reto]", applet.presencia(uno));
	}
}
