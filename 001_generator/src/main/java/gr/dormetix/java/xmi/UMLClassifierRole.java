package gr.dormetix.java.xmi;

/**
 * The part a class plays in a collaboration; its base is the class's qualified name.
 */
public class UMLClassifierRole {

    private String base;

    public UMLClassifierRole(String base) {
        this.base = base;
    }

    public String getBase() {
        return base;
    }
}
