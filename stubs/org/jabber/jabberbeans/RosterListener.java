// Stand-in for the JabberBeans client library, written from its callers in mx.norraria.ccmat.beans.
package org.jabber.jabberbeans;

import java.util.EventListener;

import org.jabber.jabberbeans.Extension.Roster;

public interface RosterListener extends EventListener {
	void changedRoster(Roster r);

	void replacedRoster(Roster r);
}
