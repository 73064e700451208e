package lanlaren.comparison.dist;

import javax.xml.xpath.XPathExpressionException;

import org.apache.log4j.Logger;
import org.w3c.dom.Node;

import lanlaren.comparison.xml.comparator.Assessor;

public abstract class CostAssessor {

	protected static Logger logger = Logger.getLogger(CostAssessor.class
			.getName());

	public static final int NODE_COST = 3;
	public static final int PAIR_COST = 9;

	/*
	 * whether <code>t1node</code> and <code>t2node</code> match
	 * 
	 * @param t1node pre nr of first node
	 * @param t2node pre nr of second node
	 */
	public abstract boolean matches(int t1node, int t2node);

	/*
	 * whether <code>t1node</code> may be assigned to <code>t2node</code>
	 * 
	 * @param t1node pre nr of first node
	 * @param t2node pre nr of second node
	 */
	public abstract boolean isAssignable(int t1node, int t2node);

	/*
	 * cost of the edit from node <code>a</code> to node <code>b</code>; -1
	 * stands for a missing node
	 */
	public abstract int assessCost(int a, int b, Assessor comparator,
			AbstractTreeDistance dist, boolean forward, boolean tdist,
			boolean withTrace);

	public abstract boolean hasChanges();

	public boolean isPositive(int a, int b) {
		return b > 0;
	}

	/*
	 * describes the pair
	 * 
	 * @param pre1
	 * @param pre2
	 */
	public abstract String describe(int pre1, int pre2);

	public abstract int weight(int a, int b, boolean add);

	public abstract float score(int pre1, int pre2, AbstractTreeDistance dist,
			boolean mapped) throws XPathExpressionException;

	public float ratio(int pre1, int pre2) {
		return 1;
	}

	public int depth(int pre1, int pre2) throws XPathExpressionException {
		return 0;
	}

	public abstract int rank(int pre1, int pre2);

	public int[] remap(int[] ranks, Node[] matches, int[] part2,
			EditingTree xmlTreeDistance2) {
		return ranks;
	}

	public boolean isIgnored(String description) {
		return false;
	}

}
