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
import javax.swing.JTextField;

// Esta clase implementa un diálogo que pide un nombre

public class NombreFrame extends JDialog implements ActionListener {
	private JButton ok = new JButton("Aceptar"); 
	private JLabel label;
	private JPanel panel = new JPanel();
	private JPanel panel2 = new JPanel();
	private Container c;
	private Frame jfr;
	private JTextField txf=new JTextField(); 
	private String text="";

	// Constructor, recibe el frame padre y un título.
	
	public NombreFrame(Frame jfr, String dialogo) {
		// Modal: setVisible(true) at the end blocks the constructor until the dialog is closed.
		super(jfr, true); // modal
		setSize(300, 100); // Define tamaño
		setResizable(false); // que no se puede cambiar
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize(); // Toma dimensiones de la pantalla
		// Centers the 300-wide dialog horizontally: x = width/2 - 150, y = height/2 - 75.
		setLocation(d.width / 2 - 75 * 2, d.height / 2 - 75); // ubica
		this.jfr = jfr; // salva referencia al frame
		setTitle(dialogo); // pone el título
		// The button's action command defaults to its text "Aceptar", which actionPerformed
		// compares against.
		ok.addActionListener(this); // botón escuchador de eventos

		txf.setPreferredSize(new Dimension(120,30)); // ubica texto
		panel.add(txf); // y el panel
		panel.add(ok); // añade botón ok
		
		c = getContentPane(); // Define el contenedor
		c.setLayout(new BorderLayout()); // con borderlayout
		c.add(panel, BorderLayout.CENTER); // y panel con componentes
		
		addWindowListener(new WindowAdapter() { // escucha cerrado de ventanilla
			public void windowClosing(WindowEvent evt) {
				dispose(); // libera la ventana
			}
		});
		
		setVisible(true); // Lo muestra
	}
        
        // Método actionPerformed para determinar qué botón se usó

	public void actionPerformed(ActionEvent evt) {
		String comando = evt.getActionCommand();
                
                // si se pulsó aceptar, entonces
                
		if (comando.equals("Aceptar"))  {
                    // Text is saved only on Aceptar. Closing the window any other way leaves text
                    // as an empty string.
                    text=txf.getText(); // salva el nombre del usuario
                    dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING)); // cierra ventana
                }
                
		// Runs on every action, including ones that do not close the dialog.
		jfr.setEnabled(true); // habilita al padre
	}

        // Este método devuelve el nombre que se escribió
        
	public String toString(){
		return text;
	}
}
