// Stand-in for the JabberBeans client library, written from its callers in mx.norraria.ccmat.beans.
package org.jabber.jabberbeans;

import java.util.Vector;

import org.jabber.jabberbeans.Extension.Roster;

/** Un IQ con sus extensiones (los hijos del elemento iq). */
public class InfoQuery extends ContentPacket {
	Vector extensiones;

	InfoQuery(Vector extensiones) {
		super("iq");
		this.extensiones = extensiones;
	}

	/** El roster que lleva el IQ, o null. */
	Roster roster() {
		for (int i = 0; i < extensiones.size(); i++)
			if (extensiones.get(i) instanceof Roster)
				return (Roster) extensiones.get(i);
		return null;
	}

	void appendContenido(StringBuffer out) {
		for (int i = 0; i < extensiones.size(); i++)
			((XMLData) extensiones.get(i)).appendItem(out);
	}
}
