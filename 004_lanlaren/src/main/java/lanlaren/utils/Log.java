/*
 * Holds one shared output stream for log text. Write opens the default file on first use unless
 * openFile already set the stream; main writes a test string.
 */
package lanlaren.utils;

import java.io.FileOutputStream;
import java.io.OutputStream;

public class Log
{

	public static OutputStream stream;

	/**
	 * If opening fails, stream keeps its previous value, so a later write tries again.
	 */
	static void openDefaultFile()
	{

		try
		{
			stream = new FileOutputStream("log/LanlaRen-log.txt");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void main(String []args)
	{
		openDefaultFile();
		System.out.println(stream);
		try
		{
			stream.write("test".getBytes());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void openFile(String filename)
	{
		try
		{
			stream = new FileOutputStream(filename);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void write(String info)
	{
		try
		{
			if (stream == null)
			{
				openDefaultFile();
			}
			// Needed because the default open can fail and leave stream null, in which case the
			// text is dropped.
			if (stream != null)
			{
				stream.write(info.getBytes());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
