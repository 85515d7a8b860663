// Stand-in for the JabberBeans client library, written from its callers in mx.norraria.ccmat.beans.
package org.jabber.jabberbeans;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParserFactory;

import org.jabber.jabberbeans.ConnectionEvent.Estado;
import org.jabber.jabberbeans.Extension.Roster;
import org.jabber.jabberbeans.util.JID;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Conexion con un servidor jabber por el puerto 5222. Un hilo lee el flujo del servidor y
 * entrega cada paquete a los PacketListener.
 */
public class ConnectionBean {
	private volatile Estado estado = Estado.DESCONECTADO;
	private Vector escuchasConexion = new Vector();
	private Vector escuchasPaquete = new Vector();
	private Socket socket;
	private Writer salida;

	public void addConnectionListener(ConnectionListener cl) {
		escuchasConexion.add(cl);
	}

	public void addPacketListener(PacketListener pl) {
		escuchasPaquete.add(pl);
	}

	public Estado getConnectionState() {
		return estado;
	}

	/** Cambia el estado y avisa a los ConnectionListener. */
	private void cambiaEstado(Estado nuevo, String razon) {
		Estado anterior = estado;
		estado = nuevo;
		for (int i = 0; i < escuchasConexion.size(); i++)
			((ConnectionListener) escuchasConexion.get(i))
					.connectionChanged(new ConnectionEvent(this, anterior, nuevo, razon));
	}

	/** Abre el socket y el flujo (encabezado jabber sin version) y arranca el hilo lector. */
	public void connect(InetAddress direccion) throws IOException {
		cambiaEstado(Estado.CONECTANDO, "conectando con " + direccion);
		try {
			socket = new Socket(direccion, 5222);
			salida = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
			salida.write("<?xml version='1.0'?><stream:stream to='"
					+ XMLData.escapa(direccion.getHostName())
					+ "' xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams'>");
			salida.flush();
		} catch (IOException e) {
			cambiaEstado(Estado.DESCONECTADO, e.toString());
			throw e;
		}
		final InputStream entrada = socket.getInputStream();
		Thread lector = new Thread("lector jabber") {
			public void run() {
				lee(entrada);
			}
		};
		lector.setDaemon(true);
		cambiaEstado(Estado.CONECTADO, "flujo abierto");
		lector.start();
	}

	/** Escribe el paquete; sin conexion lanza RuntimeException. */
	public void send(Packet p) {
		if (estado != Estado.CONECTADO)
			throw new IllegalStateException("no hay conexion");
		PacketEvent pe = new PacketEvent(this, p);
		try {
			synchronized (this) {
				salida.write(p.toString());
				salida.flush();
			}
		} catch (IOException e) {
			for (int i = 0; i < escuchasPaquete.size(); i++)
				((PacketListener) escuchasPaquete.get(i)).sendFailed(pe);
			return;
		}
		for (int i = 0; i < escuchasPaquete.size(); i++)
			((PacketListener) escuchasPaquete.get(i)).sentPacket(pe);
	}

	/** Lee el flujo hasta su cierre, armando cada elemento de primer nivel. */
	private void lee(InputStream entrada) {
		String razon = "el servidor cerro el flujo";
		try {
			final Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.newDocument();
			SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(entrada),
					new DefaultHandler() {
						private Element actual;
						private boolean abierto = false;

						public void startElement(String uri, String local, String nombre,
								Attributes atts) {
							if (!abierto) {
								abierto = true;
								return;
							}
							Element e = doc.createElement(nombre);
							for (int i = 0; i < atts.getLength(); i++)
								e.setAttribute(atts.getQName(i), atts.getValue(i));
							if (actual != null)
								actual.appendChild(e);
							actual = e;
						}

						public void characters(char[] ch, int inicio, int largo) {
							if (actual != null)
								actual.appendChild(doc.createTextNode(new String(ch, inicio, largo)));
						}

						public void endElement(String uri, String local, String nombre) {
							if (actual == null)
								return;
							Node padre = actual.getParentNode();
							if (padre == null)
								recibe(paquete(actual));
							actual = (Element) padre;
						}
					});
		} catch (Exception e) {
			razon = e.toString();
		}
		try {
			socket.close();
		} catch (IOException e) {
		}
		cambiaEstado(Estado.DESCONECTADO, razon);
	}

	/** Entrega el paquete recibido a los PacketListener. */
	private void recibe(Packet p) {
		if (p == null)
			return;
		PacketEvent pe = new PacketEvent(this, p);
		for (int i = 0; i < escuchasPaquete.size(); i++)
			((PacketListener) escuchasPaquete.get(i)).receivedPacket(pe);
	}

	/** Convierte el elemento en Message, Presence o InfoQuery; otro elemento da null. */
	private static ContentPacket paquete(Element e) {
		ContentPacket p;
		String nombre = e.getTagName();
		if (nombre.equals("message"))
			p = new Message(texto(e, "body"), texto(e, "subject"));
		else if (nombre.equals("presence"))
			p = new Presence(texto(e, "status"));
		else if (nombre.equals("iq")) {
			Vector extensiones = new Vector();
			NodeList consultas = e.getElementsByTagName("query");
			if (consultas.getLength() > 0
					&& "jabber:iq:roster".equals(((Element) consultas.item(0)).getAttribute("xmlns")))
				extensiones.add(roster((Element) consultas.item(0)));
			p = new InfoQuery(extensiones);
		} else
			return null;
		p.to = JID.fromString(e.getAttribute("to"));
		p.from = JID.fromString(e.getAttribute("from"));
		p.type = atributo(e, "type");
		p.id = atributo(e, "id");
		return p;
	}

	private static Roster roster(Element consulta) {
		Vector items = new Vector();
		NodeList lista = consulta.getElementsByTagName("item");
		for (int i = 0; i < lista.getLength(); i++) {
			Element item = (Element) lista.item(i);
			items.add(new RosterItem(JID.fromString(item.getAttribute("jid")),
					atributo(item, "name"), atributo(item, "subscription")));
		}
		return new Roster(items);
	}

	/** El atributo, o null si no esta. */
	private static String atributo(Element e, String nombre) {
		return e.hasAttribute(nombre) ? e.getAttribute(nombre) : null;
	}

	/** El texto del primer hijo con ese nombre, o null si no hay. */
	private static String texto(Element e, String nombre) {
		NodeList hijos = e.getElementsByTagName(nombre);
		return hijos.getLength() == 0 ? null : hijos.item(0).getTextContent();
	}
}
