// Stand-in for the JabberBeans client library, written from its callers in mx.norraria.ccmat.beans.
package org.jabber.jabberbeans;

public class Presence extends ContentPacket {
	private String status;

	Presence(String status) {
		super("presence");
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	void appendContenido(StringBuffer out) {
		elemento(out, "status", status);
	}
}
