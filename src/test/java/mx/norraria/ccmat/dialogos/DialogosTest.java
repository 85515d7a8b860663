/*
 * Tests DialogUtils and ListaFrame, whose dialogs are modal and block the calling thread. Before
 * each call, contesta starts a helper thread that polls every 50 ms for a showing JDialog and
 * stores it in contestado. On the event thread, the helper then types the text into the dialog's
 * first text field and clicks the button with the given label. After the blocking call returns,
 * the test checks the result and the dialog's title or contents.
 */
package mx.norraria.ccmat.dialogos;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** Los dialogos son modales: otro hilo los contesta como lo haria el usuario. */
public class DialogosTest {
	private JFrame padre = new JFrame("juego");
	/**
	 * volatile because the helper thread writes it and the test thread reads it.
	 */
	private volatile JDialog contestado;

	@After
	public void cierra() {
		padre.dispose();
	}

	/** El primer componente de esa clase (y con ese texto, si es boton). */
	private static Component busca(Container c, Class tipo, String texto) {
		for (int i = 0; i < c.getComponentCount(); i++) {
			Component h = c.getComponent(i);
			// The cast to AbstractButton runs whenever texto is not null, so only button types
			// should be searched with a text.
			if (tipo.isInstance(h) && (texto == null || texto.equals(((AbstractButton) h).getText())))
				return h;
			// Searches depth-first through nested containers.
			Component dentro = h instanceof Container ? busca((Container) h, tipo, texto) : null;
			if (dentro != null)
				return dentro;
		}
		return null;
	}

	/** Espera el dialogo que se muestre, escribe el texto (si hay) y presiona el boton. */
	private void contesta(final String texto, final String boton) {
		new Thread() {
			public void run() {
				try {
					JDialog d = null;
					// This wait has no limit of its own; the test's 20-second timeout bounds it.
					while (d == null) {
						Thread.sleep(50);
						Window[] w = Window.getWindows();
						for (int i = 0; i < w.length; i++)
							if (w[i] instanceof JDialog && w[i].isShowing())
								d = (JDialog) w[i];
					}
					final JDialog dlg = d;
					contestado = dlg;
					// Swing components are changed on the event thread, and invokeAndWait holds
					// the helper until the click has been made.
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							if (texto != null)
								((JTextField) busca(dlg.getContentPane(), JTextField.class, null)).setText(texto);
							((AbstractButton) busca(dlg.getContentPane(), AbstractButton.class, boton)).doClick();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Test(timeout = 20000)
	public void leeTexto() {
		DialogUtils du = new DialogUtils(padre);
		// Must be started before leeTexto, because leeTexto does not return until the dialog
		// closes.
		contesta("Ana", "Aceptar");
		assertTrue(du.leeTexto("Tu nombre"));
		assertEquals("Ana", du.toString());
		assertEquals("Tu nombre", contestado.getTitle());
		contesta("", "Aceptar");
		// An empty text accepted with Aceptar counts as no answer, and the parent frame must end
		// up enabled again.
		assertFalse(du.leeTexto("Tu nombre"));
		assertTrue(padre.isEnabled());
	}

	@Test(timeout = 20000)
	public void pregunta() {
		DialogUtils du = new DialogUtils(padre);
		contesta(null, "Si");
		assertTrue(du.pregunta("Otra partida?"));
		contesta(null, "No");
		assertFalse(du.pregunta("Salir", "Terminar el juego?"));
		assertEquals("Salir", contestado.getTitle());
	}

	@Test(timeout = 20000)
	public void listaConElComboDelJuego() {
		JComboBox combo = new JComboBox(new String[] { "facil", "dificil" });
		combo.setSelectedIndex(1);
		contesta(null, "Aceptar");
		ListaFrame lf = new ListaFrame("Nivel", padre, combo);
		assertTrue(lf.daPresionado());
		// ListaFrame shows the caller's own combo inside its dialog, and the selection made
		// beforehand (index 1, "dificil") stays.
		assertTrue(SwingUtilities.isDescendingFrom(combo, contestado));
		assertEquals("dificil", combo.getSelectedItem());
		contesta(null, "Cancelar");
		assertFalse(new ListaFrame("Nivel", padre, combo).daPresionado());
	}
}
