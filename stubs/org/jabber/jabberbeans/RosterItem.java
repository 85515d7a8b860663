// Stand-in for the JabberBeans client library, written from its callers in mx.norraria.ccmat.beans.
package org.jabber.jabberbeans;

import org.jabber.jabberbeans.util.JID;

/** Una entrada del roster. */
public class RosterItem extends XMLData {
	private JID jid;
	private String name, subscription;

	public RosterItem(JID jid, String name, String subscription) {
		this.jid = jid;
		this.name = name;
		this.subscription = subscription;
	}

	public JID getJID() {
		return jid;
	}

	/** Verdadero si la entrada pide quitarse del roster. */
	boolean esBaja() {
		return "remove".equals(subscription);
	}

	public void appendItem(StringBuffer out) {
		out.append("<item");
		atributo(out, "jid", jid);
		atributo(out, "name", name);
		atributo(out, "subscription", subscription);
		out.append("/>");
	}
}
