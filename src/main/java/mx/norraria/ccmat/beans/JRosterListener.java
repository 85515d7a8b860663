package mx.norraria.ccmat.beans;

import java.util.Enumeration;

import org.jabber.jabberbeans.Extension.Roster;
import org.jabber.jabberbeans.RosterItem;
import org.jabber.jabberbeans.RosterListener;
import org.jabber.jabberbeans.XMLData;

public class JRosterListener implements RosterListener{
	
	/**
	 * recuperaRoster polls this flag. Only replacedRoster sets it, and nothing resets it.
	 */
	public volatile boolean rosters=false;

	/**
	 * Si se realizaron cambios en el roster; imprime la primera entrada.
	 *
	 * @param roster objeto Roster.
	 */
	public void changedRoster(Roster roster){
		Enumeration e=roster.items();
		System.out.println("Cambios en ROSTER");
		// Expects at least one item. An empty roster makes nextElement throw
		// NoSuchElementException.
		XMLData xd=(RosterItem)e.nextElement();
		System.out.println(xd.toString());
	}
	
	/**
	 * Imprime roster.
	 * @param roster objeto Roster.
	 */
	public void imprimeRoster(Roster roster){
		Enumeration e=roster.items();
		System.out.println("Contenido del roster");
		while(e.hasMoreElements()){
			XMLData xd=(RosterItem)e.nextElement();
			System.out.println(xd.toString());
		}
	}
	
	/**
	 * Si el roster original fue sustituido por uno nuevo.
	 * 
	 * @param roster objeto Roster.
	 */
	public void replacedRoster(Roster roster){
		Enumeration e=roster.items();
		// The items are consumed without being used. Only the flag below matters.
		while(e.hasMoreElements()){
			e.nextElement();
		}
		rosters=true;
	}
}
