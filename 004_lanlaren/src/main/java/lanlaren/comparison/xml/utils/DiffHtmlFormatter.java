/*
 * Turns a diff DOM into an HTML page that shows the markup as colored, indented source. In that
 * DOM, plain elements mirror the compared document, and elements named delete, insert, move,
 * move-out, change or move-change wrap the content that differs. renderDocument starts the walk,
 * and renderNode dispatches each node. Ordinary elements recurse with four more non-breaking
 * spaces of indentation, single-side wrappers go to renderPrefixedNode, and old/new pairs go to
 * renderChangeNode. hasChangedChildren decides both the red minus marker on an opening line and
 * whether the closing tag gets its own line.
 */
package lanlaren.comparison.xml.utils;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import lanlaren.comparison.xml.comparator.XMLNodeComparator;

/**
 *
 * Generates HTML highlighting text changes using a DOMDiff file.
 *
 */
public class DiffHtmlFormatter {
	public static final int KIND_ONE = 1;

	public static final int KIND_TWO = 2;

	public static final int KIND_THREE = 3;

	/**
	 * Renders a single-side wrapper from its first child, using the wrapper's name as the CSS
	 * class. A text child becomes bold escaped text, and an element child becomes tags whose
	 * children are rendered one level deeper. Because wrapWithClass returns an empty string for
	 * move-out, a move-out wrapper's text and tags produce no output.
	 */
	static String renderPrefixedNode(Node node, String prefix) {
		Node child = node.getFirstChild();
		if (XMLUtils.isTextNode(child))
			return wrapWithClass(boldText(escapeHtml(child.getNodeValue())), node
					.getNodeName());
		else {
			if (child.hasChildNodes()) {
				return renderLineWithMarker(prefix, wrapWithClass(
						openTag(child.getNodeName()
								+ attributesToString(child.getAttributes())),
						node.getNodeName()), child)
						+ renderChildren(child.getChildNodes(), prefix
								+ "&nbsp;&nbsp;&nbsp;&nbsp;")
						+ lineIfChanged(prefix, wrapWithClass(endTag(child
								.getNodeName()), node.getNodeName()), child);
			} else {
				return renderLineWithMarker(prefix, wrapWithClass(
						emptyTag(child.getNodeName()
								+ attributesToString(child.getAttributes())),
						node.getNodeName()), child);
			}
		}
	}

	/**
	 * The change node's first child holds the old content and its last child the new content, each
	 * as that child's first child. Text pairs go to formatValueDiff, while element pairs show the
	 * name diff and attribute diff, followed only by the new element's children.
	 */
	static String renderChangeNode(Node node, String prefix) {
		Node oldChild = node.getFirstChild().getFirstChild();
		Node newChild = node.getLastChild().getFirstChild();
		if (XMLUtils.isTextNode(newChild))
			return formatValueDiff(oldChild.getNodeValue(), newChild
					.getNodeValue(), node.getNodeName());
		else {
			XMLNodeComparator.isSimilarString(oldChild.getNodeName(),
					newChild.getNodeName());
			if (newChild.hasChildNodes()) {
				return renderLineWithMarker(prefix, openTag(formatValueDiff(
						oldChild.getNodeName(), newChild.getNodeName(), node
								.getNodeName())
						+ " "
						+ compareAttributes(oldChild.getAttributes(), newChild
								.getAttributes(), node.getNodeName())),
						newChild)
						+ renderChildren(newChild.getChildNodes(), prefix
								+ "&nbsp;&nbsp;&nbsp;&nbsp;")
						+ lineIfChanged(prefix, endTag(formatValueDiff(
								oldChild.getNodeName(), newChild.getNodeName(),
								node.getNodeName())), newChild);
			} else {
				return renderLineWithMarker(prefix, emptyTag(formatValueDiff(
						oldChild.getNodeName(), newChild.getNodeName(), node
								.getNodeName())
						+ " "
						+ compareAttributes(oldChild.getAttributes(), newChild
								.getAttributes(), node.getNodeName())),
						newChild);
			}
		}
	}

	/**
	 * Lists old attributes in their own order, then attributes found only on the new side. A
	 * shared attribute prints plainly when its values are equal or XMLNodeComparator ignores it;
	 * otherwise it goes through formatValueDiff. Example: old a="1" b="2" and new a="1" c="3" give
	 * a plain, b in the delete class and c in the insert class.
	 */
	public static String compareAttributes(NamedNodeMap oldAttrs,
			NamedNodeMap newAttrs, String nodeName) {
		String attrsString = "";
		if (oldAttrs != null)
			for (int i = 0; i < oldAttrs.getLength(); i++) {
				Node oldAttr = oldAttrs.item(i);
				if (newAttrs != null
						&& newAttrs.getNamedItem(oldAttr.getNodeName()) != null)
					if (XMLNodeComparator.isIgnoredAttribute(oldAttr
							.getNodeName())
							|| newAttrs.getNamedItem(oldAttr.getNodeName())
									.getNodeValue().equals(
											oldAttr.getNodeValue()))
						attrsString += oldAttr.getNodeName() + " = \""
								+ escapeHtml(oldAttr.getNodeValue()) + "\"" + "&nbsp;&nbsp;";
					else
						attrsString += oldAttr.getNodeName()
								+ " = \""
								+ formatValueDiff(oldAttr.getNodeValue(), newAttrs
										.getNamedItem(oldAttr.getNodeName())
										.getNodeValue(), "change")
								+ "\"&nbsp;&nbsp;";

				else
					attrsString += wrapWithClass(oldAttr.getNodeName() + " = "
							+ '"' + escapeHtml(oldAttr.getNodeValue()) + '"',
							"delete")
							+ "&nbsp;&nbsp;";
			}
		if (newAttrs != null)
			for (int i = 0; i < newAttrs.getLength(); i++) {
				Node newAttr = newAttrs.item(i);
				if (oldAttrs == null
						|| oldAttrs.getNamedItem(newAttr.getNodeName()) == null)
					attrsString += wrapWithClass(newAttr.getNodeName() + " = "
							+ '"' + escapeHtml(newAttr.getNodeValue()) + '"',
							"insert")
							+ "&nbsp;&nbsp;";
			}

		return attrsString;
	}

	/**
	 * Each attribute carries a leading space so the result can follow a tag name directly, and
	 * null gives an empty string.
	 */
	public static String attributesToString(NamedNodeMap attributes) {
		if (attributes == null)
			return "";
		String attrsString = "";
		for (int i = 0; i < attributes.getLength(); i++)
			attrsString += " " + attributes.item(i).getNodeName() + "=\""
					+ escapeHtml(attributes.item(i).getNodeValue()) + '"';

		return attrsString;
	}

	public static String endTag(String name) {
		return blueText("&lt;/") + darkRedText(name) + blueText("&gt;");
	}

	public static String wrapWithClass(String toBeWrapped, String divClass) {
		// The move-out class suppresses its content entirely.
		if (divClass.equals("move-out"))
			return "";
		else
			return "<font class=\"" + divClass + "\">" + toBeWrapped
					+ "</font>";
	}

	public static String blueText(String toBeWrapped) {
		return "<font color=\"#0000FF\">" + toBeWrapped + "</font>";
	}

	public static String darkRedText(String toBeWrapped) {
		return "<font color=\"#990000\">" + toBeWrapped + "</font>";
	}

	public static String renderNode(Node diffNode, String indentation) {
		if (diffNode == null)
			return "";
		String returnValue = "";
		if (XMLUtils.isTextNode(diffNode))
			return boldText(escapeHtml(diffNode.getNodeValue()));
		// Only the doctype name is shown; system or public identifiers appear as fixed notes, not
		// as their values.
		if (diffNode instanceof DocumentType) {
			DocumentType docType = (DocumentType) diffNode;
			return renderLineWithMarker(indentation, angleTagBlue("!DOCTYPE "
					+ diffNode.getNodeName() + " "
					+ (docType.getSystemId() == null ? ""
							: "SYSTEM (View Source for full doctype...)")
					+ (docType.getPublicId() == null ? ""
							: "PUBLIC (View Source for full doctype...)")), diffNode);
		}
		String tpName = diffNode.getNodeName();
		if (tpName.equals("delete"))
			returnValue += renderPrefixedNode(diffNode, indentation);
		else {
			if (tpName.equals("insert"))
				returnValue += renderPrefixedNode(diffNode, indentation);
			else {
				if (tpName.equals("change")
						|| tpName.equals("move-change"))

					returnValue = renderChangeNode(diffNode, indentation);
				else {
					if (tpName.equals("move") || tpName.equals("move-out"))
						returnValue += renderPrefixedNode(diffNode, indentation);
					else if (diffNode.hasChildNodes()) {
						NodeList children = diffNode.getChildNodes();
						returnValue += renderLineWithMarker(indentation, (openTag(tpName
								+ " "
								+ attributesToString(diffNode
										.getAttributes()))), diffNode);
						if (tpName.equals("head"))
							returnValue += styleSheet();
						for (int i = 0; i < children.getLength(); i++)
							returnValue += renderNode(children.item(i),
									indentation
											+ "&nbsp;&nbsp;&nbsp;&nbsp;");
						returnValue += lineIfChanged(indentation, endTag(tpName), diffNode);
					} else
						returnValue += renderLineWithMarker(indentation, emptyTag(tpName
								+ " "
								+ attributesToString(diffNode.getAttributes())),
								diffNode);
				}
			}
		}

		return returnValue;
	}

	public static String renderChildren(NodeList children, String indentation) {
		String renderedChildren = "";
		for (int i = 0; i < children.getLength(); i++)
			renderedChildren += renderNode(children.item(i), indentation);
		return renderedChildren;
	}

	/**
	 * The real style sheet goes in the page head, followed by a fixed ISO-8859-1 XML declaration
	 * line and the top-level nodes with no indentation.
	 */
	public static String renderDocument(Document diffDoc) {
		String returnValue = "<html>" + "<head>" + styleSheet() + "</head>"
				+ "<body>" + "<font face=\"Arial\">"
				+ angleTagBlue("?xml version=\"1.0\" encoding=\"iso-8859-1\"?")
				+ renderChildren(diffDoc.getChildNodes(), "") + "</font>"
				+ "</body>" + "</html>";
		return returnValue;
	}

	/**
	 * An element with structural children spans several lines, so its closing tag starts a new
	 * line; an element with text only closes on the same line.
	 */
	static String lineIfChanged(String prefix, String tag, Node node) {
		if (hasChangedChildren(node))
			return indentLine(prefix, tag);
		else
			return tag;
	}

	static String renderLineWithMarker(String prefix, String tag, Node node) {
		return "<br/>" + prefix
				+ (hasChangedChildren(node) ? "<font color=\"#FF0000\">-</font>"
						: "") + tag;
	}

	/**
	 * .change is declared twice, so by the CSS cascade the later background color applies.
	 */
	static String styleSheet() {
		String s = "    \t<style>\t"
				+ "    \t.delete { text-decoration:line-through }   \t \t.change { background-color: #FFFF00; }\t"
				+ "    \t.move { background-color: #00FF00; color: #ff0000; }   \t \t.change { background-color: #3366FF; color: #ff0000; }   \t \t.insert { background-color: #FFFFB7;}"
				+ "    \t</style>";
		return s;
	}

	/**
	 * Ampersands are replaced first so that entities produced by the later replacements are not
	 * escaped again, and null passes through as null.
	 */
	private static String escapeHtml(String s) {
		if (s == null)
			return s;
		return s.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&#39;");
	}

	/**
	 * Prepares text for a single-quoted JavaScript literal inside a double-quoted attribute by
	 * escaping backslashes before quotes and line breaks, then HTML-escaping the result.
	 */
	private static String scriptString(String s) {
		return escapeHtml(s.replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r"));
	}

	/**
	 * Values are escaped here and again in scriptString. For example, "a<b" sits in the attribute
	 * as a&amp;lt;b, the script receives a&lt;b, and innerHTML displays a<b. Equal values show as
	 * plain text under change and as a move font under move or move-change. Every other case gets
	 * an underlined font that shows the new value and swaps to the old value on hover.
	 */
	static String formatValueDiff(String v1, String v2, String divClass) {
		String v1e = escapeHtml(v1);
		String v2Show = escapeHtml(v2);
		if (divClass.equals("move-change"))
			divClass = "move";
		if (v1e.equals(v2Show)) {
			if (divClass.equals("change"))
				return v1e;
			if (divClass.equals("move"))
				return wrapWithClass(v2Show, divClass);
		}
		return "<font class=\"" + divClass + "\" onMouseOver=\"this.innerHTML = '"
				+ scriptString(v1e) + "';" + "\"" + "onMouseOut = \""
				+ "this.innerHTML = '" + scriptString(v2Show) + "';" + "\""
				+ " style=\"text-decoration: underline\"" + ">" + v2Show
				+ "</font>";
	}

	static String indentLine(String prefix, String tag) {
		return "<br/>" + "&nbsp; " + prefix + tag;
	}

	/**
	 * True when some child is neither plain text nor a diff wrapper around text; a childless node
	 * or one holding only text gives false.
	 */
	static boolean hasChangedChildren(Node diffNode) {
		for (int i = 0; i < diffNode.getChildNodes().getLength(); i++)
			if (!isChangeMarkupNode(diffNode.getChildNodes().item(i)))
				return true;
		return false;
	}

	/**
	 * move-out is not listed, so a move-out child counts as structural. For change and move-change
	 * only the new side is inspected.
	 */
	static boolean isChangeMarkupNode(Node n) {
		String tpName = n.getNodeName();
		if (XMLUtils.isTextNode(n)
				|| ((tpName.equals("delete")
						|| tpName.equals("insert") || tpName
						.equals("move")) && XMLUtils
						.isTextNode(n.getFirstChild()))
				|| ((tpName.equals("change") || tpName
						.equals("move-change")) && XMLUtils
						.isTextNode(n.getLastChild().getFirstChild()))) {
			return true;
		}
		return false;
	}

	public static String angleTagBlue(String tagContent) {
		return "<font color=\"#0000FF\">&lt;" + tagContent + "&gt;</font>";
	}

	public static String openTag(String name) {
		return blueText("&lt;") + darkRedText(name) + blueText("&gt;");
	}

	public static String emptyTag(String name) {
		return blueText("&lt;") + darkRedText(name) + blueText("/&gt;");
	}

	public static String boldText(String toBeWrapped) {
		return "<b>" + toBeWrapped + "</b>";
	}
}
