package gr.dormetix.java.xmi;

/**
 * A message of a collaboration: who sends it, what it does, and the message it follows.
 */
public class UMLMessage {

    private UMLClassifierRole sender;
    private UMLAction action;
    private UMLMessage predecessorMessage;

    public UMLMessage(UMLClassifierRole sender, UMLAction action, UMLMessage predecessorMessage) {
        this.sender = sender;
        this.action = action;
        this.predecessorMessage = predecessorMessage;
    }

    public UMLClassifierRole getSender() {
        return sender;
    }

    public UMLAction getAction() {
        return action;
    }

    public UMLMessage getPredecessorMessage() {
        return predecessorMessage;
    }
}
