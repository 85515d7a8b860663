// Stand-in for the JabberBeans client library, written from its callers in mx.norraria.ccmat.beans.
package org.jabber.jabberbeans.util;

/** Identificador jabber: usuario@dominio/recurso, con usuario y recurso opcionales. */
public class JID {
	private String node, domain, resource;

	public JID(String node, String domain, String resource) {
		this.node = node;
		this.domain = domain;
		this.resource = resource;
	}

	/** Lee "usuario@dominio/recurso"; null o vacio da null. */
	public static JID fromString(String s) {
		if (s == null || s.length() == 0)
			return null;
		String resource = null, node = null;
		int barra = s.indexOf('/');
		if (barra >= 0) {
			resource = s.substring(barra + 1);
			s = s.substring(0, barra);
		}
		int arroba = s.indexOf('@');
		if (arroba >= 0) {
			node = s.substring(0, arroba);
			s = s.substring(arroba + 1);
		}
		return new JID(node, s, resource);
	}

	public String toString() {
		return (node == null ? "" : node + "@") + domain + (resource == null ? "" : "/" + resource);
	}

	public boolean equals(Object o) {
		return o instanceof JID && toString().equals(o.toString());
	}

	public int hashCode() {
		return toString().hashCode();
	}
}
