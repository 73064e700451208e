/*
 * Serializes two UML models into pairs of XML strings, one pair per enabled relation kind, so the
 * two versions can be compared side by side. All work happens eagerly in the constructor. For each
 * flag that is set, the matching generator is run on model1 and on model2 with the same element
 * filter. Each document is turned into a string and the two strings are stored together in an
 * XMLStringPair. getXMLPairs then hands back the collected pairs.
 */
package generator.xml;

import gr.dormetix.java.xmi.UMLModel;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import model.diff.XMLStringPair;

import org.w3c.dom.Document;

public class XMLWriter {
    
    /**
     * Filled in a fixed order of containment, generalization, realization, usage; it stays empty
     * when every flag is false.
     */
    List<XMLStringPair> xmls;
    
    public XMLWriter(UMLModel model1, UMLModel model2, String element, boolean enableContainment, boolean enableGeneralization, boolean enableRealization, boolean enableUsage){
    
        xmls = new ArrayList<>();
        
        // Type tags "cont", "gener", "realiz" and "usage" tell consumers which relation kind a
        // pair describes.
        if (enableContainment){
            XMLStringPair xmlPair = new XMLStringPair();
            xmlPair.setType("cont");
            xmlPair.setFirstXMLString(generateXMLContainment(model1, element));
            xmlPair.setSecondXMLString(generateXMLContainment(model2, element));
            xmls.add(xmlPair);
        }
        if (enableGeneralization){
            XMLStringPair xmlPair = new XMLStringPair();
            xmlPair.setType("gener");
            xmlPair.setFirstXMLString(generateXMLGeneralization(model1, element));
            xmlPair.setSecondXMLString(generateXMLGeneralization(model2, element));
            xmls.add(xmlPair);
        }
        if (enableRealization){
            XMLStringPair xmlPair = new XMLStringPair();
            xmlPair.setType("realiz");
            xmlPair.setFirstXMLString(generateXMLRealization(model1, element));
            xmlPair.setSecondXMLString(generateXMLRealization(model2, element));
            xmls.add(xmlPair);
        }
        if (enableUsage){
            XMLStringPair xmlPair = new XMLStringPair();
            xmlPair.setType("usage");
            xmlPair.setFirstXMLString(generateXMLUsage(model1, element));
            xmlPair.setSecondXMLString(generateXMLUsage(model2, element));
            xmls.add(xmlPair);
        }
    }

    
    /**
     * Each generateXML method creates its generator, reads back the document it built and
     * serializes it, so a null return from createXMLFile passes straight into the pair.
     */
    private String generateXMLContainment(UMLModel model, String element){

        XMLGenerator classCont = new XMLContainmentGenerator(model, element);
        
        Document document = classCont.getXMLDocument();
        return createXMLFile(document); 
    }
    
    private String generateXMLGeneralization(UMLModel model, String element) {		 
		 
		XMLGenerator classGener = new XMLGeneralizationGenerator(model, element);
		Document document = classGener.getXMLDocument();
		return createXMLFile(document);	
		
	}
	
    private String generateXMLRealization(UMLModel model, String element) {		 
		 
		XMLGenerator classRealiz = new XMLRealizationGenerator(model, element);
		Document document = classRealiz.getXMLDocument();
		return createXMLFile(document);		
	}
	
	private String generateXMLUsage(UMLModel model, String element) {		
		
		XMLGenerator usage = new XMLUsageGenerator(model, element);
		Document document = usage.getXMLDocument();		
		return createXMLFile(document);
		
	}
	
	/**
	 * Uses a default Transformer with no output properties set, which copies the DOM unchanged
	 * into a StringWriter. If configuration or transformation throws, the stack trace is printed
	 * and null is returned instead of the XML text.
	 */
	private String createXMLFile(Document document) {
		TransformerFactory transformerFactory = TransformerFactory.newInstance();		
		
		try {
			Transformer transformer = transformerFactory.newTransformer(); 
			DOMSource source = new DOMSource(document);			
			StringWriter xmlOut = new StringWriter();
			StreamResult result = new StreamResult(xmlOut);
			try {
				transformer.transform(source, result);
				return xmlOut.getBuffer().toString();
				
			} catch (TransformerException e) {
				e.printStackTrace();
			}

		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		}
		return null;
	}
    
    /**
     * Returns the internal list itself, so changes made by the caller are visible here.
     */
    public List<XMLStringPair> getXMLPairs(){
        return xmls;
    }
	
}
