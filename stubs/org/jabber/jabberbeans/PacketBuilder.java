// Stand-in for the JabberBeans client library, written from its callers in mx.norraria.ccmat.beans.
package org.jabber.jabberbeans;

import org.jabber.jabberbeans.util.JID;

/** Base de los constructores de paquetes. */
public abstract class PacketBuilder {
	JID to, from;
	String type;

	public void setToAddress(JID to) {
		this.to = to;
	}

	public void setFromAddress(JID from) {
		this.from = from;
	}

	public void setType(String type) {
		this.type = type;
	}

	/** Pasa destino, origen y tipo al paquete. */
	Packet completa(ContentPacket p) {
		p.to = to;
		p.from = from;
		p.type = type;
		return p;
	}

	public abstract Packet build() throws InstantiationException;
}
