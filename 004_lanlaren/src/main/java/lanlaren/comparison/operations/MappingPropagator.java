/*
 * Extends a node matching between two trees by pairing unmatched first-tree nodes with second-tree
 * nodes next to already matched neighbours, then rewrites the comparator's edit list to fit.
 * matchLandmarks fills old-to-new and new-to-old index arrays from edits that have both indices,
 * calls propagateMatch for first-tree indices from the last down to 1, and finally
 * applyLandmarkMatches. In every array a zero entry counts as no match.
 */
package lanlaren.comparison.operations;

import java.util.ArrayList;

import lanlaren.comparison.xml.comparator.XMLComparator;
import lanlaren.comparison.xml.comparator.Assessor;

public class MappingPropagator {
	@SuppressWarnings("unchecked")
	static void applyLandmarkMatches(XMLComparator comp, int[] matches,
									 int[] matched2Nodes, int[] changed) {
		ArrayList<EditOperation> new_ops = new ArrayList<EditOperation>();
		for (EditOperation op : (ArrayList<EditOperation>) comp.op_list.operations) {
			// A deletion whose old node gained a match becomes a pair, so it is no longer a pure
			// delete.
			if (op.newIndex == -1) {
				if (matches[op.oldIndex] != 0) {
					op.newIndex = matches[op.oldIndex];
					if (changed[op.oldIndex] == 1)
						op.moved = true;
				}
				new_ops.add(op);
			} else if (op.oldIndex == -1) {
				// An insertion whose new node is now matched is dropped, since the new pair
				// already covers that node.
				if (matched2Nodes[op.newIndex] == 0)
					new_ops.add(op);
			} else {
				new_ops.add(op);
			}
		}

		comp.op_list.operations=new_ops;
	}

	/**
	 * Found correspondence matching between structural nodes.
	 */
	@SuppressWarnings("unchecked")
	public static void matchLandmarks(XMLComparator comp) {
		int[] matches = new int[comp.t1.nodes.length];
		int[] matched2nodes = new int[comp.t2.nodes.length];
		int[] changed = new int[comp.t1.nodes.length];

		for (EditOperation op : (ArrayList<EditOperation>) comp.op_list.operations) {
			if (op.oldIndex == -1 || op.newIndex == -1)
				continue;

			// Only edits with both indices set seed the arrays; pure inserts and deletes stay at
			// zero here.
			matches[op.oldIndex] = op.newIndex;
			matched2nodes[op.newIndex] = op.oldIndex;
			if (op.moved)
				changed[op.oldIndex] = 1;
		}

		// from the last node down, one node at a time
		for (int j = matches.length - 1; j > 0; j--)
			propagateMatch(comp, matches, matched2nodes, changed, j);
		applyLandmarkMatches(comp, matches, matched2nodes, changed);
	}

	static void propagateMatch(XMLComparator comp, int[] matches,
							   int[] matched2Nodes, int[] changed, int j) {
		if (j <= 0)
			return;

		if (matches[j] == 0) {
			int parent = comp.t1.editingTree.getSuccessor(j);
			if (parent != -1 && matches[parent] != 0) {
				// only match landmarks in sequential manner
				int parent_m = matches[parent];
				int sib = comp.t1.editingTree.getNextLinked(j);

				if (sib != -1 && matches[sib] != 0) {
					int sib_m = matches[sib];
					// The sibling's counterpart must be a child of the parent's counterpart, so
					// the node just before it in the second tree takes j's position.
					if (comp.t2.editingTree.getSuccessor(sib_m) == parent_m) {
						int next = comp.t2.editingTree.getPreviousLinked(sib_m);
						if (next != -1 && matched2Nodes[next] == 0) {
							// Accept the pair only when matching j to the candidate costs no more
							// than deleting j plus inserting the candidate.
							if (comp.assessor.assessCost(j, next, new Assessor(),
									null, false, false, false) <= comp.assessor
									.assessCost(j, -1, new Assessor(), null,
											false, false, false)
									+ comp.assessor.assessCost(-1, next,
									new Assessor(), null, false,
									false, false)) {
								matches[j] = next;
								matched2Nodes[next] = j;
							}
						}
					}
				} else {
					// With no matched next sibling, the candidate is the last child of the
					// parent's counterpart, or none if it has no children.
					int[] sons = comp.t2.editingTree.getLinkedIndices(parent_m);
					int son = sons.length == 0 ? -1 : sons[sons.length - 1];
					if (son != -1 && matched2Nodes[son] == 0) {
						if (comp.assessor.assessCost(j, son, new Assessor(),
								null, false, false, false) <= comp.assessor
								.assessCost(j, -1, new Assessor(), null, false,
										false, false)
								+ comp.assessor.assessCost(-1, son,
								new Assessor(), null, false, false,
								false)) {
							matches[j] = son;
							matched2Nodes[son] = j;
						}
					}
				}
			}
		}
	}
}
