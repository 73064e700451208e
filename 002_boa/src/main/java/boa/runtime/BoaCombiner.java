package boa.runtime;

import org.apache.hadoop.mapreduce.Reducer;

import boa.io.EmitKey;
import boa.io.EmitValue;

/**
 * The base of a Boa program's combiner: it passes every emitted value on.
 */
public abstract class BoaCombiner extends Reducer<EmitKey, EmitValue, EmitKey, EmitValue> {
}
