/*
 * Holds one type of the model with its ID, its flags and the lists of operations and attributes
 * that ASTReader fills in declaration order. Equality, hashing and ordering use only the qualified
 * name, so the ID and the flags play no part. Sorting by compareTo is alphabetical, putting
 * shop.Book before shop.Cart.
 */
package gr.dormetix.java.xmi;

import java.util.ArrayList;
import java.util.List;

/**
 * A class or interface, named by its qualified name; two classes of the same name are equal.
 */
public class UMLClass implements Comparable<UMLClass> {

    private String name;
    private long ID;
    private boolean isAbstract;
    private boolean isInterface;
    private List<UMLOperation> operations = new ArrayList<UMLOperation>();
    private List<UMLAttribute> attributes = new ArrayList<UMLAttribute>();

    public UMLClass(String name, long ID, boolean isAbstract, boolean isInterface) {
        this.name = name;
        this.ID = ID;
        this.isAbstract = isAbstract;
        this.isInterface = isInterface;
    }

    public String getName() {
        return name;
    }

    public long getID() {
        return ID;
    }

    public boolean isAbstract() {
        return isAbstract;
    }

    public boolean isInterface() {
        return isInterface;
    }

    /**
     * Returns the list itself, so adding to it changes this class.
     */
    public List<UMLOperation> getOperations() {
        return operations;
    }

    public List<UMLAttribute> getAttributes() {
        return attributes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UMLClass && name.equals(((UMLClass)o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    public int compareTo(UMLClass umlClass) {
        return name.compareTo(umlClass.name);
    }

    public String toString() {
        return name;
    }
}
