/*
 * Checks the numeric measures used by the comparison: string, array and token edit distances, name
 * similarity in XMLNodeComparator, stable-marriage matching under a threshold, and the path from a
 * comparison's pod matrix to an alignment XML document. Edit distances count an insertion or
 * deletion as 1 and a substitution as 2. Normalized forms divide by the summed lengths of both
 * inputs.
 */
package lanlaren.comparison.measures;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import lanlaren.comparison.dist.AbstractTreeDistance;
import lanlaren.comparison.dist.OrderedTreeDistance;
import lanlaren.comparison.xml.comparator.XMLComparator;
import lanlaren.comparison.xml.comparator.XMLNodeComparator;
import lanlaren.comparison.xml.utils.XMLUtils;
import lanlaren.utils.MatrixPrinter;
import lanlaren.utils.MatrixUtils;

public class MeasuresTest {
	@Test
	public void editDistancesCountASubstitutionAsTwo() {
		// kitten to Sitting: k→S costs 2, e→i costs 2 and the added g costs 1, giving 5.
		assertEquals(5, StringEditDistance.distance("kitten", "Sitting"));
		// The same 5 over the 6 + 7 letters of both words gives 5/13.
		assertEquals(5 / 13f, StringEditDistance.normalizedDistance("kitten", "sitting"), 1e-6);
		assertEquals(5f, ArrayEditDistance.distance("kitten", "sitting"), 0);
		// Deleting the token b costs 1.
		assertEquals(1, StringTokenEditDistance.distance(new String[] { "a", "b", "c" }, new String[] { "a", "c" }));
		// Substituting b by x costs 2 over the 3 + 3 tokens, giving 2/6.
		assertEquals(2 / 6f, StringTokenEditDistance.normalizedDistance(new String[] { "a", "b", "c" }, new String[] { "a", "x", "c" }), 1e-6);
	}

	@Test
	public void nodeComparatorJudgesNamesByTokensAndSynonyms() {
		// One inserted letter over the 5 + 6 letters of both names gives 1/11.
		assertEquals(1 / 11f, XMLNodeComparator.stringDistance("price", "prices"), 1e-6);
		// Camel case and underscores split into the same tokens, total and price, so the distance
		// is 0.
		assertEquals(0f, XMLNodeComparator.tokenDistance("totalPrice", "total_price"), 0);
		assertTrue(XMLNodeComparator.isSimilarString("colour", "color"));
		assertFalse(XMLNodeComparator.isSimilarString("car", "automobile"));
		// Synonyms are added through an instance but checked through the static areSynonyms, so
		// they are visible to every comparator, and matching ignores case (Car, Automobile).
		new XMLNodeComparator().addSynonyms(new String[] { "Car", "automobile" });
		assertTrue(XMLNodeComparator.areSynonyms("car", "Automobile"));
		assertTrue(XMLNodeComparator.isSimilarString("car", "automobile"));
	}

	@Test
	public void stableMarriageMatchesBelowTheThreshold() {
		float[][] scores = { { 0.1f, 0.9f }, { 0.8f, 0.2f }, { 0.5f, 0.6f } };
		String[] men = { "a", "b", "c" }, women = { "x", "y" };
		// Scores are distances, lower being better. The result has one slot per entry of the
		// second list (x, y) holding the index of its match in the first list, so a gets x and b
		// gets y; with threshold 0.15, b–y at 0.2 is too far and y gets -1.
		assertArrayEquals(new int[] { 0, 1 }, new StableMarriage(scores, men, women, 1.0f).match());
		assertArrayEquals(new int[] { 0, -1 }, new StableMarriage(scores, men, women, 0.15f).match());

		float[][] kept = MatrixUtils.matchWithThreshold(scores, men, women, 1.0f);
		// Matched cells keep their score and every other cell becomes -1, so c's row is all -1.
		assertArrayEquals(new float[][] { { 0.1f, -1 }, { -1, 0.2f }, { -1, -1 } }, kept);
		// Each kept cell becomes {first name, second name, score as text}, in row order.
		ArrayList matches = MatrixUtils.collectMatches(kept, men, women);
		assertArrayEquals(new String[] { "a", "x", "0.1" }, (String[]) matches.get(0));
		assertArrayEquals(new String[] { "b", "y", "0.2" }, (String[]) matches.get(1));
		assertEquals(2, matches.size());
	}

	@Test
	public void comparedNodesExportAsAnAlignment() throws Exception {
		XMLComparator comp = new XMLComparator(XMLUtils.parseXMLString("<r><a/><b/></r>"), XMLUtils.parseXMLString("<r><b/><a/></r>"));
		comp.setSuggestorType(OrderedTreeDistance.class);
		comp.compare(true);
		AbstractTreeDistance distance = comp.getSuggestor();
		String[] labels1 = distance.getLabels(1), labels2 = distance.getLabels(2);
		// Labels are the element names with "[]", in post-order, so the swapped children come
		// before the root r.
		assertArrayEquals(new String[] { "b[]", "a[]", "r[]" }, labels2);

		// The pod matrix is filtered with threshold 50 and the surviving pairs are collected by
		// label.
		ArrayList matches = MatrixUtils.collectMatches(MatrixUtils.matchWithThreshold(distance.podMatrix(), labels1, labels2, 50), labels1, labels2);
		// Each cell refers to its entities as the base URI, "#", then the label.
		String xml = MatrixPrinter.buildAlignmentXml((String[][]) matches.toArray(new String[0][]), "v1", "v2", "http://v1", "http://v2");
		assertTrue(xml.contains("<onto1>v1</onto1> \t<onto2>v2</onto2>"));
		assertTrue(xml.contains("<entity1 rdf:resource='http://v1#a[]'/>\t\t<entity2 rdf:resource='http://v2#a[]'/>"));
		assertTrue(xml.contains("<entity1 rdf:resource='http://v1#b[]'/>\t\t<entity2 rdf:resource='http://v2#b[]'/>"));
		assertTrue(xml.contains("<entity1 rdf:resource='http://v1#r[]'/>\t\t<entity2 rdf:resource='http://v2#r[]'/>"));
		// Three cells mean a, b and r each matched their namesake despite the swapped order.
		assertEquals(3, xml.split("<Cell>").length - 1);
	}
}
