// Stand-in for the JabberBeans client library, written from its callers in mx.norraria.ccmat.beans.
package org.jabber.jabberbeans.Extension;

import java.util.Enumeration;
import java.util.Vector;

import org.jabber.jabberbeans.XMLData;

/** La consulta jabber:iq:roster con sus entradas (RosterItem). */
public class Roster extends XMLData {
	private Vector items;

	public Roster(Vector items) {
		this.items = items;
	}

	public Enumeration items() {
		return items.elements();
	}

	public void appendItem(StringBuffer out) {
		out.append("<query xmlns='jabber:iq:roster'>");
		for (int i = 0; i < items.size(); i++)
			((XMLData) items.get(i)).appendItem(out);
		out.append("</query>");
	}
}
