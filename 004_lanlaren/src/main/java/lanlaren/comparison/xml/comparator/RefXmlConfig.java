/*
 * Loads the reference, id and element-name settings from a properties file into string fields that
 * are read by the cost assessor. Elsewhere these values are searched as "|name|" substrings, so
 * each one is a pipe-delimited list. If loading fails, the error is logged and the fields stay
 * null.
 */
package lanlaren.comparison.xml.comparator;

import java.io.FileInputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

class RefXmlConfig {
    /**
     * Output is logged under the RefXmlCostAssessor category.
     */
    static Logger log = Logger.getLogger(RefXmlCostAssessor.class.getName());

    String  associateAttrName,dependencyAttrName,allAttrNames,idAttrName,inheritanceElementName;
    String  keyElementName,changePropagationParents,mergableElements,rootElementName,skipElements,skipNamespaces;
    String  superNodeAttrName;

    public RefXmlConfig(String configPropfile) {
	Properties  properties = new Properties();
	try (FileInputStream in = new FileInputStream(configPropfile)) {
	    properties.load(in);
	    
	    dependencyAttrName          = properties.getProperty("refXMLCostAssessor.dependencyAttrName");
	    // The file must use the key spelled exactly "associateAtrrName".
	    associateAttrName           = properties.getProperty("refXMLCostAssessor.associateAtrrName");
	    superNodeAttrName           = properties.getProperty("refXMLCostAssessor.superNodeAttrName");
	    idAttrName                  = properties.getProperty("refXMLCostAssessor.idAttrName");
	    mergableElements            = properties.getProperty("refXMLCostAssessor.mergableElements");
	    inheritanceElementName      = properties.getProperty("refXMLCostAssessor.inheritanceElementName");
	    skipElements                = properties.getProperty("refXMLCostAssessor.skipElements");
	    skipNamespaces              = properties.getProperty("refXMLCostAssessor.skipNamespaces");
	    keyElementName              = properties.getProperty("refXMLCostAssessor.keyElementName");
	    changePropagationParents    = properties.getProperty("refXMLCostAssessor.changePropagationParents");
	    rootElementName             = properties.getProperty("refXMLCostAssessor.rootElementName");
            // The three values are joined with no separator, so each must begin and end with "|".
            // For example, "|ref|" plus "|uses|" gives "|ref||uses|", where a search for "|uses|"
            // still matches.
            allAttrNames       = dependencyAttrName+associateAttrName+superNodeAttrName;;
        } catch (Exception e) {
            // The constructor still returns normally, and any field not yet read stays null.
            log.error("Could not load RefXMLCostAssessorConfig "+"'"+configPropfile+"'",e);
        }
    }
}
