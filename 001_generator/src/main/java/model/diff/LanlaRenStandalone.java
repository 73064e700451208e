/*
 * Compares pairs of XML strings with the lanlaren comparator and collects each resulting edit
 * script as bytes tagged with the pair's relationship type. run passes every pair to compareFiles
 * in list order and keeps only the scripts that come back non-null. isUsage is only ever set to
 * true, and only by run when a pair's type is usage; from then on, every later comparison on the
 * same instance passes true to EditScript.
 */
package model.diff;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;

import lanlaren.comparison.operations.EditScript;
import lanlaren.comparison.xml.comparator.RefXMLComparator;
import lanlaren.comparison.xml.comparator.XMLComparator;
import lanlaren.comparison.xml.utils.XMLUtils;

public class LanlaRenStandalone{

    public boolean isUsage;
    static Logger log = Logger.getLogger(LanlaRenStandalone.class.getName());
    Properties config;

    public List<EditScriptResult> run(List<XMLStringPair> xmlStringPairs){
        // Left null, so compareFiles always builds the comparator without a cost configuration.
        String costConfig = null;
        float threshold = 100;
        List<EditScriptResult> editScripts = new ArrayList<EditScriptResult>();
        for(XMLStringPair xmlPair : xmlStringPairs){
            String relationshipType = xmlPair.getType();
            if(relationshipType.equals("usage")){
                isUsage = true;
            }
            byte[] result = compareFiles(xmlPair.getFirstXMLString(), xmlPair.getSecondXMLString(), costConfig, threshold, relationshipType);
            if(result != null){
                editScripts.add(new EditScriptResult(result,relationshipType));
            }
        }
        return editScripts;
    }

    /**
     * Parses both strings into DOM documents, runs the comparison and returns the script text
     * encoded with the platform default charset; any failure is printed and null is returned,
     * which run then drops.
     */
    public byte[] compareFiles(String xmlStr1, String xmlStr2, String costConfig, float threshold, String relationshipType){
        XMLComparator com = null;
        Document doc1, doc2;
        byte[] editScriptResult = null;
        try{
            doc1 = XMLUtils.parseXMLString(xmlStr1);
            doc2 = XMLUtils.parseXMLString(xmlStr2);
            if (costConfig == null){
                com  = new RefXMLComparator(doc1, doc2);
            } else {
                com  = new RefXMLComparator(doc1, doc2, costConfig);
            }
            com.compare(true);
            EditScript script = new EditScript(com, isUsage);
            editScriptResult = script.getEditScriptString().getBytes();
        } catch(Exception e){
            e.printStackTrace();
        }
        return editScriptResult;
    }

}
