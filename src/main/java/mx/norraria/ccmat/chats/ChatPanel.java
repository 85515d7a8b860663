package mx.norraria.ccmat.chats;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

// Este panel ejecuta un hilo ChatThread que genera efecto de chat
// en las cadenas que se reciben por medio del método nuevaCadena.

public class ChatPanel extends JPanel {
	private ArrayList labs = new ArrayList(); // Etiquetas de texto en el panel
	private Vector cads = new Vector(); // Cadenas que se le pasan
	private Font f; // Fuente del texto
	private Color fcol1 = Color.blue; // primer color de texto
	private Color fcol2 = Color.red; // segundo color de texto
	private Color colesc = Color.red; // color de escritura
	private int ancho; // ancho del panel
	private int alto; // alto del panel
	private ChatThread ct; // Hilo que ejecuta las cadenas recibidas
	private FontMetrics fm; // Tamaño de cada caracter

	// Constructor, recibe num de lineas, fuente, 2 colores, ancho y alto
	// ademas del retardo en la escritura.
	// En base a estos genera el panel con cierta cantidad de
	// lineas
	public ChatPanel(int numLineas, Font f, Color fcol1,Color fcol2, int ancho, int alto,
			int retardo) {

		// With no layout manager, each label needs an explicit size and location, which
		// formatEtiqs sets.
		setLayout(null); // sin layout para ubicar a mí los componentes

		this.f = f; // font predeterminado
		this.fcol1 = fcol1; // color 1
		this.fcol2 = fcol2; // color 2

		setSize(ancho, alto); // tamaño de panel
		setOpaque(false); // panel transparente
		this.ancho = ancho; // ancho del panel
		this.alto = alto; // alto del panel

		fm = getFontMetrics(f); // establece fontmetrics

		// The thread reads the width of the first label, so numLineas must be at least 1.
		for (int i = 0; i < numLineas; i++)
			// crea las etiquetas
			labs.add(new JLabel()); // en la lista

		formatEtiqs(); // las formatea

		// Crea un ChatThread, pasándole el arraylist de etiquetas y el
		// vector de cadenas
		// tambien le pasa la fuente, sus metricas y el retardo

		ct = new ChatThread(labs, cads, f, fm, retardo);
		// The thread starts here and polls cads from then on, so strings can be queued as soon as
		// the constructor returns.
		ct.start(); // el chatthread inicia la ejecución
	}

	// Este método ubica a las etiquetas ya creadas en el panel
	// con el formato dado por el constructor

	private void formatEtiqs() {

		for (int i = 0; i < labs.size(); i++) {
			JLabel l = (JLabel) labs.get(i); // toma a la etiqueta

			l.setFont(f); // pone fuente
			l.setForeground(fcol1); // pone color fcol1
			// Labels are 20 px narrower than the panel, leaving a 10 px margin on each side. Rows
			// are 30 px apart, so row 2 has its top at 10 + 30*2 = 70.
			l.setSize(ancho - 20, 30); // dimension de label
			l.setLocation(10, 10 + 30 * i); // y la ubica

			add(l); // añade el label al panel
		}

	}

	// Este método recibe una cadena y la almacena en el vector
	// de cadenas para posteriormente ser ejecutada por el ChatThread

	public synchronized void nuevaCadena(String cad,boolean c) {
		// The color is queued on the thread together with the string, so each string keeps the
		// color it was given even while earlier ones are still being printed.
		if (c) {
			ct.colorEscritura(fcol1);
		} else {
			ct.colorEscritura(fcol2);
		}
		cads.add(cad);
	}

	// este método valida y cambia uno de los dos colores,
	// que se usarán en las siguientes cadenas

	public void cambiaColor(Color c,boolean p) {
		// A null color is ignored. A new color only reaches the thread on a later nuevaCadena
		// call.
		if (c == null)
			return;
                if(p){
                    fcol1 = c;
                }
                else{
                    fcol2=c;
                }

	}

	// Este método cambia el retardo de escritura
	// y se lo pasa al ChatThread

	public void ponRetardo(int retardo) {
		ct.ponRetardo(retardo);
	}

}
