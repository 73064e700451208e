/*
 * A UMLAction subtype for return actions that adds no state of its own.
 */
package gr.dormetix.java.xmi;

public class UMLReturnAction extends UMLAction {

	public UMLReturnAction(String xmiID) {
		super(xmiID);
	}
}
