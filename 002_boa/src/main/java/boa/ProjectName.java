/*
 * Runs a Hadoop MapReduce job over a sequence file of serialized project records, writing every
 * project's name under one output key. The run method parses the command line, builds the job
 * through job(), fills its configuration with input, AST, comment and split-size settings, then
 * submits it. With the block option, run polls progress until the job completes. The mapper
 * decodes each protobuf record and emits its name under key "o", and the reducer registers a
 * collection aggregator under that same key, so the two strings must match.
 */
package boa;

import boa.aggregators.CollectionAggregator;
import boa.functions.BoaAstIntrinsics;
import boa.functions.BoaMathIntrinsics;
import boa.io.BoaOutputCommitter;
import boa.io.EmitKey;
import boa.io.EmitValue;
import boa.runtime.BoaCombiner;
import boa.runtime.BoaMapper;
import boa.runtime.BoaReducer;
import boa.runtime.BoaRunner;
import boa.types.Toplevel;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.util.Random;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.OptionBuilder;
import org.apache.commons.cli.Options;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.BytesWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.io.compress.CompressionCodec;
import org.apache.hadoop.io.compress.DefaultCodec;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.Mapper;
import org.apache.hadoop.mapreduce.lib.input.SequenceFileInputFormat;
import org.apache.hadoop.util.ToolRunner;

/**
 * Boa MapReduce program that emits the name of every project.
 */
public class ProjectName extends BoaRunner {
	static {
		// Adds a "splitsize" option (short form "s") to the shared option set, so parseArgs
		// accepts it and run can read it as a byte count.
		final Options options = getOptions();
		
		@SuppressWarnings("static-access")
		final Option splitSize = OptionBuilder.withLongOpt("splitsize").withDescription("split size in BYTES").hasArg().withArgName("BYTES").create("s");
		
		options.addOption(splitSize);
	}

    @Override
    public Job job(final Path[] inputs, final Path output) throws IOException {
    	final Job job = super.job(inputs, output);
    	
    	job.setJobName("ProjectName: " + output);
    	
    	job.setJarByClass(ProjectNameBoaMapper.class);
    	job.setMapperClass(ProjectNameBoaMapper.class);
    	
		// Chooses DefaultCodec as the codec for intermediate map output.
		job.getConfiguration().setClass("mapred.map.output.compression.codec", DefaultCodec.class, CompressionCodec.class);

    	job.setReducerClass(ProjectNameBoaReducer.class);
    	
    	return job;
    }

	public static void main(String[] args) throws Exception {
		ToolRunner.run(new ProjectName(), args);
    }

	public int run(String[] args) throws Exception {
		CommandLine cl = parseArgs(args, getUsage());
		args = cl.getArgs();
		// Two positional arguments are expected: the input directory, then the output directory.
		if (args.length != 2) {
			System.err.println("Not enough arguments. Must give input directory and output directory.");
			printHelp(getUsage());
		}

		// The job id defaults to 0; only values above zero are stored in the configuration and
		// registered with BoaOutputCommitter.
		final int jobId = cl.hasOption("job") ? Integer.parseInt(cl.getOptionValue("job")) : 0;

		// Reads the projects.seq file inside the given directory, e.g. "/data" becomes
		// "/data/projects.seq", while the bare directory is kept as boa.input.dir.
		final Path[] inputDirs = {new Path(args[0] +  "/projects.seq")};
		final Path outputDir = new Path(args[1]);
		final Job job = job(inputDirs, outputDir);

		final Configuration conf = job.getConfiguration();
		conf.set("boa.input.dir", args[0]);
		if (cl.hasOption("ast")) conf.set("boa.ast.dir", cl.getOptionValue("ast"));
		if (cl.hasOption("comments")) conf.set("boa.comments.dir", cl.getOptionValue("comments"));

		// Caps each input split in bytes; without the option the cap is 64 * 1024 * 1024 =
		// 67108864 bytes.
		if (cl.hasOption("splitsize"))
			conf.setInt("mapred.max.split.size", Integer.parseInt(cl.getOptionValue("splitsize")));
		else
			conf.setInt("mapred.max.split.size", 64 * 1024 * 1024); // 64mb default

		// Profiles only map task 1 and no reduce tasks with hprof; Hadoop fills %s with the
		// profile output file.
		if (cl.hasOption("profile")) {
			conf.setBoolean("mapred.task.profile", true);
			conf.set("mapred.task.profile.maps", "1");
			conf.set("mapred.task.profile.reduces", "0");
			conf.set("mapred.task.profile.params", "-agentlib:hprof=cpu=times,heap=sites,force=n,verbose=n,file=%s");
		}

		job.setInputFormatClass(SequenceFileInputFormat.class);

		if (jobId > 0)
			conf.setInt("boa.hadoop.jobid", jobId);

		// The Hadoop job id exists only after submission, so the mapping below must follow this
		// call.
		job.submit();

		// update the job id mapping
		if (jobId > 0)
			BoaOutputCommitter.setJobID(job.getJobID().toString(), jobId);

		System.err.println("Job ID: " + job.getJobID().toString());

		// Polls every 500 ms and prints a phase only when its progress changed; a fraction of 0.5
		// prints "50.0%". An interrupted sleep is ignored and polling continues.
		if (cl.hasOption("block")) {
			double lastSetup = -1;
			double lastMap = -1;
			double lastReduce = -1;

			while (!job.isComplete()) {
				final double setup = job.setupProgress();
				final double map = job.mapProgress();
				final double reduce = job.reduceProgress();

				if (setup != lastSetup) System.err.println("SETUP : " + (lastSetup = setup) * 100 + "%");
				if (map != lastMap) System.err.println("MAP   : " + (lastMap = map) * 100 + "%");
				if (reduce != lastReduce) System.err.println("REDUCE: " + (lastReduce = reduce) * 100 + "%");

				try {
					Thread.sleep(500);
				} catch (final Exception e) {
				}
			}

			System.err.println("JOB FINISHED: " + (job.isSuccessful() ? "Success" : "Failed"));

			// Blocking runs return 1 on failure; without block, 0 is returned right after
			// submission whatever the outcome.
			return job.isSuccessful() ? 0 : 1;
		}

		return 0;
	}

	public String getUsage() {
		return "<inputDir> <outputDir>";
	}




    static class ProjectNameBoaMapper extends BoaMapper {
        /**
         * Holds the most recently decoded project and is overwritten on each map call.
         */
        private Toplevel.Project project;

        @Override
        protected void map(final Text key, final BytesWritable value, final Context context) throws IOException {
            try {
                // Reseeding from the key makes random draws repeatable for a given project,
                // independent of record order within a split.
                BoaMathIntrinsics.random = new Random(1750527901 + key.hashCode()); // per-key seed
                // Parses only the first getLength() bytes, since the backing array of a
                // BytesWritable can be longer than its valid data.
                project = Toplevel.Project.parseFrom(CodedInputStream.newInstance(value.getBytes(), 0, value.getLength()));
                context.write(new EmitKey("o"), new EmitValue(this.project.getName()));
            } catch (final Throwable e) {
                LOG.error(e.getClass().getName() + " caught", e);
                BoaOutputCommitter.lastSeenEx = e;
                throw new IOException("map failure for key '" + key.toString() + "'", e);
            }
        }

        @Override
        protected void setup(final Context context) throws IOException, InterruptedException {
            // Intrinsics are set up before the base mapper and cleaned up before it in cleanup.
            BoaAstIntrinsics.setup(context);
            super.setup(context);
        }

        @Override
        protected void cleanup(final Context context) throws IOException, InterruptedException {
            BoaAstIntrinsics.cleanup(context);
            super.cleanup(context);
        }
    }

    static class ProjectNameBoaCombiner extends BoaCombiner {
        public ProjectNameBoaCombiner() {}
    }

    static class ProjectNameBoaReducer extends BoaReducer {
        public ProjectNameBoaReducer() {
            aggregators.put("o", new CollectionAggregator());
        }
    }

    /**
     * Each factory call returns a new instance, so no mapper, combiner or reducer state is shared
     * between callers.
     */
    public Mapper getMapper() {
        return new ProjectNameBoaMapper();
    }

    public BoaCombiner getCombiner() {
        return new ProjectNameBoaCombiner();
    }

    public BoaReducer getReducer() {
        return new ProjectNameBoaReducer();
    }
}
