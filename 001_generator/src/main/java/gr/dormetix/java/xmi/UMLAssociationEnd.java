/*
 * Holds one end of an association as ASTReader builds it. participant is a qualified class name,
 * aggregation is a plain word such as none, and navigable marks the end that can be reached from
 * the other end.
 */
package gr.dormetix.java.xmi;

/**
 * One end of an association: the class taking part, and the name the other end knows it by.
 */
public class UMLAssociationEnd {

    private String name;
    private long ID;
    private String participant;
    private String aggregation;
    private boolean navigable;

    public UMLAssociationEnd(String name, long ID, String participant, String aggregation, boolean navigable) {
        this.name = name;
        this.ID = ID;
        this.participant = participant;
        this.aggregation = aggregation;
        this.navigable = navigable;
    }

    public String getName() {
        return name;
    }

    public long getID() {
        return ID;
    }

    public String getParticipant() {
        return participant;
    }

    public String getAggregation() {
        return aggregation;
    }

    public boolean isNavigable() {
        return navigable;
    }

    /**
     * The unnamed owner end prints as an empty string, and a named end prints as [items].
     */
    public String toString() {
        return name == null ? "" : "[" + name + "]";
    }
}
