package lanlaren.comparison.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.w3c.dom.Document;

import lanlaren.comparison.xml.comparator.AdvancedXMLComparator;
import lanlaren.comparison.xml.comparator.XMLComparator;
import lanlaren.comparison.xml.utils.XMLUtils;
import lanlaren.utils.LanlarenUtils;

public class DiffDocumentTest {
	static final String OLD = "<r><a x=\"1\"/><b><c/></b><d/></r>", NEW = "<r><a x=\"2\"/><b/><e/><d/></r>";

	static XMLComparator compared(String a, String b) throws Exception {
		XMLComparator comp = new XMLComparator(XMLUtils.parseXMLString(a), XMLUtils.parseXMLString(b));
		comp.compare(true);
		return comp;
	}

	static String body(Document doc) {
		String text = XMLUtils.tree2String(doc);
		return text.substring(text.indexOf("?>") + 2);
	}

	@Test
	public void annotatedDocumentUndoesAndRedoesToBothVersions() throws Exception {
		XMLComparator comp = compared(OLD, NEW);
		assertTrue(new XMLOperationBuilder(comp).verify());
		assertEquals("<r><change><old><a x=\"1\"/></old><new><a x=\"2\"/></new></change><b><delete><c/></delete></b><insert><e/></insert><d/></r>",
				body(comp.t2.document));

		Document undone = XMLUtils.cloneDocument(comp.t2.document);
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
		assertEquals("<r><p>one</p><move id=\"1002\"><i><move id=\"1001\">moved</move></i></move><q>two</q>"
				+ "<move-out id=\"1002\"><move-out id=\"1001\">moved</move-out><i/></move-out></r>",
				body(LanlarenUtils.compareDocumentRoot(comp).getOwnerDocument()));
	}

	@Test
	public void sideBySideMarkingWrapsBothClones() throws Exception {
		SeparateOperations marked = new SeparateOperations(compared(OLD, NEW));
		marked.markChanges();
		assertEquals("<r><change><a x=\"1\"/></change><b><delete><c/></delete></b><d/></r>", body(marked.tree1.document));
		assertEquals("<r><change><a x=\"2\"/></change><b/><insert><e/></insert><d/></r>", body(marked.tree2.document));
	}
}
