/*
 * Builds a DOM tree describing, for each class of a UML model, its operations, their parameters
 * and the fields and methods each operation accesses. The constructor fills the inherited
 * document: a VirtualRoot element receives one Class element per class, or only per class whose
 * name equals the given element when that is non-null. uses() builds each Class element. It writes
 * the operations in NameComparator order, each with Parameter children and paramNN attributes. It
 * then writes that operation's accessed members, sorted the same way, as FieldAccess,
 * ConstructorCall or MethodCall elements with Argument children.
 */
package generator.xml;

import gr.dormetix.java.xmi.AccessedMember;
import gr.dormetix.java.xmi.FieldAccess;
import gr.dormetix.java.xmi.MethodCall;
import gr.dormetix.java.xmi.UMLClass;
import gr.dormetix.java.xmi.UMLModel;
import gr.dormetix.java.xmi.UMLOperation;
import gr.dormetix.java.xmi.UMLParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

public class XMLUsageGenerator extends XMLGenerator{
	
	/**
	 * Reassigned for every operation inside uses(), so after construction it holds the
	 * accessed-member set of the last operation processed.
	 */
	Set<AccessedMember> accessedMembersSet;
	boolean parent;

	public XMLUsageGenerator(UMLModel aModel, String element) {
		super(aModel, element);
		classes = model.getClassList();
		Element root = document.createElement("VirtualRoot");
		root.setAttribute("name", "VirtualRoot");        
		// With a null element every class is written; otherwise every class whose name matches
		// exactly is written, so two classes with the same name both appear.
		if (element != null){
			for (int i = 0; i < classes.size(); i++) {				
				if (classes.get(i).getName().equals(element)) {	
					root.appendChild(uses(classes.get(i)));
				}
			}
		}else{
			for (int i = 0; i < classes.size(); i++) {
				root.appendChild(uses(classes.get(i)));
			}
		}
        document.appendChild(root);		
	}

	private Element uses(UMLClass umlClass) {
		
		Element classElement = document.createElement("Class");		
		classElement.setAttribute("ID", Long.toString(umlClass.getID()));		
		classElement.setAttribute("className", umlClass.getName());
	    classElement.setAttribute("isAbstract", Boolean.toString(umlClass.isAbstract()));
	    classElement.setAttribute("isInterface", Boolean.toString(umlClass.isInterface()));
		 
		List< UMLOperation> operations = umlClass.getOperations();
		// Collections.sort reorders the list it is given in place, so the Operation elements come
		// out in NameComparator order rather than list order.
		Collections.sort(operations, new NameComparator());		
		for(UMLOperation operation : operations){			
			Element operationElement = document.createElement("Operation");	
			operationElement.setAttribute("operationName", operation.getName());
			operationElement.setAttribute("visibility", operation.getVisibility());
			operationElement.setAttribute("ID", Long.toString(operation.getID())); //Set Operation ID			
			List< UMLParameter> parameters = operation.getParameters();
			Collections.sort(parameters, new NameComparator());
			//Set all parameters
			if (parameters != null) {
				// k counts every parameter, the return one included, and feeds the paramNN
				// attribute names.
				int k = 0;
				for (UMLParameter parameter : parameters) {
					String counter = null;
	    	        // Pads indices below 10 with a leading zero so the names keep two digits: k=3
	    	        // gives "param03", k=12 gives "param12".
	    	        if(k < 10){
	    	        	counter = "0" + k;
	    	        }else{
	    	        	counter = String.valueOf(k);
	    	        }
					// The attribute holds only the type; the name and kind go on the Parameter
					// child created below.
					operationElement.setAttribute("param"+counter, parameter.getType());
					k++;
					Element paramElement = document.createElement("Parameter");
					// Return parameters get no paramName, only kind and type.
					if(!parameter.getKind().equals("return"))
						paramElement.setAttribute("paramName", parameter.getName());					
					paramElement.setAttribute("paramKind", parameter.getKind());
					paramElement.setAttribute("paramtType", parameter.getType());
					operationElement.appendChild(paramElement);
				}
			}
			accessedMembersSet = operation.getAccessedMembers();
			// The set is copied into a list because only a list can be sorted.
			List<AccessedMember> accessedMembers = new ArrayList<AccessedMember>(accessedMembersSet);
			Collections.sort(accessedMembers, new NameComparator());
			for(AccessedMember accessedMember : accessedMembers){
				//Set Field Access
				if(accessedMember instanceof FieldAccess){
					Element fieldElement = document.createElement("FieldAccess");
					fieldElement.setAttribute("ID", Long.toString(((FieldAccess) accessedMember).getID())); //Set Field Access ID
					// Qualifies the field with its owner, for example "Owner.count".
					fieldElement.setAttribute("fieldName", ((FieldAccess) accessedMember).getOwnerClassName() + "." + ((FieldAccess) accessedMember).getFieldName()); //Set field name					
					fieldElement.setAttribute("ClassType", ((FieldAccess) accessedMember).getClassType()); //Set class type
					fieldElement.setAttribute("OwnerClassName", ((FieldAccess) accessedMember).getOwnerClassName());
					operationElement.appendChild(fieldElement);
				//Set Method Call
				}else if(accessedMember instanceof MethodCall){
					Element methodCallElement;
					// A constructor call is named by its origin class alone, while an ordinary
					// call gets "Origin.method".
					if(((MethodCall) accessedMember).isConstructorCall()) {
						methodCallElement = document.createElement("ConstructorCall");
						methodCallElement.setAttribute("ConstructorCallName", ((MethodCall) accessedMember).getOriginClassName());
					}else {
						methodCallElement = document.createElement("MethodCall");
						methodCallElement.setAttribute("methodCallName", ((MethodCall) accessedMember).getOriginClassName() + "." + ((MethodCall) accessedMember).getMethodName()); //Set method name 
					}					
					methodCallElement.setAttribute("ID", Long.toString(((MethodCall) accessedMember).getID())); //Set Method Call ID
					methodCallElement.setAttribute("originClassName", ((MethodCall) accessedMember).getOriginClassName()); //Set origin class name
					List<String> paramList = ((MethodCall) accessedMember).getParamTypeList(); //Set all parameters
					int kn = 0;
					// A non-empty return type takes arg1 and an Argument of kind "return", and the
					// parameters are numbered after it. Return "int" with params ["String"] gives
					// arg1="int", arg2="String"; with no return type, "String" becomes arg1.
					// Unlike paramNN these numbers start at 1 and are not padded.
					if(((MethodCall) accessedMember).getReturnType() != null && !((MethodCall) accessedMember).getReturnType().equals("")) {
						methodCallElement.setAttribute("arg" + (kn + 1), ((MethodCall) accessedMember).getReturnType());
						kn++;
						Element returnElement = document.createElement("Argument");						
						returnElement.setAttribute("argKind", "return");
						returnElement.setAttribute("argType", ((MethodCall) accessedMember).getReturnType());
						methodCallElement.appendChild(returnElement);
					} 							
					for(String param : paramList){
						methodCallElement.setAttribute("arg" + (kn + 1), param);
						kn++;
						Element paramElement = document.createElement("Argument");						
						paramElement.setAttribute("argType", param);
						paramElement.setAttribute("argKind", "in");
						methodCallElement.appendChild(paramElement); 
					}
					operationElement.appendChild(methodCallElement);
				}
			}
			classElement.appendChild(operationElement);
		}
		return classElement;
	}
}
