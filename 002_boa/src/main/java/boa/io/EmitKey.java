/*
 * Serializes an output variable name as a Hadoop key, using Text's length-prefixed UTF-8 string
 * form in both write and readFields. Ordering, hashing and equality use only the name, so every
 * value emitted under one name reaches the same reduce call.
 */
package boa.io;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.io.WritableComparable;

/**
 * The key of an emitted value: the name of the output variable.
 */
public class EmitKey implements WritableComparable<EmitKey> {
	private String name;

	/**
	 * Hadoop creates keys through this constructor and then fills them with readFields.
	 */
	public EmitKey() {
		this("");
	}

	public EmitKey(final String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public void write(final DataOutput out) throws IOException {
		Text.writeString(out, name);
	}

	@Override
	public void readFields(final DataInput in) throws IOException {
		name = Text.readString(in);
	}

	@Override
	public int compareTo(final EmitKey that) {
		return name.compareTo(that.name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public boolean equals(final Object obj) {
		return obj instanceof EmitKey && name.equals(((EmitKey) obj).name);
	}
}
