package boa.io;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps what a Boa job's tasks report: the last exception a mapper caught and the job id mapping.
 */
public class BoaOutputCommitter {
	public static Throwable lastSeenEx = null;

	/** Hadoop job ID to -job ID */
	private static final Map<String, Integer> jobIds = new ConcurrentHashMap<String, Integer>();

	public static void setJobID(final String id, final int jobId) {
		jobIds.put(id, jobId);
	}
}
