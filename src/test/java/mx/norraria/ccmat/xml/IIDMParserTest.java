/*
 * Tests IIDMParser, which takes an XML string and a SAX 1 HandlerBase and returns whether parsing
 * succeeded. Anota records start tags with their attributes, text chunks and end tags in order, so
 * each test compares the list's toString. It also tests ArrayListXML, which prints its elements
 * inside a tag.
 */
package mx.norraria.ccmat.xml;

import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.Test;
import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;

public class IIDMParserTest {

	/** Manejador de un juego: anota elementos, atributos y texto en orden. */
	static class Anota extends HandlerBase {
		ArrayList vistos = new ArrayList();

		public void startElement(String nombre, AttributeList atts) {
			String s = "<" + nombre;
			for (int i = 0; i < atts.getLength(); i++)
				s += " " + atts.getName(i) + "=" + atts.getValue(i);
			vistos.add(s + ">");
		}

		public void endElement(String nombre) {
			vistos.add("</" + nombre + ">");
		}

		public void characters(char[] ch, int inicio, int largo) {
			// Each characters call adds one entry, so the expectations assume each text run
			// arrives in one chunk.
			vistos.add(new String(ch, inicio, largo));
		}
	}

	private boolean parse(String xml, Anota a) {
		return new IIDMParser(xml, a, new ErrorHandler()).parse();
	}

	@Test
	public void documentoBienFormado() {
		Anota a = new Anota();
		assertTrue(parse("<juego nivel=\"2\"><carta valor=\"5\">cinco</carta><carta>seis</carta></juego>", a));
		assertEquals("[<juego nivel=2>, <carta valor=5>, cinco, </carta>, <carta>, seis, </carta>, </juego>]",
				a.vistos.toString());
		a = new Anota();
		// The declared ISO-8859-1 encoding applies to a Java string; the accented character must
		// survive unchanged.
		assertTrue(parse("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><carta>cami\u00f3n</carta>", a));
		assertEquals("[<carta>, cami\u00f3n, </carta>]", a.vistos.toString());
	}

	@Test
	public void dtdExternoNoSeTrae() {
		Anota a = new Anota();
		// Expects success even though the DTD host cannot resolve, and the empty element reports
		// both a start and an end.
		assertTrue(parse("<!DOCTYPE juego SYSTEM \"http://nadie.invalid/juego.dtd\"><juego/>", a));
		assertEquals("[<juego>, </juego>]", a.vistos.toString());
	}

	@Test
	public void documentoMalFormadoDaFalso() {
		assertFalse(parse("<juego><carta></juego>", new Anota()));
	}

	@Test
	public void listaComoElemento() {
		ArrayListXML l = new ArrayListXML("a");
		assertEquals("<a></a>", l.toString());
		l.add("<b/>");
		l.add(Integer.valueOf(7));
		// Elements are joined by their toString inside the tag: the string "<b/>" appears as is,
		// and 7 as "7".
		assertEquals("<a><b/>7</a>", l.toString());
	}
}
