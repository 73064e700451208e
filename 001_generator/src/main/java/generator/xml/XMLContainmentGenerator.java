/*
 * Turns UML classes into a VirtualRoot of Class elements. Each lists the class's operations, with
 * parameter types as numbered attributes and as Parameter children, followed by the class's
 * attributes. Given an element name, only classes of that name are emitted; otherwise every class
 * in the model is. Operations and attributes are sorted with NameComparator before output.
 */
package generator.xml;

import gr.dormetix.java.xmi.UMLAttribute;
import gr.dormetix.java.xmi.UMLClass;
import gr.dormetix.java.xmi.UMLModel;
import gr.dormetix.java.xmi.UMLOperation;
import gr.dormetix.java.xmi.UMLParameter;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import org.w3c.dom.Element;

public class XMLContainmentGenerator extends XMLGenerator {
	
	Stack<String> classSet = new Stack<String>();
	Set<String> usedClasses = new HashSet<String>();
	boolean parent;
	
	public XMLContainmentGenerator(UMLModel aModel, String element) {
		super(aModel, element);
		classes = model.getClassList();
		Element root = document.createElement("VirtualRoot");
		root.setAttribute("name", "VirtualRoot");
		// Every class whose name equals element is added, so duplicate names give several Class
		// elements and an unknown name leaves the root empty.
		if(element != null) {
			for (int i = 0; i < classes.size(); i++) {
				if (classes.get(i).getName().equals(element)) {
					root.appendChild(contains(classes.get(i)));
				}
			}
		}
		else
		{
			for (int i = 0; i < classes.size(); i++) {
				root.appendChild(contains(classes.get(i)));
			}
		}
		document.appendChild(root);
	}
	
	
	
	private Element contains(UMLClass umlClass) {

		Element classElement = document.createElement("Class");
		
		classElement.setAttribute("ID", Long.toString(umlClass.getID()));
		classElement.setAttribute("className", umlClass.getName());
		classElement.setAttribute("isAbstract", Boolean.toString(umlClass
				.isAbstract()));
		classElement.setAttribute("isInterface", Boolean.toString(umlClass
				.isInterface()));
		
		List<UMLOperation> operations = umlClass.getOperations();
		// Sorting puts overloads with more parameters first, e.g. add(int, int) before add(int).
		Collections.sort(operations, new NameComparator());
		for (UMLOperation operation : operations) {
			Element operationElement = document.createElement("Operation");
			operationElement.setAttribute("operationName", operation.getName());
			operationElement.setAttribute("visibility", operation.getVisibility());
			operationElement.setAttribute("ID", Long.toString(operation.getID()));
					
					List<UMLParameter> parameters = operation.getParameters();
					Collections.sort(parameters, new NameComparator());
					if(parameters != null) {
						// Example: (int a, String b) returning boolean gives param1 int, param2
						// String, param3 boolean; numbering is 1-based and unpadded. If several
						// return-kind parameters occur, only the last is kept.
						int k = 0;
						UMLParameter returnParameter = null;
						// Parameter types first, return type last
						for(UMLParameter parameter: parameters) {
							if(!parameter.getKind().equals("return"))
								operationElement.setAttribute("param" + ++k, getTypeFromFullQualifiedName(
										parameter.getType()));
							else
								returnParameter = parameter;
						}
						if(returnParameter != null)
							operationElement.setAttribute("param" + ++k, getTypeFromFullQualifiedName(
							returnParameter.getType()));
					}
				if(parameters != null) {
					for(UMLParameter parameter: parameters) {
						// Return-kind parameters are left out here; the return value gets its own
						// Parameter element below, with an ID, from getReturnParameter.
						if(!parameter.getKind().equals("return")) {
							
							Element paramElement = document.createElement("Parameter");

							paramElement.setAttribute("paramName", parameter.getName());
							paramElement.setAttribute("paramKind", parameter.getKind());
							paramElement.setAttribute("paramtType", getTypeFromFullQualifiedName(parameter.getType()));
							operationElement.appendChild(paramElement);
						}
					}
				}
			
			// The return Parameter is appended after the argument Parameter elements, so it comes
			// last among the operation's children.
			if(operation.getReturnParameter() != null) {
				Element returnElement = document.createElement("Parameter");
				UMLParameter parameter = operation.getReturnParameter();
				returnElement.setAttribute("ID", Long.toString(parameter.getID()));
				returnElement.setAttribute("paramName", parameter.getName());
				returnElement.setAttribute("paramKind", parameter.getKind());
				returnElement.setAttribute("paramType", getTypeFromFullQualifiedName(parameter.getType()));
				operationElement.appendChild(returnElement);
			}
			classElement.appendChild(operationElement);
		}

		List<UMLAttribute> attributes = umlClass.getAttributes();
		// Attributes are ordered by UMLAttribute's own compareTo through NameComparator.
		Collections.sort(attributes, new NameComparator());
		for (UMLAttribute attribute : attributes) {
			Element attElement = document.createElement("Attribute");
			attElement.setAttribute("attrName", attribute.getName());
			// Types are shortened by getTypeFromFullQualifiedName, e.g.
			// java.util.List<java.lang.String> becomes List<String>.
			attElement.setAttribute("type", getTypeFromFullQualifiedName(attribute.getType()));
			attElement.setAttribute("ID", Long.toString(attribute.getID()));
			attElement.setAttribute("visibility", attribute.getVisibility());
			classElement.appendChild(attElement);
		}
		
		parent = false;
	
		return classElement;

	}

}
