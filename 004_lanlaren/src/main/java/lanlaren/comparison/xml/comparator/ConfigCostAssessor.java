package lanlaren.comparison.xml.comparator;

import java.io.IOException;

import org.w3c.dom.Node;

import lanlaren.comparison.dist.EditingTree;

/**
 * This is the implementation of {@link XmlNodeCostModel} which uses comparison configurations, provided by {@link XMLComparator}.
 */
public class ConfigCostAssessor extends XmlNodeCostModel {

	/**
	 * Special version of {@link XmlNodeCostModel#scaleCost(Node, int, boolean)} to ignore labels ignored by {@link XmlNodeCostModel#matcher}
	 * 
	 * @param node the node to check to see if it should be cost scaled
	 * @param value the cost value to be scaled
	 * @param normalized flag passed on to the parent implementation
	 * @return the scaled value
	 */
	@Override
	int scaleCost(Node node, int value, boolean normalized) {
		// Ignore label if ignored
		if (matcher.isIgnored(node.getNodeName()))
			return 0;

		// The zero above makes every edit on an ignored node free, whatever value is passed in.
		// Only other names reach the parent scaling.
		return super.scaleCost(node, value, normalized);
	}

	/**
	 * Useful constructor for testing purposes
	 * 
	 * @param nodes1 the left nodes of the left tree
	 * @param nodes2 the right nodes of the right tree
	 * @param children1 the left-side children, see {@link EditingTree}
	 * @param children2 the right-side children, see {@link EditingTree}
	 */
	public ConfigCostAssessor(Node[] nodes1, Node[] nodes2, EditingTree children1, EditingTree children2) {
		// scaleCost and ratio both dereference matcher, so an assessor built here needs a non-null
		// matcher before they are used.
		super(nodes1, nodes2, children1, children2);
	}

	/**
	 * Alternative constructor for the statement {@link XmlNodeCostModel#XmlNodeCostModel(Node[], Node[], EditingTree, EditingTree, XMLNodeComparator)}
	 * Additionally allows an XMLNodeComparator to be passed in directly.
	 * 
	 * @param nodes1 the left nodes of the left tree
	 * @param nodes2 the right nodes of the right tree
	 * @param children1 the left-side children, see {@link EditingTree}
	 * @param children2 the right-side children, see {@link EditingTree}
	 * @param matcher the {@link XMLNodeComparator} comparison configuration
	 */
	public ConfigCostAssessor(Node[] nodes1, Node[] nodes2, EditingTree children1, EditingTree children2,
			XMLNodeComparator matcher) {
		super(nodes1, nodes2, children1, children2, matcher);
	}

	/**
	 * The configCostAssessor constructor, which specificly takes in a configuration file path as input.
	 * It creates an {@link XMLNodeComparator} from cpath and registers this assessor with it.
	 * 
	 * @param nodes1 the left nodes of the left tree
	 * @param nodes2 the right nodes of the right tree
	 * @param children1 the left-side children, see {@link EditingTree}
	 * @param children2 the right-side children, see {@link EditingTree}
	 * @param cpath the configuration path
	 * @throws IOException if the configuration file is not found
	 */
	public ConfigCostAssessor(Node[] nodes1, Node[] nodes2, EditingTree children1,
			EditingTree children2, String cpath) throws IOException {
		// this cannot be passed into the super call; the super constructor binds the matcher
		// back to this assessor, as the line below does.
		super(nodes1, nodes2, children1, children2, new XMLNodeComparator(cpath));
		matcher.setMeasure(this);
	}

	/**
	 * Special version of {@link XmlNodeCostModel#ratio(int, int)} which uses the ratio configured in the {@link XMLNodeComparator} matcher,
	 * falling back to the parent implementation when none is configured.
	 * 
	 * @param idx1 the index of the left node
	 * @param idx2 the index of the right node
	 * 
	 * @return a floating point confidence percentage
	 */
	@Override
	public float ratio(int idx1, int idx2) {
		// -1 means no ratio is configured for this pair of nodes.
		float cfg = matcher.getConfiguredRatio(nodes1[idx1], nodes2[idx2]);
		if (cfg == -1)
			return super.ratio(idx1, idx2);
		return cfg;
	}
}
