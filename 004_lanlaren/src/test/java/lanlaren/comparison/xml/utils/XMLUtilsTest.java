/*
 * Checks that XMLUtils reads HTML and XML into DOM documents and writes them back as text, using
 * files in a temporary folder made for each test. An HTML page read through a file URL is tidied
 * the same way as the same text cleaned directly. Parsed XML drops indentation-only text, and it
 * survives cloning and a round trip through a file. Failures surface as exceptions with fixed
 * message prefixes.
 */
package lanlaren.comparison.xml.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

public class XMLUtilsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The doctype, script, br and unclosed li tags give the tidying step work to do.
	 */
	static final String PAGE = "<!DOCTYPE html>\n<html><head><title>Shop</title><script>var x = 1;</script></head>"
			+ "<body><p>Tom and Jerry<br>second line</p><ul><li>one<li>two</ul></body></html>";

	@Test
	public void htmlPagesAreTidiedIntoDocuments() throws Exception {
		File page = tmp.newFile("page.html");
		// PAGE is plain ASCII, so the platform's default charset cannot change its bytes.
		Files.write(page.toPath(), PAGE.getBytes());
		String url = page.toURI().toString();

		String cleaned = XMLUtils.getPageContent(url);
		// Fetching by URL must give exactly what cleaning the raw text gives.
		assertEquals(XMLUtils.cleanString(PAGE), cleaned);
		assertTrue(cleaned.contains("<li>one</li>"));
		assertTrue(!cleaned.contains("script"));

		for (Document doc : new Document[] { XMLUtils.parseHTMLFile(url), XMLUtils.parseHTMLString(PAGE) }) {
			// The two unclosed li tags must become two separate li elements, and a cloned document
			// keeps both.
			assertEquals(2, XPathReader.selectNodes(doc, "//ul/li").getLength());
			assertEquals("Shop", XPathReader.selectNode(doc, "//title").getTextContent());
			assertEquals(2, XPathReader.selectNodes(XMLUtils.cloneDocument(doc), "//li").getLength());
		}
	}

	@Test
	public void xmlIsParsedWithoutBlanksAndCloned() throws Exception {
		Document doc = XMLUtils.parseXMLString("<r>\n  <b x='1'>text</b>\n  <c/>\n</r>");
		// Any XML declaration is stripped before comparing, and the indentation between elements
		// must be gone.
		assertEquals("<r><b x=\"1\">text</b><c/></r>", XMLUtils.tree2String(XMLUtils.getDocumentRoot(doc)).replaceAll("<\\?.*?\\?>", ""));
		assertEquals(XMLUtils.tree2String(doc), XMLUtils.tree2String(XMLUtils.cloneDocument(doc)));

		File file = tmp.newFile("doc.xml");
		Files.write(file.toPath(), XMLUtils.tree2String(doc).getBytes());
		assertEquals(XMLUtils.tree2String(doc), XMLUtils.tree2String(XMLUtils.parseXMLFile(file.toURI().toString())));

		// a file is read as UTF-8
		Files.write(file.toPath(), "<r>café</r>".getBytes(StandardCharsets.UTF_8));
		assertEquals("café", XMLUtils.parseXMLFile(file.toURI().toString()).getDocumentElement().getTextContent());
	}

	@Test
	public void missingFilesAndTextThatIsNoPageAreRefused() throws Exception {
		try {
			XMLUtils.parseXMLFile(new File(tmp.getRoot(), "missing.xml").toURI().toString());
			fail();
		} catch (Exception e) {
			// Only the prefix is fixed; the rest of the message is not compared.
			assertTrue(e.getMessage().startsWith("Failed to access page: "));
		}
		try {
			XMLUtils.parseHTMLString("just text");
			fail();
		} catch (Exception e) {
			// Text without markup is refused, and the message repeats the input.
			assertEquals("Failed to parse HTML String: just text", e.getMessage());
		}
	}
}
