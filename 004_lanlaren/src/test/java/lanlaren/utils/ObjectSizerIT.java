package lanlaren.utils;

import static org.junit.Assert.assertEquals;

import java.lang.instrument.Instrumentation;

import org.junit.Test;

import lanlaren.agent.InstrumentationHolder;

/**
 * Runs with the module's jar as agent (-javaagent, set by the build).
 */
public class ObjectSizerIT {
	@Test
	public void theAgentGivesRealSizes() {
		Instrumentation inst = InstrumentationHolder.getInstrumentation();
		int[] first = new int[10], second = new int[20];
		int[][] both = { first, second };

		ObjectSizer.reset();
		ObjectSizer.measure(both);
		assertEquals(inst.getObjectSize(both) + inst.getObjectSize(first) + inst.getObjectSize(second), ObjectSizer.getTotalSize());

		// two equal objects take room twice
		Object[] equal = { Integer.valueOf(1000), Integer.valueOf(1000) };
		ObjectSizer.reset();
		ObjectSizer.measure(equal);
		assertEquals(inst.getObjectSize(equal) + 2 * inst.getObjectSize(equal[0]), ObjectSizer.getTotalSize());
	}
}
