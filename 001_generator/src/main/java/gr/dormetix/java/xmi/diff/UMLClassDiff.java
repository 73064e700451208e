/*
 * Collects the body diffs of one class's operations in the order they are added, keeping
 * duplicates.
 */
package gr.dormetix.java.xmi.diff;

import java.util.ArrayList;
import java.util.List;

/**
 * The changes inside the operation bodies of one class; empty when there are none.
 */
public class UMLClassDiff {

    private String className;
    private List<UMLOperationBodyDiff> operationBodyDiffList = new ArrayList<UMLOperationBodyDiff>();

    public UMLClassDiff(String className) {
        this.className = className;
    }

    public void addOperationBodyDiff(UMLOperationBodyDiff operationBodyDiff) {
        operationBodyDiffList.add(operationBodyDiff);
    }

    /**
     * Concatenates each diff's text with nothing inserted between them, so any spacing has to come
     * from the diffs themselves.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (UMLOperationBodyDiff operationBodyDiff : operationBodyDiffList)
            sb.append(operationBodyDiff);
        return sb.toString();
    }
}
