package mx.norraria.ccmat.utilerias;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;

import javax.swing.DebugGraphics;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

/**
 * Panel para agregar el marcador del juego.
 */
public class JMarcador extends JPanel {
	
	/** Label de nombres */
	private Label jug1, jug2;

	/** Puntos */
	private Label pun1, pun2;

	/** Nombres de los jugadores */
	private String nom1, nom2;

	/** Puntos */
	private int puntos1 = 0, puntos2 = 0;

	/** Colores de marco, fondo y texto */
	private Color colorMarco = Color.yellow, colorFondo = Color.blue, colorTexto = Color.yellow;
	
	/** Fuente */
	private Font fuente;

	/**Anchos*/
	int ancho;
	int alto;

	/**
	 * Construye un marcador sencillo sin las partes que lo componen.
	 * P = puntos; J = jugador; T = n&uacute;mero identificador jugador; J*T Jugador en turno
	 */
	public JMarcador( String nombreUno, String nombreDos ) {

		//Label
		jug1 = new Label( nombreUno );
		jug2 = new Label( nombreDos );
		pun1 = new Label( "0", Label.RIGHT );
		pun2 = new Label( "0", Label.RIGHT );
		nom1 = nombreUno;
		nom2 = nombreDos;
		// The panel starts in the frame colour; cambiaColores later switches it to the background
		// colour.
		setBackground( colorMarco );
		//Desactiva el doble buffer
		RepaintManager.currentManager( this ).setDoubleBufferingEnabled( false );

		//Anchos
		ancho = 180;
		alto = 60;

		// Labels are placed by explicit coordinates in formatoNombres.
		setLayout(null);

		//Fuente
		fuente = new Font("ComicSansMS", Font.PLAIN, 14 );

		//Formato de los nombres
		formatoNombres( jug1, pun1, 0 );
		formatoNombres( jug2, pun2, 1 );

		// This calls the overridden setSize, which stores ancho and alto again and lays out the
		// labels anew. For 180x60, names are 125 wide at x 5 and points 35 wide at x 140, with rows
		// at y 5 and 35.
		setSize( ancho, alto );
		repaint();
	}


	/**
	 * Aplica el formato a los nombres y los puntos
	 *
	 * @param nombre Label con el nombre
	 * @param puntos  Label de los puntos
	 * @param tipo Tipo (para saber en que fila del marcador se escribir&aacute;)
	 */
	private void formatoNombres( Label nombre, Label puntos, int tipo ) {


		// tipo picks the row: 0 at y 5, 1 at 5 + alto/2.
		Utiles.hazLabel( this, nombre, 5, 5 + ( tipo * ( alto/2 )), 130, 20, colorTexto, fuente );
		Utiles.hazLabel( this, puntos, ancho - ( ancho/4 ) + 5, 5 + ( tipo * ( alto/2)), 30, 20, colorTexto, fuente );

		// All four labels get the background, not just the pair passed in.
		jug1.setBackground( colorFondo );
		jug2.setBackground( colorFondo );
		pun1.setBackground( colorFondo );
		pun2.setBackground( colorFondo );
	}


	/**
	 * Pone las m&aacute;rgenes y la linea que divide los dos jugadores
	 */
	private void ponMarcos() {

		Graphics g = getGraphics();
		DebugGraphics dbg = new DebugGraphics( g, this );

		dbg.setColor( colorMarco );

		//Los marcos
		dbg.drawRect(0, 0, ancho - 1, alto - 1);
		// Two nested rectangles make a frame two pixels wide.
		dbg.drawRect(1, 1, ancho - 3, alto - 3);

		//Línea de division entre los puntitos y el resto
		dbg.drawLine( ancho - ( ancho/4 ), 0, ancho - ( ancho/4), alto);
		// A double vertical line at ancho - ancho/4 (135 for a width of 180) separates names from
		// points.
		dbg.drawLine( ancho - ( ancho/4 ) + 1, 0, ancho - ( ancho/4 ) + 1, alto);

		//Divicion longitudinal
		dbg.drawLine( 0, ( alto/2 ), ancho, ( alto/2 ));
		dbg.drawLine( 0, ( alto/2 )+1, ancho, ( alto/2 )+1);
		g.dispose();
	}


	/**
	 * Pinta el panel y dibuja los marcos
	 *
	 * @param g El objeto Graphics
	 */
	public void paint( Graphics g ) {

		// Lines are drawn after the children are painted, so they stay on top.
		super.paint( g );
		ponMarcos();
	}


	/**
	 * Agrega puntitos
	 *
	 * @param jugador <code>true</code> Agrega al jugador uno, <code>false</code> al dos
	 * @param puntos Puntos a agregar
	 */
	public void agregaPuntos(boolean jugador, int puntos) {


		if (jugador) {
			// puntos may be negative; the label is updated together with the counter every time.
			puntos1 += puntos;
			pun1.setText(Integer.toString( puntos1));
		} else {
			puntos2 += puntos;
			pun2.setText(Integer.toString( puntos2));
		}
	}


	/**
	 * Cambia los colores de el marco, fondo y texto
	 *
	 * @param marco Color del marco
	 * @param fondo Color de fondo
	 * @param texto Color del texto
	 */
	public void cambiaColores( Color marco, Color fondo, Color texto ) {
		colorMarco = marco;
		colorFondo = fondo;
		colorTexto = texto;
		//Formato de los nombres
		setBackground( colorFondo );
		jug1.setForeground( texto );
		jug2.setForeground( texto );
		pun1.setForeground( texto );
		pun2.setForeground( texto );
		jug1.setBackground( fondo );
		jug2.setBackground( fondo );
		pun1.setBackground( fondo );
		pun2.setBackground( fondo );
		repaint();
	}


	/**
	 * Reestablece el marcador
	 */
	public void resetMarc() {

		// Adding the negated totals brings both to 0 and refreshes the labels.
		agregaPuntos( true, (puntos1 * -1) );
		agregaPuntos( false, (puntos2 * -1) );

		puntos1 = 0;
		puntos2 = 0;
	}

	/**
	 * Cambia el jugador despl&iacute;ndolo
	 *
	 * @param jugador1 <code>true</code> Sea el jugador 1, <code>false</code> el 2
	 */
	public void muestraTurno( boolean jugador1 ) {

		if( jugador1 ) {
			// The asterisk marks the player in turn; the other name is rewritten without it.
			jug1.setText( "*" + nom1 );
			jug2.setText( nom2 );
		} else {
			jug2.setText( "*" + nom2 );
			jug1.setText( nom1 );
		}

	}


	/**
	 * Devuelve los puntos del jugador solicitado
	 * 
	 * @param jugador1 <code>true</code> El jugador 1 
	 */
	public int vePuntos( boolean jugador1 ) {

		if( jugador1 )
			return puntos1;

		return puntos2;
	}

	/**
	 * Devuelve el nombre del jugador solicitado
	 * @param jugador1 <code>true</code> El jugador 1
	 */
	public String veNombre( boolean jugador1 ) {

		if( jugador1 )
			return nom1;

		return nom2;

	}

	/**
	 * Cambia el jugador 1 si se especifica
	 *
	 * @param jugador1 <code>true</code> Jugador 1
	 * @param nombre Nombre del jugador
	 */
	public void cambiaNombre( boolean jugador1, String nombre ) {

		if( jugador1 ) {
			nom1 = nombre;
			// The new name replaces any asterisk turn marker until the next muestraTurno.
			jug1.setText( nombre );
		} else {
			nom2 = nombre;
			jug2.setText( nombre );
		}


	}


	/**
	 * Asigna nuevo tama&ntilde;o a cada componente.
	 * 
	 * @param width Nuevo ancho
	 * @param height Nuevo alto
	 */
	public void setSize( int width, int height ) {

		super.setSize( width, height );
		// ancho and alto must be updated before formatoNombres, which computes every position from
		// them.
		ancho = width;
		alto = height;

		formatoNombres();

		repaint();

	}


	/**
	 * Ajusta el formato de los nombres despu&eacute;s de un cambio
	 * de tama&ntilde;o.
	 */
	private void formatoNombres() {

		jug1.setSize( ancho - (ancho/4) - 10, 20 );
		jug2.setSize( ancho - (ancho/4) - 10, 20 );
		jug1.setLocation( 5, 5 );
		jug2.setLocation(5, 5 + (alto/2));

		pun1.setSize( (ancho/4) - 10, 20 );
		pun2.setSize( (ancho/4) - 10, 20 );
		pun1.setLocation( ancho - ( ancho/4 ) + 5, 5 );
		pun2.setLocation( ancho - ( ancho/4 ) + 5, 5 + ( alto/2));

	}

}
