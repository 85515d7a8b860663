// Stand-in for the JabberBeans client library, written from its callers in mx.norraria.ccmat.beans.
package org.jabber.jabberbeans;

import java.util.EventObject;

/** Cambio de estado de una conexion, con su razon. */
public class ConnectionEvent extends EventObject {

	/** Estado de la conexion: 0 desconectado, 1 conectando, 2 conectado. */
	public static class Estado {
		public static final Estado DESCONECTADO = new Estado(0, "desconectado");
		public static final Estado CONECTANDO = new Estado(1, "conectando");
		public static final Estado CONECTADO = new Estado(2, "conectado");
		private int valor;
		private String nombre;

		private Estado(int valor, String nombre) {
			this.valor = valor;
			this.nombre = nombre;
		}

		public int getValue() {
			return valor;
		}

		public String toString() {
			return nombre;
		}
	}

	private Estado anterior, estado;
	private String razon;

	public ConnectionEvent(Object fuente, Estado anterior, Estado estado, String razon) {
		super(fuente);
		this.anterior = anterior;
		this.estado = estado;
		this.razon = razon;
	}

	public Estado getOldState() {
		return anterior;
	}

	public Estado getState() {
		return estado;
	}

	public String getReason() {
		return razon;
	}
}
