package mx.norraria.ccmat.utilerias;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JWindow;

/**
 * Ventana para el SplashScreen
 */

public class SplashWindow extends JWindow {

    /**
     * Imagen del SplashWindow
     */
    private Image imag;


    /**
     * Constructor de <CODE>SplashWindow</CODE>
     *
     * @param img Imagen a mostrar
     * @param par Padre del SplashWindow
     */
    public SplashWindow( Image img, Frame par ) {

	super( par );
	this.imag = img;

	getRootPane().setBorder( BorderFactory.createRaisedBevelBorder() );

	Toolkit tk = Toolkit.getDefaultToolkit();

	// getWidth and getHeight return -1 while unknown; the loop waits until at least one of them is
	// known.
	while( ((this.imag.getHeight( this ) == -1 ) && ( this.imag.getWidth( this ) == -1 ))) { 
		//Espera a que se carge la imagen para ver cual mide
	}

	setSize( this.imag.getWidth( this ), this.imag.getHeight( this ));
	Dimension dim = tk.getScreenSize();

	// Centres the window: a 1024x768 screen and a 400x300 image give a location of (312, 234).
	setLocation( ( ( dim.width / 2 ) - (this.imag.getWidth( this ) / 2 )),
	    ( ( dim.height / 2 ) - (this.imag.getHeight( this ) / 2 )) );

    }


    /**
     * Dibuja la imagen en la ventana
     */
    public void paint( Graphics g ) {
	g.drawImage( imag, 0, 0, this );
    }


}
