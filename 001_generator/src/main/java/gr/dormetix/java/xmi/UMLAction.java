package gr.dormetix.java.xmi;

/**
 * What a message does.
 */
public class UMLAction {

    private String xmiID;

    public UMLAction(String xmiID) {
        this.xmiID = xmiID;
    }
}
