package lanlaren.comparison.xml.comparator;

/**
 * The attribute counts of a node that {@link XMLNodeComparator#attributeDistance(org.w3c.dom.Node, org.w3c.dom.Node)}
 * weighs: the plain attributes and those the cost assessor ignores (its id attributes), schema-ignored ones left out.
 * An id attribute weighs as much as all the plain attributes of its node plus one, so that matching ids outweigh
 * any difference in the rest; the total counts every attribute by its weight, and identical nodes get distance 0.
 */
class AttributeSummary {
	int attrCount;
	int ignoredAttrCount;

	AttributeSummary(int attrCount, int ignoredAttrCount) {
		this.attrCount = attrCount;
		this.ignoredAttrCount = ignoredAttrCount;
	}

	/** the weight of one ignored attribute */
	int getWeight() {
		return attrCount + 1;
	}

	/** the plain attributes plus every ignored one by its weight */
	int getTotal() {
		return attrCount + ignoredAttrCount * getWeight();
	}
}
