/*
 * Renders a raw list as text by concatenating each element's toString between an opening and
 * closing tag named at construction.
 */
package mx.norraria.ccmat.xml;

import java.util.ArrayList;

public class ArrayListXML extends ArrayList {
	private String etiqueta;

	public ArrayListXML(String etiqueta) {
		this.etiqueta = etiqueta;
	}

	/**
	 * Devuelve los elementos de la lista encerrados en la etiqueta
	 */
	public String toString() {
          int i = 0;
          String cadena = "<"+this.etiqueta+">";

          for (i = 0; i < this.size(); i++) {
            // No separator is added, so tag "a" with elements "x" and "y" gives "<a>xy</a>". An
            // empty list gives "<a></a>", and a null element throws NullPointerException.
            cadena += this.get(i).toString();
          }

          cadena += "</"+this.etiqueta+">";

          return cadena;
	}
}
