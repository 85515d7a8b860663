/*
 * Packet whose whole XML is the closing stream tag, sent on disconnect to end the Jabber stream.
 */
package mx.norraria.ccmat.beans;

import org.jabber.jabberbeans.Packet;
import org.jabber.jabberbeans.XMLData;

public class StreamClose extends XMLData implements Packet  {
	
    // Must override the appendItem method
    public void appendItem(StringBuffer out) {
	out.append("</stream:stream>");
    }
}
