package mx.norraria.ccmat.chats;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

// Esta clase es el hilo encargado de ejecutar las cadenas recibidas
// y ponerlas en las etiquetas para simular efecto de chat

class ChatThread extends Thread {
	private ArrayList labs; // etiquetas
	private Vector cads; // cadenas recibidas
	private Font f; // fuente
	private int numLab=0; // numero de etiquetas
	private boolean sigue = true; // condicion de seguimiento
	private FontMetrics fm; // atributos caracteres
	private ArrayList arrcad = new ArrayList(); // cadenas ajustadas y cortadas
	private Color col = Color.blue; // color de escritura
	private Vector cols = new Vector(); // colores de las cadenas recibidas
	private int espera = 1000; // retardo de escritura

        // Constructor, recibe arraylist de lineas y un vector con cadenas
	// ademas de un retardo de escritura y atributos de caracteres
        
	public ChatThread(ArrayList etiqs, Vector cads, Font f, FontMetrics fm,
			int espera) {
		this.labs = etiqs; // asigna etiquetas
		this.cads = cads; // asigna cadenas
		this.f = f; // fuentes
		numLab = labs.size(); // numero de etiquetas
		this.fm = fm; // atrib's
		this.espera = espera; // retardo

	}

	public void run() {

		int w=0; // ancho  
		String s;

		// Each pass takes one queued string, splits it and prints every piece before looking for
		// the next one.
		while (sigue) {

			// w es el valor del ancho de cada etiqueta , y todas
			// tienen los mismos

			w = ((JLabel) labs.get(0)).getWidth() - 5;

			// espera hasta que se le pase una cadena

			while (cads.size() == 0) {
				try {
					// The queue is polled every 500 ms. Interruptions are ignored, so the wait
					// ends only when a string arrives.
					Thread.sleep(500);
				} catch (InterruptedException e) {
				}
			}

			// cuando hay una cadena, se quita la primera y se usa

			s = (String) cads.get(0);
			col = (Color) cols.remove(0);
			// Strings are printed in the order they were queued.
			cads.remove(0);

			// separaCadena cortará  la cadena tomada si es muy larga en 2 o mas
			// trozos

			separaCadenas(s, w);

			// imprimeCadenas es el metodo encargado de colocar la cadena corta
			// que se genera, en una etiqueta, simulando el efecto de chat

			imprimeCadenas();

		}
	}
        
	// separaCadenas recibe una cadena s y la corta buscando espacios en blanco;
	// si el texto hasta el siguiente espacio es mas grande que w entonces se parte.
	// las cadenas recortadas son colocadas en el arraylist arrcad 
	private void separaCadenas(String s, int w) {
		// acum is the position just after the last space that still fits. antInd is where the
		// current piece starts.
		int acum = 0; // acumulador de indices
		int antInd=0; // indice anterior
		int ind = 0; // indice actual
		
		boolean sinEspacio = false; // juega si hay o no espacios en la cadena

		while (true) {
			// busca el siguiente espacio y posteriormente mide el tamaño
			// del texto hasta ese punto
			
			ind = s.indexOf(" ",acum); 
			System.out.println("indf= "+ind);// IMPRESO
			
			// ya no hay mas espacios: se agrega el resto de la cadena
			if(ind==-1){
				
				// With no spaces left, the rest from antInd becomes one piece if it fits.
				if(fm.stringWidth(s.substring(antInd))<=w){
					arrcad.add(s.substring(antInd));
				}
				else{
					// el resto no cabe, se parte en el ultimo espacio
                                        
                                       int ultEspacio=s.lastIndexOf(" ");
                                       // ultEspacio is searched over the whole string. If the rest has no
                                       // space, the rest goes out whole, even when it is wider
                                       // than w.
                                       if(ultEspacio<antInd){
                                            arrcad.add(s.substring(antInd));
                                            break;
                                       }
                                       arrcad.add(s.substring(antInd,ultEspacio));
                                       arrcad.add(s.substring(ultEspacio+1));
				}
				break;
			}

			// si el tamaño de texto hasta el primer espacio en blanco es
			// mayor que el ancho de la etiqueta, entonces se dispone a
			// cortar la cadena.
			
			if (fm.stringWidth(s.substring(antInd, ind)) > w ) {
				System.out.println("Corta cadena");// IMPRESO
				// Here the piece is empty (antInd equals acum), so the word from acum to ind is too
				// wide alone. It is emitted by itself and skipped.
				if(sinEspacio || antInd==acum){
					arrcad.add(s.substring(acum,ind));
					acum=ind+1;
					antInd=acum;
					sinEspacio=false;
				}
				else{
					// The piece ends at acum and keeps the trailing space. The word that did not
					// fit is measured again on the next pass. Example: "uno dos tres cuatro" where
					// only "uno dos" fits gives "uno dos ", then "tres", then "cuatro".
					sinEspacio=true;
					arrcad.add(s.substring(antInd,acum));
					antInd=acum;
				}
			} else {
				acum=ind+1;
				sinEspacio=false;			
			}

		}

	}

	// El metodo imprimeCadenas pondrá en sus respectivas etiquetas
	// las cadenas cortadas con un retraso de simulación.
	// Primero se recorre la lista de cadenas cortadas y 
	// con cada una se mueve el texto y color de cada etiqueta

	private void imprimeCadenas() {
		// For each piece, every label takes the text and color of the one below it. The top line
		// is lost, and the last label gets the piece in col.
		int i;

		// for para ir poniendo cadenas

		for (i = 0; i < arrcad.size(); i++) {
			final String pieza = (String) arrcad.get(i);
			// las etiquetas se cambian en el hilo de eventos de Swing
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						int j;
						// for para mover los colores y texto de cada etiqueta

						for (j = 0; j < (labs.size() - 1); j++) {
							((JLabel) labs.get(j)).setForeground(((JLabel) labs.get(j + 1))
									.getForeground());
							((JLabel) labs.get(j)).setText(((JLabel) labs.get(j + 1)).getText());
						}

						// la ultima etiqueta recibe la nueva cadena y color

						((JLabel) labs.get(j)).setForeground(col);
						((JLabel) labs.get(j)).setText(pieza);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}

			// esperamos un retraso

			try {
				// espera is in milliseconds and is read for each piece, so ponRetardo takes effect
				// in the middle of a string.
				Thread.sleep(espera);

			} catch (InterruptedException e) {
			}

		}
		// Cleared so the next string starts with no pieces.
		arrcad.clear();

	}

	// este metodo encola el color de escritura de la siguiente cadena
	public void colorEscritura(Color col) {
		// Queued for the next string, and taken with it before its pieces are printed.
		cols.add(col);
	}
        
        // metodo para cambiar el retardo de escritura
	public void ponRetardo(int retardo) {
		this.espera = retardo;
	}
}
