package boa.runtime;

import org.apache.hadoop.io.BytesWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;
import org.apache.log4j.Logger;

import boa.io.EmitKey;
import boa.io.EmitValue;

/**
 * The base of a Boa program's mapper: it reads one project a record.
 */
public abstract class BoaMapper extends Mapper<Text, BytesWritable, EmitKey, EmitValue> {
	protected static final Logger LOG = Logger.getLogger(BoaMapper.class);
}
