/*
 * Describes a called method or constructor by its text. equals and hashCode use toString, so the
 * ID plays no part, and two calls with the same owner, name, types and kind count as one member in
 * an operation's set.
 */
package gr.dormetix.java.xmi;

import java.util.ArrayList;
import java.util.List;

/**
 * A call of a method, or of a constructor (whose method name is empty), with its types.
 */
public class MethodCall extends AccessedMember {

    private String originClassName;
    private String methodName;
    private String returnType;
    /**
     * Parameter types in the order they were added. getParamTypeList returns this list itself, so
     * changing it changes equality.
     */
    private List<String> paramTypeList = new ArrayList<String>();
    private boolean constructorCall;

    public MethodCall(String originClassName, String methodName) {
        this.originClassName = originClassName;
        this.methodName = methodName;
    }

    public String getOriginClassName() {
        return originClassName;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public List<String> getParamTypeList() {
        return paramTypeList;
    }

    /**
     * Build the call fully before adding it to a hash set, because every setter here changes
     * toString and therefore the hash.
     */
    public void addParameter(String type) {
        paramTypeList.add(type);
    }

    public boolean isConstructorCall() {
        return constructorCall;
    }

    public void setConstructorCall(boolean constructorCall) {
        this.constructorCall = constructorCall;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MethodCall && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /**
     * e.g. shop.Item.price() : double, or new shop.Book(java.lang.String, double)
     */
    public String toString() {
        String parameters = "(" + String.join(", ", paramTypeList) + ")";
        // A constructor call leaves out the method name and the return type. A call to Cart.add
        // prints as shop.Cart.add(shop.Product) : void, and one to an Item constructor as new
        // shop.Item(shop.Product, int).
        if (constructorCall)
            return "new " + originClassName + parameters;
        return originClassName + "." + methodName + parameters + " : " + returnType;
    }
}
