/*
 * Evaluates XPath expressions against a DOM document through one XPath object shared by all calls,
 * compiling the expression anew on each call. selectNode returns the first match as a Node and
 * rethrows expression errors unchecked, while selectNodes returns the full NodeList and declares
 * the checked exception.
 */
package lanlaren.comparison.xml.utils;

import javax.xml.namespace.QName;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XPathReader {
	static XPath xpath = XPathFactory.newInstance().newXPath();
	public static Object evaluateXPath(Document document, 
			String xpathExpression, QName returnType) throws XPathExpressionException   {
	
		XPathExpression expr = xpath.compile(xpathExpression);

		return expr.evaluate(document, returnType);
	}

	public static Node selectNode(Document document, String xpathExpression){
		try {
			return (Node) evaluateXPath(document, xpathExpression, XPathConstants.NODE);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public static NodeList selectNodes(Document document, 
			String xpathExpression) throws XPathExpressionException {
		return (NodeList) evaluateXPath(document, xpathExpression, XPathConstants.NODESET);
	}

	public static void main(String[] args) {

		try {
			Document doc = XMLUtils.parseXMLFile("file:///Users/sample/Documents/workspace/Task/2/1.xml");

			// Selects each child of the root element that has at least one attribute whose value
			// is exactly extensions, then prints each subtree.
			NodeList extensions = XPathReader.selectNodes(doc, "/*/*[./@*[ .='extensions']]");
			printNodes(extensions);

		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	private static void printNodes(NodeList extensions) {
		for (int i = 0; i < extensions.getLength(); i++) {

			Node node = extensions.item(i);
			System.out.println(XMLUtils.tree2String(node));
		}

	}

	/**
	 * Lets the checked XPathExpressionException leave selectNode without a throws clause.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

}
