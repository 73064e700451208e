package gr.dormetix.java.xmi;

/**
 * A field or method that an operation's body uses.
 */
public abstract class AccessedMember {

    private long ID;

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }
}
