/*
 * Carries an emitted value's text from map to reduce, using Text's string encoding. The empty
 * constructor lets Hadoop create an instance before readFields fills it.
 */
package boa.io;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.io.Writable;

/**
 * An emitted value: its data as text.
 */
public class EmitValue implements Writable {
	private String data;

	public EmitValue() {
		this("");
	}

	public EmitValue(final String data) {
		this.data = data;
	}

	public String getData() {
		return data;
	}

	@Override
	public void write(final DataOutput out) throws IOException {
		Text.writeString(out, data);
	}

	@Override
	public void readFields(final DataInput in) throws IOException {
		data = Text.readString(in);
	}
}
