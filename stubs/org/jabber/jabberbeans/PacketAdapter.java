// Stand-in for the JabberBeans client library, written from its callers in mx.norraria.ccmat.beans.
package org.jabber.jabberbeans;

/** PacketListener que no hace nada; se sobreescribe lo que se necesite. */
public class PacketAdapter implements PacketListener {
	public void receivedPacket(PacketEvent pe) {
	}

	public void sentPacket(PacketEvent pe) {
	}

	public void sendFailed(PacketEvent pe) {
	}
}
