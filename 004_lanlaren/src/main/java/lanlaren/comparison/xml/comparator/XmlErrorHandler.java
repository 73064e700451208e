/*
 * Prints parser errors and warnings to standard error. Only fatal errors stop processing.
 */
package lanlaren.comparison.xml.comparator;

import org.w3c.dom.DOMError;
import org.w3c.dom.DOMErrorHandler;
import org.xml.sax.SAXParseException;

/**
 * The Error Handler class for the XML Parser
 */
class XmlErrorHandler implements DOMErrorHandler {
	public void error(SAXParseException ex) {
		System.err.println("[error] " + ex.getMessage());
	}

	public void fatalError(SAXParseException ex) throws SAXParseException {
		System.err.println("[fatal error] " + ex.getMessage());
		// Rethrowing makes the parse fail instead of going on.
		throw ex;
	}

	@Override
	public boolean handleError(DOMError error) {
		System.err.println("[error] " + error.getMessage());
		// Returning true tells the DOM implementation to keep processing after the error.
		return true;
	}

	public void warning(SAXParseException ex) {
		System.err.println("[warning] " + ex.getMessage());
	}
}
