package lanlaren.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ProfilerTest {
	@Test
	public void reportsEveryTimer() {
		Profiler.start("compare");
		Profiler.stop("compare");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Profiler.report(new PrintStream(out, true));
		String report = out.toString();
		assertTrue(report.contains("\ncompare\t"));
		assertTrue(report.contains("\nTotal\t"));
	}

	@Test
	public void withoutTheAgentOnlyMemoryIsMeasured() {
		ObjectSizer.reset();
		ObjectSizer.measure(new long[100]);
		assertEquals(0, ObjectSizer.getTotalSize());
		assertTrue(ObjectSizer.getPeakMemory() > 0);
	}
}
