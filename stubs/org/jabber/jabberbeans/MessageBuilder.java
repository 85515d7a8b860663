// Stand-in for the JabberBeans client library, written from its callers in mx.norraria.ccmat.beans.
package org.jabber.jabberbeans;

public class MessageBuilder extends PacketBuilder {
	private String body, subject;

	public void setBody(String body) {
		this.body = body;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public Packet build() throws InstantiationException {
		return completa(new Message(body, subject));
	}
}
