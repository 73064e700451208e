package gr.dormetix.java.xmi.diff;

import gr.dormetix.java.xmi.AccessedMember;

/**
 * A field or method use that was replaced by another.
 */
public class AccessedMemberDiff {

    private AccessedMember oldMember;
    private AccessedMember newMember;

    public AccessedMemberDiff(AccessedMember oldMember, AccessedMember newMember) {
        this.oldMember = oldMember;
        this.newMember = newMember;
    }

    public String toString() {
        return oldMember + " -> " + newMember;
    }
}
