package mx.norraria.ccmat.dialogos;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Modal yes/no dialog. Building one blocks until it is closed, and daRespuesta then holds the
 * answer.
 */
public class SiNoFrame extends JDialog implements ActionListener {
	private JButton si = new JButton("Si"); // Botón de "Si"
	private JButton no = new JButton("No"); // Botón de "No"
	private JLabel label; // La etiqueta, del mensaje
	private JPanel panel = new JPanel(); // Panel alternativo
	private Container c; // Contenedor
	/**
	 * Stays false if the window is closed without pressing a button, so closing counts as "No".
	 */
	private boolean opcion = false; // Guarda la opción sobre si o no
	private Frame jfr; // Guarda registro del frame de la ventana padre
	
	// Al constructor se le pasa el String que se quiere en la etiqueta
	// y el frame padre; la ventana no tiene título ni cambia de tamaño.
	
	public SiNoFrame(String et, Frame jfr) {
		super(jfr, true); // modal
		this.jfr = jfr; // guarda la referencia del padre
		label = new JLabel(et, JLabel.CENTER); // inicia y pone en el centro la etiq.
		setSize(300, 150); // pone tamaño a la ventana
		// Only this constructor fixes the size. The one with a title leaves the dialog resizable.
		setResizable(false); // que no se pueda cambiar
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize(); // Toma datos de la pantalla
		setLocation(d.width / 2 - 75 * 2, d.height / 2 - 75); // Lo ubica
		// Must run last: comun shows the modal dialog and blocks, so label, size and position have
		// to be set before.
		comun(); // inicia valores
	}
	
	// Este constructor recibe un String extra que es el título. 
	
	public SiNoFrame(String et, String stx, Frame jfr) {
		super(jfr, true); // modal
		this.jfr = jfr; // guarda la referencia del padre
		setTitle(et); // establece el título de la ventana
		label = new JLabel(stx, JLabel.CENTER); // inicia y pone en el centro la etiq.
		setSize(300, 150); // pone tamaño a la ventana
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize(); // Toma datos de la pantalla
		setLocation(d.width / 2 - 75 * 2, d.height / 2 - 75); // Lo ubica
		comun(); // inicia valores
	}

	// Parte común de ambos constructores: arma y muestra el diálogo

	private void comun() {
		// Registra sí y no en la escucha del botón 
		
		si.addActionListener(this);
		no.addActionListener(this);
		panel.add(si); // lo añade al panel
		panel.add(no); // y el otro botón también
		c = getContentPane(); // selecciona al contenedor
		c.setLayout(new BorderLayout()); // con border layout
		c.add(label, BorderLayout.NORTH); // la etiqueta en el norte 	
		c.add(panel, BorderLayout.SOUTH); // y el panel en el sur
		addWindowListener(new WindowAdapter() { // para poner cierre de ventana
			public void windowClosing(WindowEvent evt) { // la escucha de eventos
				dispose(); // de cierre de ventana
			}
		});
		// For a modal dialog this call blocks until it is disposed.
		setVisible(true); // muestra diálogo.
	}

	// Este método define qué botón se seleccionó (si o no)
	
	public void actionPerformed(ActionEvent evt) {
		String comando = evt.getActionCommand();

		// Button action commands default to their text, so renaming "Si" or "No" breaks these
		// comparisons.
		if (comando.equals("Si")) { // Si se presionó el botón si
			opcion = true; // entonces se guarda true
			dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING)); // y se cierra ventana
		} else if (comando.equals("No")) { // En caso contrario
			opcion = false; // En opcion se guarda false
			dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING)); // Se cierra ventana
		}
		// The parent is re-enabled on either button. Closing with the window button does not pass
		// through here.
		jfr.setEnabled(true); // habilita el frame padre
	}

	// Este método devuelve true si se presionó "si", y false si se presionó "no"
	
	public boolean daRespuesta() {
		return opcion;
	}
}
