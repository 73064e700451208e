/*
 * Prepares the folders and property files that the XML comparator configuration reads. The
 * constructor creates each directory along a slash-separated path one level at a time and records
 * the first segment as the root name. It then creates a config folder in the working directory and
 * writes the two property files into it only when that folder did not exist before, so existing
 * files are left as they are.
 */
package model.diff;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.StringTokenizer;

public class PropertiesCreator {
    private PrintStream properties = null;
    private PrintStream schema = null;
    private String config_directory;
    private String root;

    public PropertiesCreator(String cpath){
        config_directory = cpath;
        StringTokenizer st = new StringTokenizer( config_directory, "/" );
        boolean isRoot = true;
        StringBuilder path = new StringBuilder("");
        // StringTokenizer skips empty segments, so out/cfg and /out/cfg both create out and then
        // out/cfg relative to the working directory, with root out; mkdir makes only one level,
        // hence the prefix-by-prefix walk.
        while (st.hasMoreElements()){
            String token = st.nextToken();
            if(isRoot){
                root = token;
                path.append(root);
                isRoot = false;
            } else {
                path.append("/");
                path.append(token);
            }
            File configFolder = new File(path.toString());
            configFolder.mkdir();
        }
        try {
            File configFolder = new File("config");
            boolean created = configFolder.mkdir();
            if(created){
                properties =
                        new PrintStream(new FileOutputStream(new File("config/RefXMLCostAssessor.properties")));
                createPropertiesFile();
                properties.close();
                schema = new PrintStream(new FileOutputStream(new File("config/schema.properties")));
                createSchemaPropertiesFile();
                schema.close();
            }
        }catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void createPropertiesFile() {
        // Values are |-delimited lists of names, and keys written with nothing after = carry an
        // empty value.
        properties.println("refXMLCostAssessor.dependencyAttrName=");
        properties.println("refXMLCostAssessor.associateAtrrName=");
        properties.println("refXMLCostAssessor.superNodeAttrName=");
        properties.println("refXMLCostAssessor.idAttrName=|operationName|methodCallName|argType|ConstructorCallName|fieldName|className|paramName|actorName|useCaseName|");
        properties.println("refXMLCostAssessor.mergableElements=");
        properties.println("refXMLCostAssessor.inheritanceElementName=");
        properties.println("refXMLCostAssessor.skipElements=");
        properties.println("refXMLCostAssessor.rootElementName=VirtualRoot");
        properties.println("refXMLCostAssessor.keyElementName=|Operation|Attribute|Actor|UseCase|");
        properties.println("refXMLCostAssessor.changePropagationParents=|Operation|");
        properties.println("refXMLCostAssessor.skipNamespaces=owl:AnnotationProperty|owl:DatatypeProperty|owl:ObjectProperty|rdfs:Class|owl:OntologyProperty|");

    }

    private void createSchemaPropertiesFile(){
        schema.println("schema.ignoreAttrs=|ID|");
    }

    /**
     * Returns an empty string when the path had no segments, as for an empty path.
     */
    public String getRootName(){
        if( root != null){
            return root;
        } else {
            return "";
        }
    }

}
