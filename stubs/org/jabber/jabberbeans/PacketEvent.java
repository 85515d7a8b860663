// Stand-in for the JabberBeans client library, written from its callers in mx.norraria.ccmat.beans.
package org.jabber.jabberbeans;

import java.util.EventObject;

public class PacketEvent extends EventObject {
	private Packet packet;

	public PacketEvent(Object fuente, Packet packet) {
		super(fuente);
		this.packet = packet;
	}

	public Packet getPacket() {
		return packet;
	}
}
