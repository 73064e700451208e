/*
 * Carries two XML documents to compare and their relationship type; LanlaRenStandalone reads the
 * type to decide usage mode and tags each resulting EditScriptResult with it.
 */
package model.diff;

public class XMLStringPair {

    String type;
    String firstXMLString;
    String secondXMLString;

    public void setType(String type) {
        this.type = type;
    }

    public void setFirstXMLString(String firstXMLString) {
        this.firstXMLString = firstXMLString;
    }

    public void setSecondXMLString(String secondXMLString) {
        this.secondXMLString = secondXMLString;
    }

    public String getFirstXMLString() {
        return firstXMLString;
    }

    public String getSecondXMLString() {
        return secondXMLString;
    }

    public String getType() {
        return type;
    }
}
