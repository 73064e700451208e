/*
 * Collects one class's model changes as readable lines. Each report method appends a fixed prefix
 * and the element's string form to one list, in call order, and toString joins those lines, so the
 * printed diff follows the order in which changes were reported.
 */
package gr.dormetix.java.xmi.diff;

import gr.dormetix.java.xmi.UMLAttribute;
import gr.dormetix.java.xmi.UMLGeneralization;
import gr.dormetix.java.xmi.UMLOperation;
import gr.dormetix.java.xmi.UMLRealization;

import java.util.ArrayList;
import java.util.List;

/**
 * The changes of one class's operations, attributes, generalizations and realizations, a line each.
 */
public class UMLModelDiff {

    /**
     * Only grows, since no method removes entries, so one instance gathers every report made to
     * it.
     */
    private List<String> changes = new ArrayList<String>();

    public void reportAddedOperation(UMLOperation operation) {
        changes.add("added operation: " + operation);
    }

    public void reportRemovedOperation(UMLOperation operation) {
        changes.add("removed operation: " + operation);
    }

    public void reportAddedAttribute(UMLAttribute attribute) {
        changes.add("added attribute: " + attribute);
    }

    public void reportRemovedAttribute(UMLAttribute attribute) {
        changes.add("removed attribute: " + attribute);
    }

    public void reportAddedGeneralization(UMLGeneralization generalization) {
        changes.add("added generalization: " + generalization);
    }

    public void reportRemovedGeneralization(UMLGeneralization generalization) {
        changes.add("removed generalization: " + generalization);
    }

    public void reportAddedRealization(UMLRealization realization) {
        changes.add("added realization: " + realization);
    }

    public void reportRemovedRealization(UMLRealization realization) {
        changes.add("removed realization: " + realization);
    }

    public String toString() {
        // An empty list gives an empty string, and no newline follows the last change.
        return String.join("\n", changes);
    }
}
