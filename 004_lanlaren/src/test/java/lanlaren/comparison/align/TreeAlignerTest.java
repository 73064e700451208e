/*
 * Tests TreeAligner.alignFiles and TreeFormatter's attribute conversions on small XML files in a
 * temporary folder. write stores the content and returns the file's URI, which is the form the
 * aligner and formatter take as input. read loads a result file by name and strips processing
 * instructions such as the XML declaration, so results compare as plain strings. The first test
 * aligns three versions and checks the first, second and final outputs. The second checks that a
 * text change wrapped in a new element keeps both versions. The third round-trips attributes in
 * memory and through files.
 */
package lanlaren.comparison.align;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Node;

import lanlaren.comparison.xml.TreeFormatter;
import lanlaren.comparison.xml.utils.XMLUtils;

public class TreeAlignerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	String write(String name, String content) throws Exception {
		File file = tmp.newFile(name);
		// getBytes and read's new String both use the platform charset, so the ASCII content
		// round-trips unchanged.
		Files.write(file.toPath(), content.getBytes());
		return file.toURI().toString();
	}

	String read(String name) throws Exception {
		// The lazy ".*?" removes each "<?…?>" on its own rather than everything between the first
		// "<?" and the last "?>".
		return new String(Files.readAllBytes(new File(tmp.getRoot(), name).toPath())).replaceAll("<\\?.*?\\?>", "");
	}

	@Test
	public void alignsThreeVersionsIntoOneTree() throws Exception {
		// v1 to v2 changes A's owner from x to y and appends D; v2 to v3 drops B from the par.
		String[] files = {
				write("v1.xml", "<process><seq><task name='A' owner='x'/><par><task name='B'/><task name='C'/></par></seq></process>"),
				write("v2.xml", "<process><seq><task name='A' owner='y'/><par><task name='B'/><task name='C'/></par><task name='D'/></seq></process>"),
				write("v3.xml", "<process><seq><task name='A' owner='y'/><par><task name='C'/></par><task name='D'/></seq></process>") };
		TreeAligner.alignFiles(files, tmp.getRoot().getPath(), true);

		// The aligned tree keeps both A variants, owner x before owner y, keeps B though v3 lost
		// it, and holds D once.
		String aligned = "<process><seq><task name=\"A\" owner=\"x\"/><task name=\"A\" owner=\"y\"/><par><task name=\"B\"/><task name=\"C\"/></par>"
				+ "<task name=\"D\"/></seq></process>";
		assertEquals(aligned, read("align-final-result-ra.xml"));
		assertEquals(aligned, read("align-result2-ra.xml"));
		// The first step's result keeps attributes as <attrs> children, while both "-ra" files
		// hold them as real attributes again.
		assertEquals("<process><seq><task><attrs><name>A</name><owner>x</owner></attrs></task><task><attrs><name>A</name><owner>y</owner></attrs></task>"
				+ "<par><task><attrs><name>B</name></attrs></task><task><attrs><name>C</name></attrs></task></par>"
				+ "<task><attrs><name>D</name></attrs></task></seq></process>", read("align-result1.xml"));
	}

	@Test
	public void aChangedTextWrappedIntoANewElementKeepsBothVersions() throws Exception {
		String[] files = { write("v1.xml", "<list><item>price ten euro</item><y/></list>"),
				write("v2.xml", "<list><item><box>price ten euros</box></item><y/></list>") };
		TreeAligner.alignFiles(files, tmp.getRoot().getPath(), true);
		// The old bare text is wrapped in a box as well, so old and new text sit side by side as
		// siblings inside item.
		assertEquals("<list><item><box>price ten euro</box><box>price ten euros</box></item><y/></list>", read("align-result1.xml"));
	}

	@Test
	public void attributesMoveToChildrenAndBack() throws Exception {
		String xml = "<r a=\"1\"><s b=\"2\">text</s></r>";
		Node root = XMLUtils.getDocumentRoot(XMLUtils.parseXMLString(xml));
		// Each element's attributes become one <attrs> child placed first, with one child element
		// per attribute holding its value as text.
		TreeFormatter.moveAttributesToChildren(root);
		assertEquals("<r><attrs><a>1</a></attrs><s><attrs><b>2</b></attrs>text</s></r>", XMLUtils.tree2String(root).replaceAll("<\\?.*?\\?>", ""));
		// Restoring brings back exactly the original serialization, attribute order included.
		TreeFormatter.restoreAttributes(root);
		assertEquals(xml, XMLUtils.tree2String(root).replaceAll("<\\?.*?\\?>", ""));

		// the file forms are named after each other's bodies
		String tree = tmp.getRoot().getPath() + "/tree.xml", back = tmp.getRoot().getPath() + "/back.xml";
		// restoreFile writes the <attrs> form to tree.xml, and moveAttributesToChildrenFile then
		// turns that back into plain attributes in back.xml.
		TreeFormatter.restoreFile(write("in.xml", xml), tree);
		assertEquals("<r><attrs><a>1</a></attrs><s><attrs><b>2</b></attrs>text</s></r>", read("tree.xml"));
		TreeFormatter.moveAttributesToChildrenFile(new File(tree).toURI().toString(), back);
		assertEquals(xml, read("back.xml"));

		// after a doctype, and with elements without attributes or with an empty one
		String plain = "<r a=\"1\"><s>text</s><t b=\"\"/></r>";
		// read only strips "<?…?>", so the expected text without a doctype shows that the doctype
		// does not reach back.xml; s without attributes and t with b="" both survive.
		TreeFormatter.restoreFile(write("typed.xml", "<!DOCTYPE r>" + plain), tree);
		TreeFormatter.moveAttributesToChildrenFile(new File(tree).toURI().toString(), back);
		assertEquals(plain, read("back.xml"));
	}
}
