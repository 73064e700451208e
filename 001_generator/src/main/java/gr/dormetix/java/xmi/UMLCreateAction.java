/*
 * A UMLAction subtype for create actions that adds no state of its own.
 */
package gr.dormetix.java.xmi;

public class UMLCreateAction extends UMLAction {
	
	public UMLCreateAction(String xmiID) {
		super(xmiID);
	}
}
