// Stand-in for the JabberBeans client library, written from its callers in mx.norraria.ccmat.beans.
package org.jabber.jabberbeans;

public class Message extends ContentPacket {
	private String body, subject;

	Message(String body, String subject) {
		super("message");
		this.body = body;
		this.subject = subject;
	}

	public String getBody() {
		return body;
	}

	public String getType() {
		return type;
	}

	public String getSubject() {
		return subject;
	}

	void appendContenido(StringBuffer out) {
		elemento(out, "subject", subject);
		elemento(out, "body", body);
	}
}
