/*
 * Tests the game widgets in Utiles, CartaClick, GuiIIDM, JMarcador and SplashScreen. The test
 * class listens to each widget it builds and records every action command, and every item as "item
 * <x>", in recibidos, so tests can check both which events fire and their order. muestra places a
 * component in the frame with null layout and shows it; the @After method disposes the frame.
 */
package mx.norraria.ccmat.utilerias;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class ControlesTest implements ActionListener, ItemListener {
	private JFrame fr = new JFrame("juego");
	private ArrayList recibidos = new ArrayList();

	public void actionPerformed(ActionEvent e) {
		recibidos.add(e.getActionCommand());
	}

	public void itemStateChanged(ItemEvent e) {
		recibidos.add("item " + e.getItem());
	}

	/** Carta de un juego. */
	static class Carta extends CartaClick {
		Carta(Image fondo, Image dest) {
			// Asks for a 40×60 card. The test expects both images scaled to that size, such as a
			// 10×10 background coming out 40 wide.
			super(fondo, dest, 40, 60);
		}
	}

	private void muestra(java.awt.Component c) {
		fr.getContentPane().setLayout(null);
		fr.getContentPane().add(c);
		fr.setSize(400, 300);
		fr.setVisible(true);
	}

	@After
	public void cierra() {
		fr.dispose();
	}

	@Test
	public void cartaAvisaAlPresionarse() throws Exception {
		final Carta c = new Carta(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB),
				new BufferedImage(20, 5, BufferedImage.TYPE_INT_RGB));
		Image[] numeros = new Image[10], signos = new Image[4];
		c.cargaNumerosSignos(numeros, signos);
		assertSame(numeros, c.numeros);
		assertEquals(40, new ImageIcon(c.fondo).getIconWidth());
		assertEquals(60, new ImageIcon(c.fondoDest).getIconHeight());
		c.setActionCommand("carta7");
		c.addActionListener(this);
		muestra(c);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The press is dispatched on the event thread, and one press alone is expected to
				// fire exactly one action with command carta7.
				c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
			}
		});
		assertEquals(Arrays.asList(new String[] { "carta7" }), recibidos);
	}

	@Test
	public void panelesDeLaInterfaz() {
		ArrayList infos = new ArrayList();
		// Each entry is x, y, width, height and color. The first gives bounds (10, 20, 200, 100).
		infos.add(new ArrayList(Arrays.asList(new Object[] { 10, 20, 200, 100, Color.red })));
		infos.add(new ArrayList(Arrays.asList(new Object[] { 220, 0, 50, 60, Color.green })));
		GuiIIDM gui = new GuiIIDM(infos, 300, 200, Color.white);
		assertEquals(new Rectangle(10, 20, 200, 100), gui.getComponent(0).getBounds());
		assertEquals(Color.green, gui.getComponent(1).getBackground());
		JLabel l = new JLabel("x");
		// The second argument picks the panel by index, so the label's parent is component 1.
		gui.agregaComponente(l, 1);
		assertSame(gui.getComponent(1), l.getParent());
		gui.quitaComponente(l, 1);
		assertNull(l.getParent());
		muestra(gui);
		gui.repaint(0);
	}

	@Test
	public void marcador() {
		JMarcador m = new JMarcador("Ana", "Beto");
		muestra(m);
		Label jug1 = (Label) m.getComponent(0), pun1 = (Label) m.getComponent(1);
		Label jug2 = (Label) m.getComponent(2), pun2 = (Label) m.getComponent(3);
		m.agregaPuntos(true, 5);
		m.agregaPuntos(false, 3);
		assertEquals("5", pun1.getText());
		assertEquals(3, m.vePuntos(false));
		m.resetMarc();
		assertEquals("0", pun2.getText());
		assertEquals(0, m.vePuntos(true));
		m.muestraTurno(false);
		assertEquals("Ana", jug1.getText());
		// muestraTurno(false) marks the second player by putting * before the name.
		assertEquals("*Beto", jug2.getText());
		m.cambiaNombre(true, "Carla");
		assertEquals("Carla", m.veNombre(true));
		assertEquals("Carla", jug1.getText());
		m.cambiaColores(Color.black, Color.white, Color.red);
		assertEquals(Color.red, pun2.getForeground());
		assertEquals(Color.white, jug1.getBackground());
		m.setSize(240, 80);
		// At 240×80, names are expected at x=5 with width 170 and points at x=185 with width 50,
		// with rows at y=5 and y=45.
		assertEquals(new Rectangle(5, 45, 170, 20), jug2.getBounds());
		assertEquals(new Rectangle(185, 5, 50, 20), pun1.getBounds());
	}

	@Test(timeout = 20000)
	public void splashHastaQueEsteListo() throws Exception {
		final int[] acciones = { 0 };
		final boolean[] listo = { false };
		SplashScreen s = new SplashScreen(new SplashInterface() {
			public synchronized boolean verificaListo() {
				return listo[0];
			}

			public synchronized void hazAccion() {
				acciones[0]++;
			}
		}, new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB), fr);
		Window ventana = null;
		Window[] w = Window.getWindows();
		for (int i = 0; i < w.length; i++)
			if (w[i] instanceof SplashWindow && w[i].isShowing())
				ventana = w[i];
		// The splash window is expected to take the image's size, 120×80.
		assertEquals(new Rectangle(0, 0, 120, 80), new Rectangle(ventana.getSize()));
		s.start();
		Thread.sleep(1500);
		// Still showing after 1.5 s, because verificaListo keeps returning false.
		assertTrue(s.veVisible());
		synchronized (s) {
			listo[0] = true;
		}
		while (s.veVisible())
			Thread.sleep(50);
		Thread.sleep(1500);
		assertFalse(ventana.isShowing());
		// After it is ready, the window closes and hazAccion runs exactly once.
		assertEquals(1, acciones[0]);
	}

	@Test
	public void ayudasDeWidgets() {
		JPanel p = new JPanel();
		Utiles.hazPanel(p, 300, 200, 10, 20, Color.blue);
		assertEquals(new Rectangle(10, 20, 300, 200), p.getBounds());
		// botonSigno adds an AWT Button, while JbotonSigno adds a JButton or, given one, sets up
		// the existing button. In every case the label passed becomes the action command, so por
		// sends "x".
		Utiles.botonSigno(p, null, 0, 0, 30, 30, "+", this);
		Utiles.JbotonSigno(p, null, 40, 0, 30, 30, "-", this);
		JButton por = new JButton("*");
		Utiles.JbotonSigno(por, 80, 0, 30, 30, "x", this);
		Button mas = (Button) p.getComponent(0);
		assertEquals(new Rectangle(0, 0, 30, 30), mas.getBounds());
		// AWT Button has no doClick, so an ACTION_PERFORMED event is dispatched directly.
		mas.dispatchEvent(new ActionEvent(mas, ActionEvent.ACTION_PERFORMED, mas.getActionCommand()));
		((JButton) p.getComponent(1)).doClick();
		por.doClick();
		Font f = new Font("Dialog", Font.BOLD, 12);
		Label l = new Label();
		Utiles.hazLabel(p, l, 5, 40, 100, 20, Color.red, f);
		JLabel jl = new JLabel();
		Utiles.hazJLabel(p, jl, 50, 30, Color.green, f, JLabel.RIGHT);
		assertEquals(new Rectangle(5, 40, 100, 20), l.getBounds());
		assertTrue(l.getParent() == p && l.getForeground() == Color.red && l.getFont() == f);
		assertTrue(jl.getParent() == p && jl.getHorizontalAlignment() == JLabel.RIGHT && jl.getWidth() == 50);
		JComboBox combo = new JComboBox();
		Utiles.hazJComboBox(combo, new String[] { "uno", "dos", "tres" }, 2, this);
		// Only the first two of the three strings are added.
		assertEquals(2, combo.getItemCount());
		// Changing the selection fires a deselect for "uno" and a select for "dos", which gives
		// the two item entries.
		combo.setSelectedIndex(1);
		JRadioButtonMenuItem item = new JRadioButtonMenuItem();
		Utiles.hazJRadioButtonMenuItem(item, "Facil", true, this);
		assertTrue(item.isSelected());
		item.doClick();
		// The order shows every widget sends its events to the same listener.
		assertEquals(Arrays.asList(new String[] { "+", "-", "x", "item uno", "item dos", "Facil" }), recibidos);
	}

	@Test
	public void buscaElFrameDelJuego() {
		JPanel externo = new JPanel(), interno = new JPanel();
		externo.add(interno);
		muestra(externo);
		// buscaPadre climbs from a nested panel up to the enclosing JFrame.
		assertSame(fr, Utiles.buscaPadre(interno));
	}
}
