// Stand-in for the JabberBeans client library, written from its callers in mx.norraria.ccmat.beans.
package org.jabber.jabberbeans;

/** Recibe los IQ de la conexion y los pasa al RosterBean que se le asigne. */
public class IQBean {
	volatile RosterBean roster;

	public IQBean(ConnectionBean cb) {
		cb.addPacketListener(new PacketAdapter() {
			public void receivedPacket(PacketEvent pe) {
				RosterBean r = roster;
				if (r != null && pe.getPacket() instanceof InfoQuery)
					r.recibe((InfoQuery) pe.getPacket());
			}
		});
	}
}
