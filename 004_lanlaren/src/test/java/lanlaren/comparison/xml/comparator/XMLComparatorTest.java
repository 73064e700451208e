/*
 * Tests the XML comparators and their tree-distance suggestors on small documents: node mappings,
 * distances, edit scripts, reference-aware costs, moves, map cleaning and configured costs. Nodes
 * are numbered from 1 in post-order, so the root comes last on each side. compare runs the
 * comparison; path renders the final path as (old,new) pairs, with -1 for an insert or delete, and
 * asserts that every node of both trees appears exactly once. treeDistance reads the cost cell of
 * both roots.
 */
package lanlaren.comparison.xml.comparator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lanlaren.comparison.dist.ForestDistance;
import lanlaren.comparison.dist.ForestDistance2;
import lanlaren.comparison.dist.OrderedTreeDistance;
import lanlaren.comparison.operations.EditOperation;
import lanlaren.comparison.operations.EditScript;
import lanlaren.comparison.xml.XMLTree;
import lanlaren.comparison.xml.utils.XMLUtils;
import lanlaren.map.MapCleaner;
import lanlaren.utils.ValueMatrix;

/**
 * Runs where config/schema.properties and config/RefXMLCostAssessor.properties exist (the module folder).
 */
public class XMLComparatorTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static XMLComparator compare(XMLComparator comp) throws Exception {
		comp.compare(true);
		return comp;
	}

	static XMLComparator compare(String a, String b, Class suggestor) throws Exception {
		XMLComparator comp = new XMLComparator(XMLUtils.parseXMLString(a), XMLUtils.parseXMLString(b));
		comp.setSuggestorType(suggestor);
		return compare(comp);
	}

	/** the operations as (old,new) pairs, checking that each node of both trees is in exactly one */
	static String path(XMLComparator comp) {
		// Index 0 is never checked, since the loops below start at node 1.
		int[] seen1 = new int[comp.t1.nodes.length], seen2 = new int[comp.t2.nodes.length];
		StringBuilder result = new StringBuilder();
		for (Object o : comp.getFinalPath()) {
			EditOperation op = (EditOperation) o;
			if (op.oldIndex != -1) seen1[op.oldIndex]++;
			if (op.newIndex != -1) seen2[op.newIndex]++;
			result.append("(" + op.oldIndex + "," + op.newIndex + ")");
		}
		for (int i = 1; i < seen1.length; i++) assertEquals("old node " + i, 1, seen1[i]);
		for (int i = 1; i < seen2.length; i++) assertEquals("new node " + i, 1, seen2[i]);
		return result.toString();
	}

	static int treeDistance(XMLComparator comp) {
		// The last index on each side is the root, so this cell holds the cost of the whole trees.
		return comp.getSuggestor().getCosts().get(comp.t1.nodes.length - 1, comp.t2.nodes.length - 1);
	}

	@Test
	public void mapsEveryNodeOfBothTrees() throws Exception {
		XMLComparator comp = compare(new XMLComparator(XMLUtils.parseXMLString("<r><a x='1'/><b/></r>"),
				XMLUtils.parseXMLString("<r><a x='2'/><b/><c/></r>")));
		// c is inserted as (-1,3) and the roots pair as (3,4); the changed attribute still leaves
		// a matched to a.
		assertEquals("(1,1)(2,2)(-1,3)(3,4)", path(comp));
		assertEquals(47, comp.getDistance());
		// a comparison logic of the caller's is bound to the comparator's assessor
		assertEquals("(1,1)(2,2)(-1,3)(3,4)", path(compare(new XMLComparator(XMLUtils.parseXMLString("<r><a x='1'/><b/></r>"),
				XMLUtils.parseXMLString("<r><a x='2'/><b/><c/></r>"), new XMLNodeComparator()))));
	}

	@Test
	public void mapsTreesWithNothingInCommonOrAnEmptyRoot() throws Exception {
		Class[] suggestors = { ForestDistance.class, ForestDistance2.class, OrderedTreeDistance.class };
		int[] distances = { 63, 81, 81 }; // the default suggestor weighs inner nodes less
		for (int i = 0; i < suggestors.length; i++) {
			// With nothing in common only the once-per-node rule is checked.
			path(compare("<r><a/><b/></r>", "<q><z/></q>", suggestors[i]));

			XMLComparator comp = compare("<r/>", "<r><a/><b><c/></b></r>", suggestors[i]);
			// Every child of the new root is inserted and the two roots still pair.
			assertEquals("(-1,1)(-1,2)(-1,3)(1,4)", path(comp));
			assertEquals(distances[i], comp.getDistance());
			assertEquals("(1,-1)(2,-1)(3,-1)(4,1)", path(compare("<r><a/><b><c/></b></r>", "<r/>", suggestors[i])));
		}
	}

	@Test
	public void suggestorsAgreeOnTreeDistance() throws Exception {
		String a = "<r><a><a/></a><b/></r>", b = "<r><a/><b><e/></b></r>";
		XMLComparator forest = compare(a, b, ForestDistance2.class), ordered = compare(a, b, OrderedTreeDistance.class);
		// The inner a is deleted and e is inserted under b.
		assertEquals("(1,1)(2,-1)(-1,2)(3,3)(4,4)", path(forest));
		assertEquals(path(forest), path(ordered));
		assertEquals(6, treeDistance(forest));
		assertEquals(treeDistance(forest), treeDistance(ordered));
		// the default suggestor maps this pair too
		assertEquals(path(forest), path(compare(a, b, ForestDistance.class)));

		// x keeps its subtree under y; the default suggestor returns this pair's distance, not its keyroots'
		XMLComparator moved = compare(MOVE1, MOVE2, ForestDistance.class);
		// Old nodes are k1, k2, x, z, y, m; new nodes are z, k1, k2, x, y, m. x and its leaves
		// map, while the old y and z are deleted and the new ones inserted.
		assertEquals("(-1,1)(1,2)(2,3)(3,4)(-1,5)(4,-1)(5,-1)(6,6)", path(moved));
		assertEquals(10, treeDistance(moved));
	}

	static final String MOVE1 = "<m><x><k1/><k2/></x><y><z/></y></m>", MOVE2 = "<m><y><z/><x><k1/><k2/></x></y></m>";

	/**
	 * The two versions differ in their IDs, the added FieldAccess, and size's param00 (int to
	 * long).
	 */
	static final String USAGE1 = "<VirtualRoot><Class ID='1' className='shop.Cart'>"
			+ "<Operation ID='2' operationName='total' param00='double' visibility='public'>"
			+ "<MethodCall ID='3' arg1='double' methodCallName='shop.Item.price' originClassName='shop.Item'/></Operation>"
			+ "<Operation ID='4' operationName='size' param00='int' visibility='public'/></Class></VirtualRoot>";
	static final String USAGE2 = "<VirtualRoot><Class ID='11' className='shop.Cart'>"
			+ "<Operation ID='12' operationName='total' param00='double' visibility='public'>"
			+ "<MethodCall ID='13' arg1='double' methodCallName='shop.Item.price' originClassName='shop.Item'/>"
			+ "<FieldAccess ClassType='java.util.List' ID='14' OwnerClassName='shop.Cart' fieldName='shop.Cart.items'/></Operation>"
			+ "<Operation ID='15' operationName='size' param00='long' visibility='public'/></Class></VirtualRoot>";

	@Test
	public void refComparatorPropagatesChangesToTheirOperation() throws Exception {
		XMLComparator comp = compare(new RefXMLComparator(XMLUtils.parseXMLString(USAGE1), XMLUtils.parseXMLString(USAGE2)));
		// total is reported as change-propagated because a child was inserted under it; size is a
		// plain change.
		assertEquals("\ninsert(2){FieldAccess}#shop.Cart.items(java.util.List,)\n"
				+ "change-propagated(2,3){Operation}#total(double,)\n"
				+ "change(3,4){Operation}#size(int,)=>{Operation}#size(long,)\n\n\n",
				new EditScript(comp, true).getEditScriptString());

		// text nodes have no attributes to list, and no id to score
		comp = compare(new RefXMLComparator(XMLUtils.parseXMLString("<VirtualRoot><Class className='A'><Operation operationName='f'>old</Operation></Class></VirtualRoot>"),
				XMLUtils.parseXMLString("<VirtualRoot><Class className='A'><Operation operationName='f'>new</Operation>added</Class></VirtualRoot>")));
		// Each text node shows its value in quotes and an empty attribute list.
		assertEquals("insert(1){#text}\"new\"()\ndelete(1){#text}\"old\"()\nchange-propagated(2,2){Operation}#f()\ninsert(3){#text}\"added\"()\n\n\n",
				new EditScript(comp, true).getEditScriptString());
		// Text nodes 1 and 1 score 0.
		assertEquals(0, comp.assessor.score(1, 1, comp.getSuggestor(), false), 0);
	}

	@Test
	public void referringNodesAreComparedThroughWhatTheyReferTo() throws Exception {
		// The DTD declares ref as IDREF and id as ID, so the parser knows which attributes link a
		// to b.
		String dtd = "<!DOCTYPE r [<!ATTLIST a ref IDREF #IMPLIED><!ATTLIST b id ID #IMPLIED>]>";
		XMLComparator comp = compare(new RefXMLComparator(XMLUtils.parseXMLString(dtd + "<r><b id='x'><c/></b><a ref='x'/></r>"),
				XMLUtils.parseXMLString(dtd + "<r><b id='x'><d/></b><a ref='x'/></r>")));
		// a is node 3 on both sides and costs what its b changed, every time it is asked
		Assessor stack = new Assessor();
		assertEquals(6, ((RefXmlCostAssessor) comp.assessor).costWithStack(3, 3, stack, comp.getSuggestor(), false));
		assertEquals(6, ((RefXmlCostAssessor) comp.assessor).costWithStack(3, 3, stack, comp.getSuggestor(), false));
		assertEquals(11, treeDistance(comp));
	}

	@Test
	public void editScriptListsEveryOperationByKey() throws Exception {
		XMLComparator comp = compare(new RefXMLComparator(XMLUtils.parseXMLString(USAGE1), XMLUtils.parseXMLString(USAGE2)));
		// Matched nodes are keyed by their ID ("#3,#13"); the root, having none, is keyed by its
		// name.
		String expected = "match:#3,#13\ninsert:#12,#14\nchange-propagated #2,#12\nchange:#4,#15:change(@param00,int=>long)\n"
				+ "match:#1,#11\nmatch::VirtualRoot,:VirtualRoot\n";
		assertEquals(expected, new EditScript(comp, false).getEditScriptString());

		File file = tmp.newFile();
		new EditScript(comp, false).exportEditScript(file.getPath());
		// Exporting writes exactly the string that getEditScriptString returns.
		assertEquals(expected, new String(Files.readAllBytes(file.toPath())));
	}

	@Test
	public void advancedComparatorFlagsMoves() throws Exception {
		XMLComparator comp = compare(new AdvancedXMLComparator(XMLUtils.parseXMLString("<r><a><x/><y/></a><b><z/></b></r>"),
				XMLUtils.parseXMLString("<r><b><z/></b><a><x/><y/></a></r>")));
		path(comp);
		// The moves of z and b are listed after all the matches.
		assertEquals("match::x,:x\nmatch::y,:y\nmatch::a,:a\nmatch::r,:r\nmove:[z: null]=>[z: null]\nmove:[b: null]=>[b: null]\n",
				new EditScript(comp, false).getEditScriptString());

		comp = compare(new AdvancedXMLComparator(XMLUtils.parseXMLString(MOVE1), XMLUtils.parseXMLString(MOVE2)));
		path(comp);
		assertEquals("match::k1,:k1\nmatch::k2,:k2\nmatch::x,:x\nmatch::m,:m\nmove:[z: null]=>[z: null]\nmove:[y: null]=>[y: null]\n",
				new EditScript(comp, false).getEditScriptString());

		// roots that no round keeps matched are still deleted and inserted
		assertEquals("(-1,1)(-1,2)(1,-1)(2,-1)(3,-1)", path(compare(new AdvancedXMLComparator(
				XMLUtils.parseXMLString("<alpha><beta/><gamma/></alpha>"), XMLUtils.parseXMLString("<zed><quux k='1'/></zed>")))));
		assertEquals("(-1,1)(-1,2)(1,-1)", path(compare(new AdvancedXMLComparator(
				XMLUtils.parseXMLString("<empty/>"), XMLUtils.parseXMLString("<full><a1/></full>")))));

		// a round deletes matched nodes: their children then lie under the next node up
		XMLTree tree = new XMLTree(XMLUtils.parseXMLString("<r><a><b/></a></r>"));
		// b is node 1, a node 2 and r node 3; once a is deleted, b's successor becomes r.
		assertEquals(2, tree.editingTree.getSuccessor(1));
		tree.deleteNode(2);
		assertEquals(3, tree.editingTree.getSuccessor(1));
	}

	@Test
	public void clearingASubmapClearsThePartialMarkAtItsStart() throws Exception {
		// node 2 (a) holds a submap whose start, at its leftmost leaf b, is marked partial
		XMLTree tree = new XMLTree(XMLUtils.parseXMLString("<r><a><b/></a></r>"));
		// The 4 by 4 map starts at 0 and gets a submap mark at (2,2) and a partial mark at (0,0).
		ValueMatrix map = new ValueMatrix(4, 4, (short) 0);
		map.set(2, 2, MapCleaner.markSubmap((short) 0));
		map.set(0, 0, MapCleaner.markPartial((short) 0));
		// fixMap runs over 3 by 3 and must remove both marks.
		new MapCleaner(tree.editingTree, tree.editingTree, null).fixMap(map, 3, 3);
		assertEquals((short) 0, ((Short) map.get(2, 2)).shortValue());
		assertFalse(MapCleaner.isPartial(((Short) map.get(0, 0)).shortValue()));
	}

	@Test
	public void configuredCostsIgnoreElementsAndScaleRatios() throws Exception {
		// without a readable schema setting no attribute is ignored
		assertFalse(new SchemaConfig(tmp.getRoot() + "/missing.properties").isIgnoredAttribute("ID"));

		File config = tmp.newFile();
		// ignored_elements takes a pipe-delimited list, here only note; ratio.a.a sets the ratio
		// for a paired with a to 0.5.
		Files.write(config.toPath(), "costConfig.schema.ignored_elements=|note|\nratio.a.a=0.5\n".getBytes());
		String a = "<r><a><b/></a><note/></r>", b = "<r><a><c/></a></r>";

		XMLComparator plain = compare(new XMLComparator(XMLUtils.parseXMLString(a), XMLUtils.parseXMLString(b)));
		XMLComparator configured = compare(new XMLComparator(XMLUtils.parseXMLString(a), XMLUtils.parseXMLString(b), config.getPath()));
		path(configured);
		// Ignoring note lowers the distance by 3.
		assertEquals(treeDistance(plain) - 3, treeDistance(configured));

		// a is node 2 on both sides; its pod is halved by (1 + 0.5) / 2 against the default ratio 1
		float[][] pods = configured.getSuggestor().podMatrix();
		// Expected pod = 0.75 × 100 × change cost of a / (its delete cost + its insert cost); pods
		// are indexed one lower than nodes, so a is [1][1].
		assertEquals(pods[1][1], 0.75f * 100 * configured.getSuggestor().getCosts().get(2, 2)
				/ (configured.getSuggestor().getCosts().get(2, 0) + configured.getSuggestor().getCosts().get(0, 2)), 0.001f);
		assertTrue(pods[1][1] > 0);
	}
}
