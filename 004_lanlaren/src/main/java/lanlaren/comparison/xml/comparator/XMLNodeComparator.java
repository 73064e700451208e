/*
 * Measures how alike two DOM nodes are, both as yes-or-no tests and as float distances. Text nodes
 * are compared by their values, and element nodes by the average of a name distance and an
 * attribute distance; a text node paired with an element always gets distance 1. Name distance
 * comes from costs in an optional properties file, falling back to normalized string edit
 * distance. Attribute distance rewards exact and near-equal values and skips attributes listed in
 * the schema configuration. Synonym groups and the schema configuration are static, so every
 * instance shares them.
 */
package lanlaren.comparison.xml.comparator;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import lanlaren.comparison.dist.CostAssessor;
import lanlaren.comparison.measures.StringEditDistance;
import lanlaren.comparison.measures.StringTokenEditDistance;
import lanlaren.comparison.xml.utils.XMLUtils;

public class XMLNodeComparator {
	
	/**
	 * Declared before schemaConfig so that it is already set when the SchemaConfig constructor
	 * logs a load failure during class initialization.
	 */
	static Logger log = Logger.getLogger(XMLNodeComparator.class.getName());
	// The configuration for the cost assessor
	Properties properties;
	
	/** 
	 * Schema specific configuration loaded from config/schema.properties
	 */
	static SchemaConfig schemaConfig = new SchemaConfig("config/schema.properties");

	/**
	 * Supplies isIgnored for attribute names. attributeDistance and summarizeAttributes
	 * dereference it, so it must be set through a constructor or setMeasure before either is
	 * called.
	 */
	CostAssessor measure;	
	
	/**
	 * Holds one ArrayList of trimmed, lowercased words per addSynonyms call; because this is a
	 * HashSet, a group equal to one already present is not added twice.
	 */
	static HashSet synonymGroups = new HashSet();	
	public CostAssessor getMeasure() {
		return measure;
	}

	public void setMeasure(CostAssessor measure) {
		this.measure = measure;
	}        
	
	public XMLNodeComparator()
	{
		
	}
	
	public XMLNodeComparator(CostAssessor measure) {
		this.measure = measure;
	}

	/**
	 * Loads name-pair costs, ratios and element lists from the file; measure stays null with this
	 * constructor.
	 */
	public XMLNodeComparator(String properties) throws IOException
	{		
		this.properties = new Properties();
		try (FileInputStream in = new FileInputStream(properties)) {
			this.properties.load(in);
		}
	}
	
	public static boolean isTextNode(Node node)
	{
		return (node.getNodeName().equals("#text"));
	}
	
	/**
	 * Add a block of synonym words
	 * @param words
	 */
	public void addSynonyms(String[] words)
	{
		ArrayList set = new ArrayList();
		for(int i=0; i < words.length; i++)
		{
			// Words are stored trimmed and lowercased, the same way areSynonyms normalizes its
			// arguments before the lookup.
			set.add(words[i].trim().toLowerCase());
		}
		XMLNodeComparator.synonymGroups.add(set);
	}
	
	public boolean matchesNode(Node source, Node result)
	{
		// Names compare ignoring case and surrounding blanks, so " Item" matches "item"; the
		// attributes must also give a distance of exactly 0.
		if(equalsNormalized(source.getNodeName(), result.getNodeName()) &&
				attributeDistance(source, result) == 0)
			return true;
		else
			return false;
	}
	public boolean equalNodes(Node source, Node result)
	{
		
		boolean sourceTextNode = XMLUtils.isTextNode(source);
		boolean resultTextNode = XMLUtils.isTextNode(result);
		// Two text nodes are equal when their values match after trimming and lowercasing; a text
		// node never equals an element.
		if ( sourceTextNode && resultTextNode)
		{
			return equalsNormalized(source.getNodeValue(), result.getNodeValue());
		}
		else if ( sourceTextNode || resultTextNode)
		{
			return false;
		}
		return matchesNode(source, result);
	}
	boolean equalsNormalized(String strA, String strB)
	{
		return strA.trim().toLowerCase().equals(strB.trim().toLowerCase());
	}

	/**
	 * Calculates the distance between two element nodes as the average of
	 * their name distance and their attribute distance.
	 */
	public float nodeDistance(Node source, Node result)
	{
		// For a name distance of 0.2 and an attribute distance of 0.6, the result is (0.2 + 0.6) /
		// 2 = 0.4.
		float attributeDistance = attributeDistance(source, result);		
		// At this point we currently consider both attributes and name equal importance
		return (nameDistance(source, result) + attributeDistance)/2;
	}
	
	/**
	 * This should return the distance between two nodes
	 */
	public float computeDistance(Node source, Node result)
	{
		boolean sourceTextNode = XMLUtils.isTextNode(source);
		boolean resultTextNode = XMLUtils.isTextNode(result);
		if ( sourceTextNode && resultTextNode)
		{
			return stringDistance(source.getNodeValue(), result.getNodeValue());
		}
		else if ( sourceTextNode || resultTextNode)
		{
			// Pairing a text node with an element gives the maximum distance 1 without looking at
			// either value.
			return 1.0f;
		}
		return nodeDistance(source, result);
	}
	
	/** Check if strings match */
	public static boolean isSimilarString(String strA, String strB)
	{
		float d = stringDistance(strA, strB);
		// Synonyms count as similar whatever their distance; otherwise the normalized edit
		// distance must be strictly below 0.5.
		return areSynonyms(strA, strB) || d < 0.5;
	}
	
	public static float stringDistance(String strA, String strB)
	{
		return StringEditDistance.normalizedDistance(strA, strB);
	}
	public static boolean isSimilarToken(String strA, String strB)
	{
		float d = tokenDistance(strA, strB);
		return areSynonyms(strA, strB) || d < 0.5;
	}
	
	public static float tokenDistance(String strA, String strB)
	{
		// Split camel case words and non alphanumeric separators into tokens
		String tokenStrA = strA.replaceAll("([A-Z])", "_$1").replaceAll("[^\\p{Alnum}]","_"); 
		String tokenStrB = strB.replaceAll("([A-Z])", "_$1").replaceAll("[^\\p{Alnum}]", "_"); 
		
		// A capital letter gets an underscore before it and every non-alphanumeric character
		// becomes one, so "firstName" and "first-name" give "first_Name" and "first_name". If
		// either side has no underscore, the character edit distance of the original strings is
		// used. A leading capital leaves an empty first token, because "Name" becomes "_Name".
		if (tokenStrA.indexOf("_") == -1 || tokenStrB.indexOf("_") == -1)
			return StringEditDistance.normalizedDistance(strA, strB);
		String tokensA[] = tokenStrA.split("_");
		String tokensB[] = tokenStrB.split("_");
		return StringTokenEditDistance.normalizedDistance(tokensA, tokensB);
	}
	/**
	 * This method will first use the cost mapping to return the distance between 
	 * two node names, otherwise uses the string edit distance
	 */
	public float nameDistance(Node source, Node result)
	{
		// -1 means no cost is configured; a cost configured as exactly -1 therefore also falls
		// back to edit distance.
		float distance = -1;
		
		if (properties != null)
			distance = lookupConfiguredCost(source.getNodeName(), result.getNodeName());			
		
		if (distance == -1)
		{
			distance = stringDistance(source.getNodeName(), result.getNodeName()); 
		}
		return distance;
	}	
	
	float lookupNameCost(Node source, Node result)
	{
		return lookupConfiguredCost(source.getNodeName(), result.getNodeName());			
	}	
	float lookupConfiguredCost(String sourceName, String resultName)
	{
		if (properties == null)
			return -1.0f;
		// Colons become underscores so that prefixed names form property keys: xsd:element against
		// element looks up xsd_element.element, then element.xsd_element.
		sourceName = sourceName.replaceAll(":", "_");
		resultName = resultName.replaceAll(":", "_");
		String costString = properties.getProperty(sourceName + "." + resultName);
		
		if(costString == null)
		{			
			costString = properties.getProperty(resultName + "." + sourceName);
			if(costString == null)
				return -1.0f;
		}
		// A configured value that is not numeric makes parseFloat throw NumberFormatException.
		return Float.parseFloat(costString);
	}
	/**
	 * Utility to determine synonyms
	 */
	public static boolean areSynonyms(String strA, String strB)
	{
		strA = strA.trim().toLowerCase();
		strB = strB.trim().toLowerCase();
		
		// True only when a single group contains both normalized words; a word absent from every
		// group is not even a synonym of itself.
		Iterator iterator = synonymGroups.iterator();
		while (iterator.hasNext()) {
			ArrayList synonomsGroup = (ArrayList)iterator.next();
			if (synonomsGroup.contains(strA) && synonomsGroup.contains(strB))
				return true;
		}
		return false;
	}
	public boolean isTextName(String name)
	{
		if(name.equals("#text") )
			return true;
		return false;
	}
	public float attributeDistance(Node source, Node result)
	{
		
		AttributeSummary summarySource = summarizeAttributes(source);
		AttributeSummary summaryResult = summarizeAttributes(result);
		int numMatched = 0;
		
		// When both summaries report a total of 0 the distance is 0; when only one of them does,
		// the distance is 1.
		if (summarySource.getTotal() == 0 && summaryResult.getTotal()==0)
			return 0;
		if ( summarySource.getTotal()==0 || summaryResult.getTotal()==0)
			return 1;
		
		NamedNodeMap sourceAttr = source.getAttributes();
		NamedNodeMap resultAttr = result.getAttributes();		
		// Only the source's attributes are visited, each looked up by name in the result;
		// attributes listed in the schema configuration, or missing from the result, add nothing.
		for(int i=0; i < sourceAttr.getLength(); i++)
		{
			Node sAttribute = sourceAttr.item(i);
			Node rAttribute = resultAttr.getNamedItem(sAttribute.getNodeName());
			
			if(schemaConfig.isIgnoredAttribute(sAttribute.getNodeName()) || rAttribute == null )
				continue;
			// An exact value match adds 4 and a token-similar value adds 3; for attributes that
			// measure ignores, the amount is scaled from both summaries' weights instead.
			if(sAttribute.getNodeValue().equals(rAttribute.getNodeValue()) )
			{
				if(measure.isIgnored(sAttribute.getNodeName()))
				{
					numMatched += (summarySource.getWeight() + summaryResult.getWeight()) * 2 ;
				}
				else 
				{
					numMatched += 4;
				}
			}
			else if(isSimilarToken(sAttribute.getNodeValue(), rAttribute.getNodeValue()))
			{
				if(measure.isIgnored(sAttribute.getNodeName()))
				{
					numMatched += (summarySource.getWeight() + summaryResult.getWeight()) * 3 / 2;
				}
				else 
				{
					numMatched += 3;
				}
								
			}
			
		}
		// The score is divided by twice the sum of both totals. With totals of 2 and 2 and both
		// source attributes equal (neither ignored by measure), the result is 1 - 8 / 8 = 0; with
		// one equal and one only similar, it is 1 - 7 / 8 = 0.125.
		return 1.0f - (float)numMatched/((summarySource.getTotal() + summaryResult.getTotal())*2);
	}
	
	AttributeSummary summarizeAttributes(Node node)
	{
		NamedNodeMap attrs = node.getAttributes();
		// Nodes other than elements return null here and get an empty summary.
		if (attrs == null)
			return new AttributeSummary(0, 0);
		int attrCount = 0;
		int ignoredAttrCount = 0;
		for(int i=0; i < attrs.getLength(); i++)
		{
			Node attr = attrs.item(i);
			// Attributes named in the schema configuration are skipped entirely; the rest are
			// counted according to whether measure ignores them.
			if(schemaConfig.isIgnoredAttribute(attr.getNodeName()))
				continue;
			if (measure.isIgnored(attr.getNodeName()))
				++ ignoredAttrCount;
			else
				++ attrCount;
		}
		return new AttributeSummary(attrCount, ignoredAttrCount);
	}

	/**
	 * Always reports false.
	 */
	public boolean isEnabled() {
		return false;
	}

	boolean isContainerElement(String nodeName) {
		if (properties == null)
			return false;
		
		// The property is a pipe-delimited list:
		// costConfig.schema.container_elements=|section|div| matches "div" but not "di".
		if (properties.getProperty(
				"costConfig.schema.container_elements", "").indexOf(
						"|" + nodeName
						+ "|") != -1)
			return true;
		return false;
	}
	
	
	/**
	 * Whether the configured schema lists the node name among the ignored elements,
	 * e.g. costConfig.schema.ignored_elements=|comment|note|
	 */
	public boolean isIgnored(String nodeName) {
		if (properties == null)
			return false;
		
		if (properties.getProperty(
				"costConfig.schema.ignored_elements", "").indexOf(
						"|" + nodeName
						+ "|") != -1)
			return true;
		return false;
	}
	
	/**
	 * The ratio configured for a pair of node names, in either order, e.g. ratio.book.ebook=0.5;
	 * -1 when none is configured
	 */
	public float getConfiguredRatio(Node source, Node result)
	{
		if (properties == null)
			return -1.0f;
		String sourceName = source.getNodeName().replaceAll(":", "_");
		String resultName = result.getNodeName().replaceAll(":", "_");
		String ratioString = properties.getProperty("ratio." + sourceName + "." + resultName);
		
		if(ratioString == null)
		{			
			ratioString = properties.getProperty("ratio." + resultName + "." + sourceName);
			if(ratioString == null)
				return -1.0f;
		}
		return Float.parseFloat(ratioString);
	}
	
	public static boolean isIgnoredAttribute(String attName) {
		// Delegates to the configuration shared by every instance.
		return schemaConfig.isIgnoredAttribute(attName);
	}
}
