package mx.norraria.ccmat.xml;

import org.xml.sax.HandlerBase;
import org.xml.sax.SAXParseException;

/**
 * Only error and warning are overridden. Fatal errors keep HandlerBase's default, which throws.
 */
public class ErrorHandler
    extends HandlerBase {

  /**
   * Receive notification of a parser error.
   * <p>Prints the line number and message of the error instead of
   * throwing it, so parsing continues.</p>
   * @param exception The error information encapsulated in a SAX parse exception.
   */
  public void error(SAXParseException exception) throws SAXParseException {
    // Not rethrowing lets the parse go on, so IIDMParser.parse can still return true.
    System.out.println("Error en la linea "+exception.getLineNumber());
    System.out.println(exception.getMessage());
  }

  /**
   * Receive notification of a parser warning.
   * <p>Prints the line number and message of the warning.</p>
   * @param exception The warning information encapsulated in a SAX parse exception.
   */

 public void warning(SAXParseException exception) throws SAXParseException {
    System.out.println("Warning en la linea "+exception.getLineNumber());
    System.out.println(exception.getMessage());

  }

}
