/*
 * Renders a diff DOM as one inline run of escaped markup, using CSS classes for deleted, inserted,
 * changed and moved content, with hover handlers that reveal replaced text. nodeToFragment
 * recurses through the tree and hands each named wrapper to a helper, and those helpers may call
 * it back. Every step returns a ValueSummary that pairs HTML text with a matched flag.
 * deleteToFragment reads that flag from a deleted element's children to decide whether to show the
 * element's tags. nodeToHtml prefixes the style sheet that defines these classes.
 */
package lanlaren.comparison.xml.utils;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *
 * Generates HTML highlighting text changes using a DOMDiff file.
 *
 */
public class DomDiffRenderer {
	public static String attributesToString(NamedNodeMap attributes) {
		if (attributes == null)
			return "";
		String attrsString = "";
		for (int i = 0; i < attributes.getLength(); i++) {
			attrsString += " " + attributes.item(i).getNodeName() + "=\""
					+ escapeHtml(attributes.item(i).getNodeValue()) + "\"";
		}
		return attrsString;
	}

	/**
	 * deleted and inserted are the change wrapper's first and last children, and their own first
	 * children hold the content. The old side decides the case: text becomes an inline text
	 * change, and anything else shows only the new content inside structure_changed.
	 */
	static ValueSummary changeToHtml(Node deleted, Node inserted) {
		if (XMLUtils.isTextNode(deleted.getFirstChild())) {
			return new ValueSummary(textChangeToHtml(deleted.getFirstChild()
					.getNodeValue(), inserted.getFirstChild().getNodeValue()),
					false);
		} else {
			ValueSummary summary = nodeToFragment(inserted.getFirstChild());
			summary.text = "<font class=\"structure_changed\">" + summary.text
					+ "</font>";
			summary.matched = false;
			return summary;
		}
	}

	/**
	 * Newlines are stripped before escaping. The font shows the new text; hovering swaps in the
	 * old text in red, and leaving restores the new text in black.
	 */
	static String textChangeToHtml(String deleted, String inserted) {
		String deletedNoBR = escapeHtml(deleted.replaceAll("\\n", ""));
		String newinsertedNoBR = escapeHtml(inserted.replaceAll("\n", ""));
		return "<font class=\"text_changed_inserted\" onMouseOver=\"this.innerHTML = '"
				+ scriptString(deletedNoBR)
				+ "';"
				+ "this.style.color = '#ff0000';\""
				+ "onMouseOut = \"this.innerHTML = '"
				+ scriptString(newinsertedNoBR)
				+ "';"
				+ "this.style.color = '#000000';\""
				+ ">"
				+ newinsertedNoBR + "</font>";
	}

	/**
	 * Checks in order whether the old text starts with the new text, ends with it, or the new text
	 * starts or ends with the old. The shared piece gets text_moved, and the remainder is marked
	 * deleted or inserted. Example: old "hello world" and new "hello" give "hello" moved and "
	 * world" deleted. Equal texts take the first case with an empty deleted part.
	 */
	static String moveToHtml(String moveChangeOut, String moveChangeIn) {
		if (moveChangeOut.startsWith(moveChangeIn))
			return "<font class=\"text_moved\">"
					+ escapeHtml(moveChangeIn)
					+ "</font>"
					+ "<font class=\"text_moved_deleted\">"
					+ escapeHtml(moveChangeOut.substring(moveChangeIn.length())) + "</font>";
		if (moveChangeOut.endsWith(moveChangeIn))
			return "<font class=\"text_moved_deleted\">"
					+ escapeHtml(moveChangeOut
							.substring(0, moveChangeOut.lastIndexOf(moveChangeIn)))
					+ "</font>" + "<font class=\"text_moved\">" + escapeHtml(moveChangeIn)
					+ "</font>";
		if (moveChangeIn.startsWith(moveChangeOut)) {
			return "<font class=\"text_moved\">"
					+ escapeHtml(moveChangeOut)
					+ "</font>"
					+ "<font class=\"text_moved_inserted\">"
					+ escapeHtml(moveChangeIn
							.substring(moveChangeOut.length(), moveChangeIn
									.length())) + "</font>";
		}
		if (moveChangeIn.endsWith(moveChangeOut))
			return "<font class=\"text_moved_inserted\">"
					+ escapeHtml(moveChangeIn.substring(0, moveChangeIn
							.lastIndexOf(moveChangeOut)))
					+ "</font>"
					+ "<font class=\"text_moved\">" + escapeHtml(moveChangeOut) + "</font>";
		// With no prefix or suffix overlap, both texts are shown whole: the old as deleted, then
		// the new as inserted.
		return "<font class=\"text_moved_deleted\">" + escapeHtml(moveChangeOut)
				+ "</font>" + "<font class=\"text_moved_inserted\">"
				+ escapeHtml(moveChangeIn) + "</font>";
	}

	/**
	 * Only the branch for an ordinary element builds a matched summary, and its tags are written
	 * as &lt; and &gt; so the browser shows them as text.
	 */
	public static ValueSummary nodeToFragment(Node node) {
		if (node == null)
			return new ValueSummary("", false);
		if (XMLUtils.isTextNode(node))
			return new ValueSummary(escapeHtml(node.getNodeValue()), false);
		ValueSummary returnValue;
		String tpName = node.getNodeName();
		if (tpName.equals("delete")) {
			returnValue = deleteToFragment(node.getFirstChild());
		} else if (tpName.equals("insert")) {
			returnValue = insertToFragment(node.getFirstChild());
		} else if (tpName.equals("change")) {
			returnValue = changeToHtml(node.getFirstChild(), node
					.getLastChild());
		} else if (tpName.equals("move")) {
			returnValue = moveToFragment(node.getFirstChild());
		} else if (tpName.equals("move-change")) {
			returnValue = moveChangeToFragment(node.getFirstChild(), node
					.getLastChild());
		} else if (tpName.equals("move-out")) {
			// Moved-out content is rendered normally, then struck through to mark its old
			// position.
			returnValue = nodeToFragment(node.getFirstChild());
			returnValue.text = "<font class=\"text_moved_deleted\">"
					+ returnValue.text + "</font>";
			returnValue.matched = false;
		} else {
			returnValue = new ValueSummary("&lt;" + tpName
					+ attributesToString(node.getAttributes()), true);
			if (node.hasChildNodes()) {
				returnValue.text += "&gt;";
				if (tpName.equals("head"))
					returnValue.text += styleSheet();
				NodeList children = node.getChildNodes();
				for (int i = 0; i < children.getLength(); i++) {
					returnValue.merge(nodeToFragment(children.item(i)));
				}
				returnValue.text += "&lt;/" + tpName + "&gt;";
			} else {
				// A childless element appears as a lone opening tag, without a closing or
				// self-closing form.
				returnValue.text += "&gt;";
			}
		}
		return returnValue;
	}

	/**
	 * Folds each child's summary, in document order, into a new ValueSummary built with the
	 * no-argument constructor.
	 */
	public static ValueSummary childrenToFragment(NodeList children) {
		ValueSummary returnValue = new ValueSummary();
		for (int i = 0; i < children.getLength(); i++) {
			returnValue.merge(nodeToFragment(children.item(i)));
		}
		return returnValue;
	}

	/**
	 * The matched flag is dropped; only the style sheet and text are returned.
	 */
	public static String nodeToHtml(Node node) {
		String returnValue = styleSheet();
		returnValue += nodeToFragment(node).text;
		return returnValue;
	}

	/**
	 * Colors deleted elements, using tailored color coding for text elements
	 *
	 * @param node
	 *            The element to be rendered
	 * @return The representation of the delete action in html, with empty
	 *         text if the element has no children.
	 */
	static ValueSummary deleteToFragment(Node node) {
		// Deleted text is reported as matched, unlike the inserted, changed or moved results.
		if (XMLUtils.isTextNode(node))
			return new ValueSummary(deletedTextToHtml(node.getNodeValue()),
					true);
		if (node.hasChildNodes()) {
			ValueSummary childSummary = childrenToFragment(node.getChildNodes());
			// A matched child summary gets the deleted element's own tags around it; otherwise the
			// whole content is boxed in structure_deleted.
			if (childSummary.matched) {
				childSummary.text = "&lt;" + node.getNodeName() + " "
						+ attributesToString(node.getAttributes()) + "&gt;"
						+ childSummary.text + "&lt;/" + node.getNodeName()
						+ "&gt;";
				childSummary.matched = true;
			} else {
				childSummary.text = "<font class=\"structure_deleted\">"
						+ childSummary.text + "</font>";
			}
			return childSummary;
		}
		// A deleted element with no children renders as nothing but still counts as matched.
		return new ValueSummary("", true);
	}

	/**
	 * Generates the code for interactively displaying deleted text
	 *
	 * Uses tags for colors.
	 *
	 * @param text
	 *            The text to be deleted
	 * @return The html representation of text
	 */
	static String deletedTextToHtml(String text) {
		String newlineLessText = escapeHtml(text.replaceAll("\\n", ""));
		// The asterisk stands in for the deleted text, which shows only while the pointer is over
		// it.
		String placeholder = "*";
		return "<font class=\"text_deleted\" onMouseOver=\"this.innerHTML = '"
				+ scriptString(newlineLessText) + "';" + "\"" + "onMouseOut = \""
				+ "this.innerHTML = '" + placeholder + "';" + "\"" + ">"
				+ placeholder + "</font>";
	}

	private static String escapeHtml(String s) {
		if (s == null)
			return s;
		return s.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&#39;");
	}

	private static String scriptString(String s) {
		return escapeHtml(s.replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r"));
	}

	/**
	 * These selectors must match the class names written by the fragment methods.
	 */
	static String styleSheet() {
		return "    \t<style>\t"
				+ "    \t.text_deleted { background-color: #FF0000; text-decoration:line-through }\t"
				+ "    \t.structure_deleted { background-color: #C0C0C0; }   \t \t.text_inserted { background-color: #FFFF00; }\t"
				+ "    \t.structure_inserted { background-color: #C0C0C0; }\t"
				+ "    \t.structure_changed { background-color: #C0C0C0; }\t"
				+ "    \t.text_changed_deleted { background-color: #3366FF; text-decoration:line-through }\t"
				+ "    \t.text_changed_inserted { background-color: #3366FF; }\t"
				+ "    \t.text_moved { background-color: #00FF00; }   \t \t.text_moved_deleted { background-color: #00FF00;text-decoration:line-through }\t"
				+ "    \t.text_moved_inserted { background-color: #FFFF00; }\t"
				+ "    \t.structure_moved { background-color: #C0C0C0; }\t"
				+ "    \t.structure_movedNchanged { background-color: #C0C0C0; }"
				+ "    \t</style>";
	}

	/**
	 * Colors inserted elements, using tailored color coding for text elements
	 *
	 * @param node
	 *            The element to be rendered
	 * @return The representation of the insert action in html.
	 */
	static ValueSummary insertToFragment(Node node) {
		if (XMLUtils.isTextNode(node)) {
			return new ValueSummary("<font class=\"text_inserted\">"
					+ escapeHtml(node.getNodeValue()) + "</font>", false);
		} else {
			ValueSummary summary = nodeToFragment(node);
			summary.text = "<font class=\"structure_inserted\">"
					+ summary.text + "</font>";
			summary.matched = false;
			return summary;
		}
	}

	/**
	 * Mirrors changeToHtml: the old side's first child decides between an inline text comparison
	 * and a structure_movedNchanged block built from the new side.
	 */
	static ValueSummary moveChangeToFragment(Node moveOut, Node moveIn) {
		if (XMLUtils.isTextNode(moveOut.getFirstChild())) {
			return new ValueSummary(moveToHtml(moveOut.getFirstChild()
					.getNodeValue(), moveIn.getFirstChild().getNodeValue()),
					false);
		} else {
			ValueSummary summary = nodeToFragment(moveIn.getFirstChild());
			summary.text = "<font class=\"structure_movedNchanged\">"
					+ summary.text + "</font>";
			summary.matched = false;
			return summary;
		}
	}

	/**
	 * Colors moved elements, using tailored color coding for text elements
	 *
	 * @param node
	 *            The element to be rendered
	 * @return The representation of the move action in html.
	 */
	static ValueSummary moveToFragment(Node node) {
		if (XMLUtils.isTextNode(node)) {
			return new ValueSummary("<font class=\"text_moved\">"
					+ escapeHtml(node.getNodeValue()) + "</font>", false);
		} else {
			ValueSummary summary = nodeToFragment(node);
			summary.text = "<font class=\"structure_moved\">" + summary.text
					+ "</font>";
			summary.matched = false;
			return summary;
		}
	}

	/**
	 * Gives the value for a text node, the node name otherwise, and the word null for a null node.
	 */
	static String nodeLabel(Node n) {
		if (n == null)
			return "null";
		String tpName = n.getNodeName();
		if (XMLUtils.isTextNode(n)) {
			return n.getNodeValue();
		}
		return tpName;
	}

}
