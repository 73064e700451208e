package gr.dormetix.java.xmi;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages that one operation sends.
 */
public class UMLCollaboration {

    private List<UMLMessage> messageList = new ArrayList<UMLMessage>();

    public List<UMLMessage> getMessageList() {
        return messageList;
    }
}
