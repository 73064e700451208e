/*
 * Feeds EditScriptParser a usage edit script for one class and checks the text of the class diff
 * it builds.
 */
package model.diff;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EditScriptParserTest {
    @Test
    public void reportsBodyChangesPerOperationWithTypesAsInTheSource() {
        // Types arrive XML-escaped, each argument list ends with a comma, and its first entry is
        // the return type or constructed type. For example, shop.Item(shop.Item,int,) becomes new
        // shop.Item(int).
        String script = "insert(0){MethodCall}#java.util.Collections.unmodifiableMap(java.util.Map&lt;java.lang.String,java.util.List&lt;shop.Item&gt;&gt;,"
                + "java.util.Map&lt;? extends java.lang.String,? extends java.util.List&lt;shop.Item&gt;&gt;,)\n"
                + "insert(1){FieldAccess}#shop.Wishlist.items(java.util.List&lt;shop.Item&gt;,)\n"
                + "change-propagated(1,2){Operation}#list(java.util.List&lt;shop.Item&gt;,)\n"
                + "\n"
                + "delete(4){ConstructorCall}#shop.Item(shop.Item,int,)\n"
                + "change-propagated(4,5){Operation}#Wishlist(int,)\n";
        EditScriptParser parser = new EditScriptParser(script.getBytes(), "shop.Wishlist");
        parser.parse();
        // The expected output lists operations and changes in reverse script order: Wishlist comes
        // before list, and items comes before unmodifiableMap. Commas nested inside Map<...> are
        // not treated as argument separators.
        assertEquals("\noperation Wishlist(int):\n\tremoved new shop.Item(int)"
                + "\noperation list() : java.util.List<shop.Item>:\n\tadded shop.Wishlist.items : java.util.List<shop.Item>"
                + "\n\tadded java.util.Collections.unmodifiableMap(java.util.Map<? extends java.lang.String,? extends java.util.List<shop.Item>>)"
                + " : java.util.Map<java.lang.String,java.util.List<shop.Item>>",
                parser.getClassDiff().toString());
    }
}
