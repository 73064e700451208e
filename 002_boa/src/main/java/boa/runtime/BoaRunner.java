/*
 * Holds what every Boa program shares: one option set built when the class loads, argument parsing
 * against it, help output, and a Hadoop job. The map output uses EmitKey and EmitValue, while the
 * final output is text lines with NullWritable values, the pair that BoaReducer writes.
 */
package boa.runtime;

import java.io.IOException;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.GnuParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.OptionBuilder;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.util.Tool;

import boa.io.EmitKey;
import boa.io.EmitValue;

/**
 * The base of every Boa program: its command line options and its Hadoop job.
 */
@SuppressWarnings("static-access")
public abstract class BoaRunner extends Configured implements Tool {
	/**
	 * Static, so all runners share the one set filled by the static block.
	 */
	private static final Options options = new Options();

	static {
		// job, ast and comments each take one argument, while profile and block are plain flags.
		options.addOption(OptionBuilder.withLongOpt("job").withDescription("job ID of this run").hasArg().withArgName("ID").create());
		options.addOption(OptionBuilder.withLongOpt("ast").withDescription("directory of the ASTs").hasArg().withArgName("DIR").create());
		options.addOption(OptionBuilder.withLongOpt("comments").withDescription("directory of the comments").hasArg().withArgName("DIR").create());
		options.addOption(OptionBuilder.withLongOpt("profile").withDescription("profile the tasks").create());
		options.addOption(OptionBuilder.withLongOpt("block").withDescription("wait for the job to finish").create());
	}

	protected static Options getOptions() {
		return options;
	}

	/**
	 * On a bad argument, the error message and the help are printed, and printHelp exits with
	 * status 1.
	 */
	protected CommandLine parseArgs(final String[] args, final String usage) {
		try {
			return new GnuParser().parse(options, args);
		} catch (final ParseException e) {
			System.err.println(e.getMessage());
			printHelp(usage);
			return null;
		}
	}

	protected void printHelp(final String usage) {
		// The usage text is shown after an "[options]" prefix.
		new HelpFormatter().printHelp("[options] " + usage, options);
		System.exit(1);
	}

	public Job job(final Path[] inputs, final Path output) throws IOException {
		// Built from the configuration given to this Tool.
		final Job job = Job.getInstance(getConf());

		for (final Path input : inputs)
			FileInputFormat.addInputPath(job, input);
		FileOutputFormat.setOutputPath(job, output);

		// The map output types differ from the final Text and NullWritable output, so they must be
		// set; otherwise Hadoop would take them from the output key and value classes.
		job.setMapOutputKeyClass(EmitKey.class);
		job.setMapOutputValueClass(EmitValue.class);
		job.setOutputKeyClass(Text.class);
		job.setOutputValueClass(NullWritable.class);

		return job;
	}
}
