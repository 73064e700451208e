/*
 * Turns edit scripts into UMLModelDiff reports for one pair of classes. parse walks each script
 * line by line and extracts the key of an inserted, deleted or changed element. reportKey then
 * looks that key up in the old class and model for a removal, or in the new ones for an addition.
 * Containment keys match operations and attributes by numeric ID, and relationship keys match by
 * class name. Each report goes straight into the shared UMLModelDiff, in script order.
 */
package model.diff.parser;

import gr.dormetix.java.xmi.UMLAttribute;
import gr.dormetix.java.xmi.UMLClass;
import gr.dormetix.java.xmi.UMLGeneralization;
import gr.dormetix.java.xmi.UMLModel;
import gr.dormetix.java.xmi.UMLOperation;
import gr.dormetix.java.xmi.UMLRealization;
import gr.dormetix.java.xmi.diff.UMLModelDiff;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import model.diff.EditScriptResult;

/**
 * Reads the containment, generalization and realization edit scripts of one class and reports
 * the operations, attributes, generalizations and realizations that were added or removed.
 * A changed operation or attribute is reported as removed and added. The usage script is left
 * to EditScriptParser.
 */
public class DiffParser {

    private UMLModelDiff modelDiff;
    private UMLModel model1;
    private UMLModel model2;
    private UMLClass class1;
    private UMLClass class2;

    /**
     * Either class may be null; reportKey then drops every key for that side, so a class present
     * only in the new model yields only additions.
     */
    public DiffParser(UMLModelDiff modelDiff, UMLModel model1, UMLModel model2, UMLClass class1, UMLClass class2, boolean parseUsage) {
        this.modelDiff = modelDiff;
        this.model1 = model1;
        this.model2 = model2;
        this.class1 = class1;
        this.class2 = class2;
    }

    /**
     * Lines with none of the three prefixes, such as match: or change-propagated, are passed over.
     */
    public void parse(List<EditScriptResult> editScripts) throws IOException {
        for (EditScriptResult editScript : editScripts) {
            String type = editScript.getType();
            if (type.equals("usage"))
                continue;
            BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(editScript.getEditScript())));
            String line;
            while ((line = reader.readLine()) != null) {
                // insert:parentKey,key  delete:parentKey,key  change:oldKey,newKey:attribute changes
                if (line.startsWith("insert:")) {
                    // Keeps the text after the first comma, the element's own key; insert:#6,#7
                    // gives #7. Without a comma, indexOf gives -1 and the whole line is kept.
                    reportKey(type, line.substring(line.indexOf(",") + 1), true);
                } else if (line.startsWith("delete:")) {
                    reportKey(type, line.substring(line.indexOf(",") + 1), false);
                } else if (line.startsWith("change:")) {
                    String keys = line.substring("change:".length());
                    // For change:#2,#6:name, the new key is the text after the comma, #6, and the
                    // cut at the first colon drops the attribute changes that follow.
                    String newKey = keys.substring(keys.indexOf(",") + 1);
                    if (newKey.contains(":"))
                        newKey = newKey.substring(0, newKey.indexOf(":"));
                    // A change line needs a comma here, because substring(0, -1) would throw.
                    reportKey(type, keys.substring(0, keys.indexOf(",")), false);
                    // The removal is reported before the addition, so the old element appears just
                    // before its replacement.
                    reportKey(type, newKey, true);
                }
            }
        }
    }

    /**
     * Reports what the key names in the old (removed) or new (added) version of the class.
     */
    private void reportKey(String type, String key, boolean added) {
        // An added key exists only in the new version and a removed key only in the old one, so
        // each is looked up on its own side.
        UMLClass umlClass = added ? class2 : class1;
        UMLModel model = added ? model2 : model1;
        if (umlClass == null)
            return;
        // A containment key is # followed by a numeric ID, such as #12 giving 12. A key without #
        // is ignored, while a non-numeric ID makes parseLong throw.
        if (type.equals("cont") && key.startsWith("#")) {
            long id = Long.parseLong(key.substring(1));
            for (UMLOperation operation : umlClass.getOperations()) {
                if (operation.getID() == id) {
                    if (added) modelDiff.reportAddedOperation(operation);
                    else modelDiff.reportRemovedOperation(operation);
                }
            }
            // Attributes are searched even after an operation matched, so an ID shared by both
            // would be reported twice.
            for (UMLAttribute attribute : umlClass.getAttributes()) {
                if (attribute.getID() == id) {
                    if (added) modelDiff.reportAddedAttribute(attribute);
                    else modelDiff.reportRemovedAttribute(attribute);
                }
            }
        } else if (type.equals("gener")) {
            // For a relationship the key is the other class's name, and every generalization in
            // the model that joins the two names, either way round, is reported.
            for (UMLGeneralization generalization : model.getGeneralizationList()) {
                if (relates(umlClass.getName(), key, generalization.getChild(), generalization.getParent())) {
                    if (added) modelDiff.reportAddedGeneralization(generalization);
                    else modelDiff.reportRemovedGeneralization(generalization);
                }
            }
        } else if (type.equals("realiz")) {
            for (UMLRealization realization : model.getRealizationList()) {
                if (relates(umlClass.getName(), key, realization.getClient(), realization.getSupplier())) {
                    if (added) modelDiff.reportAddedRealization(realization);
                    else modelDiff.reportRemovedRealization(realization);
                }
            }
        }
    }

    /**
     * Whether the relationship from one to other links the class with the class of the key, in either direction.
     */
    private boolean relates(String className, String key, String one, String other) {
        // With class app.Tome and key app.Book, child app.Tome and parent app.Book match the first
        // clause, while child app.Book and parent app.Tome match the second.
        return (one.equals(className) && other.equals(key)) || (one.equals(key) && other.equals(className));
    }
}
