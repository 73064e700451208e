/*
 * Holds a method or constructor with its parameters and the members its body uses. For a method,
 * the return parameter comes first. toString and getQualifiedName build a signature from the
 * parameter types alone and leave out parameter names.
 */
package gr.dormetix.java.xmi;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A method or constructor. A method's parameters start with its return parameter; a constructor has none.
 */
public class UMLOperation {

    private String className;
    private String name;
    private String visibility;
    private long ID;
    private List<UMLParameter> parameters = new ArrayList<UMLParameter>();
    /**
     * Keeps members in order of first use and drops any member equal to one already held.
     */
    private Set<AccessedMember> accessedMembers = new LinkedHashSet<AccessedMember>();

    public UMLOperation(String className, String name, String visibility, long ID) {
        this.className = className;
        this.name = name;
        this.visibility = visibility;
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public String getVisibility() {
        return visibility;
    }

    public long getID() {
        return ID;
    }

    public List<UMLParameter> getParameters() {
        return parameters;
    }

    /**
     * Finds the parameter whose kind is exactly return. A constructor has none, so the result is
     * null.
     */
    public UMLParameter getReturnParameter() {
        for (UMLParameter parameter : parameters) {
            if (parameter.getKind().equals("return"))
                return parameter;
        }
        return null;
    }

    /**
     * The owner class, name and parameter types, e.g. shop.Cart.add(shop.Item)
     */
    public String getQualifiedName() {
        // For total this gives shop.Cart.total() : double.
        return className + "." + toString();
    }

    public Set<AccessedMember> getAccessedMembers() {
        return accessedMembers;
    }

    /**
     * The signature, e.g. add(shop.Item) : void
     */
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append("(");
        String returnType = null;
        for (UMLParameter parameter : parameters) {
            if (parameter.getKind().equals("return")) {
                returnType = parameter.getType();
            } else {
                // Adds a comma unless the builder still ends with the opening parenthesis, which
                // is the case only before the first in parameter. Parameters [return void, in
                // shop.Product] for add give add(shop.Product) : void. A constructor Item(Product,
                // int) gives Item(shop.Product, int) with no return part.
                if (sb.charAt(sb.length() - 1) != '(')
                    sb.append(", ");
                sb.append(parameter.getType());
            }
        }
        sb.append(")");
        if (returnType != null)
            sb.append(" : ").append(returnType);
        return sb.toString();
    }
}
