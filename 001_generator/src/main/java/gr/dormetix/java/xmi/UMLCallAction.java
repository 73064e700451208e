/*
 * Ties an operation to the string ID of a message action. ASTReader builds one for each
 * collaboration message.
 */
package gr.dormetix.java.xmi;

/**
 * A message that calls an operation.
 */
public class UMLCallAction extends UMLAction {

    private UMLOperation operation;

    public UMLCallAction(String xmiID, UMLOperation operation) {
        super(xmiID);
        this.operation = operation;
    }

    public UMLOperation getOperation() {
        return operation;
    }
}
