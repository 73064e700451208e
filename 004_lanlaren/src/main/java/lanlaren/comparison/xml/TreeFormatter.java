package lanlaren.comparison.xml;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import lanlaren.comparison.xml.utils.XMLUtils;

/**
 * Moves the attributes of XML nodes into child elements named "attrs" and back.
 */
public class TreeFormatter {
	/**
	 * Recursively restores the attributes of a node if they were moved to the children using
	 * {@link TreeFormatter#moveAttributesToChildren(Node)}.
	 * 
	 * @param node the root node of the tree to restore
	 */
	public static void restoreAttributes(Node node) {
		// Text nodes have no attrs child and no attributes to restore, so the recursion stops
		// there.
		if (XMLUtils.isTextNode(node))
			return;
		
		// An element without attributes got no attrs element: an empty one stands in, and its
		// first child stays.
		Node attrs = node.getFirstChild();
		if (attrs == null || !attrs.getNodeName().equals("attrs"))
			attrs = node.getOwnerDocument().createElement("attrs");

		// Copy first-level children to attributes
		NodeList children = attrs.getChildNodes();
		// Walks from the end. Attribute order in a DOM NamedNodeMap carries no meaning, so the
		// direction does not change the result.
		for (int i = children.getLength()-1; i >= 0; --i)
			if (children.item(i) != null) {
				Node attr = node.getOwnerDocument().createAttribute(children.item(i).getNodeName());
				// The first child holds the value; an element with no child is an empty value.
				Node value = children.item(i).getFirstChild();
				attr.setNodeValue(value == null ? "" : value.getNodeValue());
				// setNamedItem replaces an attribute of the same name, so for duplicate names the
				// one processed last wins. That is the earliest in document order.
				node.getAttributes().setNamedItem(attr);
			}
		if (attrs.getParentNode() == node)
			node.removeChild(attrs);
		
		// The child list is read again after the removal, so the recursion never enters the attrs
		// element.
		children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); ++i)
			restoreAttributes(children.item(i));
	}
	
	/**
	 * Puts a document into the tree format the aligner works on: adjacent text nodes merged and
	 * the attributes moved into "attrs" children, see {@link TreeFormatter#moveAttributesToChildren(Node)}.
	 * 
	 * @param doc the document to normalize
	 */
	public static void normalize(Document doc) {
		doc.normalize();
		moveAttributesToChildren(XMLUtils.getDocumentRoot(doc));
	}
	
	/**
	 * Recursively turns the "attrs" child of every node back into its attributes. Unlike
	 * {@link TreeFormatter#restoreAttributes(Node)} it leaves nodes without an "attrs" child as they are.
	 * 
	 * @param node the root node of the tree to simplify
	 */
	public static void simplify(Node node) {
		Node attrs = node.getFirstChild();
		if (attrs != null && attrs.getNodeName().equals("attrs")) {
			NodeList children = attrs.getChildNodes();
			for (int i = children.getLength()-1; i >= 0; --i) {
				Node attr = node.getOwnerDocument().createAttribute(children.item(i).getNodeName());
				Node value = children.item(i).getFirstChild();
				attr.setNodeValue(value == null ? "" : value.getNodeValue());
				node.getAttributes().setNamedItem(attr);
			}
			node.removeChild(attrs);
		}
		
		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); ++i)
			simplify(children.item(i));
	}
	
	/**
	 * Helper method that reads a file, moves all attributes of its nodes into child elements named "attrs"
	 * using {@link TreeFormatter#moveAttributesToChildren(Node)} and writes the result.
	 * 
	 * @param inputPath the input file to transform
	 * @param outputPath the output file in which the transformed document will be output
	 * 
	 * @throws IOException if either input or output files are not found
	 * @throws ParserConfigurationException if the parser is not configured properly
	 * @throws SAXException if unable to sucessfully parse the XML file
	 */
	public static void restoreFile(String inputPath, String outputPath) throws IOException, ParserConfigurationException, SAXException {
		Document doc = XMLUtils.parseXMLFile(inputPath);
		moveAttributesToChildren(XMLUtils.getDocumentRoot(doc));
		// getBytes uses the platform default charset, not necessarily the encoding the document
		// declares.
		try (OutputStream out = new FileOutputStream(outputPath)) {
			out.write(XMLUtils.tree2String(XMLUtils.getDocumentRoot(doc)).getBytes());
		}
	}
	
	/**
	 * This method of node attribute transformation can be used to move all attributes of a document
	 * to a first child with name "attrs".
	 * 
	 * @param node the root node of the tree to transform
	 * @return the given node
	 */
	public static Node moveAttributesToChildren(Node node) {
		// Children are processed first, so the attrs elements added below are never visited
		// themselves.
		for (int i = 0; i < node.getChildNodes().getLength(); ++i)
			moveAttributesToChildren(node.getChildNodes().item(i));
		
		// Non-element nodes return null attributes. Elements without attributes get no attrs child
		// at all.
		if (node.getAttributes() == null || node.getAttributes().getLength() <= 0)
			return node;
		
		Element attrs = node.getOwnerDocument().createElement("attrs");
		XMLUtils.insertBefore(attrs, node, node.getFirstChild());
		
		// Each pass removes the first attribute, so loop until none are left
		while (node.getAttributes().getLength() > 0) {
			Node attr = node.getAttributes().item(0);
			node.getAttributes().removeNamedItem(attr.getNodeName());
			
			// Example: <a x="1"/> becomes <a><attrs><x>1</x></attrs>...</a>. Values are moved in
			// the order the attribute map returns them.
			Element child = node.getOwnerDocument().createElement(attr.getNodeName());
			XMLUtils.appendChild(node.getOwnerDocument().createTextNode(attr.getNodeValue()), child);
			
			XMLUtils.appendChild(child, attrs);
		}
		
		return node;
	}
	
	/**
	 * Helper method that reads a file, restores the attributes moved into child elements named "attrs"
	 * using {@link TreeFormatter#restoreAttributes(Node)} and writes the result.
	 * 
	 * @param inputPath the input file to transform
	 * @param outputPath the output file to store results
	 * 
	 * @throws IOException if files are not found
	 * @throws ParserConfigurationException if the parser is not configured properly
	 * @throws SAXException if the XML is not parsable by DOM
	 */
	public static void moveAttributesToChildrenFile(String inputPath, String outputPath) throws IOException, ParserConfigurationException, SAXException {
		Document doc = XMLUtils.parseXMLFile(inputPath);
		restoreAttributes(XMLUtils.getDocumentRoot(doc));
		try (OutputStream out = new FileOutputStream(outputPath)) {
			out.write(XMLUtils.tree2String(XMLUtils.getDocumentRoot(doc)).getBytes());
		}
	}
}
