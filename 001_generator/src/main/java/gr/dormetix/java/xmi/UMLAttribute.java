/*
 * Holds a field's name, type text, visibility word and ID. Ordering looks only at the name, so
 * attributes with the same name in different classes compare as 0, while equality stays identity
 * because equals is not overridden.
 */
package gr.dormetix.java.xmi;

/**
 * A field of a class; attributes compare by name.
 */
public class UMLAttribute implements Comparable<UMLAttribute> {

    private String name;
    private String type;
    private String visibility;
    private long ID;

    public UMLAttribute(String name, String type, String visibility, long ID) {
        this.name = name;
        this.type = type;
        this.visibility = visibility;
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getVisibility() {
        return visibility;
    }

    public long getID() {
        return ID;
    }

    public int compareTo(UMLAttribute attribute) {
        return name.compareTo(attribute.name);
    }

    /**
     * Gives text such as private items : java.util.List<shop.Item>.
     */
    public String toString() {
        return visibility + " " + name + " : " + type;
    }
}
