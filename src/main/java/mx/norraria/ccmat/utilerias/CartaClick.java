package mx.norraria.ccmat.utilerias;

import java.awt.AWTEventMulticaster;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

/**
 * Clase abstracta para creaci&oacute;n de una carta que pueda
 * hacer eventos cuando sea apretada
 */
public abstract class CartaClick extends JPanel implements MouseListener {

    /** Imagen de fondo */
    protected Image fondo;

    /** Imagen de fondo destapada */
    protected Image fondoDest;

    /** Imagen de la operaci&oacute;n */
    protected Image operador;

    /** Im&aacute;genes de numeros */
    protected Image[] numeros = new Image[10];
    
    /** Im&aacute;genes de signos */
    protected Image[] signos = new Image[4];

    /** ActionListener para recibir los eventos */
    protected ActionListener actionListener = null;
    
    /** Comando que se enviar&aacute; */
    protected String actionCommand;

    /** Cursor */
    protected Cursor cursor = new Cursor(Cursor.HAND_CURSOR);

    /** Ancho y alto del panel */
    protected int cx, cy;


    /** Construcci&oacute;n vacia */
    public CartaClick() {
    }


    /** 
     * Crea un JComponent con el tama&ntilde;o especificado a partir de 
     * im&aacute;genes.
     *
     * @param fondo Imagen de fondo escalada al tama&ntilde;o dado
     * @param fondoDest Imagen de fondo destapada escalada al tama&ntilde;o dado
     * @param cx Ancho del panel
     * @param cy Alto del panel
     */
    public CartaClick( Image fondo, Image fondoDest, int cx, int cy ) {

	// Both images are scaled to cx by cy here; getScaledInstance returns a new Image and leaves
	// the originals as they are.
	this.fondo = fondo.getScaledInstance( cx, cy, Image.SCALE_DEFAULT );
	this.fondoDest = fondoDest.getScaledInstance( cx, cy, Image.SCALE_DEFAULT );

	// The card listens to its own mouse events, which is how a press becomes an ActionEvent.
	addMouseListener( this );

	setSize( cx, cy );
	setCursor( cursor );

	this.cx = cx;
	this.cy = cy;
    }


    /**
     * Carga los n&uacute;meros y los signos al objeto.
     */
    public void cargaNumerosSignos( Image[] n, Image s[] ) {
	// Both arrays are replaced by reference, whatever their length, so later changes the caller
	// makes to n or s show up here.
	this.numeros = n;
	this.signos = s;
    }


    /**
     * Agrega un <code>ActionListener</code> al <code>List</code>
     *
     * @param l <code>ActionListener</code>
     */
    public void addActionListener( ActionListener l ) {
	// AWTEventMulticaster returns l itself when no listener exists yet and null once the last one
	// is removed, so actionListener is null exactly when nobody listens.
	actionListener = AWTEventMulticaster.add( actionListener, l );
    }


    /**
     * Quita un <code>ActionListener</code> del <code>List</code>
     *
     * @param l <code>ActionListener</code>
     */
    public void removeActionListener( ActionListener l ) {
	actionListener = AWTEventMulticaster.remove( actionListener, l );
    }


    /**
     * Asigna el Comando de Acci&oacute;n a ser enviado
     * @param aCmd Comando de Acci&oacute;n
     */
    public void setActionCommand( String aCmd ) {
	actionCommand = aCmd;
    }


    /**
     * Crea el ActionEvent. Si el <code>actionListener</code> 
     * no es <code>null</code> entonces enviará el evento 
     * hacia los <code>ActionListener</code>s a la escucha.
     */
    public void sourceActionEvent() 
    {
        // Needed because actionListener stays null until the first addActionListener.
        if ( actionListener != null) {
	    actionListener.actionPerformed( new ActionEvent( this,
	    	ActionEvent.ACTION_PERFORMED, actionCommand ));
        }
    }

    /**
     * Crea un ActionEvent cuando el boton del mouse es pulsado. 
     *
     * @param e Evento del mouse.
     */
    public void mousePressed( MouseEvent e ) {
	// The card is painted before listeners run, and the event fires on press, not on click.
	Graphics g = getGraphics();
	paint( g );
	g.dispose();
	sourceActionEvent();
    }

    /**
     * Se llama cuando el mouse es liberado despues de ser pulsado
     */
    public void mouseReleased( MouseEvent e ) {}

    /**
     * Se llama cuando el mouse sale del objeto
     */
     public void mouseExited( MouseEvent e ) {}

     /**
     * Se llama cuando el mouse entra al objeto
     */
    public void mouseEntered( MouseEvent e ) {}

    /**
     * Se llama cuando el mouse da un click sobre el objeto
     */
    public void mouseClicked( MouseEvent e ) {}


}
