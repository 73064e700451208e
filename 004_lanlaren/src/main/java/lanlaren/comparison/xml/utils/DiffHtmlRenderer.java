package lanlaren.comparison.xml.utils;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import lanlaren.comparison.xml.comparator.XMLNodeComparator;
import lanlaren.resources.Resources;

/*
 * The following static functions render change nodes in XML as html nodes (mostly <font>).
 * These renders make use of css tags that are coded to give different changes different appearances.
 */
public class DiffHtmlRenderer {

	private static final boolean ENABLED = true;

	// text that has been inserted, deleted, moved, etc should have different highlight colors etc
	private static final String TEXT_DELETED = "text_deleted";
	private static final String TEXT_INSERTED = "text_inserted";
	private static final String TEXT_CHANGED_DELETED = "text_changed_deleted";
	private static final String TEXT_CHANGED_INSERTED = "text_changed_inserted";
	private static final String TEXT_MOVED = "text_moved";
	private static final String TEXT_MOVED_DELETED = "text_moved_deleted";
	private static final String TEXT_MOVED_INSERTED = "text_moved_inserted";
	private static final String TEXT_SWAPPED = "text_swapped";
	private static final String TABLE_REORDERED = "table_reordered";

	// style of a text change
	private static final String FORMAT_CHANGED = "format_changed";

	// structure (nodes with children) that contain deleted/inserted/changed/moved/swapped elements
	private static final String STRUCTURE_DELETED = "structure_deleted";
	private static final String STRUCTURE_INSERTED = "structure_inserted";
	private static final String STRUCTURE_CHANGED = "structure_changed";
	private static final String STRUCTURE_MOVED = "structure_moved";
	private static final String STRUCTURE_MOVED_N_CHANGED = "structure_movedNchanged";
	private static final String STRUCTURE_SWAPPED = "structure_swapped";
	private static final String[] STRUCTURE_CLASSES = { STRUCTURE_DELETED, STRUCTURE_INSERTED, STRUCTURE_CHANGED, STRUCTURE_MOVED, STRUCTURE_MOVED_N_CHANGED, STRUCTURE_SWAPPED };

	/*
	 * changed.
	 */
	static ValueSummary renderChange(Node node1, Node node2)
	{
		if (XMLNodeComparator.isTextNode(node1.getFirstChild()))
			return new ValueSummary(changedTextHtml(node1.getFirstChild().getNodeValue(), 
					node2.getFirstChild().getNodeValue()), false);
		else {
			ValueSummary vs = renderNode(node2.getFirstChild(),STRUCTURE_CHANGED);
			vs.matched = false; // override this
			return vs;
		}
	}

	static String changedTextHtml(String t1, String t2) {
		//clean up text by removing newline characters. 
		t1 = t1.replaceAll("\\n","");
		t2 = t2.replaceAll("\n","");
		String text1 = "<font class=\"" + TEXT_CHANGED_INSERTED+"\" " +
				"onMouseOver=\"this.innerHTML = '"+ escapeQuotes(t1)+"';"+
				"this.style.color = '#ff0000';\"" +
				"onMouseOut = \"this.innerHTML = '"+escapeQuotes(t2)+"';" +
				"this.style.color = '#000000';\"" +
				">"+t2+"</font>";
		return text1;
	}	
	static String movedTextHtml(String t1, String t2) {
		String s = "";
		if (t1.startsWith(t2)) {
			//the head of node1 has been movent to end of node2
			s = "<font class=\"" + TEXT_MOVED+"\">" + t2 + "</font>" +
					"<font class=\"" + TEXT_MOVED_DELETED+"\">"+ t1.substring(t2.length()) + "</font>";
		}
		else if (t1.endsWith(t2)) {
			//the tail of node1 has been moved into the beginning of node2
			s = "<font class=\"" + TEXT_MOVED_DELETED+"\">"+ t1.substring(0, t1.lastIndexOf(t2)) +"</font>" +
					"<font class=\"" + TEXT_MOVED+"\">" + t2 + "</font>";			
		}
		else if(t2.startsWith(t1)) {
			//the head of node2 has been moved into the end of node1
			s = "<font class=\"" + TEXT_MOVED+"\">" + t1 + "</font>" +
					"<font class=\"" + TEXT_MOVED_INSERTED+"\">"+ t2.substring(t1.length())+ "</font>";			
		}
		else if(t2.endsWith(t1)) {
			//the tail of node2 has been moved to the beginning of node1
			s = "<font class=\"" + TEXT_MOVED_INSERTED+"\">"+ t2.substring(0, t2.lastIndexOf(t1)) +"</font>" +
					"<font class=\"" + TEXT_MOVED+"\">" + t1 + "</font>";			
		}
		else
			s = "<font class=\"" + TEXT_MOVED_DELETED+"\">"+ t1 +"</font>" +
					"<font class=\"" + TEXT_MOVED_INSERTED+"\">"+ t2 +"</font>";
		return s;
	}	

	public static ValueSummary renderNode(Node n, String highlightClass) {
		if (!ENABLED)
			return new ValueSummary("", true);
		if (n == null)
			return new ValueSummary("", false);
		else if (XMLNodeComparator.isTextNode(n))
			return new ValueSummary(n.getNodeValue(), false);
		else {
			ValueSummary vs;
			String nodeName = n.getNodeName();
			if (nodeName.equals("delete"))
				return renderDeleted(n.getFirstChild());
			else if(nodeName.equals("insert"))
				return renderInserted(n.getFirstChild());
			else if(nodeName.equals("change"))
				return renderChange(n.getFirstChild(),n.getLastChild());
			else if(nodeName.equals("move"))
				return renderMoved(n.getFirstChild());
			else if(nodeName.equals("move-change"))
				return renderMovedChange(n.getFirstChild(),n.getLastChild());
			else if(nodeName.equals("move-out"))
				return renderMoveOut(n);
			else if(nodeName.equals("swap"))
				return renderSwap(n);
			else if(nodeName.equals("formatChange"))
				return renderFormatChange(n);
			else {
				//treat it as ordinary node.
				vs = new ValueSummary("<" + nodeName + XMLUtils.attributes2String(n.getAttributes()), true);
				// based on highlight class select a class with highlight coloring
				if (!highlightClass.equalsIgnoreCase("")) {
					for(int i=0 ; i<STRUCTURE_CLASSES.length ; i++) {
						if (highlightClass.equals(STRUCTURE_CLASSES[i])) {
							Node own = n.getAttributes().getNamedItem("class");
							if (own == null)
								vs.text += " class=\"" + STRUCTURE_CLASSES[i] + "\"";
							else // the mark joins the classes the element has
								vs.text = vs.text.replace(" class=\"" + own.getNodeValue() + "\"",
										" class=\"" + own.getNodeValue() + " " + STRUCTURE_CLASSES[i] + "\"");
							break;
						}
					}
				}				
				if (n.hasChildNodes()) {
					vs.text += ">";
					if (nodeName.equals("head")) {
						// add the style sheet to the header so that our
						// highlighting classes are valid
						vs.text += styleBlock();
						// add the script to allow mouse over hint text displays
						vs.text += scriptBlock();
					}
					NodeList kids = n.getChildNodes();
					for (int i = 0; i < kids.getLength(); i++)
						vs.merge(renderNode(kids.item(i), ""));
					vs.text += "</" + nodeName + ">";
				} 
				else
					vs.text += "/>";
				return vs;
			}
		}
	}

	public static ValueSummary renderNodes(NodeList list) {
		ValueSummary vs = new ValueSummary();
		for (int i = 0; i < list.getLength(); i++)
			vs.merge(renderNode(list.item(i),""));
		return vs;
	}

	public static String renderNodeHtml(Node n) 
	{
		ValueSummary vs = renderNode(n, "");
		return vs.text;
	}

	/*
	 * deleted. Deleted text is shown as a '*' that reveals the text on mouse over;
	 * deleted structure is wrapped in a structure_deleted font tag.
	 */
	static ValueSummary renderDeleted(Node n) 
	{
		if (XMLNodeComparator.isTextNode(n)) 
			return new ValueSummary(deletedTextHtml(n.getNodeValue()), true);
		else {
			if (n.hasChildNodes()) {
				ValueSummary vs = renderNodes(n.getChildNodes());
				if (vs.matched) {
					vs.text = "<" + n.getNodeName() + " " + XMLUtils.attributes2String(n.getAttributes()) +
							">" + vs.text + "</" + n.getNodeName() + ">"; 
					vs.matched = true;
					return vs;
				}
				else {
					vs.text = "<font class=\"" +STRUCTURE_DELETED+"\">"+ vs.text +"</font>";

					return vs;
				}
			} else
				return new ValueSummary("", true);
		}
	}

	static String deletedTextHtml(String text) 
	{
		//clean up text by removing newline characters. 
		text = text.replaceAll("\\n","");
		String comment = "*";
		String text1 = "<font class=\"" + TEXT_DELETED+"\" " +
				"onMouseOver=\"this.innerHTML = '"+ escapeQuotes(text)+"';\"" +
				"onMouseOut = \"this.innerHTML = '"+comment+"';\"" +
				">"+comment+"</font>";
		return text1;
	}	

	/*
	 * FormatChange: extracts the value of node just below and
	 * returns the value enclosed in a formatChange node
	 * if the attribute oldFormat exists, it will display old format
	 * when mouse hovers over the formatChanged content
	 */

	private static ValueSummary renderFormatChange(Node n) 
	{
		NamedNodeMap atts = n.getAttributes();
		Node sub;
		String oldFormat = null;
		String text1;
		
		sub = atts.getNamedItem("oldFormat");
		if (sub != null)
			oldFormat = sub.getNodeValue();
		
		sub = n.getFirstChild();

		if (XMLNodeComparator.isTextNode(sub)) {
			if (oldFormat != null)
				text1 = "<formatChange class=\"" + FORMAT_CHANGED+"\" " +
						"onMouseOver=\"this.innerHTML = '<" + oldFormat 
						+ ">" + escapeQuotes(sub.getNodeValue()) + "</" + oldFormat
						+">';" +
						"this.style.color = '#ff0000';\"" +
						" onMouseOut = \"this.innerHTML = '" + escapeQuotes(sub.getNodeValue())+"';" +
						"this.style.color = '#000000';\"" +
						">"+sub.getNodeValue()+"</formatChange>";
			else
				text1 = "<formatChange class=\"" + FORMAT_CHANGED+"\" " +
						"onMouseOver=\"this.innerHTML = '" + escapeQuotes(sub.getNodeValue()) +
						"';" +
						"this.style.color = '#ff0000';\"" +
						" onMouseOut = \"this.innerHTML = '" + escapeQuotes(sub.getNodeValue())+"';" +
						"this.style.color = '#000000';\"" +
						">"+sub.getNodeValue()+"</formatChange>";
			return new ValueSummary(text1, false);
		}

		sub = sub.getFirstChild();

		if (XMLNodeComparator.isTextNode(sub)) {
			if (oldFormat!= null)
				text1 = "<formatChange class=\"" + FORMAT_CHANGED+"\" " +
						"onMouseOver=\"this.innerHTML = '<" + oldFormat 
						+ ">" + escapeQuotes(sub.getNodeValue()) + "</" + oldFormat
						+">';" +
						"this.style.color = '#ff0000';\"" +
						" onMouseOut = \"this.innerHTML = '<" + n.getFirstChild().getNodeName() + 
						">" + escapeQuotes(sub.getNodeValue()) +
						"</" + n.getFirstChild().getNodeName() + ">" +"';" +
						"this.style.color = '#000000';\"" +
						"><" + n.getFirstChild().getNodeName() + ">" 
						+ sub.getNodeValue() + "</" + n.getFirstChild().getNodeName() + ">" +
						"</formatChange>";
			else
				text1 = "<formatChange class=\"" + FORMAT_CHANGED+"\" " +
						"onMouseOver=\"this.innerHTML = '" + escapeQuotes(sub.getNodeValue()) +
						"';" +
						"this.style.color = '#ff0000';\"" +
						" onMouseOut = \"this.innerHTML = '<" + n.getFirstChild().getNodeName() + 
						">" + escapeQuotes(sub.getNodeValue()) +
						"</" + n.getFirstChild().getNodeName() + ">" +"';" +
						"this.style.color = '#000000';\"" +
						"><" + n.getFirstChild().getNodeName() + ">" 
						+ sub.getNodeValue() + "</" + n.getFirstChild().getNodeName() + ">" +
						"</formatChange>";

			return new ValueSummary(text1, false);
		}

		NodeList children = n.getFirstChild().getChildNodes();
		ValueSummary vs = new ValueSummary("", false);

		Node child;
		for (int i = 0; i < children.getLength(); i++) {
			child = children.item(i);
			vs.merge(renderNode(child, ""));
		}
		if (oldFormat != null)
			text1 = "<formatChange class=\"" + FORMAT_CHANGED+"\" " +
					"onMouseOver=\"this.innerHTML = '<" + oldFormat
					+">" + escapeQuotes(vs.text) + "</"+ oldFormat + ">" +"';" +
					"this.style.color = '#ff0000';\"" +
					" onMouseOut = \"this.innerHTML = '<" + n.getFirstChild().getNodeName() + 
					">" + escapeQuotes(vs.text) + 
					"</" + n.getFirstChild().getNodeName() + ">" +"';" +
					"this.style.color = '#000000';\"" +
					"><" + n.getFirstChild().getNodeName() + ">" 
					+ vs.text + "</" + n.getFirstChild().getNodeName() + ">" +
					"</formatChange>";
		else
			text1 = "<formatChange class=\"" + FORMAT_CHANGED+"\" " +
					"onMouseOver=\"this.innerHTML = '" + escapeQuotes(vs.text) +
					"';" +
					"this.style.color = '#ff0000';\"" +
					" onMouseOut = \"this.innerHTML = '<" + n.getFirstChild().getNodeName() + 
					">" + escapeQuotes(vs.text) + 
					"</" + n.getFirstChild().getNodeName() + ">" +"';" +
					"this.style.color = '#000000';\"" +
					"><" + n.getFirstChild().getNodeName() + ">" 
					+ vs.text + "</" + n.getFirstChild().getNodeName() + ">" +
					"</formatChange>";

		return new ValueSummary(text1, false);
	}

	static String scriptBlock() 
	{
		String text1 = "\t<script>" + Resources.loadHighlightScript() + "</script>";
		return text1;
	}

	/*
	 * Style sheet that adds styling for the introduced classes.
	 */
	static String styleBlock() 
	{
		String text = "    \t<style>" +
				".text_deleted {background-color: #FF0000; text-decoration:line-through}" +	" /*deleted.*/" +
						" .structure_deleted {background-color: #C0C0C0;}" + 				" /*stucture deleted.*/" +
						" .text_inserted {background-color: #FFFF00;}" + 					" /*inserted.*/" +						                   
						" .structure_inserted {background-color: #C0C0C0;}" + 				" /*structure inserted.*/" +
						" .structure_changed {background-color: #C0C0C0;}" + 				" /*structure deleted.*/" +
						" .text_changed_deleted {background-color: #3366FF; text-decoration:line-through}" + " /*NEED DESCRIPTION.*/" +
						" .text_changed_inserted {background-color: #3366FF;}" + 			" /*changed.*/" +
						" .text_moved {background-color: #00FF00;}" + 						" /*moved.*/" +
						" .text_moved_deleted {background-color: #00FF00; text-decoration:line-through}" + " /*NEED DESCRIPTION.*/" +
						" .text_moved_inserted {background-color: #FFFF00;}" + 				" /*NEED DESCRIPTION.*/" +
						" .structure_moved {background-color: #C0C0C0;}" + 					" /*structure moved.*/" +
						" .structure_movedNchanged {background-color: #C0C0C0;}" + 			" /*NEED DESCRIPTION.*/" +
						" .text_swapped {background-color: #00FF00; border: thin solid #FF0000;}" + " /*swapped.*/" +                    
						" .structure_swapped {background-color: #00FF00;}" + 				" /*structure swapped.*/" +
						" .table_reordered {background-color: #CCCCFF;}" + 					" /*of a table reordered.*/" +
						" .format_changed {background-color: #6600FF;}" + 					" /*style of a font changed.*/" +
						" </style>";
		return text;
	}

	/*
	 * inserted: inserted text is wrapped in a text_inserted font tag,
	 * inserted structure gets the structure_inserted class.
	 */
	static ValueSummary renderInserted(Node n) 
	{
		String text1;
		if (XMLNodeComparator.isTextNode(n)) {
			text1 = "<font class=\"" + TEXT_INSERTED+"\">"+ n.getNodeValue() +"</font>";
			return new ValueSummary(text1, false);
		}
		else {
			ValueSummary vs = renderNode(n,STRUCTURE_INSERTED);
			vs.matched = false; // override this
			return vs;
		}
	}

	/*
	 *  move-change
	 */
	static ValueSummary renderMovedChange(Node node1, Node node2) 
	{
		if (XMLNodeComparator.isTextNode(node1.getFirstChild()))
			return new ValueSummary(movedTextHtml(node1.getFirstChild().getNodeValue(), 
					node2.getFirstChild().getNodeValue()), false);
		else {
			ValueSummary vs = renderNode(node2.getFirstChild(), STRUCTURE_MOVED_N_CHANGED);
			vs.matched = false; // override this
			return vs;
		}		
	}

	/*
	 * move. Moved text calls displayMove/hideMove on mouse over/out,
	 * using the id of the enclosing move node.
	 */
	static ValueSummary renderMoved(Node n) 
	{
		String id = n.getParentNode().getAttributes().getNamedItem("id").getNodeValue();
		String text1;
		ValueSummary vs;
		if (XMLNodeComparator.isTextNode(n)) {
			String txt = escapeQuotes(n.getNodeValue());
			text1 = "<font class=\"" +TEXT_MOVED+"\" onMouseOver=\"displayMove("+
					id+",'"+txt+"');\"" +	" onMouseOut=" +
					"\"hideMove(" +	id+");\">"+  n.getNodeValue() +"</font>";
			vs = new ValueSummary(text1, false);
		}
		else {
			vs = renderNode(n,STRUCTURE_MOVED);
			vs.matched = false; //override this
		}
		return vs;
	}

	/*
	 * move-out node: mark the place the content was moved out of.
	 */
	static ValueSummary renderMoveOut(Node n) 
	{
		String id = n.getAttributes().getNamedItem("id").getNodeValue();
		Node sub = n.getFirstChild();
		ValueSummary vs;
		String text1;
		if (XMLNodeComparator.isTextNode(sub)) {
			text1 = "<move-out id=\"" + id + "\"></move-out>";
			vs = new ValueSummary(text1, false);
		}
		else {
			vs = renderNode(sub, "");
			vs.matched = false; // override this
		}
		return vs;
	}

	/*
	 * Used to make the node label more readable 
	 */
	static String nodeLabel(Node node) 
	{
		if (node == null)
			return "null";
		String text = node.getNodeName();
		if (text.equals("#text"))
			return node.getNodeValue();
		return text;
	}

	/*
	 * Javascript cannot handle quotes, so escape back slashes and
	 * replace plain and encoded quote marks with escaped ones. The script
	 * stands in a double quoted attribute, which decodes '&' and '"' before
	 * the script runs, so those are encoded for it
	 */
	private static String escapeQuotes(String text)
	{
		String result = text;
		String words[] = new String[100];
		// handle back slashes
		if(result.contains("\\"))
		{
			words = result.split("\\\\", -1);
			result = "";
			for(int i = 0; i < words.length; i++)
			{
				if(i == words.length-1)
					result += words[i];
				else
					result += words[i] + "\\\\";
			}
		}
		// handle quote marks
		result = result.replace("'", "\\'");
		if(result.contains("&#39;"))
		{
			words = result.split("&#39;", -1);
			result = "";
			for(int i = 0; i < words.length; i++)
			{
				if(i == words.length-1)
					result += words[i];
				else
					result += words[i] + "\\'";
			}
		}
		return result.replace("&", "&amp;").replace("\"", "&quot;");
	}

	/*
	 * swap elements are handled by adding the 'text_swapped' class to
	 * the swap node
	 */

	static ValueSummary renderSwap(Node n)
	{
		String swap = n.getAttributes().getNamedItem("swapID").getNodeValue();
		String id = n.getAttributes().getNamedItem("myID").getNodeValue();
		Node sub = n.getFirstChild();
		ValueSummary vs;
		String text1;

		if (XMLNodeComparator.isTextNode(n.getFirstChild())) {
			text1 = "<swap swapID=\"" + swap +
					"\" id=\"" + id + 
					"\" class=\"" + TEXT_SWAPPED + "\"" +
					" onMouseOver=\"displaySwap(" + id + ");\"" +
					" onMouseOut=\"hideSwap(" + id + ");\">" +
					sub.getNodeValue() + "</swap>";
			vs = new ValueSummary(text1,false);
		}
		else {
			vs = renderNode(sub,STRUCTURE_SWAPPED);
			vs.matched = false; // override this
		}
		return vs;
	}
}
