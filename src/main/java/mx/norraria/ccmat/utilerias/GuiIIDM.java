package mx.norraria.ccmat.utilerias;

import java.awt.Color;
import java.awt.Container;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Esta clase nos ayudar&aacute; a crear la interface a partir de
 * varios paneles.
 */
public class GuiIIDM extends JPanel {

    /** Paneles creados */
    private ArrayList paneles = new ArrayList();


    /**
     * Crea los paneles para ordenar la informaci&oacute;n
     *
     * @param infos Informaci&oacute;n de los paneles
     * @param cx Ancho
     * @param cy Alto
     * @param bg Color de fondo
     */
    public GuiIIDM ( ArrayList infos, int cx, int cy, Color bg ) {

	setSize( cx, cy );
	// Null layout: every panel added here keeps the bounds given by its entry.
	setLayout( null );
	setBackground( bg );

	// Each entry of infos must itself be an ArrayList of Integer x, y, cx, cy and a Color. The
	// panel index used by agregaComponente and repaint is the entry's position in infos.
	for( int ii = 0; ii < infos.size(); ii++ ) {
	    creaPanel( (ArrayList) infos.get( ii ));
	    System.out.println( "Panel " + ii );
	}
    }


    /**
     * Crea un panel con los datos dados
     *
     * @param info Informaci&oacute;n necesaria para hacer el panel
     */
    private void creaPanel( ArrayList info ) {

	// An element of the wrong type throws ClassCastException here.
	int x = ((Integer) info.get( 0 )).intValue();
	int y = ((Integer) info.get( 1 )).intValue();
	int cx = ((Integer) info.get( 2 )).intValue();
	int cy = ((Integer) info.get( 3 )).intValue();
	Color bg = (Color) info.get( 4 );
	JPanel panel = new JPanel();
	System.out.println( "JPanel" ); 
	System.out.println( "" + cx + " " + y + " " + cx + " " + cy );

	Utiles.hazPanel( panel, cx, cy, x, y, bg );
	this.add( panel );
	paneles.add( panel );
    }


    /**
     * Agrega un componente al n&uacute;mero de panel
     *
     * @param c Componente
     * @param in Indice del panel
     */
    public void agregaComponente( JComponent c, int in ) {
	// An index outside 0 to the number of entries minus one throws IndexOutOfBoundsException.
	Container panel = (JPanel) paneles.get( in );
	panel.add( c );
	System.out.println( panel );
    }


    /**
     * Quita un componente del panel
     *
     * @param c Componente
     * @param in Indice del panel
     */
    public void quitaComponente( JComponent c, int in ) {
	((JPanel) paneles.get( in )).remove( c );
    }


    /**
     * Repinta el panel espec&iacute;fico
     *
     * @param in Indice del panel
     */
    public void repaint( int in ) {
	( (JPanel) paneles.get( in )).repaint();
    }


    /**
     * Repinta el &aacute;rea del panel especificado
     *
     * @param in Indice del panel
     * @param x X para el area
     * @param y Y para el area
     * @param cx Ancho de area
     * @param cy Alto de area
     */
    public void repaint( int in, int x, int y, int cx, int cy ) {
	( (JPanel) paneles.get( in )).repaint( x, y, cx, cy );
    }


}
