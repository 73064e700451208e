/*
 * Reads a pipe-delimited list of attribute names from a properties file once, at construction,
 * then answers whether a given name appears in that list.
 */
package lanlaren.comparison.xml.comparator;

import java.io.FileInputStream;
import java.util.Properties;

class SchemaConfig {
	// without a readable setting no attribute is ignored
	String ignoreAttrs = "";

	public SchemaConfig(String fileName) {
		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream(fileName)) {
			p.load(in);
			ignoreAttrs = p.getProperty("schema.ignoreAttrs", "");
		} catch (Exception ex) {
			XMLNodeComparator.log.error("Could not load RefXMLCostAssessorConfig '" + fileName + "'", ex);
		}
	}

	/**
	 * A name matches only when it is wrapped in pipes, so schema.ignoreAttrs=|id|class| ignores
	 * "id" but not "i".
	 */
	boolean isIgnoredAttribute(String attName) {
		if (this.ignoreAttrs.indexOf("|" + attName + "|") != -1)
			return true;
		return false;
	}
}
