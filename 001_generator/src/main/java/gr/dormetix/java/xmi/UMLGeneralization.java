/*
 * Records one child-parent link by erased qualified names. toString gives text such as shop.Ebook
 * -> shop.Book.
 */
package gr.dormetix.java.xmi;

/**
 * A class that extends another, both by qualified name.
 */
public class UMLGeneralization {

    private String child;
    private String parent;

    public UMLGeneralization(String child, String parent) {
        this.child = child;
        this.parent = parent;
    }

    public String getChild() {
        return child;
    }

    public String getParent() {
        return parent;
    }

    public String toString() {
        return child + " -> " + parent;
    }
}
