/*
 * Helpers for the comparison pipeline and for building an HTML select list. compareDocumentRoot
 * drives one comparator through comparison, landmark matching and operation verification, then
 * returns the root of its second tree's document. buildOptionList turns the regular files of a
 * folder into option elements.
 */
package lanlaren.utils;

import java.io.File;

import org.w3c.dom.Node;

import lanlaren.comparison.operations.MappingPropagator;
import lanlaren.comparison.operations.XMLOperationBuilder;
import lanlaren.comparison.xml.comparator.XMLComparator;
import lanlaren.comparison.xml.utils.XMLUtils;

public class LanlarenUtils
{
	public static Node compareDocumentRoot(XMLComparator xc) throws PageException
	{
		// These steps run in this order on the state that xc carries; the returned root comes from
		// xc.t2 after all of them.
		xc.compare(true);

		MappingPropagator.matchLandmarks(xc);

		XMLOperationBuilder opBuilder = new XMLOperationBuilder(xc);

		opBuilder.verify();

		return XMLUtils.getDocumentRoot(xc.t2.document);
	}

	public static String buildOptionList(String folder, String prefix)
	{
		String passedPath = "";
		File path = new File(folder);

		System.out.println("currnt:" + path.getAbsoluteFile());

		File[] listFile = path.listFiles();

		// A missing or unreadable folder makes listFiles return null, so the result is an empty
		// string.
		for (int i = 0; listFile != null && i < listFile.length; i++)
		{
			if (listFile[i].isFile())
			{
				// Example: prefix "../test/" and file a.xml give <option
				// value="../test/a.xml">a.xml</option>.
				passedPath += "<option value=\"" + prefix + listFile[i].getName() + "\">" + listFile[i].getName()
						+ "</option>\n";
			}
		}

		return passedPath;
	}

	public static void main(String[] args)
	{

		System.out.println(buildOptionList("../test/", "../test/"));
	}
}
