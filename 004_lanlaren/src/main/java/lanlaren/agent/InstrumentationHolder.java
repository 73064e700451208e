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
	
	/** the agent's entry point, named as Premain-Class in the jar's manifest */
	public static void premain(String args, Instrumentation inst){
		setInstrumentation(args, inst);
	}
	
	public static Instrumentation getInstrumentation(){
		return instrumentation;
	}
}
