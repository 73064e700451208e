/*
 * Models an association between two ends with an ID. equals compares the two ends position by
 * position and ignores the ID. hashCode and compareTo both work on the text built by toString:
 * end1's participant, end1, a three-character arrow showing navigability, then end2 and end2's
 * participant.
 */
package gr.dormetix.java.xmi;

public class UMLAssociation implements Comparable<UMLAssociation> {
    
    private UMLAssociationEnd end1;
    private UMLAssociationEnd end2;
    private long ID;
    
    public UMLAssociation(UMLAssociationEnd end1, UMLAssociationEnd end2, long ID){
        this.end1 = end1;
        this.end2 = end2;
        this.ID = ID;
    }
    
    public long getID() {
		return ID;
	}
    
    public UMLAssociationEnd getEnd1() {
		return end1;
	}

	public UMLAssociationEnd getEnd2() {
		return end2;
	}
    
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o instanceof UMLAssociation) {
            UMLAssociation umlAssociation = (UMLAssociation)o;
            // The comparison is order-sensitive, so an association with its ends swapped is not
            // equal to the original.
            if(end1.equals(umlAssociation.end1) && end2.equals(umlAssociation.end2))
                return true;
            else
                return false;
        }
        else
            return false;
    } 

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
    
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(end1.getParticipant());
        sb.append(end1);
        // The arrow is three characters: end1 navigable and end2 not gives "<--", both navigable
        // gives "<->", neither gives "---".
        if(end1.isNavigable())
            sb.append("<");
        else
            sb.append("-");
        sb.append("-");
        if(end2.isNavigable())
            sb.append(">");
        else
            sb.append("-");
        sb.append(end2);
        sb.append(end2.getParticipant());
        return sb.toString();
    }
    
    public int compareTo(UMLAssociation association) {
        return this.toString().compareTo(association.toString());
    }
}
