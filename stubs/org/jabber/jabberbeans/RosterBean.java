// Stand-in for the JabberBeans client library, written from its callers in mx.norraria.ccmat.beans.
package org.jabber.jabberbeans;

import java.util.Enumeration;
import java.util.Vector;

import org.jabber.jabberbeans.Extension.Roster;

/** Guarda el roster que llega por el IQBean y avisa de sus cambios. */
public class RosterBean {
	private Vector entradas = new Vector();
	private Vector escuchas = new Vector();

	public void setIQBean(IQBean iqb) {
		iqb.roster = this;
	}

	public void addRosterListener(RosterListener rl) {
		escuchas.add(rl);
	}

	/**
	 * Enumeracion viva: ve tambien las entradas que lleguen despues. Vector es sincronizado, asi
	 * que otro hilo ve cada entrada nueva.
	 */
	public Enumeration entries() {
		return new Enumeration() {
			private int i = 0;

			public boolean hasMoreElements() {
				return i < entradas.size();
			}

			public Object nextElement() {
				return entradas.get(i++);
			}
		};
	}

	/** Un resultado reemplaza el roster; un set (push) lo cambia. */
	void recibe(InfoQuery iq) {
		Roster r = iq.roster();
		if (r == null)
			return;
		Enumeration e = r.items();
		if ("result".equals(iq.type)) {
			Vector nuevas = new Vector();
			while (e.hasMoreElements())
				nuevas.add(e.nextElement());
			synchronized (entradas) {
				entradas.clear();
				entradas.addAll(nuevas);
			}
			for (int i = 0; i < escuchas.size(); i++)
				((RosterListener) escuchas.get(i)).replacedRoster(r);
		} else if ("set".equals(iq.type)) {
			while (e.hasMoreElements()) {
				RosterItem ri = (RosterItem) e.nextElement();
				synchronized (entradas) {
					for (int i = entradas.size() - 1; i >= 0; i--)
						if (((RosterItem) entradas.get(i)).getJID().equals(ri.getJID()))
							entradas.remove(i);
					if (!ri.esBaja())
						entradas.add(ri);
				}
			}
			for (int i = 0; i < escuchas.size(); i++)
				((RosterListener) escuchas.get(i)).changedRoster(r);
		}
	}
}
