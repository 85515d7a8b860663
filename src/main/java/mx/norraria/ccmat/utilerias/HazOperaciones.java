package mx.norraria.ccmat.utilerias;

import java.util.Random;

/**
 * Clase para hacer los calculos de las cartas para los diferentes juegos y 
 * dificultades
 */
public class HazOperaciones {

    /**
     * Crea los resultados y operandos de las cartas seg&uacute;n la operaci&oacute;n.
     * 
     * @param operacion Caracter de operaci&oacute;n
     * @param operandosUno Arreglo de primeros operandos
     * @param operandosDos Arreglo de segundos operandos
     * @param resultados Resultados correspondientes
     * @param cantidad Cantidad de cada tipo de operaciones
     * @param rango Rango de d&iacute;gitos para los operandos
     */
    public static void generaOperacion( char operacion, int[] operandosUno, 
    	    int[] operandosDos, int[] resultados, int cantidad, int rango ) {

	Random generaNoAletUno = new Random( new Random().nextLong() );
	int opDos, opUno, resultado = 0;
	double resultadoPas;

	// Every rejected draw undoes ii and retries, so all cantidad slots get filled. This needs
	// cantidad distinct acceptable results within rango, and all three arrays at least cantidad
	// long.
	for( int ii = 0; ii < cantidad; ii++ ) {

	    // Operands fall in 0 to rango-1.
	    opUno = generaNoAletUno.nextInt( rango );
	    opDos = generaNoAletUno.nextInt( rango );

	    //+
	    if( operacion == '+' ) {

		// Sums and products are kept at most 99.
		if( (opUno + opDos) > 99 ) {
		    ii--;
		    continue;
		}

		resultado = (opUno + opDos);
		if( !veAnteriores( resultados, resultado, ii )) {
		    ii--;
		    continue;
		}

	    //Resta
	    } else if( operacion == '-' ) {

		// Differences are kept non-negative.
		if( opDos > opUno ) {
		    ii--;
		    continue;
		}

		resultado = (opUno - opDos);
		if( !veAnteriores( resultados, resultado, ii )) {
		    ii--;
		    continue;
		}


	    //Productos
	    } else if( operacion == '*') {

		if( (opUno * opDos) > 99 ) {
		    ii--;
		    continue;
		}

		resultado = (opUno * opDos);
		if( !veAnteriores( resultados, resultado, ii )) {
		    ii--;
		    continue;
		}

	    //Divisiones
	    } else if( operacion == '/') {

		//Los resultados a enteros
		if( opDos > opUno ) { 
		    ii--;
		    continue; 
		}

		// Division by zero stores a fixed result instead: 99999 for 0/0 and 88888 otherwise.
		// Uniqueness allows each of them only once.
		if( opDos == 0 ) {

		    if( opUno == 0 ) {
			resultado = 99999;
			resultadoPas = 99999;
		    } else {
			resultado = 88888;
			resultadoPas = 88888;
		    }

		} else {

		    resultado = (int) ((double) opUno / opDos );
		    resultadoPas = (double) opUno/opDos;

		}

		// Only whole quotients pass. 8/2 gives 4, but 7/2 gives 3 against 3.5 and is drawn again.
		if( !((resultadoPas == resultado) ? veAnteriores( resultados, resultado, ii ) : false )) {
		    ii--;
		    continue;
		}

	    }

	    operandosUno[ii] = opUno;
	    operandosDos[ii] = opDos;
	    resultados[ii] = resultado;

	}

    }


    /**
     * Verifica si el resultado o alguno de los operandos se encuentra ya dentro
     * del arreglo de enteros
     *
     * @param ress Arreglo de enteros de resultados
     * @param res Operando o resultado
     * @param tope Multiplicidad hasta donde lo verificar&aacute;
     * @return Verdadero si no se repite
     */
    private static boolean veAnteriores( int[] ress, int res, int tope ) {

	// Scans only the tope entries already filled; a tope of 0 always returns true.
	for( int ii = 0; ii < tope; ii++ ) {
	    if( ress[ii] == res ) return false;
	}

	return true;
    }


}
