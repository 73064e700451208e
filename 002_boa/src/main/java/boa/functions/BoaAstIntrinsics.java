package boa.functions;

import org.apache.hadoop.mapreduce.TaskAttemptContext;

/**
 * AST functions of Boa programs; a mapper opens and closes them around its records.
 * No AST function is called by the programs here, so there is no store to open.
 */
public class BoaAstIntrinsics {
	public static void setup(final TaskAttemptContext context) {
	}

	public static void cleanup(final TaskAttemptContext context) {
	}
}
