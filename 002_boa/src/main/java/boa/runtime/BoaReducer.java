package boa.runtime;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Reducer;

import boa.aggregators.CollectionAggregator;
import boa.io.EmitKey;
import boa.io.EmitValue;

/**
 * The base of a Boa program's reducer: each output variable's values go to its aggregator.
 */
public abstract class BoaReducer extends Reducer<EmitKey, EmitValue, Text, NullWritable> {
	/** output variable name to its aggregator */
	protected final Map<String, CollectionAggregator> aggregators = new HashMap<String, CollectionAggregator>();

	@Override
	protected void reduce(final EmitKey key, final Iterable<EmitValue> values, final Context context) throws IOException, InterruptedException {
		final CollectionAggregator aggregator = aggregators.get(key.getName());
		for (final EmitValue value : values)
			aggregator.aggregate(key, value.getData(), context);
	}
}
