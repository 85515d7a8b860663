/*
 * Tests ChatPanel. The panel shows lines in a fixed set of labels: the newest line goes into the
 * last label and older lines move toward index 0. Text is colored by the boolean passed with it.
 * Long strings are split at spaces, written one line per delay period. Every label change is
 * expected to happen on the event thread. espera polls a label every 20 ms for up to 10 seconds.
 */
package mx.norraria.ccmat.chats;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ChatPanelTest {

	/** Espera hasta que la ultima etiqueta muestre ese texto. */
	private static void espera(JLabel l, String texto) throws InterruptedException {
		long fin = System.currentTimeMillis() + 10000;
		while (!texto.equals(l.getText()) && System.currentTimeMillis() < fin)
			Thread.sleep(20);
		assertEquals(texto, l.getText());
	}

	@Test
	public void escribeLineaPorLinea() throws Exception {
		Font f = new Font("Dialog", Font.PLAIN, 14);
		ChatPanel cp = new ChatPanel(5, f, Color.blue, Color.red, 200, 160, 10);
		JFrame fr = new JFrame();
		fr.getContentPane().add(cp);
		fr.setSize(220, 200);
		fr.setVisible(true);
		// Component 4 is the last of the five labels, where each new line appears.
		JLabel ultima = (JLabel) cp.getComponent(4);
		cp.nuevaCadena("hola", true);
		espera(ultima, "hola");
		assertEquals(Color.blue, ultima.getForeground());

		String larga = "uno dos tres cuatro cinco seis siete ocho nueve diez once";
		cp.ponRetardo(700);
		cp.nuevaCadena(larga, false);
		long inicio = System.currentTimeMillis();
		long fin = inicio + 20000;
		while (!ultima.getText().endsWith("once") && System.currentTimeMillis() < fin)
			Thread.sleep(20);
		long tardo = System.currentTimeMillis() - inicio;

		FontMetrics fm = cp.getFontMetrics(f);
		String junto = "";
		int primera = 0;
		// Looks for where "hola" ended up after scrolling. The labels after it hold the wrapped
		// long string.
		while (primera < 4 && !"hola".equals(((JLabel) cp.getComponent(primera)).getText()))
			primera++;
		assertEquals("hola", ((JLabel) cp.getComponent(primera)).getText());
		for (int i = primera + 1; i < 5; i++) {
			JLabel l = (JLabel) cp.getComponent(i);
			// Each trimmed line must fit within 175 pixels in the panel's font.
			assertTrue(l.getText(), fm.stringWidth(l.getText().trim()) <= 175);
			assertEquals(Color.red, l.getForeground());
			junto += l.getText().trim() + " ";
		}
		// Joining the lines with single spaces must give back the original string, so wrapping
		// splits only at spaces and drops no word.
		assertEquals(larga, junto.trim());
		assertTrue("lineas: " + (4 - primera), 4 - primera >= 2);
		// Expects about 700 ms between lines. For example, 3 lines (primera = 1) must take at
		// least 700·2 − 100 = 1300 ms.
		assertTrue("tardo " + tardo, tardo >= 700 * (4 - primera - 1) - 100);
		fr.dispose();
	}

	/**
	 * Cada cadena guarda su color aunque se encolen juntas, dos palabras mas anchas que la
	 * etiqueta no detienen el hilo, y las etiquetas cambian en el hilo de eventos.
	 */
	@Test
	public void colaDeCadenasConColorPalabrasAnchasEHiloDeEventos() throws Exception {
		// With a width of 100, each 26-letter word is wider than a label. The text listeners
		// record any change made off the event thread.
		ChatPanel cp = new ChatPanel(5, new Font("Dialog", Font.PLAIN, 14), Color.blue, Color.red, 100, 160, 10);
		final boolean[] fueraDelHilo = { false };
		for (int i = 0; i < 5; i++)
			cp.getComponent(i).addPropertyChangeListener("text", new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent e) {
					if (!SwingUtilities.isEventDispatchThread())
						fueraDelHilo[0] = true;
				}
			});
		String ancha = "abcdefghijklmnopqrstuvwxyz";
		cp.nuevaCadena("uno", true);
		cp.nuevaCadena(ancha + " " + ancha, false);
		cp.nuevaCadena("fin", false);
		espera((JLabel) cp.getComponent(4), "fin");
		// Each wide word is expected to fill a label whole rather than stall the writer or be cut.
		assertEquals(ancha, ((JLabel) cp.getComponent(3)).getText());
		assertEquals(ancha, ((JLabel) cp.getComponent(2)).getText());
		int i = 0;
		while (i < 2 && !"uno".equals(((JLabel) cp.getComponent(i)).getText()))
			i++;
		assertEquals("uno", ((JLabel) cp.getComponent(i)).getText());
		assertEquals(Color.blue, cp.getComponent(i).getForeground());
		assertFalse(fueraDelHilo[0]);
	}
}
