/*
 * Base for the XML generators. It keeps the UML model and the chosen element name, and creates an
 * empty DOM document that each subclass fills in its constructor and getXMLDocument returns. It
 * also shortens qualified type names for output.
 */
package generator.xml;

import gr.dormetix.java.xmi.UMLClass;
import gr.dormetix.java.xmi.UMLModel;

import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

public abstract class XMLGenerator {
	
	protected Document document;
	protected UMLModel model;
	protected String element;
	protected List<UMLClass> classes;
	
	public XMLGenerator(UMLModel aModel, String element) {
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory
				.newInstance();
		this.model = aModel;
		this.element = element;
		try {
			DocumentBuilder documentBuilder = documentBuilderFactory
					.newDocumentBuilder();
			this.document = documentBuilder.newDocument();	
		} catch (ParserConfigurationException e) {
			// If no builder can be made, the trace is printed and document stays null.
			e.printStackTrace();
		}
		
	}
	
	public Document getXMLDocument() {
		return this.document;
	}
	
	protected String getTypeFromFullQualifiedName(String type) {
		
		if(type != null) {
			
			if(type.contains("<") && type.contains(">")) { //Generics Detection .. Type<Parameterized Type> 
				// Generic types keep one array suffix: java.util.List<java.lang.String>[] gives
				// List<String>[].
				GenericType gen = new GenericType(type);
				
				String nonQualifiedType = gen.toString();
				if(type.endsWith("[]")) //Arrays detection
					nonQualifiedType += "[]";
				return nonQualifiedType;
			}
			else {
				String nonQualifiedType = type;
				
				//Normal Object Types || Primitive Types
				int index = type.lastIndexOf(".");

				if (index == -1)
					nonQualifiedType = type;
				else 
					nonQualifiedType = type.substring(index + 1);
				
				//Multi-dimensional arrays are reduced to a single dimension
				if(nonQualifiedType.endsWith("[][][]"))
					nonQualifiedType = nonQualifiedType.substring(0, nonQualifiedType.length() - 4);
				
				// Trace: String[][][] loses four characters above to become String[], which skips
				// this step; int[][] loses two here to become int[].
				if(nonQualifiedType.endsWith("[][]"))
					nonQualifiedType = nonQualifiedType.substring(0, nonQualifiedType.length() - 2);
				
				return nonQualifiedType;
			}
		}
		// A null type is written as the text null.
		return "null";
	}
}
