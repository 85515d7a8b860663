// Stand-in for the JabberBeans client library, written from its callers in mx.norraria.ccmat.beans.
package org.jabber.jabberbeans.Extension;

import java.util.Vector;

/** Construye la consulta del roster para un IQ. */
public class RosterBuilder {
	private boolean iqRoster = false;

	public void setIQRoster(boolean iqRoster) {
		this.iqRoster = iqRoster;
	}

	public Roster build() throws InstantiationException {
		if (!iqRoster)
			throw new InstantiationException("solo se construye el roster de un IQ");
		return new Roster(new Vector());
	}
}
