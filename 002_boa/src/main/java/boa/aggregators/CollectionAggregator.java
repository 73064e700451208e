package boa.aggregators;

import java.io.IOException;

import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.TaskInputOutputContext;

import boa.io.EmitKey;

/**
 * A collection: every value emitted to its variable becomes one output line.
 */
public class CollectionAggregator {
	public void aggregate(final EmitKey key, final String data, final TaskInputOutputContext<?, ?, Text, NullWritable> context) throws IOException, InterruptedException {
		context.write(new Text(key.getName() + "[] = " + data), NullWritable.get());
	}
}
