/*
 * Keeps named timing and memory measurements in one static map shared across the program. start
 * and stop look up a TimerEntry by name, creating it if missing. report prints every entry and the
 * summed totals.
 */
package lanlaren.utils;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Iterator;

public class Profiler {
	
    /**
     * Map from timer name to TimerEntry, shared by all callers without any locking.
     */
    public static HashMap timers = new HashMap();
    
    /**
     * Runs finalization and garbage collection before reading the heap, so unreachable objects are
     * less likely to be counted; this makes each start and stop call slow.
     */
    public static long usedMemory() {
    	System.runFinalization();
    	System.gc();
    	return Runtime.getRuntime().totalMemory()-Runtime.getRuntime().freeMemory();
    }
    
    public static void start(String name) {
    	TimerEntry entry = (TimerEntry) timers.get(name);
    	// A new entry starts itself in its constructor, so only an existing one needs an explicit
    	// start.
    	if (entry == null) {
    		entry = new TimerEntry(name);
    		timers.put(name, entry);
    	} else {
    		entry.start();
    	}
    }
    
    public static void report(PrintStream stream) {
    	stream.println("*********************************");
    	Iterator it = timers.keySet().iterator();
    	float tMem = 0;
    	float tTime = 0;
    	while (it.hasNext()) {
    		TimerEntry entry = (TimerEntry) timers.get(it.next());
    		stream.println(entry);
    		tMem += entry.totalMemory;
    		tTime += entry.totalTime;
    	}
    	// Times are summed in milliseconds and printed as seconds; memory bytes are printed as
    	// megabytes, so 2097152 bytes shows as 2.0.
    	stream.println("Total" + "\t" + tTime/1000 + "\t" + tMem/(1024f*1024f));
    }
    
    public static void stop(String name) {
       	TimerEntry entry = (TimerEntry) timers.get(name);
    	// Stopping an unknown name first creates and starts the entry, so the interval recorded is
    	// close to zero.
    	if (entry == null) {
    		entry = new TimerEntry(name);
    		timers.put(name, entry);
    	}
       	entry.stop();
    	
    }
}
