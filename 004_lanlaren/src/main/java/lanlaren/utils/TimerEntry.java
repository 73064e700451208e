/*
 * Accumulates elapsed milliseconds and heap growth for one named timer across repeated start and
 * stop calls, counting each call.
 */
package lanlaren.utils;

import java.util.Date;

class TimerEntry {
	String name;
	long startTime,startMemory;
	float totalTime, totalMemory;
	int startCount,stopCount;
	
	public TimerEntry(String name) {
		this.name = name;
		start();
	}
	
	public void start() {
		startTime = new Date().getTime();
		startMemory = Profiler.usedMemory();
		startCount++;
	}

	public String toString() {
		return name + "\t" + (totalTime/1000) + "(sec)\t" + totalMemory + "\t" + stopCount + "/" + startCount;
	}
	
	public void stop() {
		long endTime = new Date().getTime();
		totalTime += (endTime-startTime);
		// Moving the start point means a second stop without a new start adds only the time since
		// the previous stop.
		startTime = endTime;
		long endMem = Profiler.usedMemory();
		long mem = (endMem-startMemory);
		// Memory freed during the interval counts as zero rather than reducing the total.
		if (mem<0)
			mem = 0;
		totalMemory += mem;
		startMemory = endMem;
		stopCount++;
	}
}
