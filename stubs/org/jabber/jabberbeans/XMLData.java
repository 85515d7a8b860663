// Stand-in for the JabberBeans client library, written from its callers in mx.norraria.ccmat.beans.
package org.jabber.jabberbeans;

/** Un trozo de XML del flujo jabber. */
public abstract class XMLData {

	/** Escribe el XML en out. */
	public abstract void appendItem(StringBuffer out);

	public String toString() {
		StringBuffer out = new StringBuffer();
		appendItem(out);
		return out.toString();
	}

	/** Escapa el texto para el XML. */
	public static String escapa(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("'", "&apos;").replace("\"", "&quot;");
	}

	/** Escribe el elemento con su texto, si hay texto. */
	protected static void elemento(StringBuffer out, String nombre, String texto) {
		if (texto != null)
			out.append('<').append(nombre).append('>').append(escapa(texto))
					.append("</").append(nombre).append('>');
	}

	/** Escribe el atributo, si hay valor. */
	protected static void atributo(StringBuffer out, String nombre, Object valor) {
		if (valor != null)
			out.append(' ').append(nombre).append("='").append(escapa(valor.toString())).append('\'');
	}
}
