/*
 * Runs the whole comparison on the example/version1 and example/version2 trees at three levels.
 * The first goes through Main while capturing standard output. The second goes through SourceDiff
 * with chosen classes and views. The third runs the LanlaRenStandalone step, which turns XML pairs
 * into edit scripts. The printed output has its line separators normalized to \n before the exact
 * text comparison.
 */
package model.diff;

import static gr.dormetix.java.xmi.ASTReaderTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Runs in the module folder, where example/ lies and config/ is written.
 */
public class SourceDiffTest {
    @Test
    public void mainPrintsWhatChangedInTheExample() throws Exception {
        // System.out is restored in finally, so a failing Main does not leave later tests writing
        // into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Main.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Progress lines come first, numbered from 0, then each changed class's diff. shop.Product
        // is compared but unchanged, so it has no section.
        assertEquals("Class: <0> Doing the comparison for class shop.Book...\n"
                + "Class: <1> Doing the comparison for class shop.Cart...\n"
                + "Class: <2> Doing the comparison for class shop.Item...\n"
                + "Class: <3> Doing the comparison for class shop.Product...\n"
                + "\nshop.Book:\n"
                + "added operation: discount() : double\n"
                + "added attribute: private isbn : java.lang.String\n"
                + "added generalization: shop.Ebook -> shop.Book\n"
                + "added realization: shop.Book -> shop.Discountable\n"
                + "shop.Cart:\n"
                + "operation total() : double:\n"
                + "\tadded shop.Cart.shipping : double\n"
                + "\tadded shop.Discountable.discount() : double\n"
                + "operation getItems() : java.util.List<shop.Item>:\n"
                + "\tadded new java.util.ArrayList(java.util.Collection<? extends shop.Item>)\n"
                + "operation add(shop.Product) : void:\n"
                + "\tchanged new shop.Item(shop.Product, int) -> new shop.Item(shop.Product)\n"
                + "shop.Item:\n"
                + "added operation: Item(shop.Product)\n", printed.toString().replace(System.lineSeparator(), "\n"));
    }

    @Test
    public void chosenClassesAndViewsAreCompared() throws Exception {
        SourceDiff diff = new SourceDiff();
        // Only the first flag is set, so shop.Book shows only its containment changes, without the
        // generalization and realization that Main reports.
        diff.setDiffConfiguration(true, false, false, false);
        assertEquals("\nshop.Book:\nadded operation: discount() : double\nadded attribute: private isbn : java.lang.String",
                diff.diff("shop.Book; shop.Missing", "example/version1", "example/version2"));
        // The two classes found only in version2 count as added, while getClassList holds the four
        // classes common to both versions.
        assertEquals(List.of("shop.Discountable", "shop.Ebook"), names(diff.getAddedClasses()));
        assertTrue(diff.getRemovedClasses().isEmpty());
        assertEquals(List.of("shop.Book", "shop.Cart", "shop.Item", "shop.Product"), diff.getClassList());

        // Swapping the folders reverses the diff: Item's constructor is now removed, and the two
        // new classes count as removed.
        assertEquals("\nshop.Item:\nremoved operation: Item(shop.Product)", diff.diff("shop.Item", "example/version2", "example/version1"));
        assertEquals(List.of("shop.Discountable", "shop.Ebook"), names(diff.getRemovedClasses()));
    }

    @Test
    public void everyPairThatComparesGivesAnEditScript() {
        new SourceDiff(); // writes the settings that lanlaren reads, as the program does first
        List<XMLStringPair> pairs = new ArrayList<XMLStringPair>();
        // The same pair is sent once as cont and once as usage, giving one script per pair, in
        // input order, each in its type's own line format.
        for (String type : new String[] { "cont", "usage" }) {
            XMLStringPair pair = new XMLStringPair();
            pair.setType(type);
            pair.setFirstXMLString("<VirtualRoot name='VirtualRoot'><Class ID='1' className='a.A'><Operation ID='2' operationName='f' param00='int'/></Class></VirtualRoot>");
            pair.setSecondXMLString("<VirtualRoot name='VirtualRoot'><Class ID='5' className='a.A'><Operation ID='6' operationName='f' param00='int'>"
                    + "<FieldAccess ClassType='int' ID='7' fieldName='a.A.x'/></Operation></Class></VirtualRoot>");
            pairs.add(pair);
        }
        List<EditScriptResult> scripts = new LanlaRenStandalone().run(pairs);
        assertEquals(2, scripts.size());
        assertEquals("cont", scripts.get(0).getType());
        // The cont script names elements by #ID. In insert:#6,#7 the parent comes first, and
        // DiffParser keeps the key after the comma.
        assertEquals("insert:#6,#7\nchange-propagated #2,#6\nmatch:#1,#5\nmatch:VirtualRoot,VirtualRoot\n", new String(scripts.get(0).getEditScript()));
        assertEquals("usage", scripts.get(1).getType());
        // The usage script names elements by kind and signature, each type list ending in a comma,
        // which is the form EditScriptParser reads.
        assertEquals("insert(1){FieldAccess}#a.A.x(int,)\nchange-propagated(1,2){Operation}#f(int,)\n\n\n", new String(scripts.get(1).getEditScript()));
    }
}
