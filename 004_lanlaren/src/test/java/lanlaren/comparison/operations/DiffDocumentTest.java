/*
 * Tests that comparing two documents and building edit operations annotates the second tree's
 * document with change, delete, insert and move wrappers, and that flattening those wrappers gives
 * back either version. compared parses both strings and runs the comparison; body drops everything
 * up to the end of the XML declaration. assertUndoesAndRedoes checks the new version on a clone
 * before flattening the annotated document itself back to the old one. The last test checks
 * SeparateOperations, which marks each version's own document instead of merging them.
 */
package lanlaren.comparison.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.w3c.dom.Document;

import lanlaren.comparison.xml.comparator.AdvancedXMLComparator;
import lanlaren.comparison.xml.comparator.XMLComparator;
import lanlaren.comparison.xml.utils.XMLUtils;
import lanlaren.comparison.xml.utils.XPathReader;
import lanlaren.utils.LanlarenUtils;

public class DiffDocumentTest {
	/**
	 * OLD to NEW changes a's x from 1 to 2, removes c from b and inserts e before d.
	 */
	static final String OLD = "<r><a x=\"1\"/><b><c/></b><d/></r>", NEW = "<r><a x=\"2\"/><b/><e/><d/></r>";

	static XMLComparator compared(String a, String b) throws Exception {
		XMLComparator comp = new XMLComparator(XMLUtils.parseXMLString(a), XMLUtils.parseXMLString(b));
		comp.compare(true);
		return comp;
	}

	static String body(Document doc) {
		String text = XMLUtils.tree2String(doc);
		// This relies on tree2String writing the declaration first, so the first "?>" ends it.
		return text.substring(text.indexOf("?>") + 2);
	}

	@Test
	public void annotatedDocumentUndoesAndRedoesToBothVersions() throws Exception {
		XMLComparator comp = compared(OLD, NEW);
		assertTrue(new XMLOperationBuilder(comp).verify());
		// A change holds an old and a new copy; a delete stays inside its parent b; an insert sits
		// where e goes.
		assertEquals("<r><change><old><a x=\"1\"/></old><new><a x=\"2\"/></new></change><b><delete><c/></delete></b><insert><e/></insert><d/></r>",
				body(comp.t2.document));

		// Flattening rewrites the document in place, so each direction works on its own clone and
		// comp.t2.document stays annotated.
		Document undone = XMLUtils.cloneDocument(comp.t2.document);
		// Flattening keeps the old side of every wrapper and flattenReverseOperations keeps the
		// new side, giving OLD and NEW.
		XMLOperationBuilder.flattenOperations(undone.getFirstChild());
		assertEquals(OLD, body(undone));
		Document redone = XMLUtils.cloneDocument(comp.t2.document);
		XMLOperationBuilder.flattenReverseOperations(redone.getFirstChild());
		assertEquals(NEW, body(redone));
	}

	@Test
	public void compareDocumentRootMarksMovesAndWhereTheyCameFrom() throws Exception {
		XMLComparator comp = new AdvancedXMLComparator(XMLUtils.parseXMLString("<r><p>one</p><q>two</q><i>moved</i></r>"),
				XMLUtils.parseXMLString("<r><p>one</p><i>moved</i><q>two</q></r>"));
		// move marks the new place and move-out the old one; the element i and its text node each
		// carry their own pair id, 1002 and 1001.
		assertEquals("<r><p>one</p><move id=\"1002\"><i><move id=\"1001\">moved</move></i></move><q>two</q>"
				+ "<move-out id=\"1002\"><i><move-out id=\"1001\">moved</move-out></i></move-out></r>",
				body(LanlarenUtils.compareDocumentRoot(comp).getOwnerDocument()));

		// ten thousand nodes are walked one after another
		StringBuilder wide = new StringBuilder("<r>");
		for (int i = 0; i < 100; i++)
			wide.append("<g>" + "<a/>".repeat(100) + "</g>");
		// The wide document has 10101 nodes; there is no assertion, so the test passes as long as
		// no exception is thrown.
		LanlarenUtils.compareDocumentRoot(new XMLComparator(XMLUtils.parseXMLString(wide + "</r>"), XMLUtils.parseXMLString("<r/>")));
	}

	/** undoing the annotated document gives the old version, redoing it the new one */
	static void assertUndoesAndRedoes(XMLComparator comp, String a, String b) throws Exception {
		comp.compare(true);
		assertTrue(new XMLOperationBuilder(comp).verify());
		// Redo runs on a clone first, because the flatten below rewrites comp.t2.document itself.
		Document redone = XMLUtils.cloneDocument(comp.t2.document);
		XMLOperationBuilder.flattenReverseOperations(redone.getFirstChild());
		assertEquals(b, body(redone));
		XMLOperationBuilder.flattenOperations(comp.t2.document.getFirstChild());
		assertEquals(a, body(comp.t2.document));
	}

	@Test
	public void changesWithChildrenAndMovesAreUndone() throws Exception {
		String order = "<o><order no=\"7\" state=\"open\"><line/><line/></order></o>";
		// A changed attribute on an element that has children must still undo and redo.
		assertUndoesAndRedoes(new XMLComparator(XMLUtils.parseXMLString(order), XMLUtils.parseXMLString(order.replace("open", "paid"))),
				order, order.replace("open", "paid"));
		// The cases are one element moved to the end, a moved element holding text, and an element
		// that both moves and changes its attribute.
		String[][] moves = { { "<week><mon/><tue/><wed/></week>", "<week><tue/><wed/><mon/></week>" },
				{ "<r><p>one</p><q>two</q><i>moved</i></r>", "<r><p>one</p><i>moved</i><q>two</q></r>" },
				{ "<r><a x=\"1\"><k/></a><b/><c/><d/></r>", "<r><b/><c/><d/><a x=\"2\"><k/></a></r>" } };
		for (String[] pair : moves)
			assertUndoesAndRedoes(new AdvancedXMLComparator(XMLUtils.parseXMLString(pair[0]), XMLUtils.parseXMLString(pair[1])), pair[0], pair[1]);
	}

	@Test
	public void pagesWithAnOpenMetaTagAndEntitiesAreUndone() throws Exception {
		// The HTML parser accepts the unclosed meta tag and the &amp; entity; XPath still finds
		// the title.
		String page = "<html><head><meta charset=\"utf-8\"><title>Menu</title></head><body><p>Fish &amp; chips<br/>Rye</p></body></html>";
		Document doc = XMLUtils.parseHTMLString(page);
		assertEquals("Menu", XPathReader.selectNode(doc, "//title").getTextContent());
		// A cloned document must serialize exactly like its source.
		assertEquals(XMLUtils.tree2String(doc), XMLUtils.tree2String(XMLUtils.cloneDocument(doc)));
		XMLComparator comp = new XMLComparator(doc, XMLUtils.parseHTMLString(page.replace("Rye", "Rye bread")));
		comp.compare(true);
		assertTrue(new XMLOperationBuilder(comp).verify());

		// a doctype before the root is no part of the comparison
		String typed = "<!DOCTYPE r>" + OLD;
		comp = new XMLComparator(XMLUtils.parseXMLString(typed), XMLUtils.parseXMLString("<!DOCTYPE r>" + NEW));
		comp.compare(true);
		assertTrue(new XMLOperationBuilder(comp).verify());
	}

	@Test
	public void sideBySideMarkingWrapsBothClones() throws Exception {
		// tree1 gets the change and the delete, tree2 the change and the insert, and neither
		// carries an old/new pair.
		SeparateOperations marked = new SeparateOperations(compared(OLD, NEW));
		marked.markChanges();
		assertEquals("<r><change><a x=\"1\"/></change><b><delete><c/></delete></b><d/></r>", body(marked.tree1.document));
		assertEquals("<r><change><a x=\"2\"/></change><b/><insert><e/></insert><d/></r>", body(marked.tree2.document));
	}
}
