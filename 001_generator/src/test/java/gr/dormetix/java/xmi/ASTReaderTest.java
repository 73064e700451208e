/*
 * Checks that ASTReader turns a folder of Java sources into a UMLModel. The checks cover nested
 * classes, abstract and interface flags, attributes, operations with their parameters and accessed
 * members, and the generalization, realization and association lists. library writes a four-file
 * sample tree; it is public and static, so the generator tests can read the same model. write
 * creates package folders as needed, and names turns any list into its toString forms for
 * comparison.
 */
package gr.dormetix.java.xmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import generator.xml.XMLWriter;

public class ASTReaderTest {
    /**
     * A per-test Rule, so each test method gets a fresh folder that is deleted afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** a small source tree: a class with a nested class, a generic field and JDK calls, an interface, a subclass */
    public static File library(File dir) throws Exception {
        // Shelf implements Stock, holds a List<Book>, calls Book.check with System.out and nests
        // Label; GeneratorsTest asserts on these exact members and their IDs.
        write(dir, "app/Shelf.java", "package app;\n\nimport java.util.ArrayList;\nimport java.util.List;\n\n"
                + "public class Shelf implements Stock {\n    private List<Book> books = new ArrayList<Book>();\n\n"
                + "    public int count() {\n        return books.size();\n    }\n\n"
                + "    public void put(Book book) {\n        books.add(book);\n        book.check(System.out);\n    }\n\n"
                + "    static class Label {\n        String text;\n    }\n}\n");
        write(dir, "app/Book.java", "package app;\n\npublic class Book {\n    protected String title;\n\n"
                + "    public Book(String title) {\n        this.title = title;\n    }\n\n"
                + "    void check(java.io.PrintStream out) {\n        out.println(title);\n    }\n}\n");
        write(dir, "app/Stock.java", "package app;\n\npublic interface Stock extends Comparable<Stock> {\n    int count();\n}\n");
        // Tome is abstract and calls super("tome"), so it relies on Book's String constructor.
        write(dir, "app/Tome.java", "package app;\n\npublic abstract class Tome extends Book {\n    public Tome() {\n        super(\"tome\");\n    }\n}\n");
        return dir;
    }

    static void write(File dir, String path, String source) throws Exception {
        File file = new File(dir, path);
        // Creates the package folder, such as app, on the first file written into it, and does
        // nothing when the folder already exists.
        file.getParentFile().mkdirs();
        // getBytes uses the platform charset, which does not matter here because the sources are
        // plain ASCII.
        Files.write(file.toPath(), source.getBytes());
    }

    /**
     * Each element's toString becomes one entry, so an operation compares as text such as
     * put(app.Book) : void.
     */
    public static List<String> names(List<?> list) {
        List<String> names = new ArrayList<String>();
        for (Object o : list)
            names.add(o.toString());
        return names;
    }

    @Test
    public void readsClassesTheirMembersAndRelationships() throws Exception {
        UMLModel model = new ASTReader(library(tmp.newFolder())).getUmlModel();

        // The nested class is named app.Shelf.Label, and the list comes out in alphabetical order.
        assertEquals(List.of("app.Book", "app.Shelf", "app.Shelf.Label", "app.Stock", "app.Tome"), names(model.getSortedClassList()));
        assertTrue(model.getClass("app.Stock").isInterface());
        assertTrue(model.getClass("app.Tome").isAbstract());

        UMLClass shelf = model.getClass("app.Shelf");
        assertEquals(List.of("private books : java.util.List<app.Book>"), names(shelf.getAttributes()));
        assertEquals(List.of("count() : int", "put(app.Book) : void"), names(shelf.getOperations()));
        // Index 1 is put, following the order asserted on the line above.
        UMLOperation put = shelf.getOperations().get(1);
        // The return parameter comes first in the parameter list, ahead of book.
        assertEquals("return", put.getParameters().get(0).getKind());
        // books.add(book) is recorded twice, once as the List.add call and once as the books field
        // read, and System.out appears as a field.
        assertEquals(List.of("java.util.List.add(app.Book) : boolean", "app.Shelf.books : java.util.List<app.Book>",
                "app.Book.check(java.io.PrintStream) : void", "java.lang.System.out : java.io.PrintStream"), names(new ArrayList<Object>(put.getAccessedMembers())));
        // check has no modifier and so gets package visibility, while the interface method count,
        // also without a modifier, is public.
        assertEquals("package", model.getClass("app.Book").getOperations().get(1).getVisibility());
        assertEquals("public", model.getClass("app.Stock").getOperations().get(0).getVisibility());
        // a constructor has no return parameter
        assertEquals(List.of("Book(java.lang.String)", "check(java.io.PrintStream) : void"), names(model.getClass("app.Book").getOperations()));

        // Stock extending Comparable<Stock> counts as a generalization, with the type argument
        // dropped from the parent name.
        assertEquals(List.of("app.Stock -> java.lang.Comparable", "app.Tome -> app.Book"), names(model.getGeneralizationList()));
        assertEquals(List.of("app.Shelf -> app.Stock"), names(model.getRealizationList()));
        assertEquals(List.of("app.Shelf-->[books]app.Book"), names(model.getAssociationList()));
    }

    @Test
    public void aSubclassReadFirstLeavesTheGeneralizationOfTheClassItExtends() throws Exception {
        File dir = tmp.newFolder();
        // A extends B, which extends C, so a.B is both a subclass and a superclass.
        write(dir, "a/A.java", "package a;\npublic class A extends B {}\n");
        write(dir, "a/B.java", "package a;\npublic class B extends C {}\n");
        write(dir, "a/C.java", "package a;\npublic class C {}\n");
        UMLModel model = new ASTReader(dir).getUmlModel();
        // a.B's generalization view keeps its own superclass a.C and lists its subclass a.A after
        // it.
        assertEquals("<VirtualRoot name=\"VirtualRoot\"><Class name=\"a.B\"><SuperClass name=\"a.C\"/></Class><Class name=\"a.A\"/></VirtualRoot>",
                new XMLWriter(model, model, "a.B", false, true, false, false).getXMLPairs().get(0).getFirstXMLString().replaceAll("<\\?.*?\\?>", ""));
    }

    @Test
    public void anEmptyFolderGivesAnEmptyModel() throws Exception {
        // An empty folder must not fail; the model simply has no classes and no generalizations.
        UMLModel model = new ASTReader(tmp.newFolder()).getUmlModel();
        assertTrue(model.getClassList().isEmpty());
        assertTrue(model.getGeneralizationList().isEmpty());
    }
}
