/*
 * Gathers the accessed-member changes of a single operation body under the operation text given at
 * construction. It prints them as a header line followed by one tab-indented line per change, in
 * report order.
 */
package gr.dormetix.java.xmi.diff;

import gr.dormetix.java.xmi.AccessedMember;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields and methods that one operation's body uses in addition, no longer or otherwise.
 */
public class UMLOperationBodyDiff {

    private String operation;
    private List<String> changes = new ArrayList<String>();

    public UMLOperationBodyDiff(String operation) {
        this.operation = operation;
    }

    public void reportAddedAccessedMember(AccessedMember member) {
        changes.add("added " + member);
    }

    public void reportRemovedAccessedMember(AccessedMember member) {
        changes.add("removed " + member);
    }

    public void reportChangedAccessedMember(AccessedMemberDiff memberDiff) {
        changes.add("changed " + memberDiff);
    }

    /**
     * Lets a caller skip operations whose bodies did not change.
     */
    public boolean isEmpty() {
        return changes.isEmpty();
    }

    public String toString() {
        // The leading newline starts each diff on its own line when several are concatenated; for
        // operation f with one change the result is "\noperation f:\n\tadded x".
        StringBuilder sb = new StringBuilder("\noperation ").append(operation).append(":");
        for (String change : changes)
            sb.append("\n\t").append(change);
        return sb.toString();
    }
}
