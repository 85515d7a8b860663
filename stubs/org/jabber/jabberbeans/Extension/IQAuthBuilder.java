// Stand-in for the JabberBeans client library, written from its callers in mx.norraria.ccmat.beans.
package org.jabber.jabberbeans.Extension;

import org.jabber.jabberbeans.XMLData;

/** Construye la consulta jabber:iq:auth con usuario, clave y recurso. */
public class IQAuthBuilder {
	private String username, password, resource;

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setResource(String resource) {
		this.resource = resource;
	}

	public XMLData build() throws InstantiationException {
		if (username == null || resource == null)
			throw new InstantiationException("faltan usuario o recurso");
		return new XMLData() {
			public void appendItem(StringBuffer out) {
				out.append("<query xmlns='jabber:iq:auth'>");
				elemento(out, "username", username);
				elemento(out, "password", password);
				elemento(out, "resource", resource);
				out.append("</query>");
			}
		};
	}
}
