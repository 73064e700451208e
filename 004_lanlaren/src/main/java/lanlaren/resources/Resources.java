/*
 * Reads the operation-highlight JavaScript from the system classpath into a string; main prints
 * it.
 */
package lanlaren.resources;

import java.net.URL;

import lanlaren.comparison.xml.utils.XMLUtils;

public class Resources
{
	public static String loadHighlightScript()
	{
		URL url = ClassLoader.getSystemResource("lanlaren/resources/operationHighlight.js");
		
		try
		{
			return XMLUtils.getURLContent(url.toString());
		}
		catch(Exception e)
		{
			// Any failure, including a resource missing from the classpath (null URL), yields an
			// empty string.
			return "";
		}
	}

	public static void main(String []args)
	{
		try
		{
			System.out.println(Resources.loadHighlightScript());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
