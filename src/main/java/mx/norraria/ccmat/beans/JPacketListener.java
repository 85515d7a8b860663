package mx.norraria.ccmat.beans;

import org.jabber.jabberbeans.PacketEvent;
import org.jabber.jabberbeans.PacketListener;

/**
 * Clase para vigilar el estado de los paquetes.
 */
public class JPacketListener implements PacketListener{

	/**
	 * Paquete recibido.
	 *
	 * @param pe evento del paquete.
	 */
	public void receivedPacket(PacketEvent pe){
		// This listener only logs and changes no state.
		System.out.println("PLDebug: Paquete recibido");
	}

	/**
	 * Paquete enviado.
	 *
	 * @param pe evento del paquete.
	 */
	public void sentPacket(PacketEvent pe){
		// Called after a packet has been sent. It logs only.
		System.out.println("PLDebug: Envio del paquete ");
	}
	
	/**
	 * Error al enviar paquete.
	 *
	 * @param pe evento del paquete.
	 */
	public void sendFailed(PacketEvent pe){
		// Logs only. The failed packet is neither retried nor reported to the caller.
		System.out.println("PLDebug: Envio fallido paquete");
	}
}
