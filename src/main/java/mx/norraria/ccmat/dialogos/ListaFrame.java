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
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

// Esta clase implementa un diálogo para seleccionar de una lista.

public class ListaFrame extends JDialog implements ActionListener {
	protected JButton ok = new JButton(); // botón Aceptar
	protected JButton no = new JButton("Cancelar"); // Botón cancelar
	private JLabel label; // La etiqueta del título
	private JPanel panel = new JPanel(); // Panel alternativo
	private JPanel panel2 = new JPanel(); // Otro Panel
	private Container c; // Contenedor
	public boolean opcion = false; // Opción seleccionada
	private Frame jfr; // El frame padre

	// Constructor
	
	public ListaFrame(String dial,Frame jfr,JComboBox combo) {
		// Modal: setVisible(true) at the end blocks this constructor until the dialog closes, so
		// the combo selection can be read afterwards.
		super(jfr, true); // El diálogo es modal
		setSize(300, 120); // establece el tamaño del diálogo
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize(); // Toma dimensiones de la pantalla
		// Centers the 300x120 dialog horizontally: x = width/2 - 150. On a 1920x1080 screen it
		// lands at (810, 465).
		setLocation(d.width / 2 - 75 * 2, d.height / 2 - 75);
		panel.setPreferredSize(new Dimension(150, 100)); // ubica panel 
		panel2.setPreferredSize(new Dimension(150, 100)); // ubica el otro 
		this.jfr = jfr; // salva el frame padre
		label = new JLabel(dial, JLabel.CENTER); // pone la etiqueta centrada
		setTitle(dial); // pone el título del frame
		
		ok.setText("Aceptar"); // pone texto a los botones
		
		ok.setPreferredSize(new Dimension(100, 20)); // los "ubica"
		no.setPreferredSize(new Dimension(100, 20));
		
		// These commands must match the strings compared in actionPerformed.
		ok.setActionCommand("Aceptar"); // comando de acción
		no.setActionCommand("Cancelar"); // a cada botón
		ok.addActionListener(this); // los pone a actuar
		no.addActionListener(this); //
		panel.add(combo); // añade el combo al panel
		panel2.add(ok); // añade los botones
		panel2.add(no); //
		c = getContentPane(); // contenedor
		c.setLayout(new BorderLayout()); // con borderlayout
		c.add(panel, BorderLayout.WEST); // pone los paneles
		c.add(panel2, BorderLayout.EAST);
		addWindowListener(new WindowAdapter() { 
			// para cerrar ventana usando
			public void windowClosing(WindowEvent evt) { // la escucha de eventos
				dispose(); // de ventana
			}
		});
		setVisible(true);
	}

	// Método actionPerformed
	
	public void actionPerformed(ActionEvent evt) {
		String comando = evt.getActionCommand();

		if (comando.equals("Aceptar")) {
			opcion = true;
			// opcion is set before the closing event, so it is ready when the constructor returns.
			// The event goes through the same windowClosing handler, which disposes the dialog.
			dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
		} else if (comando.equals("Cancelar")) {
			opcion = false;
			dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
		}
		// Closing with the window button never reaches here and leaves opcion false.
		jfr.setEnabled(true);
	}

	// Este método permite saber qué botón se presionó.
	
	public boolean daPresionado() {
		return opcion;
	}
}
