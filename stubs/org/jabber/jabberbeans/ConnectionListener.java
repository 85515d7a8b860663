// Stand-in for the JabberBeans client library, written from its callers in mx.norraria.ccmat.beans.
package org.jabber.jabberbeans;

import java.util.EventListener;

public interface ConnectionListener extends EventListener {
	void connectionChanged(ConnectionEvent ce);
}
