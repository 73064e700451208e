/*
 * Computes an edit distance between two EditingTree instances with a forest-distance dynamic
 * program over index ranges, where roots[n] is the first index of the range that ends at n. align
 * seeds the shared table costs, whose row 0 and column 0 hold per-node weights and whose other
 * cells use -1 for not yet computed. It then fills costs for selected node pairs through
 * computeAllForests and finally for the two last indices. Each forestDistance call builds a
 * temporary forest table, stores the tree distances it reaches into costs, and recurses through
 * getDist for nested pairs. When manageMap is set, a trace mask of MinResult positions is kept per
 * pair in operationMatrix, which getFdist returns and which newTraceMatrix fills with a plain
 * delete/insert trace for pairs that were never computed. align must run first because it
 * allocates both tables.
 */
package lanlaren.comparison.dist;

import lanlaren.comparison.xml.comparator.Assessor;
import lanlaren.map.MapCleaner;
import lanlaren.utils.IntMatrix;
import lanlaren.utils.Log;
import lanlaren.utils.MatrixPrinter;
import lanlaren.utils.MatrixUtils;
import lanlaren.utils.ValueMatrix;

/**
 * Own forest distance algorithm.
 */
public class ForestDistance2 extends AbstractTreeDistance {

	/**
	 * Extends an instance of {@link AbstractTreeDistance} by initializing the
	 * given parameters with the inherited ones.
	 * 
	 * @param tree1
	 *            First tree to compare.
	 * @param tree2
	 *            Second tree to compare.
	 * @param costAssessor
	 *            The cost assessor's default settings to use.
	 */
	public ForestDistance2(EditingTree tree1, EditingTree tree2,
			CostAssessor costAssessor) {
		super(tree1, tree2, costAssessor);
	}

	/**
	 * Initializes the cost and trace matrices and the root costs, then
	 * computes all relevant forest distances.
	 */
	@Override
	public void align(Assessor comparator, boolean manageMap) {
		// The -1 fill is the "not computed" sentinel that getDist tests before reusing a cell and
		// that cost() tests before falling back to whole-tree weights.
		costs = new IntMatrix(tree.matrix.getRows(), otherTree.matrix
				.getRows(), -1);

		// One trace mask per node pair, null until forestDistance (with manageMap) or
		// newTraceMatrix stores one; getDist and getFdist use null as "no trace yet".
		operationMatrix = new ValueMatrix<ValueMatrix<Short>>(tree.matrix
				.getRows(), otherTree.matrix.getRows(), null);

		if (debug)
			Log.write("Start(" + this.getClass().getCanonicalName() + "/"
					+ assessor.getClass().getCanonicalName() + ").." + "");

		// initialize root costs
		for (int i = 1; i < tree.matrix.getRows(); i++) {
			// Row 0 and column 0 hold per-node weights for tree 1 and tree 2; cost() adds them
			// when a pair has no computed distance, and index 0 itself stays -1.
			costs.set(i, 0, assessor.weight(1, i, true));
		}
		for (int j = 1; j < otherTree.matrix.getRows(); j++) {
			costs.set(0, j, assessor.weight(2, j, true));
		}

		work += tree.matrix.getRows() + otherTree.matrix.getRows();
		// Runs before the final root call so that pairs filled here are found in costs and reused
		// by getDist instead of being recomputed.
		computeAllForests(comparator, manageMap);
		// the roots are always compared, also where a root has no children
		getDist(tree.matrix.getRows() - 1, otherTree.matrix.getRows() - 1, comparator, manageMap);
		if (debug)
			Log.write("\nCalculate Map is done..");
	}

	/**
	 * A cached cost only counts when no trace is needed or a trace is already stored, so a
	 * distance computed with manageMap false, as in Case 2-3, is computed again when a trace is
	 * requested.
	 */
	@Override
	public int getDist(int i, int j, Assessor comparator, boolean manageMap) {

		if (costs.get(i, j) != -1
				&& (!manageMap || (operationMatrix.get(i, j) != null))) {
			// already computed
			return costs.get(i, j);

		}

		// compute
		return forestDistance(i, j, comparator, manageMap);

	}

	/**
	 * Builds a table of size (i-root1+2) x (j-root2+2) whose row and column 0 stand for the empty
	 * forest and whose offset k maps to node root1+k-1; e.g. i=7 with roots[7]=4 gives x=5, rows
	 * 1..4 for nodes 4..7.
	 */
	public int forestDistance(int i, int j, Assessor comparator,
			boolean manageMap) {
		int root1 = tree.roots[i];
		int root2 = otherTree.roots[j];
		int x = i - root1 + 2;
		int y = j - root2 + 2;

		ValueMatrix<Integer> fdist = new ValueMatrix<Integer>(x, y, 0);
		ValueMatrix<Short> fdistMask = null;
		if (manageMap) {
			fdistMask = new ValueMatrix<Short>(x, y, (short) 0);
		}
		int tmp = 0;
		// Column 0 holds running sums of deletion costs, e.g. costs 2,1,3 give 2,3,6; mask code 1
		// marks these vertical steps and 2 the horizontal ones in row 0, the same codes
		// newTraceMatrix writes.
		for (int k = 1, i2 = root1; k < x; k++, i2++) {
			tmp += calcCost(k, -1, i2, -1, comparator, null, null, manageMap);
			fdist.set(k, 0, tmp);
			if (manageMap) {
				fdistMask.set(k, 0, (short) 1);
			}
			work++;
		}
		tmp = 0;
		for (int l = 1, j2 = root2; l < y; l++, j2++) {
			tmp += calcCost(-1, l, -1, j2, comparator, null, null, manageMap);
			fdist.set(0, l, tmp);
			if (manageMap) {
				fdistMask.set(0, l, (short) 2);
			}
			work++;
		}
		if (debug)
			Log.write("\n" + "******************************************"
					+ "\nfdist_matrix[" + i + "][" + j + "]\n"
					+ MatrixPrinter.formatIntegerTable(fdist, x, y) + "\n"
					+ MatrixPrinter.formatMatrixTable(fdistMask, y, x) + "\n"
					+ "******************************************");

		for (int k = 1, i2 = root1; k < x; k++, i2++) {
			for (int l = 1, j2 = root2; l < y; l++, j2++) {
				MinResult traceResult = null;
				if (debug)
					Log.write(("\n" + "****" + "\ntdist[" + i2 + "," + j2
							+ "]" + ",fdist[" + k + "," + l + "]" + "\nfdist"
							+ MatrixPrinter.formatIntegerTable(fdist, x, y) + "\n"
							+ MatrixPrinter.formatMatrixTable(fdistMask, y, x) + "\ntdist"
							+ MatrixPrinter.formatCellGrid(costs, x, y) + ""));

				// Both prefixes end in whole trees starting at root1 and root2, so the plain
				// three-way minimum is a tree distance and is stored in costs, which memoizes it
				// for getDist and supplies this method's return value at the last cell.
				if ((tree.roots[i2] == root1)
						&& otherTree.roots[j2] == root2) {
					int left1;
					int left2;
					int above1;
					int above2;
					int diag1;
					int diag2;
					// both subtrees are on leaf-level
					traceResult = MinResult.minOf(
							(left1 = fdist.get(k - 1, l))
									+ (left2 = calcCost(k, -1, i2, -1,
											comparator, null, null, manageMap)),
							(above1 = fdist.get(k, l - 1))
									+ (above2 = calcCost(-1, l, -1, j2,
											comparator, null, null, manageMap)),
							(diag1 = fdist.get(k - 1, l - 1))
									+ (diag2 = calcCost(k, l, i2, j2,
											comparator, null, null, manageMap)));

					costs.set(i2, j2, traceResult.value);
					if (debug)
						Log.write("\n" + "Case#1 [" + i2 + "][" + j2 + "]"
								+ "\nmin=" + "\t|fdist[" + (k - 1) + "][" + l
								+ "] +  assessor.cost(" + i2 + ",-)\t= ("
								+ left1 + " + " + left2 + ") \t= "
								+ (left1 + left2) + "\t|" + "\n    \t|fdist["
								+ k + "][" + (l - 1) + "] + assessor.cost(-,"
								+ j2 + ")\t= (" + above1 + " + " + above2
								+ ") \t= " + (above1 + above2)
								+ "\t| min.value=" + traceResult.value
								+ ", min.pos=" + traceResult.pos
								+ "\n    \t|fdist[" + (k - 1) + "][" + (l - 1)
								+ "] + assessor.cost(" + i2 + "," + j2 + ") \t= ("
								+ diag1 + " + " + diag2 + ") \t= "
								+ (diag1 + diag2) + "\t|");

				} else {
					// subLen is the offset of the start of i2's range within this forest, clamped
					// to 0, so fdist(subLen1, subLen2) is the forest that precedes the subtrees of
					// i2 and j2.
					int subLen1 = tree.roots[i2] < root1 ? 0
							: tree.roots[i2] - root1;
					int subLen2 = otherTree.roots[j2] < root2 ? 0
							: otherTree.roots[j2] - root2;
					// subLen1 == k-1 holds only when roots[i2] == i2, i.e. i2's range is the node
					// alone; with both single, the diagonal simply extends the previous cell.
					if (subLen1 == (k - 1) && subLen2 == (l - 1)) {
						// both end of subtrees aligned, only case that will not
						// create partial traces
						int left1;
						int left2;
						int above1;
						int above2;
						int diag1;
						int diag2;

						traceResult = MinResult.minOf(
								(left1 = fdist.get(k - 1, l))
										+ (left2 = calcCost(k, -1, i2, -1,
												comparator, null, null, manageMap)),
								(above1 = fdist.get(k, l - 1))
										+ (above2 = calcCost(-1, l, -1, j2,
												comparator, null, null, manageMap)),
								(diag1 = fdist.get(k - 1, l - 1))
										+ (diag2 = calcCost(k, l, i2, j2,
												comparator, null, null, manageMap)));
						if (debug)
							Log.write("\n" + "Case#2-0 [" + i2 + "][" + j2 + "]"
									+ "\nmin=" + "\t|fdist[" + (k - 1) + "][" + l
									+ "] +  assessor.cost(" + i2 + ",-)\t= ("
									+ left1 + " + " + left2 + ") \t= "
									+ (left1 + left2) + "\t|" + "\n    \t|fdist["
									+ k + "][" + (l - 1) + "] + assessor.cost(-,"
									+ j2 + ")\t= (" + above1 + " + " + above2
									+ ") \t= " + (above1 + above2)
									+ "\t| min.value=" + traceResult.value
									+ ", min.pos=" + traceResult.pos
									+ "\n    \t|fdist[" + (k - 1) + "][" + (l - 1)
									+ "] + assessor.cost(" + i2 + "," + j2 + ") \t= ("
									+ diag1 + " + " + diag2 + ") \t= "
									+ (diag1 + diag2) + "\t|");

					} else {
						// Only i2 is single: the diagonal matches i2 to j2 and inserts j2's other
						// nodes, whose cost is a difference of row-0 sums; e.g. row 0 = 0,1,3,6,
						// subLen2=1, l=4 gives 6-1=5.
						if (subLen1 == (k - 1)) {
							// fdist [k-1][...] is tree-node
							int left1;
							int left2;
							int above1;
							int above2;
							int diagEndPoint1;
							int diagDelta;
							int diagDelta2;

							traceResult = MinResult.minOf(
									(left1 = fdist.get(k - 1, l))
											+ (left2 = calcCost(k, -1, i2, -1,
													comparator, null, null, manageMap)),
									(above1 = fdist.get(k, l - 1))
											+ (above2 = calcCost(-1, l, -1, j2,
													comparator, null, null, manageMap)),
									(diagEndPoint1 = fdist.get(subLen1, subLen2))
											+ (diagDelta = (fdist.get(0, l - 1) -
													fdist.get(0, subLen2)))
											+ (diagDelta2 = calcCost(k, l, i2, j2,
													comparator, null, null, manageMap)));
							if (debug)
								Log.write("\n" + "Case#2-1 [" + i2 + "][" + j2 + "]"
										+ "\nmin=" + "\t|fdist[" + (k - 1) + "][" + l
										+ "] +  assessor.cost(" + i2 + ",-)\t= ("
										+ left1 + " + " + left2 + ") \t= "
										+ (left1 + left2) + "\t|" + "\n    \t|fdist["
										+ k + "][" + (l - 1) + "] + assessor.cost(-,"
										+ j2 + ")\t= (" + above1 + " + " + above2
										+ ") \t= " + (above1 + above2)
										+ "\t| min.value=" + traceResult.value
										+ ", min.pos=" + traceResult.pos
										+ "\n    \t|fdist[" + subLen1 + "][" + subLen2
										+ "] + (fdist[0][" + (l - 1) + "]-fdist[0]["
										+ subLen2 + "])+ assessor.cost(" + i2 + ","
										+ j2 + ") \t= (" + diagEndPoint1 + " + "
										+ diagDelta + " + " + diagDelta2 + ") \t= "
										+ (diagEndPoint1 + diagDelta + diagDelta2)
										+ "\t|");

						} else if (subLen2 == (l - 1)) {
							// fdist [...][l-1] is tree-node
							int left1;
							int left2;
							int above1;
							int above2;
							int diagStartPoint1;
							int diagDelta2;
							int diagEndPoint2;

							// Mirror of Case 2-1: the difference of column-0 sums is the deletion
							// cost of i2's other nodes at offsets subLen1+1..k-1, added to the
							// cost of matching i2 with j2.
							traceResult = MinResult.minOf((left1 = fdist.get(k - 1, l))
									+ (left2 = calcCost(k, -1, i2, -1, comparator, null,
											null, manageMap)),
									(above1 = fdist.get(k, l - 1))
											+ (above2 = calcCost(-1, l, -1, j2,
													comparator, null, null, manageMap)),
									(diagStartPoint1 = fdist.get(subLen1, subLen2))
											+ (diagEndPoint2 = (fdist.get(k - 1, 0)
													- fdist.get(subLen1, 0)))
											+ (diagDelta2 = calcCost(k, l, i2, j2,
													comparator, null, null, manageMap)));
							if (debug)
								Log.write("\n" + "Case#2-2 [" + i2 + "][" + j2 + "]"
										+ "\nmin=" + "\t|fdist[" + (k - 1) + "][" + l
										+ "] +  assessor.cost(" + i2 + ",-)\t= ("
										+ left1 + " + " + left2 + ") \t= "
										+ (left1 + left2) + "\t|" + "\n    \t|fdist["
										+ k + "][" + (l - 1) + "] + assessor.cost(-,"
										+ j2 + ")\t= (" + above1 + " + " + above2
										+ ") \t= " + (above1 + above2)
										+ "\t| min.value=" + traceResult.value
										+ ", min.pos=" + traceResult.pos
										+ "\n    \t|fdist[" + subLen1 + "][" + subLen2
										+ "] + (fdist[" + (k - 1) + "][" + 0
										+ "]-fdist[" + subLen1 + "][0])+ assessor.cost("
										+ i2 + "," + j2 + ") \t= (" + diagStartPoint1
										+ " + " + diagEndPoint2 + " + " + diagDelta2
										+ ") \t= "
										+ (diagStartPoint1 + diagEndPoint2 + diagDelta2)
										+ "\t|");

						} else {
							// Both ranges hold more than one node: the diagonal jumps to the
							// forest before both subtrees and adds the whole tree distance from
							// getDist, which recurses without a trace and reuses any value already
							// in costs.
							int left1;
							int left2;
							int above1;
							int above2;
							int diagEndPoint1;
							int diagEndPoint2;
							// subtrees intersect
							traceResult = MinResult.minOf(
									(left1 = fdist.get(k - 1, l))
											+ (left2 = calcCost(k, -1, i2, -1,
													comparator, null, null, manageMap)),
									(above1 = fdist.get(k, l - 1))
											+ (above2 = calcCost(-1, l, -1, j2,
													comparator, null, null, manageMap)),
									(diagEndPoint1 = fdist.get(subLen1, subLen2))
											+ (diagEndPoint2 = getDist(i2, j2, comparator, false)));
							if (debug)
								Log.write("\n" + "Case#2-3 [" + i2 + "][" + j2 + "]"
										+ "\nmin=" + "\t|fdist[" + (k - 1) + "][" + l
										+ "] +  assessor.cost(" + i2 + ",-)\t= ("
										+ left1 + " + " + left2 + ") \t= "
										+ (left1 + left2) + "\t|" + "\n    \t|fdist["
										+ k + "][" + (l - 1) + "] + assessor.cost(-,"
										+ j2 + ")\t= (" + above1 + " + " + above2
										+ ") \t= " + (above1 + above2)
										+ "\t| min.value=" + traceResult.value
										+ ", min.pos=" + traceResult.pos
										+ "\n    \t|fdist[" + subLen1 + "][" + subLen2
										+ "] + tdist[" + i2 + "][" + j2 + "] \t= ("
										+ diagEndPoint1 + " + " + diagEndPoint2
										+ ") \t= " + (diagEndPoint1 + diagEndPoint2)
										+ "\t|");

						}
						// set this location so we can distinguish forest distances from
						// tree distances in the traceback
						if (manageMap && MapCleaner.isDiagonal(traceResult.pos)) {
							// Only cells outside Case 1 reach this marking: a diagonal choice
							// loses bit 4 and is marked as a submap, and the cell at (subLen1,
							// subLen2) that the jump lands on is marked partial.
							traceResult.pos = MapCleaner.clearBits(traceResult.pos,
									(short) 4);

							traceResult.pos = MapCleaner.markSubmap(traceResult.pos);

							// mark also as transient
							if (manageMap) {
								fdistMask.set(subLen1, subLen2, MapCleaner
										.markPartial(fdistMask.get(subLen1, subLen2)));
							}
						}
					}
				}
				// Every cell stores the minimum, and with manageMap the mask cell gets the
				// MinResult position that chose it.
				fdist.set(k, l, traceResult.value);
				if (manageMap) {
					fdistMask.set(k, l, traceResult.pos);
				}
				work += 3;
			}
		}
		if (debug) {
			Log.write(("\n" + "*************RESULT*******************"
					+ "\nfdist_matrix[" + i + "][" + j + "]\n"
					+ MatrixPrinter.formatIntegerTable(fdist, x, y) + "\n"
					+ MatrixPrinter.formatMatrixTable(fdistMask, y, x) + "\n"
					+ "******************************************"));
		}
		// The mask is kept only when a trace was requested; otherwise both temporary tables are
		// released and only the tree distances written into costs remain.
		if (manageMap) {
			operationMatrix.set(i, j, fdistMask);
		} else if (fdistMask != null) {
			fdistMask.clear();
		}
		fdist.clear();
		// Case 1 always applies at the last cell, since roots[i] == root1 and roots[j] == root2,
		// so this entry was just set.
		return costs.get(i, j);
	}

	/**
	 * Only node1 and node2 reach the assessor; a -1 on one side is used throughout for deleting or
	 * inserting the other node, and i, j and both matrices are ignored.
	 */
	@Override
	public int calcCost(int i, int j, int node1, int node2, Assessor comparator,
			ValueMatrix rightMatrix, ValueMatrix leftMatrix,
			boolean manageMap) {
		return assessor.assessCost(node1, node2, comparator, this, false, debug,
				manageMap);
	}

	/**
	 * The test is the exact negation of the filter in computeAllForests, so pairs that filter
	 * skipped get a synthesized trace, while all others are computed with a trace through getDist.
	 */
	@Override
	public ValueMatrix getFdist(int i, int j, Assessor comparator) {

		if (operationMatrix.get(i, j) == null) {
			// not yet computed, compute
			if ((tree.getSuccessor(i) != tree.matrix.getRows() - 1)
					&& (otherTree.getSuccessor(j) != otherTree.matrix
							.getRows() - 1)
					&& (tree.roots[i] == i || otherTree.roots[j] == j)) {

				newTraceMatrix(i, j);
			} else {

				getDist(i, j, comparator, true);
			}
		}
		return (ValueMatrix) operationMatrix.get(i, j);
	}

	/**
	 * Computes values for all relevant forests and stores these values in
	 * {@link #costs}.
	 */
	void computeAllForests(Assessor comparator, boolean manageMap) {
		// Both loops start at 1, so fixedIndices[0] is never paired.
		for (int i = 1; i < tree.fixedIndices.length; i++) {
			for (int j = 1; j < otherTree.fixedIndices.length; j++) {

				// A pair qualifies when either node's successor is the last row index, or when
				// neither node is the start of its own range; isAssignable then filters further.
				if ((tree.getSuccessor(tree.fixedIndices[i]) == tree
						.matrix.getRows() - 1)
						|| (otherTree.getSuccessor(otherTree.fixedIndices[j]) == otherTree
								.matrix.getRows() - 1)
						|| (tree.roots[tree.fixedIndices[i]] != tree
								.fixedIndices[i] && otherTree.roots[otherTree
								.fixedIndices[j]] != otherTree
								.fixedIndices[j])) {
					if (assessor.isAssignable(tree.fixedIndices[i],
							otherTree.fixedIndices[j])) {
						getDist(tree.fixedIndices[i],
								otherTree.fixedIndices[j], comparator,
								manageMap);
					}
				}
			}
		}
	}

	/**
	 * Builds a mask shaped like the forestDistance table that uses only codes 2 in row 0 and 1 in
	 * the last column, with no diagonal step, which agrees with cost() charging whole deletion
	 * plus whole insertion when no distance was computed.
	 */
	ValueMatrix<Short> newTraceMatrix(int i, int j) {
		int root1 = tree.roots[i];
		int root2 = otherTree.roots[j];
		ValueMatrix<Short> fdistMask = new ValueMatrix<Short>(i - root1 + 2, j
				- root2 + 2, (short) 0);

		for (int k = 1; k < fdistMask.getCols(); k++) {
			fdistMask.set(0, k, (short) 2);
		}
		for (int k = 1; k < fdistMask.getRows(); k++) {
			fdistMask.set(k, fdistMask.getCols() - 1, (short) 1);
		}
		operationMatrix.set(i, j, fdistMask);
		return fdistMask;
	}

	/**
	 * Builds a mask for (i,j) from the stored mask at (iStart,jStart), copying its region up to
	 * iStart-1, jStart-1, then fills row 0 from column jStart-root2+2 with 2 and the last column
	 * from row iStart-root1+2 with 1, stores it and logs it.
	 */
	ValueMatrix<Short> partialTraceMatrix(int i, int j, int iStart, int jStart) {
		int root1 = tree.roots[i];
		int root2 = otherTree.roots[j];
		ValueMatrix<Short> fdistMask = new ValueMatrix<Short>(i - root1 + 2, j
				- root2 + 2, (short) 0);
		MatrixUtils.copySubMatrixInto((ValueMatrix) operationMatrix.get(iStart, jStart), 0, 0,
				iStart - 1, jStart - 1, fdistMask);

		for (int k = jStart - root2 + 2; k < fdistMask.getCols(); k++) {
			fdistMask.set(0, k, (short) 2);
		}
		for (int k = iStart - root1 + 2; k < fdistMask.getRows(); k++) {
			fdistMask.set(k, fdistMask.getCols() - 1, (short) 1);
		}
		operationMatrix.set(i, j, fdistMask);
		MatrixPrinter.logMatrixTable(fdistMask, LOG);
		return fdistMask;
	}

	@Override
	int cost(int i, int j) {
		// Falls back to the row-0/column-0 weights that align seeded, which is the same cost the
		// mask from newTraceMatrix describes.
		int result = super.cost(i, j);
		if (result == -1) {
			// two crosslinking subtrees, cost is tree insert + tree delete
			result = (costs.get(i, 0)) + (costs.get(0, j));
		}
		return result;
	}

}
