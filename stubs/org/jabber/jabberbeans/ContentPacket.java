// Stand-in for the JabberBeans client library, written from its callers in mx.norraria.ccmat.beans.
package org.jabber.jabberbeans;

import org.jabber.jabberbeans.util.JID;

/** Paquete con destino, origen, tipo e id: message, presence o iq. */
public abstract class ContentPacket extends XMLData implements Packet {
	JID to, from;
	String type, id;
	private String nombre;

	ContentPacket(String nombre) {
		this.nombre = nombre;
	}

	public JID getFromAddress() {
		return from;
	}

	public String getType() {
		return type;
	}

	/** Escribe los hijos del elemento. */
	abstract void appendContenido(StringBuffer out);

	public void appendItem(StringBuffer out) {
		out.append('<').append(nombre);
		atributo(out, "to", to);
		atributo(out, "from", from);
		atributo(out, "type", type);
		atributo(out, "id", id);
		out.append('>');
		appendContenido(out);
		out.append("</").append(nombre).append('>');
	}
}
