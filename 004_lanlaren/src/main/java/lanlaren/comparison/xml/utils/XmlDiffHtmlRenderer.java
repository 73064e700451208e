/*
 * Turns a DOM tree that carries diff marker elements into an HTML page where each rendered line is
 * one table row, indented with non-breaking spaces and coloured by a CSS class. renderDocument
 * starts the recursion in renderNode, which prints ordinary elements as escaped tag text and hands
 * marker elements to renderWrapped or renderChanged; these call back through renderNodes for
 * nested content. Every line begins with rowBreak, which closes the previous row, so
 * renderDocument must strip the first close and add the last one.
 */
package lanlaren.comparison.xml.utils;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlDiffHtmlRenderer {

	/**
	 * Renders only the marker's first child, in the marker's colour class: a text child as one
	 * escaped line, an element with children as an open tag, its children four spaces deeper and a
	 * close tag, or a childless element as one self-closing tag.
	 */
	static String renderWrapped(Node nt, String indent) {
		Node child = nt.getFirstChild();
		// what moved away is shown as moved
		String tag = nt.getNodeName().equals("move-out") ? "move" : nt.getNodeName();
		if (XMLUtils.isTextNode(child)) {
			return rowBreak(indent)+"<font class=\""+tag+"\">" + escapeText(child.getNodeValue())+"</font>";
		} else {
			if (child.hasChildNodes()) {
				return rowBreak(indent)+"<font class=\""+tag+"\">&lt;" + child.getNodeName() + formatAttributes(child.getAttributes())+"&gt;</font>" + renderNodes(child.getChildNodes(), indent + "&nbsp;&nbsp;&nbsp;&nbsp;")+ rowBreak(indent)+"<font class=\""+tag+"\">&lt;/" + child.getNodeName()+"&gt;</font>";
			} else {
				return rowBreak(indent)+"<font class=\""+tag+"\">&lt;" + child.getNodeName() + formatAttributes(child.getAttributes())+"/&gt;</font>";
			}
		}
	}

	/**
	 * The marker's first child holds the old node and its last child the new one, and c1 and c2
	 * are their first children. The new node decides the layout and supplies the nested content,
	 * so the old node appears only as hover text.
	 */
	static String renderChanged(Node nt, String indent) {

		Node c1 = nt.getFirstChild().getFirstChild();
		Node c2 = nt.getLastChild().getFirstChild();

		if (XMLUtils.isTextNode(c2)) {
			return rowBreak(indent)
					+ renderHoverSpan(escapeText(c1.getNodeValue()),
							escapeText(c2.getNodeValue()), nt.getNodeName());
		} else {
			if (c2.hasChildNodes()) {
				return rowBreak(indent)
						+ renderHoverSpan(
								"&lt;" + c1.getNodeName()
										+ formatAttributes(c1.getAttributes())
										+ "&gt;",
								"&lt;" + c2.getNodeName()
										+ formatAttributes(c2.getAttributes())
										+ "&gt;", nt.getNodeName())
						+ renderNodes(c2.getChildNodes(), indent
								+ "&nbsp;&nbsp;&nbsp;&nbsp;")
						+ rowBreak(indent)
						+ renderHoverSpan("&lt;/" + c1.getNodeName() + "&gt;",
								"&lt;/" + c2.getNodeName() + "&gt;",
								nt.getNodeName());
			} else {
				return rowBreak(indent)
						+ renderHoverSpan(
								"&lt;" + c1.getNodeName()
										+ formatAttributes(c1.getAttributes())
										+ "&gt;",
								"&lt;" + c2.getNodeName()
										+ formatAttributes(c2.getAttributes())
										+ "/&gt;", nt.getNodeName());
			}
		}
	}

	/**
	 * format a list of node attribute
	 */
	public static String formatAttributes(NamedNodeMap attributes) {
		// Text nodes have no attribute map, so null gives an empty string; otherwise an attribute
		// id with value a<b becomes id="a&lt;b" after a leading space.
		if (attributes == null) {
			return "";
		} else {
			String output = "";
			for (int i = 0; i < attributes.getLength(); i++) {
				output += " " + attributes.item(i).getNodeName() + "=\""
						+ escapeText(attributes.item(i).getNodeValue()) + "\"";
			}
			return output;
		}
	}

	/**
	 * recursively render a node and its children as html
	 */
	public static String renderNode(Node nt, String indent) {
		if (nt == null)
			return "";
		if (XMLUtils.isTextNode(nt)) {
			return rowBreak(indent) + escapeText(nt.getNodeValue());
		} else {
			String nodeName = nt.getNodeName();
			if (nodeName.equals("delete") || nodeName.equals("insert")
					|| nodeName.equals("move") || nodeName.equals("move-out")) {
				return renderWrapped(nt, indent);
			} else if (nodeName.equals("change")
					|| nodeName.equals("move-change")) {
				return renderChanged(nt, indent);
			}
			String output = rowBreak(indent) + "&lt;" + nodeName
					+ formatAttributes(nt.getAttributes());
			if (nt.hasChildNodes()) {
				output += "&gt;";
				if (nodeName.equals("head")) {
					output += styleBlock();
				}
				NodeList children = nt.getChildNodes();
				for (int i = 0; i < children.getLength(); i++) {
					output += renderNode(children.item(i), indent
							+ "&nbsp;&nbsp;&nbsp;&nbsp;");
				}
				return output + rowBreak(indent) + "&lt;/"+ nodeName + "&gt;";
			} else {
				return output + "/&gt;";
			}
		}
	}

	/**
	 * render a list of nodes
	 */
	public static String renderNodes(NodeList nodes, String indent) {
		String output = "";
		for (int i = 0; i < nodes.getLength(); i++) {
			output += renderNode(nodes.item(i), indent);
		}
		return output;
	}

	/**
	 * nt must be non-null: a null node renders as an empty string, and substring(10) needs the ten
	 * characters of the first row break.
	 */
	public static String renderDocument(Node nt) {

		// substring(10) drops the leading "</td></tr>" of the first row break
		String output = "<html><head>" + styleBlock() + "</head><body><table>"
				+ renderNode(nt, "").substring(10) + "</td></tr></table></body></html>";
		return output;
	}

	static String styleBlock() {
		return ("    \t<style>" + "\t    \t.delete { background-color: #FF0000; text-decoration:line-through }" + "   \t \t.insert { background-color: #FFFF00; }" + "\t    \t.move { background-color: #00FF00; }   \t \t.change { background-color: #3366FF; }" + "    \t</style>");
	}

	/**
	 * Shows str2 and swaps in str1 in red while the mouse is over the span, restoring str2 and the
	 * colour kept in temp on mouse out. Both strings sit inside a double-quoted attribute that the
	 * browser decodes once, so &lt;a&gt; is written as &amp;lt;a&amp;gt; to reach innerHTML
	 * unchanged.
	 */
	static String renderHoverSpan(String str1, String str2, String tag) {
		str1 = str1.replaceAll("&", "&amp;").replaceAll("\"", "&quot;");
		String content = str2;
		str2 = str2.replaceAll("&", "&amp;").replaceAll("\"", "&quot;");
		return "<font class=\"" + ((tag.equals("move-change")) ? "move" : tag)
				+ "\" onMouseOver=\"this.innerHTML = '" + str1 + "';"
				+ "temp=this.style.color;" + "this.style.color = '#ff0000';"
				+ "\"" + "onMouseOut = \"this.innerHTML = '" + str2
				+ "';"
				+ "this.style.color = temp;"
				+ "\"" + ">"
				+ content + "</font>";
	}

	/**
	 * Closes the current cell and row and opens the next one, so the indent always sits at the
	 * front of its cell.
	 */
	static String rowBreak(String indent) {
		return "</td></tr><tr><td>"+indent;
	}

	/**
	 * Apostrophe and backslash are escaped as well because renderHoverSpan puts text inside
	 * single-quoted script strings; null comes back as null.
	 */
	private static String escapeText(String s) {
		if (s == null)
			return s;
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			case '\\': sb.append("&#92;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	static String nodeLabel(Node nt) {
		if (nt == null)
			return "null";
		String label = nt.getNodeName();
		if (XMLUtils.isTextNode(nt)) {
			label = nt.getNodeValue();
		}
		return label;
	}
}
