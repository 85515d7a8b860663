// Stand-in for the Aelfred parser's SAX 1 driver: hands on to the JDK's own XML parser.
package com.microstar.xml;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.XMLReaderAdapter;

/** Parser de SAX 1 que IIDMParser pide por nombre; el trabajo lo hace el parser del JDK. */
public class SAXDriver extends XMLReaderAdapter {

	public SAXDriver() throws SAXException {
		super();
	}
}
