package mx.norraria.ccmat.xml;

import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.HandlerBase;
import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.ParserFactory;

/**
 * Clase que abstrae la funcionalidad de un parser:
 * el manejo de los tags lo definen los manejadores recibidos
 */


public class IIDMParser {

    private InputSource input;
    private HandlerBase documentHandler, errorHandler;




public  IIDMParser( String iidm, HandlerBase documentHandler, HandlerBase errorHandler)
{

    // The reader is built once, so each instance can be parsed only once. The text is read as
    // characters, so the declared encoding does not change it.
    input = new InputSource(new StringReader(iidm));
    this.documentHandler = documentHandler;
    this.errorHandler = errorHandler;

}

public boolean parse() {


  Parser parser;
    try {




      parser = ParserFactory.makeParser("com.microstar.xml.SAXDriver");
      parser.setDocumentHandler(documentHandler);
      parser.setErrorHandler(errorHandler);
      // Every external entity, such as a DTD, resolves to empty text, so nothing is fetched.
      parser.setEntityResolver(new EntityResolver() {
          public InputSource resolveEntity(String publicId, String systemId) {
              return new InputSource(new StringReader(""));
          }
      });

      parser.parse(input);


      // True only means nothing was thrown. Errors passed to errorHandler do not change it.
      return true;

    }catch(SAXParseException spe) {

        // SAXParseException must stay before its superclass SAXException, or the line number is
        // lost.
        System.out.println("Aqui esta un error, en la linea "+spe.getLineNumber());
        System.out.println(spe.getMessage());
        return false;

    } catch(SAXException sxe) {

        Exception x = sxe;

        System.out.println("Aqui esta un error ");

        // se muestra la excepcion original si la hay
        if(sxe.getException()!=null) {
            x = sxe.getException();
        }

          x.printStackTrace();
          return false;

      } catch(Throwable e) {

        e.printStackTrace();
        return false;
      }

}

}
