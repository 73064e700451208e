/*
 * Builds one diff tree by comparing two versions of a small page with AdvancedXMLComparator, then
 * checks the HTML text that four renderers make from it. DiffHtmlRenderer keeps the new page's
 * markup and adds change classes and hover handlers. DomDiffRenderer and XmlDiffHtmlRenderer show
 * the markup as escaped text, the latter as one line per table row. DiffHtmlFormatter is given the
 * owning Document rather than the root node.
 */
package lanlaren.comparison.xml.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Node;

import lanlaren.comparison.xml.comparator.AdvancedXMLComparator;
import lanlaren.resources.Resources;
import lanlaren.utils.LanlarenUtils;

/**
 * Renders the diff document of a page whose paragraph changed, whose italic text moved and
 * which gained a line.
 */
public class RenderersTest {
	/**
	 * Root of the compared page, set once by compare() before any test runs and read by the tests
	 * that render it.
	 */
	static Node diff;

	@BeforeClass
	public static void compare() throws Exception {
		// From old to new, the paragraph's class goes from a to b and its text gains a word, the i
		// element moves in front of q, and an s element is added.
		diff = LanlarenUtils.compareDocumentRoot(new AdvancedXMLComparator(
				XMLUtils.parseXMLString("<page><head><title>T</title></head><body><p class='a'>hello world</p><q>two</q><i>moved</i></body></page>"),
				XMLUtils.parseXMLString("<page><head><title>T</title></head><body><p class='b'>hello there world</p><i>moved</i><q>two</q><s>new</s></body></page>")));
	}

	@Test
	public void pageRenderingHighlightsAndInlinesTheScript() {
		String script = Resources.loadHighlightScript();
		String html = DiffHtmlRenderer.renderNodeHtml(diff);
		// The highlight script is inlined in the head, directly before the title.
		assertTrue(html.contains("<script>" + script + "</script><title>T</title></head>"));
		// The changed paragraph keeps its new class b and adds structure_changed; hovering shows
		// the old text in red and leaving restores the new text in black. The moved i and the
		// empty move-out left at its old place share id 1001, which the displayMove and hideMove
		// calls receive.
		assertTrue(html.endsWith("<body><p class=\"b structure_changed\"><font class=\"text_changed_inserted\" onMouseOver=\"this.innerHTML = 'hello world';"
				+ "this.style.color = '#ff0000';\"onMouseOut = \"this.innerHTML = 'hello there world';this.style.color = '#000000';\">hello there world</font></p>"
				+ "<i class=\"structure_moved\"><font class=\"text_moved\" onMouseOver=\"displayMove(1001,'moved');\" onMouseOut=\"hideMove(1001);\">moved</font></i>"
				+ "<q>two</q><i><move-out id=\"1001\"></move-out></i><s class=\"structure_inserted\"><font class=\"text_inserted\">new</font></s></body></page>"));
	}

	@Test
	public void markupRenderingQuotesAttributesPlainly() throws Exception {
		String html = DomDiffRenderer.nodeToHtml(diff);
		assertTrue(html.contains("<font class=\"structure_changed\">&lt;p class=\"b\"&gt;"));
		// No attribute quote comes out backslash-escaped anywhere in the output.
		assertFalse(html.contains("\\\""));
		assertTrue(html.contains("<font class=\"structure_moved\">&lt;i&gt;<font class=\"text_moved\">moved</font>&lt;/i&gt;</font>"));

		// A move-change element built by hand shows its old text as deleted and its new text as
		// inserted, with no tag of its own between the escaped r tags.
		String moved = DomDiffRenderer.nodeToHtml(XMLUtils.getDocumentRoot(XMLUtils.parseXMLString(
				"<r><move-change><old>abc</old><new>xyz</new></move-change></r>")));
		assertTrue(moved.endsWith("&lt;r&gt;<font class=\"text_moved_deleted\">abc</font><font class=\"text_moved_inserted\">xyz</font>&lt;/r&gt;"));
	}

	@Test
	public void listingRenderingPutsOneLinePerTableRow() {
		String html = XmlDiffHtmlRenderer.renderDocument(diff);
		// Each nesting level adds four &nbsp;: page is at depth 0, head at depth 1, and the
		// inserted s under body at depth 2 gets eight.
		assertTrue(html.contains("</head><body><table><tr><td>&lt;page&gt;</td></tr><tr><td>&nbsp;&nbsp;&nbsp;&nbsp;&lt;head&gt;"));
		assertTrue(html.contains("<tr><td>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font class=\"insert\">&lt;s&gt;</font></td></tr>"));
		assertTrue(html.endsWith("<tr><td>&lt;/page&gt;</td></tr></table></body></html>"));
	}

	@Test
	public void renderingsKeepQuotesInHandlersAndShowNoMoveOutAsText() throws Exception {
		// Here the div's class goes from b to c, the first paragraph's text changes, the second
		// paragraph is removed, and the li "one" moves from first to last.
		Node quoted = LanlarenUtils.compareDocumentRoot(new AdvancedXMLComparator(
				XMLUtils.parseXMLString("<body><div class='b'><p>Rye's cost</p><p>Gone's</p></div><ul><li>one</li><li>two</li><li>three</li></ul></body>"),
				XMLUtils.parseXMLString("<body><div class='c'><p>Rye's price</p></div><ul><li>two</li><li>three</li><li>one</li></ul></body>")));
		String page = DiffHtmlRenderer.renderNodeHtml(quoted);
		assertTrue(page.contains("<div class=\"c structure_changed\">"));
		// Apostrophes in old text are backslash-escaped so they stay inside the single-quoted
		// JavaScript string.
		assertTrue(page.contains("onMouseOver=\"this.innerHTML = 'Rye\\'s cost';"));
		assertTrue(page.contains("onMouseOver=\"this.innerHTML = 'Gone\\'s';"));
		// double quotes and escaped markup in the text stay text in the handlers
		page = DiffHtmlRenderer.renderNodeHtml(LanlarenUtils.compareDocumentRoot(new AdvancedXMLComparator(
				XMLUtils.parseXMLString("<body><p>say \"hi\" &lt;b&gt;</p><p>Gone \"x\" &lt;i&gt;</p></body>"),
				XMLUtils.parseXMLString("<body><p>say \"bye\"</p></body>"))));
		// Double quotes become &quot; and the already escaped &lt; becomes &amp;lt;, so the old
		// text is shown as text rather than turned into markup.
		assertTrue(page.contains("onMouseOver=\"this.innerHTML = 'say &quot;hi&quot; &amp;lt;b&amp;gt;';"));
		assertTrue(page.contains("onMouseOut = \"this.innerHTML = 'say &quot;bye&quot;';"));
		assertTrue(page.contains("onMouseOver=\"this.innerHTML = 'Gone &quot;x&quot; &amp;lt;i&amp;gt;';\""));

		String listing = XmlDiffHtmlRenderer.renderDocument(quoted);
		// In the listing, hovering a changed tag shows the old tag as escaped text.
		assertTrue(listing.contains("onMouseOver=\"this.innerHTML = '&amp;lt;div class=&quot;b&quot;&amp;gt;';"));
		// Move-out markers must not show up as text in the listing or in DiffHtmlFormatter's
		// output.
		assertFalse(listing.contains("move-out"));
		assertTrue(listing.contains("<font class=\"move\">&lt;li&gt;</font>"));
		assertFalse(DiffHtmlFormatter.renderDocument(quoted.getOwnerDocument()).contains("move-out"));
		assertTrue(DomDiffRenderer.nodeToHtml(quoted).contains("&lt;ul&gt;<font class=\"text_moved_deleted\">&lt;li&gt;"));
	}

	@Test
	public void sourceRenderingMarksChangesWithTheOldValueOnHover() {
		String html = DiffHtmlFormatter.renderDocument(diff.getOwnerDocument());
		assertTrue(html.startsWith("<html><head>"));
		assertTrue(html.contains("<font class=\"change\" onMouseOver=\"this.innerHTML = 'hello world';\"onMouseOut = \"this.innerHTML = 'hello there world';\""));
		assertTrue(html.contains("<font class=\"insert\"><b>new</b></font>"));
		// The first "</body></html>" must sit at the very end, so it appears exactly once and
		// nothing follows it.
		assertEquals(html.indexOf("</body></html>"), html.length() - "</body></html>".length());
	}
}
