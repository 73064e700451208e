package model.diff;

import gr.dormetix.java.xmi.UMLModel;

import java.util.List;

/**
 * The base of a diff of two models: writes the comparison settings before anything is compared.
 */
public class ModelDiff {

    protected UMLModel model1;
    protected UMLModel model2;
    protected List<String> classesList;

    public ModelDiff(String config_path) {
        new PropertiesCreator(config_path);
    }
}
