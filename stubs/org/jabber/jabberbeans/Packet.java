// Stand-in for the JabberBeans client library, written from its callers in mx.norraria.ccmat.beans.
package org.jabber.jabberbeans;

/** Un paquete que ConnectionBean puede enviar: su XML es su toString. */
public interface Packet {
}
