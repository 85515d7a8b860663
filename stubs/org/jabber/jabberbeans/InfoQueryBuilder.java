// Stand-in for the JabberBeans client library, written from its callers in mx.norraria.ccmat.beans.
package org.jabber.jabberbeans;

import java.util.Vector;

public class InfoQueryBuilder extends PacketBuilder {
	private static int siguienteId = 0;
	private Vector extensiones = new Vector();

	public void addExtension(XMLData extension) {
		extensiones.add(extension);
	}

	/** Los IQ get y set llevan un id propio. */
	public Packet build() throws InstantiationException {
		ContentPacket iq = new InfoQuery(new Vector(extensiones));
		synchronized (InfoQueryBuilder.class) {
			iq.id = "iq" + (++siguienteId);
		}
		return completa(iq);
	}
}
