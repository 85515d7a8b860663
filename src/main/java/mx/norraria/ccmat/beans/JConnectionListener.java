/*
 * Prints the old state, new state and reason of each connection change the bean reports, for
 * debugging only; it keeps no state.
 */
package mx.norraria.ccmat.beans;

import org.jabber.jabberbeans.ConnectionEvent;
import org.jabber.jabberbeans.ConnectionListener;

public class JConnectionListener implements ConnectionListener{
	
	public void connectionChanged(ConnectionEvent ce){

		System.out.println("CLDebug: Cambio en la Conexion");
		System.out.println("CLDebug: "+ce.getOldState());
		System.out.println("CLDebug: "+ce.getState());
		System.out.println("CLDebug: "+ce.getReason());
	}
}
