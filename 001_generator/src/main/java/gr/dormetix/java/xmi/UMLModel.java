package gr.dormetix.java.xmi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A UML model of a source tree: its classes and the relationships between them.
 */
public class UMLModel {

    private List<UMLClass> classList = new ArrayList<UMLClass>();
    private List<UMLGeneralization> generalizationList = new ArrayList<UMLGeneralization>();
    private List<UMLRealization> realizationList = new ArrayList<UMLRealization>();
    private List<UMLAssociation> associationList = new ArrayList<UMLAssociation>();
    private List<UMLCollaboration> collaborationList = new ArrayList<UMLCollaboration>();

    public List<UMLClass> getClassList() {
        return classList;
    }

    /**
     * A copy of the class list, sorted by name.
     */
    public List<UMLClass> getSortedClassList() {
        List<UMLClass> sorted = new ArrayList<UMLClass>(classList);
        Collections.sort(sorted);
        return sorted;
    }

    /**
     * The class of the given qualified name, or null if the model has none.
     */
    public UMLClass getClass(String className) {
        for (UMLClass umlClass : classList) {
            if (umlClass.getName().equals(className))
                return umlClass;
        }
        return null;
    }

    public List<UMLGeneralization> getGeneralizationList() {
        return generalizationList;
    }

    public List<UMLRealization> getRealizationList() {
        return realizationList;
    }

    public List<UMLAssociation> getAssociationList() {
        return associationList;
    }

    public List<UMLCollaboration> getCollaborationList() {
        return collaborationList;
    }
}
