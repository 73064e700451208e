/*
 * Checks the XML views that the generator classes build from the model of ASTReaderTest's sample
 * source tree. read fills that model once per test class, and it must run before any test. body
 * strips the XML declarations so that comparisons see only elements. The tests cover the four
 * typed views from XMLWriter, a class's association and collaboration documents, and how the
 * association and generalization generators arrange branches of hand-built models.
 */
package generator.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.util.List;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

import gr.dormetix.java.xmi.ASTReader;
import gr.dormetix.java.xmi.ASTReaderTest;
import gr.dormetix.java.xmi.UMLAssociation;
import gr.dormetix.java.xmi.UMLAssociationEnd;
import gr.dormetix.java.xmi.UMLGeneralization;
import gr.dormetix.java.xmi.UMLModel;
import model.diff.XMLStringPair;

public class GeneratorsTest {
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Shared by every test and filled once by read.
     */
    static UMLModel model;

    @BeforeClass
    public static void read() throws Exception {
        model = new ASTReader(ASTReaderTest.library(tmp.newFolder())).getUmlModel();
    }

    static String body(String xml) {
        // Removes each <?...?> instruction, the XML declaration included. The match is non-greedy,
        // so two instructions do not swallow the elements between them.
        return xml.replaceAll("<\\?.*?\\?>", "");
    }

    static String body(Document document) throws Exception {
        StringWriter out = new StringWriter();
        // An identity transform serializes the DOM, and its output starts with an XML declaration
        // that the string form of body then strips.
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(out));
        return body(out.toString());
    }

    @Test
    public void writerGivesTheFourViewsOfAClass() {
        // With all four flags set, four pairs come back in the order cont, gener, realiz, usage.
        // The same model is given as both sides, so a pair's two strings are equal.
        List<XMLStringPair> pairs = new XMLWriter(model, model, "app.Shelf", true, true, true, true).getXMLPairs();
        assertEquals(4, pairs.size());
        assertEquals(pairs.get(0).getFirstXMLString(), pairs.get(0).getSecondXMLString());

        assertEquals("cont", pairs.get(0).getType());
        String cont = body(pairs.get(0).getFirstXMLString());
        assertTrue(cont.startsWith("<VirtualRoot name=\"VirtualRoot\"><Class ID=\"11\" className=\"app.Shelf\" isAbstract=\"false\" isInterface=\"false\">"));
        assertTrue(cont.contains("<Operation ID=\"17\" operationName=\"put\" param1=\"Book\" param2=\"void\" visibility=\"public\">"
                + "<Parameter paramKind=\"in\" paramName=\"book\" paramtType=\"Book\"/>"
                + "<Parameter ID=\"18\" paramKind=\"return\" paramName=\"return\" paramType=\"void\"/></Operation>"));
        assertTrue(cont.endsWith("<Attribute ID=\"12\" attrName=\"books\" type=\"List&lt;Book&gt;\" visibility=\"private\"/></Class></VirtualRoot>"));

        assertEquals("gener", pairs.get(1).getType());
        // app.Shelf takes part in no generalization, so its gener view is just the empty root;
        // app.Book's view holds its subclass app.Tome.
        assertEquals("<VirtualRoot name=\"VirtualRoot\"/>", body(pairs.get(1).getFirstXMLString()));
        // Only the second flag is set, and the sole pair has the generalization form.
        assertEquals("<VirtualRoot name=\"VirtualRoot\"><Class name=\"app.Tome\"/></VirtualRoot>",
                body(new XMLWriter(model, model, "app.Book", false, true, false, false).getXMLPairs().get(0).getFirstXMLString()));

        assertEquals("realiz", pairs.get(2).getType());
        // Shelf implements Stock, so its realization view nests Stock as an Interface inside
        // Shelf.
        assertEquals("<VirtualRoot name=\"VirtualRoot\"><Class className=\"app.Shelf\"><Interface className=\"app.Stock\"/></Class></VirtualRoot>",
                body(pairs.get(2).getFirstXMLString()));

        assertEquals("usage", pairs.get(3).getType());
        String usage = body(pairs.get(3).getFirstXMLString());
        // In the usage view, param00 holds the return type and param01 the first parameter, fully
        // qualified, unlike the cont view's plain Book.
        assertTrue(usage.contains("<Operation ID=\"17\" operationName=\"put\" param00=\"void\" param01=\"app.Book\" visibility=\"public\">"));
        // book.check(System.out) appears as a MethodCall that carries its origin class, and the
        // read of System.out appears as a FieldAccess.
        assertTrue(usage.contains("<MethodCall ID=\"22\" arg1=\"void\" arg2=\"java.io.PrintStream\" methodCallName=\"app.Book.check\" originClassName=\"app.Book\">"
                + "<Argument argKind=\"return\" argType=\"void\"/><Argument argKind=\"in\" argType=\"java.io.PrintStream\"/></MethodCall>"));
        assertTrue(usage.contains("<FieldAccess ClassType=\"java.io.PrintStream\" ID=\"23\" OwnerClassName=\"java.lang.System\" fieldName=\"java.lang.System.out\"/>"));
    }

    @Test
    public void associationsAndCollaborationsOfAClass() throws Exception {
        // The association view nests the far end, named after the field books, inside Shelf's end.
        assertEquals("<VirtualRoot name=\"VirtualRoot\"><Class ID=\"31\" aggregation=\"none\" participant=\"app.Shelf\">"
                + "<Class ID=\"32\" _name=\"books\" aggregation=\"none\" participant=\"app.Book\"/></Class></VirtualRoot>",
                body(new XMLAssociationGenerator(model, "app.Shelf").getXMLDocument()));
        assertEquals("<VirtualRoot name=\"VirtualRoot\"><Class name=\"app.Shelf\">"
                + "<Operation ID=\"17\" operationName=\"put\" param00=\"void\" param01=\"app.Book\" visibility=\"public\">"
                + "<Parameter paramKind=\"return\" paramtType=\"void\"/><Parameter paramKind=\"in\" paramName=\"book\" paramtType=\"app.Book\"/>"
                + "<MethodCall ID=\"6\" arg1=\"void\" arg2=\"java.io.PrintStream\" name=\"check\" visibility=\"package\">"
                + "<Argument argKind=\"return\" argType=\"void\"/><Argument argKind=\"in\" argType=\"java.io.PrintStream\"/></MethodCall>"
                + "</Operation></Class></VirtualRoot>",
                body(new XMLCollaborationGenerator(model, "app.Shelf").getXMLDocument()));
    }

    @Test
    public void relationsKeepTheBranchesOfTheElementInAnyOrder() throws Exception {
        // This builds the chain A to B to C. The second association starts at end b, where the
        // first one finishes, so the generator must join both into one branch.
        UMLModel chain = new UMLModel();
        UMLAssociationEnd a = new UMLAssociationEnd(null, 1, "x.A", "none", false), b = new UMLAssociationEnd("b", 2, "x.B", "none", true),
                c = new UMLAssociationEnd("c", 3, "x.C", "none", true);
        chain.getAssociationList().add(new UMLAssociation(a, b, 4));
        chain.getAssociationList().add(new UMLAssociation(b, c, 5));
        // only the deepest end is the element: the branch down to it stays whole
        assertTrue(body(new XMLAssociationGenerator(chain, "x.C").getXMLDocument()).startsWith("<VirtualRoot name=\"VirtualRoot\">"
                + "<Class ID=\"1\" aggregation=\"none\" participant=\"x.A\"><Class ID=\"2\" _name=\"b\" aggregation=\"none\" participant=\"x.B\">"
                + "<Class ID=\"3\" _name=\"c\" aggregation=\"none\" participant=\"x.C\"/></Class></Class>"));
        // A class that appears in no association gives only the empty root.
        assertEquals("<VirtualRoot name=\"VirtualRoot\"/>", body(new XMLAssociationGenerator(chain, "x.D").getXMLDocument()));

        // a subclass listed before the element
        UMLModel gener = new UMLModel();
        // The first argument is the child, so x.A extends x.B and x.B extends x.C, and the entry
        // naming the subclass comes first.
        gener.getGeneralizationList().add(new UMLGeneralization("x.A", "x.B"));
        gener.getGeneralizationList().add(new UMLGeneralization("x.B", "x.C"));
        // The element x.B carries its superclass as a SuperClass child, while its subclass x.A
        // sits beside it as a Class element, ahead of it in list order.
        assertEquals("<VirtualRoot name=\"VirtualRoot\"><Class name=\"x.A\"/><Class name=\"x.B\"><SuperClass name=\"x.C\"/></Class></VirtualRoot>",
                body(new XMLGeneralizationGenerator(gener, "x.B").getXMLDocument()));
    }
}
