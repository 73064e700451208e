/*
 * Diffs two Java source trees class by class and renders the differences as text. diff reads both
 * trees into UML models and records which classes were added or removed. For each selected class,
 * it writes XML pairs for the enabled relationship types, compares them into edit scripts and lets
 * DiffParser fill a fresh UMLModelDiff from them. A usage script, when present, is also parsed by
 * EditScriptParser into a class diff of accessed members. The four enable flags are set through
 * setFullDiff or setDiffConfiguration before diff; the constructors turn them all off.
 */
package model.diff;

import generator.xml.XMLWriter;

import gr.dormetix.java.xmi.ASTReader;
import gr.dormetix.java.xmi.UMLClass;
import gr.dormetix.java.xmi.diff.UMLClassDiff;
import gr.dormetix.java.xmi.diff.UMLModelDiff;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import model.diff.parser.DiffParser;

public class SourceDiff extends ModelDiff {

    private List<UMLClass> addedClasses;
    private List<UMLClass> removedClasses;
    private DiffParser diffParser;
    private UMLModelDiff modelDiffVT;

    private boolean enableContainment;
    private boolean enableGeneralization;
    private boolean enableRealization;
    private boolean enableUsage;

    public SourceDiff() {
        this("");
    }

    public SourceDiff(String config_path) {
        super(config_path);
        classesList = new ArrayList<String>();
        enableContainment = false;
        enableGeneralization = false;
        enableRealization = false;
        enableUsage = false;
    }

    /**
     * An empty className selects every class of the first model in sorted order; otherwise
     * className is a ;-separated list of names, so "a.A; b.B" selects a.A and b.B.
     */
    public String diff(String className, String srcDirectory1, String srcDirectory2) throws IOException {
        model1 = new ASTReader(new File(srcDirectory1)).getUmlModel();
        model2 = new ASTReader(new File(srcDirectory2)).getUmlModel();

        // Added classes are the second model's classes left after removing the first model's, and
        // removed classes are the reverse.
        addedClasses = new ArrayList<UMLClass>(model2.getSortedClassList());
        addedClasses.removeAll(model1.getSortedClassList());

        removedClasses = new ArrayList<UMLClass>(model1.getSortedClassList());
        removedClasses.removeAll(model2.getSortedClassList());

        StringBuilder result = new StringBuilder();
        boolean isFullDiff = false;
        int classesSize;
        List<UMLClass> sortedClassList = null;
        if (className.equals("")) {
            sortedClassList = model1.getSortedClassList();
            classesSize = sortedClassList.size();
            isFullDiff = true;
        } else {
            classesList = getClassesList(className);
            classesSize = classesList.size();
            isFullDiff = false;
        }
        for (int k = 0; k < classesSize; k++) {
            // A new UMLModelDiff and DiffParser for each class keep one class's results out of the
            // next.
            modelDiffVT = new UMLModelDiff();
            String element;
            if(isFullDiff){
                element = sortedClassList.get(k).getName();
            } else {
                element = classesList.get(k);
            }
            diffParser = new DiffParser(modelDiffVT, model1, model2, model1.getClass(element), model2.getClass(element), false);
            System.out.println("Class: <" + k + "> " + "Doing the comparison for class " + element + "...");
            if (element != null) {
                // Nothing is written for such a class, not even its name.
                if (model2.getClass(element) == null) {
                    // class has been removed
                    continue;
                }
                XMLWriter xmlWriter = new XMLWriter(model1, model2, element, enableContainment, enableGeneralization, enableRealization, enableUsage);
                List<EditScriptResult> editScripts = new ArrayList<EditScriptResult>();
                // A comparison failure is printed and leaves editScripts empty, so DiffParser
                // still runs on an empty list.
                try {
                    LanlaRenStandalone lanlaren = new LanlaRenStandalone();
                    editScripts = lanlaren.run(xmlWriter.getXMLPairs());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    diffParser.parse(editScripts);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                String usage_result = "";
                byte[] usageEditScript = null;
                // If more than one script has type usage, the last one in the list is the one
                // parsed.
                for (EditScriptResult esResult: editScripts){
                    if (esResult.getType().equals("usage")){
                        usageEditScript = esResult.getEditScript();
                    }
                }
                if (usageEditScript != null) {
                    EditScriptParser parser = new EditScriptParser(usageEditScript, element);
                    parser.parse();
                    UMLClassDiff classDiff = parser.getClassDiff();
                    if (!classDiff.toString().isEmpty()) {
                        usage_result = classDiff.toString();
                    }
                }
                // The output for each class is a newline, the class name and a colon, then the
                // model diff on its own line followed by the usage text; a class whose two results
                // are both empty is left out.
                if (!modelDiffVT.toString().isEmpty()) {
                    result.append("\n").append(element).append(":");
                    result.append("\n").append(modelDiffVT.toString());
                    result.append(usage_result);
                } else if (!usage_result.isEmpty()) {
                    result.append("\n").append(element).append(":");
                    result.append(usage_result);
                }
            }
        }
        return result.toString();
    }

    public void setFullDiff() {
        this.enableContainment = true;
        this.enableGeneralization = true;
        this.enableRealization = true;
        this.enableUsage = true;
    }

    public void setDiffConfiguration(boolean enableCont, boolean enableGeneralization, boolean enableRealization, boolean enableUsage) {
        this.enableContainment = enableCont;
        this.enableGeneralization = enableGeneralization;
        this.enableRealization = enableRealization;
        this.enableUsage = enableUsage;
    }

    /**
     * This and getRemovedClasses both return null until diff has run.
     */
    public List<UMLClass> getAddedClasses() {
        return addedClasses;
    }

    public List<UMLClass> getRemovedClasses() {
        return removedClasses;
    }

    /**
     * Returns the names of first-model classes that the second model also has, in sorted order,
     * reading the models that diff assigns.
     */
    public List<String> getClassList(){
        List<String> classList = new ArrayList<String>();
        List<UMLClass> sortedList = model1.getSortedClassList();
        for(int k=0; k<sortedList.size(); k++){
            if(model2.getClass(sortedList.get(k).getName()) != null){
                classList.add(sortedList.get(k).getName());
            }
        }
        return classList;
    }

    /**
     * Tokens are trimmed and empty segments are skipped, so "A;;B " gives A and B.
     */
    private List<String> getClassesList(String classNames){
        List<String> classList = new ArrayList<String>();
        StringTokenizer st = new StringTokenizer(classNames, ";");
        while (st.hasMoreTokens()){
            classList.add(st.nextToken().trim());
        }
        return classList;
    }
}
