package lanlaren.comparison.operations;

import java.util.ArrayList;

import lanlaren.comparison.xml.comparator.XMLComparator;
import lanlaren.comparison.xml.comparator.Assessor;

public class MappingPropagator {
	@SuppressWarnings("unchecked")
	static void applyLandmarkMatches(XMLComparator comp, int[] matches,
									 int[] matched2Nodes, int[] changed) {
		ArrayList<EditOperation> new_ops = new ArrayList<EditOperation>();
		for (EditOperation op : (ArrayList<EditOperation>) comp.op_list.list) {
			if (op.node2 == -1) {
				if (matches[op.node1] != 0) {
					op.node2 = matches[op.node1];
					if (changed[op.node1] == 1)
						op.moved = true;
				}
				new_ops.add(op);
			} else if (op.node1 == -1) {
				if (matched2Nodes[op.node2] == 0)
					new_ops.add(op);
			} else {
				new_ops.add(op);
			}
		}

		comp.op_list.list=new_ops;
	}

	/**
	 * Found correspondence matching between structural nodes.
	 */
	@SuppressWarnings("unchecked")
	public static void matchLandmarks(XMLComparator comp) {
		int[] matches = new int[comp.t1.nodes.length];
		int[] matched2nodes = new int[comp.t2.nodes.length];
		int[] changed = new int[comp.t1.nodes.length];

		for (EditOperation op : (ArrayList<EditOperation>) comp.op_list.list) {
			if (op.node1 == -1 || op.node2 == -1)
				continue;

			matches[op.node1] = op.node2;
			matched2nodes[op.node2] = op.node1;
			if (op.moved)
				changed[op.node1] = 1;
		}

		propagateMatch(comp, matches, matched2nodes, changed, matches.length - 1);
		applyLandmarkMatches(comp, matches, matched2nodes, changed);
	}

	static void propagateMatch(XMLComparator comp, int[] matches,
							   int[] matched2Nodes, int[] is_matched, int j) {
		if (j <= 0)
			return;

		if (matches[j] == 0) {
			int parent = comp.t1.structure.parent(j);
			if (parent != -1 && matches[parent] != 0) {
				// only match landmarks in sequential manner
				int parent_m = matches[parent];
				int sib = comp.t1.structure.nextSibling(j);

				if (sib != -1 && matches[sib] != 0) {
					int sib_m = matches[sib];
					if (comp.t2.structure.parent(sib_m) == parent_m) {
						int next = comp.t2.structure.previousSibling(sib_m);
						if (next != -1 && matched2Nodes[next] == 0) {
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
					int son = comp.t2.structure.lastChild(parent_m);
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

		propagateMatch(comp, matches, matched2Nodes, is_matched, j - 1);
	}
}
