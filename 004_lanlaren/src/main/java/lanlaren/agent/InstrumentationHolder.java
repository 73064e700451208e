package lanlaren.agent;

import java.lang.instrument.Instrumentation;

/**
 * Keeps the instrumentation object handed over by the agent.
 */

public class InstrumentationHolder {
	private static Instrumentation instrumentation;
	
	public static void setInstrumentation(String args, Instrumentation inst){
		instrumentation = inst;
	}
	
	public static Instrumentation getInstrumentation(){
		return instrumentation;
	}
}
