/*
 * Runs the ProjectName Hadoop tool end to end over a sequence file written into a temporary folder
 * and checks its exit code and text output. writeInput makes an "in" folder holding one file whose
 * keys are p0, p1, … and whose values are the given bytes, and project serializes a small Project
 * message to feed it. One test expects exit code 0 and exactly one "o[] = name" line per project
 * in the single reducer file. The other feeds bytes that are not a Project and expects exit code
 * 1.
 */
package boa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.BytesWritable;
import org.apache.hadoop.io.SequenceFile;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.util.ToolRunner;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import boa.types.Shared;
import boa.types.Toplevel.Project;

public class ProjectNameTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * TemporaryFolder.newFolder fails if the folder already exists, so each test can call this
	 * only once.
	 */
	private File writeInput(final byte[]... records) throws Exception {
		final File in = tmp.newFolder("in");
		try (SequenceFile.Writer w = SequenceFile.createWriter(new Configuration(),
				SequenceFile.Writer.file(new Path(in.getPath(), "projects.seq")),
				SequenceFile.Writer.keyClass(Text.class), SequenceFile.Writer.valueClass(BytesWritable.class))) {
			// Record i gets key "p" + i, so keys stay distinct however many records are passed;
			// the bytes go in unchanged.
			for (int i = 0; i < records.length; i++)
				w.append(new Text("p" + i), new BytesWritable(records[i]));
		}
		return in;
	}

	private static byte[] project(final String name) {
		// Each field set here is filled with a fixed value made from the name, so records differ
		// only through the name.
		return Project.newBuilder().setId(name + "-id").setName(name).setProjectUrl("http://example.org/" + name)
				.setKind(Project.ForgeKind.OTHER).addMaintainers(Shared.Person.getDefaultInstance()).build().toByteArray();
	}

	@Test
	public void emitsEveryProjectName() throws Exception {
		final File in = writeInput(project("alpha"), project("beta"), project("gamma"));
		final File out = new File(tmp.getRoot(), "out");

		// ToolRunner strips the Hadoop generic options and passes the rest (input, output,
		// "-block", "-job", "7") to the tool; 0 is its success code.
		assertEquals(0, ToolRunner.run(new ProjectName(), new String[] { in.getPath(), out.getPath(), "-block", "-job", "7" }));

		// One reducer writes one file, and its line order is not fixed, so the check uses the size
		// plus containsAll rather than a list compare.
		final List<String> lines = Files.readAllLines(new File(out, "part-r-00000").toPath(), StandardCharsets.UTF_8);
		assertEquals(3, lines.size());
		assertTrue(lines.containsAll(List.of("o[] = alpha", "o[] = beta", "o[] = gamma")));
	}

	@Test
	public void failsOnARecordThatIsNoProject() throws Exception {
		final File in = writeInput("not a project".getBytes(StandardCharsets.UTF_8));
		final File out = new File(tmp.getRoot(), "out");

		// A record that does not parse as a Project must make the tool return 1 instead of
		// throwing out of run.
		assertEquals(1, ToolRunner.run(new ProjectName(), new String[] { in.getPath(), out.getPath(), "-block" }));
	}
}
