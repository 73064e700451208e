/*
 * Orders UML model items by name for sorted XML output. Operations sort by name, then by parameter
 * count, then by qualified name; attributes use their own compareTo; field accesses and method
 * calls sort by field or method name.
 */
package generator.xml;

import gr.dormetix.java.xmi.FieldAccess;
import gr.dormetix.java.xmi.MethodCall;
import gr.dormetix.java.xmi.UMLAttribute;
import gr.dormetix.java.xmi.UMLOperation;

import java.util.Comparator;

public class NameComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		// o2 is cast to o1's kind, so any list sorted with this comparator must hold one kind
		// only.
		if(o1 instanceof UMLOperation) {
			UMLOperation op1 = (UMLOperation)o1;
			UMLOperation op2 = (UMLOperation)o2;
			if(op1.getName().compareTo(op2.getName()) == 0) {
				if(op1.getParameters().size() == op2.getParameters().size()) {
					return op1.getQualifiedName().compareTo(op2.getQualifiedName());
				}
				else {
					// Overloads with more parameters come first
					if(op1.getParameters().size() > op2.getParameters().size())
						return -1;
					else
						return 1;
				}
			}
			else {
				return op1.getName().compareTo(op2.getName());
			}
		}
		else if(o1 instanceof UMLAttribute) {
			return ((UMLAttribute)o1).compareTo((UMLAttribute)o2);
		}
		else {
			// Any item that is neither a field access nor a method call keeps the empty string, so
			// two such items tie.
			String str1 = "";
			String str2 = "";
			
			if(o1 instanceof FieldAccess)
				str1 = ((FieldAccess)o1).getFieldName();
			if(o2 instanceof FieldAccess)
				str2 = ((FieldAccess)o2).getFieldName();
			if(o1 instanceof MethodCall)
				str1 = ((MethodCall)o1).getMethodName();
			if(o2 instanceof MethodCall)
				str2 = ((MethodCall)o2).getMethodName();
			return str1.compareTo(str2);
		}
	}	
}
