/*
 * Tests the conversion of successor graphs into process trees built from nested seq and par
 * elements. The graph can be an adjacency matrix given directly, a task file with next elements,
 * or a job-schedule file with dependencies. convert writes the input file, runs one of the two
 * file converters into the temporary folder and reads back "<name>_tree_format.xml" with
 * processing instructions removed.
 */
package lanlaren.comparison.process;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

import lanlaren.comparison.xml.utils.XMLUtils;

public class ConvertersTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static String body(String xml) {
		return xml.replaceAll("<\\?.*?\\?>", "");
	}

	/** converts the file and reads the result, which lands in the output folder */
	String convert(String name, String content, boolean jobs) throws Exception {
		File in = tmp.newFile(name + ".xml");
		Files.write(in.toPath(), content.getBytes());
		// The trailing slash is needed because the output file name is appended directly to this
		// folder path.
		String outDir = tmp.getRoot().getPath() + "/";
		if (jobs)
			JobSchedular2TreeConverter.convertToTreeFormat(in.toURI().toString(), outDir);
		else
			SimpleSuccessor2TreeConverter.convertToTreeFormat(in.toURI().toString(), outDir);
		return body(new String(Files.readAllBytes(new File(outDir + name + "_tree_format.xml").toPath())));
	}

	@Test
	public void diamondGivesBranchesInParallelBeforeTheJoin() throws Exception {
		Document doc = XMLUtils.parseXMLString("<tasks><t name='A'/><t name='B'/><t name='C'/><t name='D'/></tasks>");
		// Keys are the row numbers as strings, "0" to "3", matching the adjacency rows and
		// columns.
		HashMap nodes = new HashMap();
		for (int i = 0; i < 4; i++)
			nodes.put("" + i, XMLUtils.getDocumentRoot(doc).getChildNodes().item(i));
		// A 1 at [i][j] means task i leads to task j: A→B, A→C, B→D, C→D.
		int[][] adjacency = { { 0, 1, 1, 0 }, { 0, 0, 0, 1 }, { 0, 0, 0, 1 }, { 0, 0, 0, 0 } };

		assertEquals("<process><seq><t name=\"A\"/><seq><par><t name=\"B\"/><t name=\"C\"/></par><t name=\"D\"/></seq></seq></process>",
				body(XMLUtils.tree2String(new Successor2TreeConverter(nodes, adjacency).buildTree())));

		// A leads to B, C and D, and B to D too: every task stays
		int[][] fan = { { 0, 1, 1, 1 }, { 0, 0, 0, 1 }, { 0, 0, 0, 0 }, { 0, 0, 0, 0 } };
		// The expected tree puts A and C in a seq, then B, then D.
		assertEquals("<process><seq><seq><seq><t name=\"A\"/><t name=\"C\"/></seq><t name=\"B\"/></seq><t name=\"D\"/></seq></process>",
				body(XMLUtils.tree2String(new Successor2TreeConverter(nodes, fan).buildTree())));
	}

	@Test
	public void successorFileBecomesATreeWithAttributeChildren() throws Exception {
		// The next elements disappear and each task's attributes become an <attrs> child.
		assertEquals("<process><seq><task><attrs><name>A</name><owner>x</owner></attrs></task><seq><par>"
				+ "<task><attrs><name>B</name></attrs></task><task><attrs><name>C</name></attrs></task></par>"
				+ "<task><attrs><name>D</name></attrs></task></seq></seq></process>",
				convert("proc", "<process><task name='A' owner='x'><next name='B'/><next name='C'/></task>"
						+ "<task name='B'><next name='D'/></task><task name='C'><next name='D'/></task><task name='D'/></process>", false));
	}

	@Test
	public void jobScheduleBecomesATree() throws Exception {
		// J2 depends on J1 and J3 on J2, giving a chain; the app: prefix stays on the task
		// elements and the dependency elements are dropped.
		String dependsOn = "<app:dependencies><app:and><app:job><app:job_name>%s</app:job_name></app:job></app:and></app:dependencies>";
		assertEquals("<process><seq><app:unix_job><attrs><name>J1</name></attrs></app:unix_job><seq>"
				+ "<app:unix_job><attrs><name>J2</name></attrs></app:unix_job><app:unix_job><attrs><name>J3</name></attrs></app:unix_job></seq></seq></process>",
				convert("jobs", "<app:jobs xmlns:app='urn:jobs'><app:unix_job name='J1'/>"
						+ "<app:unix_job name='J2'>" + String.format(dependsOn, "J1") + "</app:unix_job>"
						+ "<app:unix_job name='J3'>" + String.format(dependsOn, "J2") + "</app:unix_job></app:jobs>", true));
	}
}
