/*
 * Holds one edit script as raw bytes along with the relationship type of the XML pair it came
 * from; SourceDiff checks that type for usage.
 */
package model.diff;

public class EditScriptResult {
    byte[] editScript;
    String type;

    public EditScriptResult(byte[] editScript, String type){
        this.editScript = editScript;
        this.type = type;
    }

    public byte[] getEditScript() {
        return editScript;
    }

    public void setEditScript(byte[] editScript) {
        this.editScript = editScript;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
