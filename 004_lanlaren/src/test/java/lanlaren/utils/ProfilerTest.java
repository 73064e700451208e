/*
 * Checks that Profiler reports a started and stopped timer with a total line, and that ObjectSizer
 * run without the agent reports no object size but a positive peak memory. Profiler keeps its
 * timers in a static map, read directly here.
 */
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
		// After one start and stop, the compare line ends in 1/1.
		assertTrue(report.matches("(?s).*\ncompare\t[^\n]*\t1/1\n.*"));
		assertTrue(report.contains("\nTotal\t"));

		// a second stop measures from the first stop, where nothing was allocated since
		TimerEntry entry = (TimerEntry) Profiler.timers.get("compare");
		float measured = entry.totalMemory;
		Profiler.stop("compare");
		// Stopping again without a start adds less than half the current used memory to the
		// timer's total.
		assertTrue(entry.totalMemory - measured < Profiler.usedMemory() / 2);
	}

	@Test
	public void withoutTheAgentOnlyMemoryIsMeasured() {
		ObjectSizer.reset();
		ObjectSizer.measure(new long[100]);
		assertEquals(0, ObjectSizer.getTotalSize());
		assertTrue(ObjectSizer.getPeakMemory() > 0);
	}
}
