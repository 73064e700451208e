/*
 * Equality and hashing both use toString, such as shop.Cart.shipping : double. Two uses of the
 * same field therefore match whatever their IDs, and a FieldAccess never equals a MethodCall.
 */
package gr.dormetix.java.xmi;

/**
 * A use of a field: its owner class, name and type.
 */
public class FieldAccess extends AccessedMember {

    private String ownerClassName;
    private String fieldName;
    private String classType;

    public FieldAccess(String ownerClassName, String fieldName) {
        this.ownerClassName = ownerClassName;
        this.fieldName = fieldName;
    }

    public String getOwnerClassName() {
        return ownerClassName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getClassType() {
        return classType;
    }

    /**
     * Set this before the access goes into a hash set, since it changes toString and therefore the
     * hash. If it is never set, it prints as null.
     */
    public void setClassType(String classType) {
        this.classType = classType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldAccess && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    public String toString() {
        return ownerClassName + "." + fieldName + " : " + classType;
    }
}
