/*
 * Parses HTML pages and XML from URLs or strings into DOM documents, and edits, copies, walks and
 * prints those trees. Before parsing, every '&' is swapped for the placeholder word htmlminder, so
 * the parser never sees entity references; recoverNode swaps it back in all attribute and node
 * values afterwards, and clean then drops whitespace-only text nodes. HTML gets extra steps first:
 * everything before the html tag is cut, meta tags, comments and scripts are removed, and JTidy
 * turns the rest into XML. Several methods rethrow checked exceptions unchecked through
 * sneakyThrow.
 */
package lanlaren.comparison.xml.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.tidy.Tidy;
import org.xml.sax.SAXException;

import lanlaren.comparison.xml.TreeFormatter;
import lanlaren.utils.PageException;

public class XMLUtils {
	/**
	 * Returns the node that actually ended up under targetParent. A direct append is tried first;
	 * if the DOM refuses it, for instance because the node belongs to another document, a copy
	 * made in targetParent's document is appended instead, and that copy has no children.
	 */
	public static Node appendChild(Node node, Node targetParent) {
		Node clonedNode = null;
		try {
			targetParent.appendChild(node);
			clonedNode = node;
		} catch (DOMException dOMException) {
			clonedNode = cloneNode(node, targetParent.getOwnerDocument());
			targetParent.appendChild(clonedNode);
		}
		return clonedNode;

	}

	public static String attributes2String(NamedNodeMap attrs) {
		if (attrs == null) {
			return "";
		}
		String value = "";
		// Each attribute adds a leading space, giving for example ' id="a" class="b"', with the
		// values inserted as they are.
		for (int j = 0; j < attrs.getLength(); j++) {
			value = value + " " + attrs.item(j).getNodeName() + "=" + "\""
					+ attrs.item(j).getNodeValue() + "\"";
		}
		return value;
	}

	public static void clean(Node node) {
		// Only whitespace-only text leaves are removed; an empty value also matches \\s*.
		if (!node.hasChildNodes()) {
			if (isTextNode(node)) {
				if (node.getNodeValue().matches("\\s*")) {
					Node parent = node.getParentNode();

					parent.removeChild(node);
				}

			}
		}

		else {
			Node n = node.getFirstChild();
			do {
				// The next sibling is read before recursing, because once n is removed it has no
				// sibling left to move on to.
				Node v = n.getNextSibling();
				clean(n);
				n = v;
			} while (n != null);
		}

	}

	public static String cleanDocument(String doc) {
		// Meta tags are matched only in the spellings meta and META. Comments and <% %> blocks
		// match non-greedily, so each ends at its first closing marker, and scripts run from a
		// lowercase <script to the first </script>.
		doc = doc.replaceAll("<meta\\b([^>]*)>", "");
		doc = doc.replaceAll("<META\\b([^>]*)>", "");
		doc = doc.replaceAll("<%([\\s\\S]*?)%>", "");
		doc = doc.replaceAll("<!--([\\s\\S]*?)-->", "");
		doc = doc.replaceAll("<script([\\s\\S]*?)</script>", "");
		return doc;
	}

	public static String cleanPreHTML(String doc) {
		// After trimming, "junk<html>..." becomes "<html>...". The lowercase tag is searched
		// before the uppercase one, and a string with neither throws with the NOT_HTML_PAGE
		// message followed by the whole text.
		doc = doc.trim();
		if (doc.startsWith("<html") || doc.startsWith("<HTML")) {
			return doc;
		}
		int htmlStart = doc.indexOf("<html");
		if (htmlStart == -1) {
			htmlStart = doc.indexOf("<HTML");
		}
		if (htmlStart == -1) {
			throw sneakyThrow(new Exception(PageException.NOT_HTML_PAGE + "\n" + doc));
		}
		doc = doc.substring(htmlStart);
		return doc;
	}

	public static String cleanString(String content) {

		// Runs cleanString2, passes the result through JTidy, then runs cleanString2 again on
		// Tidy's output, which cuts anything written before the html tag and swaps any '&' that
		// Tidy emitted.
		InputStream contentInputStream = string2InputStream(cleanString2(content));
		ByteArrayOutputStream cleanedStream = new ByteArrayOutputStream();
		convert(contentInputStream, cleanedStream);
		String res = cleanedStream.toString();
		res = cleanString2(res);
		return res;

	}

	public static String cleanString2(String content) {
		String res = cleanPreHTML(content);
		// remove meta tags, comments and scripts
		res = cleanDocument(res);
		// recoverNode must undo this placeholder after parsing.
		res = res.replaceAll("&", "htmlminder");
		return res;
	}

	static String cleanTagDocument(String script, String prefix, String postfix) {
		int start;
		int dupPreLength = prefix.length();
		int dupPostfixLength = postfix.length();
		// Removes every span from prefix to the following postfix, markers included: "a<%x%>b"
		// with "<%" and "%>" gives "ab". The postfix search starts after the prefix, so the two
		// cannot overlap.
		while ((start = script.indexOf(prefix)) != -1) {
			int end = script.indexOf(postfix, start + dupPreLength);
			script = script.substring(0, start) + script.substring(end + dupPostfixLength);
		}
		return script;
	}

	public static Document cloneDocument(Document originalDoc)
			throws IOException, ParserConfigurationException, SAXException {
		// a copy of the DOM itself: a string round trip would escape every '&' once more
		return (Document) originalDoc.cloneNode(true);
	}

	public static Node cloneElementNode(Node node, Document ownerDocument) {
		Node clonedNode = null;
		// The default branch shares the element code, so every node type except CDATA becomes a
		// new element with the same name and copied attributes; children are not copied.
		switch (node.getNodeType()) {

			case Node.ELEMENT_NODE:
			default:
				clonedNode = ownerDocument.createElement(node.getNodeName());
				NamedNodeMap attrs = node.getAttributes();
				for (int i = 0; i < attrs.getLength(); i++) {
					Attr newAttr = ownerDocument.createAttribute(attrs.item(i).getNodeName());
					newAttr.setValue(attrs.item(i).getNodeValue());
					clonedNode.getAttributes().setNamedItem(newAttr);
				}
				break;
			case Node.CDATA_SECTION_NODE:
				clonedNode = ownerDocument.createCDATASection(node.getNodeValue());
				break;
		}
		return clonedNode;
	}

	public static Node cloneNode(Node node, Document ownerDocument) {
		Node newNode = null;

		// Text is recognized by the name #text, so CDATA and all other nodes go through
		// cloneElementNode.
		if (isTextNode(node)) {
			newNode = cloneTextNode(node, ownerDocument);
		} else {

			newNode = cloneElementNode(node, ownerDocument);
		}
		return newNode;
	}

	public static Node cloneNodeTree(Node sourceRoot, Node result_parent, Document ownerDocument) {

		// Copies depth first: the root's copy is appended to result_parent before its children are
		// copied into it.
		Node clonedNode = cloneNode(sourceRoot, ownerDocument);
		appendChild(clonedNode, result_parent);

		NodeList children = sourceRoot.getChildNodes();
		for (int i = 0; i < children.getLength(); i++)
			cloneNodeTree(children.item(i), clonedNode, ownerDocument);

		return clonedNode;
	}

	public static Node cloneTextNode(Node node, Document ownerDocument) {
		return ownerDocument.createTextNode(node.getNodeValue());
	}

	public static Document convert(InputStream in, OutputStream out) {
		try {
			// Set up for XML output, without escaping '&', and with console output turned off;
			// both streams are closed after parsing.
			Tidy tidy = new Tidy();
			tidy.setXmlOut(true);
			tidy.setQuoteAmpersand(false);
			tidy.setQuoteMarks(true);
			tidy.setQuoteNbsp(false);
			tidy.setQuiet(true);
			tidy.setShowWarnings(false);
			Document doc = tidy.parseDOM(in, out);
			in.close();
			out.close();
			return doc;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public static int countXML(Node node) {
		// Counts the node and all its descendants, so an element with two text children gives 3.
		int count = 1;
		if (node.hasChildNodes()) {
			for (int i = 0; i < node.getChildNodes().getLength(); i++) {
				count += countXML(node.getChildNodes().item(i));
			}
		} else {
			return count;
		}
		return (count);
	}

	public static String document2String(Document doc) {
		// The declaration always names iso-8859-1. A doctype first child is rebuilt as PUBLIC "p"
		// "s", PUBLIC "p", SYSTEM "s" or just its name, depending on which identifiers are
		// non-null.
		String xme = "<?xml version=\"1.0\" encoding=\"iso-8859-1\"?>";
		if (doc.getFirstChild().getNodeType() == Node.DOCUMENT_TYPE_NODE) {
			xme += "<!DOCTYPE " + doc.getFirstChild().getNodeName() + " "
					+ (((DocumentType) doc.getFirstChild()).getPublicId() == null ? ""
							: "PUBLIC \"" + ((DocumentType) doc.getFirstChild()).getPublicId() + "\" ")
					+ (((DocumentType) doc.getFirstChild()).getSystemId() == null ? ""
							: (((DocumentType) doc.getFirstChild()).getPublicId() == null ? "SYSTEM " : "")
									+ "\"" + ((DocumentType) doc.getFirstChild()).getSystemId() + "\"")
					+ " >";
			xme += tree2String(XMLUtils.getDocumentRoot(doc));
		} else {

			xme += tree2String(getDocumentRoot(doc));
		}
		return xme;
	}

	public static Node getDocumentRoot(Document doc) {

		// Assumes the root element is the first child or, when something such as a doctype comes
		// before it, the second.
		if (doc.getFirstChild().getNodeType() == Node.ELEMENT_NODE) {

			return doc.getFirstChild();
		} else {
			return doc.getFirstChild().getNextSibling();
		}
	}

	public static Node[] getNodeList(Node node) {
		// Whitespace text is removed first so the count matches what gets stored. Slot 0 stays
		// null and slots 1 to the count are filled in post-order, children before their parent:
		// <a><b/>x</a> gives [null, b, x, a].
		clean(node);
		int numElements = countXML(node);
		Node[] nodes = new Node[numElements + 1];
		getPostOrderNodeList(node, 1, nodes);
		return nodes;
	}

	public static String getPageContent(String fileName) {
		String content = XMLUtils.getURLContent(fileName);

		return cleanString(content);
	}

	/**
	 * Stores the node and its descendants in post-order starting at index current, and returns the
	 * next free index.
	 */
	public static int getPostOrderNodeList(Node node, int current, Node[] nodes) {

		if (!node.hasChildNodes()) {
			nodes[current] = node;
			current++;
			return current;
		} else {
			for (int i = 0; i < node.getChildNodes().getLength(); i++) {
				current = getPostOrderNodeList(node.getChildNodes().item(i), current, nodes);
			}
		}
		nodes[current] = node;
		current++;
		return current;
	}

	public static Node getRealParent(Node node) {
		// Skip insert and delete wrapper nodes to reach the actual parent
		Node realParent = node.getParentNode();
		if (realParent.getNodeName().equals("insert") || realParent.getNodeName().equals("delete")) {
			realParent = realParent.getParentNode();
		}
		return realParent;
	}

	public static String getURLContent(String fileName) {
		Reader stream;
		try {
			try {
				// the characters of the page, read as UTF-8
				stream = new InputStreamReader(new URL(fileName).openConnection().getInputStream(), StandardCharsets.UTF_8);
			} catch (Exception e) {
				// Open failures are wrapped with the address; every error then leaves, unchanged,
				// through sneakyThrow.
				throw new Exception("Failed to access page: " + fileName, e);
			}
			// Characters are read one at a time into a 1000-char buffer, which is appended to the
			// result each time it fills; the partly filled remainder is appended at the end.
			int numRead = 0;
			int bufferSize = 1000;
			char buffer[] = new char[bufferSize];
			String content = "";
			int data;
			while ((data = stream.read()) > -1) {
				buffer[numRead++] = (char) data;
				if (numRead == bufferSize) {
					content += new String(buffer, 0, bufferSize);
					numRead = 0;
				}
			}

			content += new String(buffer, 0, numRead);
			stream.close();
			return content;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public static void insertBefore(Node node, Node targetParent, Node insertBeforeNode) {
		// A null reference node means append at the end, which goes through appendChild and its
		// copy fallback; otherwise the node is inserted directly, with no fallback.
		if (insertBeforeNode == null) {
			XMLUtils.appendChild(node, targetParent);
		} else {
			targetParent.insertBefore(node, insertBeforeNode);
		}
	}

	public static boolean isTextNode(Node node) {
		return (node.getNodeName().equals("#text"));
	}

	public static void main(String[] args) {
		// Parses a sample file, moves its attributes to children with TreeFormatter, and prints
		// the root tree.
		try {
			Document document = parseXMLFile(
					"file:///C:\\Documents and Settings\\HP_Owner\\My Documents\\workspace\\VTracker\\dat\\BPEL\\paper2\\process1.xml");
			TreeFormatter.moveAttributesToChildren(getDocumentRoot(document));
			System.out.println(tree2String(getDocumentRoot(document)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Document parseHTMLFile(String url)
			throws IOException, ParserConfigurationException, SAXException {
		// Parses an HTML document from a webpage and returns the result as a
		// document. The page content is cleaned with the JTidy library first
		// in order to avoid parsing errors.

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Turns off external entity resolution and external DTD loading, so no external entity or
		// DTD is fetched while parsing.
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder xmlparser = factory.newDocumentBuilder();
		Document document = xmlparser.parse(string2InputStream(getPageContent(url)));

		// Restores '&' from the placeholder added during getPageContent's cleaning, then drops
		// whitespace-only text.
		document = recoverDocument(document);

		clean(document);
		return document;
	}

	public static Document parseHTMLString(String content) {
		// Handles different string cleaning and then calls the parsing method
		Document doc;
		try {
			// Errors from any step are wrapped with the cleaned content, or with the raw input if
			// cleaning itself failed.
			content = cleanString(content);
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder xmlparser = factory.newDocumentBuilder();
			doc = xmlparser.parse(string2InputStream(content));
			doc = recoverDocument(doc);
			clean(doc);
		} catch (Exception e) {
			throw sneakyThrow(new Exception("Failed to parse HTML String: " + content, e));
		}
		return doc;
	}

	public static Document parseXMLFile(String fileName)
			throws IOException, ParserConfigurationException, SAXException {
		String content = XMLUtils.getURLContent(fileName);
		return parseXMLString(content);
	}

	public static Document parseXMLString(String content)
			throws IOException, ParserConfigurationException, SAXException {
		// Meta tags, comments and scripts are stripped even from XML.
		content = cleanDocument(content);
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder xmlparser = factory.newDocumentBuilder();

		// Entity references reach the DOM as literal text: "a &amp; b" is parsed as "a
		// htmlminderamp; b" and recovered to the value "a &amp; b".
		content = content.replaceAll("&", "htmlminder");
		Document document = xmlparser.parse(string2InputStream(content));
		document = recoverDocument(document);
		clean(document);
		return document;
	}

	public static Document recoverDocument(Document doc) {
		recoverNode(doc);
		return doc;
	}

	public static Node recoverNode(Node node) {
		// elements and the document hold no value of their own; text, CDATA and comments do
		if (node.getNodeValue() == null) {
			// Attribute values are restored here and children are handled recursively; a node that
			// has its own value is restored in place.
			NamedNodeMap attrs = node.getAttributes();

			for (int i = 0; attrs != null && i < attrs.getLength(); i++) {
				attrs.item(i).setNodeValue(attrs.item(i).getNodeValue().replaceAll("htmlminder", "&"));
			}

			NodeList children = node.getChildNodes();
			for (int i = 0; i < children.getLength(); i++) {
				recoverNode(children.item(i));
			}
		} else {
			node.setNodeValue(node.getNodeValue().replaceAll("htmlminder", "&"));
		}

		return node;
	}

	public static void replaceNode(Node oldNode, Node newNode) {
		Node sourceParent = oldNode.getParentNode();
		// The next sibling is saved before removal, because afterwards oldNode has none. newNode
		// then takes oldNode's position, while oldNode keeps its own children.
		Node sourceSibling = oldNode.getNextSibling();

		sourceParent.removeChild(oldNode);
		if (sourceSibling == null) {
			XMLUtils.appendChild(newNode, sourceParent);
		} else {
			sourceParent.insertBefore(newNode, sourceSibling);
		}
	}

	public static void setNodeName(Node node, String newName) {
		Document dom = node.getOwnerDocument();
		Element newElement = dom.createElement(newName);

		XMLUtils.replaceNode(node, newElement);

		// Move the children to the new node
		NodeList children = node.getChildNodes();
		// Only the children move, taken one at a time from the live list until it is empty; the
		// old element is left detached, and its attributes are not copied to the new element.
		while (children.getLength() > 0) {
			XMLUtils.appendChild(children.item(0), newElement);
		}
	}

	public static InputStream string2InputStream(String content) {
		return new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
	}

	public static String tree2String(Node treeRoot) {

		// Serializes with an identity Transformer; on a configuration or transform error, the
		// stack trace is printed and null is returned.
		DOMSource domSource = new DOMSource(treeRoot);
		StringWriter stringWriter = new StringWriter();
		StreamResult result = new StreamResult(stringWriter);
		TransformerFactory tf = TransformerFactory.newInstance();
		Transformer transformer;
		try {
			transformer = tf.newTransformer();
			transformer.transform(domSource, result);
			StringBuffer buffer = stringWriter.getBuffer();
			return buffer.toString();
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static ArrayList inverseList(ArrayList list) {
		// Builds a reversed copy by inserting each element at index 0; the input list is left
		// unchanged.
		Iterator iter = list.iterator();
		ArrayList invList = new ArrayList();
		while (iter.hasNext()) {
			invList.add(0, iter.next());
		}
		return invList;
	}

	/**
	 * The cast to the inferred type variable lets a checked Throwable escape without a throws
	 * clause. The RuntimeException return type lets callers write throw sneakyThrow(t), although
	 * the method never returns.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}
}
