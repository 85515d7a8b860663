package mx.norraria.ccmat.utilerias;

import java.awt.Frame;
import java.awt.Image;

/**
 * Esta clase hace justo como su nombre lo dice una ventana de 
 * presentación para el programa
 */
public class SplashScreen extends Thread {

    /** Objeto de tipo <code>SplashInterface</code> */
    private SplashInterface spi;

    /** Splash Window para mostrar al usuario */
    private SplashWindow sw;

    /** Boleano que indica si se esta viendo */
    private volatile boolean visible = false;

    /**
     * Un objeto que se encarga de hacer la presentación del programa 
     * hasta que termina su trabajo.
     * 
     * @param s Objeto de tipo <code>SplashInterface</code>
     * @param img Imagen que se pondrá en la ventana de espera
     * @param par Padre de la ventana de espera
     */
    public SplashScreen( SplashInterface s, Image img, Frame par ) {

	spi = s;
	sw = new SplashWindow( img, par );
	// The window is shown at construction, before the thread is started.
	sw.show();
	visible = true;
    }


    /**
     * Revisa cada segundo si <code>spi</code> est&aacute; listo y entonces
     * oculta la ventana y hace la acci&oacute;n de <code>spi</code>
     */
    public void run() {

	while(visible) {
	    try {
		// An interrupt only cuts the wait short.
		sleep( 1000 );
	    } catch( InterruptedException ie ) {
	    }

	    // visible makes sure the window is hidden and disposed, and the action done, only once. The
	    // loop, and the thread, end afterwards.
	    if( spi.verificaListo() && visible ) {
		sw.setVisible( false );
		sw.dispose();
		visible = false;
		spi.hazAccion();
	    }

	}
    }


    /**
     * Revisa si el splash screen sigue visible.
     *
     * @return true/false
     */
    public boolean veVisible() {
	return visible;
    }


}
