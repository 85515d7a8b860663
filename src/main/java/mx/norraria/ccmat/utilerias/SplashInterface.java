package mx.norraria.ccmat.utilerias;

/**
 * interface abstracta para cualquier SplashScreen
 */

public interface SplashInterface {

    /** 
     * Metodo que se encarga de verificar si se debe hacer la acción:
     */
    boolean verificaListo();


    /** 
     * Metodo que se encarga de hacer la acción una vez que este listo
     */
    void hazAccion();

}
