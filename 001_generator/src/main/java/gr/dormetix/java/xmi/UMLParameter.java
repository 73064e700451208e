/*
 * Holds a name, type text, kind and ID. UMLOperation finds the return parameter by comparing kind
 * to the exact string return, so any other kind is printed as an ordinary parameter in signatures.
 */
package gr.dormetix.java.xmi;

/**
 * A parameter of an operation, of kind "in" or "return".
 */
public class UMLParameter {

    private String name;
    private String type;
    private String kind;
    private long ID;

    public UMLParameter(String name, String type, String kind, long ID) {
        this.name = name;
        this.type = type;
        this.kind = kind;
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getKind() {
        return kind;
    }

    public long getID() {
        return ID;
    }
}
