package mx.norraria.ccmat.utilerias;

import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButtonMenuItem;

/**
 * Clase para métodos est&aacute;ticos de gran utilidad.
 */
public class Utiles {


    /**
     * Hace un panel acorde
     *
     * @param panel Componente JPanel
     * @param cx ancho
     * @param cy alto
     * @param x Posici&oacute;n horizontal. Comienza en 0 a la izquierda.
     * @param y Posici&oacute;n vertical. Comienza en 0 arriba.
     * @param col Color de fondo
     * @see Color
     */
    public static void hazPanel( Container panel, int cx, int cy, int x, int y, Color col ) {
	// Size comes first in the parameters (cx, cy, then x, y), the reverse of the button and label
	// helpers.
	panel.setSize( cx, cy );
	panel.setLocation(x, y);
	// Null layout: children must get their own size and location, as the helpers below set.
	panel.setLayout( null );
	panel.setBackground( col );
    }


    /**
     * A&ntilde;ade un bot&oacute;n nuevo acorde a las especificaciones.
     *
     * @param panel Contenedor de AWT
     * @param boton Componente Button (no se usa, se crea uno nuevo)
     * @param x Posici&oacute;n horizontal. Comienza en 0 a la izquierda.
     * @param y Posici&oacute;n vertical. Comienza en 0 arriba.
     * @param cx ancho
     * @param cy alto
     * @param signo Signo de la operaci&oacute;n
     * @param al Escucha de acci&oacute;n. Ser&aacute; el mismo para todos
     * @see Font
     */
    public static void botonSigno( Container panel, Button boton, int x, int y, int cx, int cy, String signo, ActionListener al ) {
	// Reassigning boton does not change the caller's variable; the new Button is reachable only
	// through panel.
	boton = new Button( signo );
	// The command equals the shown sign, so one shared listener tells the buttons apart by
	// getActionCommand.
	boton.setActionCommand( signo );
	boton.setSize( cx, cy );
	boton.setLocation( x, y );
	boton.setFont( new Font("ComicSansMS", Font.PLAIN, 16));
	boton.addActionListener( al );
	panel.add( boton );
    }


    /**
     * A&ntilde;ade un bot&oacute;n Swing nuevo acorde a las especificaciones.
     *
     * @param panel Contenedor
     * @param boton Componente JButton (no se usa, se crea uno nuevo)
     * @param x Posici&oacute;n horizontal. Comienza en 0 a la izquierda.
     * @param y Posici&oacute;n vertical. Comienza en 0 arriba.
     * @param cx ancho
     * @param cy alto
     * @param signo Signo de la operaci&oacute;n
     * @param al Escucha de acci&oacute;n. Ser&aacute; el mismo para todos
     * @see Font
     */
    public static void JbotonSigno( Container panel, JButton boton, int x, int y, int cx, int cy, String signo, ActionListener al ) {
	// As above, the caller's JButton is left untouched and the new one goes to panel.
	boton = new JButton( signo );
	boton.setActionCommand( signo );
	boton.setSize( cx, cy );
	boton.setLocation( x, y );
	boton.setFont( new Font("ComicSansMS", Font.PLAIN, 16));
	boton.addActionListener( al );
	panel.add( boton );
    }


    /**
     * Coloca un bot&oacute;n Swing
     *
     * @param boton Componente JButton
     * @param x Posici&oacute;n horizontal. Comienza en 0 a la izquierda.
     * @param y Posici&oacute;n vertical. Comienza en 0 arriba.
     * @param cx ancho
     * @param cy alto
     * @param signo Signo de la operaci&oacute;n
     * @param al Escucha de acci&oacute;n. Ser&aacute; el mismo para todos
     * @see Font
     */
    public static void JbotonSigno( JButton boton, int x, int y, int cx, int cy, String signo, ActionListener al ) {
	// This overload only configures boton; it is not added to any container.
	boton.setActionCommand( signo );
	boton.setSize( cx, cy );
	boton.setLocation( x, y );
	boton.setFont( new Font("ComicSansMS", Font.PLAIN, 16));
	boton.addActionListener( al );
    }


    /**
     * Hace una etiqueta acorde a las especificaciones.
     *
     * @param panel Componente panel
     * @param l Label a utilizar
     * @param x Posici&oacute;n horizontal. Comienza en 0 a la izquierda.
     * @param y Posici&oacute;n vertical. Comienza en 0 arriba.
     * @param cx ancho
     * @param cy alto
     * @param col Color de la letra
     * @see Color
     */
    public static void hazLabel( Container panel, Label l, int x, int y, int cx, int cy, Color col ) {
	// Location is set here; size, colour and adding to panel happen in comunLabel.
	l.setLocation( x, y );
	comunLabel( panel, l, col, cx, cy );
    }


    /**
     * Hace una etiqueta acorde a las especificaciones. En especial con fuente espec&iacute;fica.
     *
     * @param panel Componente panel
     * @param l Label a utilizar
     * @param x Posici&oacute;n horizontal. Comienza en 0 a la izquierda.
     * @param y Posici&oacute;n vertical. Comienza en 0 arriba.
     * @param cx ancho
     * @param cy alto
     * @param col Color de la letra
     * @param fnt La fuente que usar&aacute; el Label
     * @see Color
     * See Font
     */
    public static void hazLabel( Container panel, Label l, int x, int y, int cx, int cy, Color col, Font fnt ) {
	l.setLocation( x, y );
	l.setFont( fnt );
	comunLabel( panel, l, col, cx, cy );
    }


    /**
     * Hace un Label. No lo coloca porque las coordenadas depender&aacute;n del contenedor.
     *
     * @param panel Componente panel
     * @param l Label a utilizar
     * @param cx ancho
     * @param cy alto
     * @param col Color de la letra
     * @param fnt La fuente que usar&aacute; el Label
     * @param just Alineaci&oacute;n de los Labels
     * @see Color
     * See Font
     */
    public static void hazLabel( Container panel, Label l, int cx, int cy, Color col, Font fnt, int just ) {
	// No location is set; the caller places the label.
	l.setFont( fnt );
	l.setAlignment( just );
	comunLabel( panel, l, col, cx, cy );
    }


    /**
     * Shared final step of every hazLabel variant. Adding a label that already has a parent moves
     * it to panel.
     */
    private static void comunLabel( Container panel, Label l, Color col, int cx, int cy ) {
	l.setSize( cx, cy );
	l.setForeground( col );
	panel.add( l );
    }


    /**
     * Hace una etiqueta acorde a las especificaciones.
     * @param panel Componente panel
     * @param l Label a utilizar
     * @param x Posici&oacute;n horizontal. Comienza en 0 a la izquierda.
     * @param y Posici&oacute;n vertical. Comienza en 0 arriba.
     * @param cx ancho
     * @param cy alto
     * @param col Color de la letra
     * @see Color
     */
    public static void hazJLabel( Container panel, JLabel l, int x, int y, int cx, int cy, Color col ) {
	l.setLocation( x, y );
	comunJLabel( panel, l, col, cx, cy );
    }


    /**
     * Hace una etiqueta acorde a las especificaciones. En especial con fuente espec&iacute;fica.
     *
     * @param panel Componente panel
     * @param l Label a utilizar
     * @param x Posici&oacute;n horizontal. Comienza en 0 a la izquierda.
     * @param y Posici&oacute;n vertical. Comienza en 0 arriba.
     * @param cx ancho
     * @param cy alto
     * @param col Color de la letra
     * @param fnt La fuente que usar&aacute; el Label
     * @see Color
     * See Font
     */
    public static void hazJLabel( Container panel, JLabel l, int x, int y, int cx, int cy, Color col, Font fnt ) {
	l.setLocation( x, y );
	l.setFont( fnt );
	comunJLabel( panel, l, col, cx, cy );
    }


    /**
     * Hace un Label. No lo coloca porque las coordenadas depender&aacute;n del contenedor.
     *
     * @param panel Componente panel
     * @param l Label a utilizar
     * @param cx ancho
     * @param cy alto
     * @param col Color de la letra
     * @param fnt La fuente que usar&aacute; el Label
     * @param just Alineaci&oacute;n de los Labels
     * @see Color
     * See Font
     */
    public static void hazJLabel( Container panel, JLabel l, int cx, int cy, Color col, Font fnt, int just ) {
	l.setFont( fnt );
	l.setHorizontalAlignment( just );
	comunJLabel( panel, l, col, cx, cy );
    }


    /**
     * Shared final step of the hazJLabel variants, with the same rules as comunLabel.
     */
    private static void comunJLabel( Container panel, JLabel l, Color col, int cx, int cy ) {
	l.setSize( cx, cy );
	l.setForeground( col );
	panel.add( l );
    }


    /**
     * Hace un <CODE>JComboBox</CODE> rellenando con los elementos dados
     *
     * @param combo Objeto donde hacer el llenado
     * @param elems Elementos a rellenar
     * @param n Número de Elementos
     * @param il <CODE>ItemListener</CODE> para el combo
     */
    public static void hazJComboBox( JComboBox combo, String[] elems, int n, ItemListener il ) {
	// Only the first n entries of elems are added. An n larger than elems.length throws
	// ArrayIndexOutOfBoundsException; an n of 0 or less adds nothing.
	for( int ii = 0; ii < n; ii++ )
	    combo.addItem( elems[ii] );

	// The listener is attached after filling, so when the combo starts empty it does not receive
	// the selection change caused by adding the first item.
	combo.addItemListener( il );

    }


    /**
     * Hace un <CODE>JRadioButtonMenuItem</CODE> rellenando con los elementos dados
     *
     * @param item El elemento de men&uacute;
     * @param txt Texto del item
     * @param seleccionado Es el item seleccionado?
     * @param listener El Action Listener para los items.
     */
    public static void hazJRadioButtonMenuItem(JRadioButtonMenuItem item, String txt, boolean seleccionado, ActionListener listener) {

	item.setText( txt );
	item.setSelected( seleccionado );
	// The command equals the text, so the listener identifies the item by its label.
	item.setActionCommand( txt );
	item.addActionListener( listener );
    }


    /**
     * Busca un frame a traves de los padres.
     *
     * @param comp Contenedor desde donde se busca
     * @return Frame padre del componente, o null si no hay ninguno
     */
    public static Frame buscaPadre( Container comp ) {

	// The search starts at the parent, so comp itself is never returned, even when it is a Frame.
	Container padre = comp.getParent();

	while( padre != null && !( padre instanceof Frame )) {
	    padre = padre.getParent();
	}

	return (Frame) padre;

    }


    /**
     * Lee la cadena de un Hex
     *
     * @param aLeer Cadena para leer hex
     * @return El n&uacute;mero le&iacute;do, o 0 si la cadena no es v&aacute;lida
     */
    public static int leeHex( String aLeer ) {

	System.out.println( aLeer );

	try {
	    // Base 16 without prefix: "1F" gives 31 and "-a" gives -10, while "0x1F" and null are
	    // rejected.
	    int num = Integer.parseInt(aLeer, 16);
	    System.out.println( num );
	    return num;
	} catch( NumberFormatException nfe ) {
	    System.out.println( nfe );
	    // Invalid input returns 0, the same as the valid input "0".
	    return 0;
	}


    }


    /**
     * Crea una cadena utilizando la base dada y agregando al azar
     * el n&uacute;mero de d&iacute;gitos dados
     *
     * @param cad Cadena base
     * @param numNumeros El n&uacute;mero de caracteres a agregar
     */
    public static String recursAleat( String cad, int numNumeros ) {

	Random generaNumeroAleat = new Random();
	String aEscribir = cad;

	for( int ii = 0; ii < numNumeros; ii++ ) {
	    // Each step appends one decimal digit from 0 to 9, so ("id", 3) could give "id407". A
	    // negative count appends nothing.
	    aEscribir += generaNumeroAleat.nextInt( 10 );
	}

	return aEscribir;

    }

}
