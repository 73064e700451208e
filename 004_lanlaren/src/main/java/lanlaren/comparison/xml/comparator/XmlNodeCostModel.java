package lanlaren.comparison.xml.comparator;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import lanlaren.comparison.dist.AbstractTreeDistance;
import lanlaren.comparison.dist.CostAssessor;
import lanlaren.comparison.dist.EditingTree;
import lanlaren.comparison.xml.utils.XMLUtils;

public class XmlNodeCostModel extends CostAssessor {
    
    protected Node[] nodes1;
    protected Node[] nodes2;
    
    protected EditingTree tree1;
    protected EditingTree tree2;
    protected XMLNodeComparator matcher;

    public XmlNodeCostModel(Node[] nodes1, Node[] nodes2, EditingTree tree1, EditingTree tree2) {
	this.nodes1 = nodes1;
	this.nodes2 = nodes2;
	this.tree1 = tree1;
	this.tree2 = tree2;
	this.matcher = new XMLNodeComparator(this);
    }
    
    
    public XmlNodeCostModel(Node[] nodes1, Node[] nodes2, EditingTree tree1, EditingTree tree2, XMLNodeComparator nodeMatcher) {
	this.nodes1 = nodes1;
	this.nodes2 = nodes2;
	this.tree1 = tree1;
	this.tree2 = tree2;
	matcher = nodeMatcher;
	if (matcher.getMeasure() == null) matcher.setMeasure(this);
    }

    @Override
    public boolean matches(int idx1, int idx2) {
	return matcher.equalNodes(nodes1[idx1],nodes2[idx2]);
    }

    @Override
    public boolean isAssignable(int idx1, int idx2) {
	// Index 0 never holds a node, so it is never assignable.
	if(idx1 == 0 || idx2 == 0) return false;
	Node n1 = nodes1[idx1];
	Node n2 = nodes2[idx2];
	boolean m1Text = XMLUtils.isTextNode(n1);
	boolean m2Text = XMLUtils.isTextNode(n2);

	// Text nodes pair only with text nodes; elements pair only when their names are equal.
	if(m1Text && m2Text) return true;
	if(m1Text || m2Text) return false;
	return n1.getNodeName().equals(n2.getNodeName());
    }
    
    @Override
    public int assessCost(int idx1, int idx2, Assessor stack, AbstractTreeDistance tdist, boolean normalized, boolean asymmetric, boolean inversionsForbidden) {
	// An index of -1 marks the missing side: idx1 = -1 means inserting idx2, and idx2 = -1 means
	// deleting idx1. Only insertions and deletions are scaled here.
	return idx1 == -1 || idx2 == -1 ? 
	        scaleCost(idx1 != -1? nodes1[idx1]:nodes2[idx2],
	        	(idx1 == -1 ? insertionCost(idx2,stack):deletionCost(idx1,stack)),normalized) :
	        	costWithStack(idx1,idx2,stack,tdist,normalized);
    }

    /** 
     * Cost of deleting node idx1 of the first tree.
     */
    int deletionCost(int idx1, Assessor stack) {
	return baseNodeCost(nodes1[idx1]);
    }

    /**
     * Cost of a single node.
     */
    int baseNodeCost(Node n) {
	// Every node costs 3, so after normalizing, which divides by 3, a single node costs 1.
	return NODE_COST;
    }

    int scaleCost(Node n, int cost, boolean normalized) {
	return normalized? cost/NODE_COST :
	    cost;
    }
    
    @Override
    public float score(int idx1, int idx2, AbstractTreeDistance tdist, boolean normalized) throws XPathExpressionException {
	// -1 means no score is computed at this level.
	return -1;
    }

    /** 
     * Replacement cost of two single nodes: 0 when they are equal,
     * otherwise their distance scaled by 9 and rounded up.
     */
    @Override
    public int rank(int idx1, int idx2) {
	if(matcher.equalNodes(nodes1[idx1],nodes2[idx2])) return 0;
	// A distance of 0.25 gives ceil(2.25) = 3.
	return (int) Math.ceil(matcher.computeDistance(nodes1[idx1],nodes2[idx2])*PAIR_COST);
    }

    /**
     * Cost of replacing node idx1 of the first tree by node idx2 of the
     * second; by default the rank of the two nodes.
     */
    public int costWithStack(int idx1, int idx2, Assessor stack, AbstractTreeDistance tdist, boolean normalized) {
	return rank(idx1,idx2);
    }

    /**
     * Cost of inserting node idx2 of the second tree.
     */
    int insertionCost(int idx2, Assessor stack) {
	return baseNodeCost(nodes2[idx2]);
    }

    /**
     * Whether the node matcher is enabled.
     */
    @Override
    public boolean hasChanges() {
	return matcher.isEnabled();
    }

    /**
     * Describe the idx'th node in a tree
     * @param direction 1 to describe a node from the first
     * tree or 2 to describe a node from the second tree.
     * @param idx the index of the node to describe.
     * @return a description of the idx'th node in the indicated tree.
     */
    @Override
    public String describe(int idx, int direction) {
	Node cur = null;
	if(direction == 1) cur = nodes1[idx];
	else if(direction == 2) cur = nodes2[idx];
	if(cur == null) return null;
	return nodeDescription(cur);
    }

    /**
     * Returns the node name followed by its attributes in brackets.
     */
    protected String nodeDescription(Node n) {
	return n.getNodeName()+"["+XMLUtils.attributes2String(n.getAttributes())+"]";
    }

    /**
     * Index of the node in the array, or -1 if it is not there.
     */
    int indexOfNode(Node n, Node[] nodes) {
	// Nodes are compared by identity, not by equals.
	for(int i=0;i<nodes.length;i++) {
	    if(nodes[i] == n) return i;
	}
	return -1;
    }

    /**
     * Returns the weight of the subtree rooted at node idx of the given side:
     * the node's own cost plus the weights of its children.
     */
    @Override
    public int weight(int side, int idx, boolean normalized) {
	// A child not found in the array has index -1 and adds 0.
	if(idx == -1) return 0;
	Node[] nodes =  side == 1? nodes1:nodes2;
	Node n = nodes[idx];
	if(n == null) return 0;
	// Inner nodes are scaled but leaves are not. For example, a normalized node with two leaf
	// children weighs 1+3+3 = 7.
	int weight = n.hasChildNodes()?  scaleCost(n,baseNodeCost(n),normalized) : baseNodeCost(n);
	if(n.hasChildNodes()) {
	NodeList nl = n.getChildNodes();
	for (int i = 0; i < nl.getLength(); i++) {
	    Node child = nl.item(i);
	    weight += weight(side,indexOfNode(child,nodes),normalized);
	}
	}
	return weight;
    }




}
