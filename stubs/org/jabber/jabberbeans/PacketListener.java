// Stand-in for the JabberBeans client library, written from its callers in mx.norraria.ccmat.beans.
package org.jabber.jabberbeans;

import java.util.EventListener;

public interface PacketListener extends EventListener {
	void receivedPacket(PacketEvent pe);

	void sentPacket(PacketEvent pe);

	void sendFailed(PacketEvent pe);
}
