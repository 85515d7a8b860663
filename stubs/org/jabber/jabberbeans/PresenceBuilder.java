// Stand-in for the JabberBeans client library, written from its callers in mx.norraria.ccmat.beans.
package org.jabber.jabberbeans;

public class PresenceBuilder extends PacketBuilder {
	private String status;

	public void setStatus(String status) {
		this.status = status;
	}

	public Packet build() throws InstantiationException {
		return completa(new Presence(status));
	}
}
