/*
 * Fills, for one pair of nodes, a forest-distance table over the node ranges that end at them, in
 * the manner of the classic tree edit distance dynamic program. Each subtree distance it meets
 * goes into the shared costs matrix, and on request a trace of chosen operations goes into
 * operationMatrix. forestDistance fills the table row by row; each cell asks calcCost, which works
 * out a forward flag from the table's shape and hands the edit to the CostAssessor. Trace codes
 * follow MinResult's bits: 1 for delete, 2 for insert, 4 for update or diagonal.
 */
package lanlaren.comparison.dist;

import org.apache.log4j.Logger;

import lanlaren.comparison.xml.comparator.Assessor;
import lanlaren.map.MapCleaner;
import lanlaren.utils.MatrixPrinter;
import lanlaren.utils.ValueMatrix;

public class ForestDistance extends ForestDistance2 {

	static Logger logger = Logger.getLogger(ForestDistance.class.getName());

	public ForestDistance(EditingTree t1, EditingTree t2, CostAssessor assessor) {
		super(t1, t2, assessor);
		// Sets the inherited weighted flag for every instance; the trees, assessor and matrices
		// are handled by ForestDistance2.
		weighted = true;
	}

	/*
	 * Computes the distance between the subforests ending at preorder number
	 * <code>a</code> of the first tree and <code>b</code> of the second tree
	 * and stores the tree distances found on the way in <code>costs</code>.
	 * 
	 * @param a preorder number of the node in the first tree
	 * @param b preorder number of the node in the second tree
	 * @param withTrace whether the trace matrix is built and stored
	 * @return the tree distance of <code>a</code> and <code>b</code>
	 */
	@Override
	public int forestDistance(int a, int b, Assessor comparator,
			boolean withTrace) {

		// askedA and askedB keep the pair the caller asked for. Without a trace, a node mapped to
		// another node is replaced by that node, so the table is built for the mapped pair while
		// the result is still read for the asked pair.
		int askedA = a, askedB = b;
		if ((tree.mapped[a] != a || otherTree.mapped[b] != b) && !withTrace) {
			a = tree.mapped[a];
			b = otherTree.mapped[b];
		}

		// Row r stands for node minA + r - 1 and column c for node minB + c - 1, with row and
		// column 0 as the empty forest; for example minA = 5 and a = 8 give lena = 5, so rows 1..4
		// hold nodes 5..8.
		int minA = tree.roots[a];
		int minB = otherTree.roots[b];

		int lena = a - minA + 2;
		int lenb = b - minB + 2;

		int tdist_val;

		// fdist lives only for this call and is cleared before returning; costs is the shared
		// matrix that outlives it.
		ValueMatrix fdist = new ValueMatrix(lena, lenb, 0);
		ValueMatrix trace = null;

		// The trace starts at 0 in every cell and exists only when withTrace is set, so every
		// trace.set below is guarded by that flag.
		if (withTrace) {
			if (costs.getRows() == lena && costs.getCols() == lenb) {
				trace = new ValueMatrix(lena, lenb, Short.valueOf((short) 0));
			}
			else {
				trace = new ValueMatrix(lena, lenb, Short.valueOf((short) 0));
			}
		}

		/*
		 * fill first row
		 */
		for (int i = 1, iL = minA; i < lena; i++, iL++) {
			// Each border cell adds the deletion cost of node iL to the cell before it, so
			// fdist[i][0] is the cost of deleting nodes minA..iL; trace code 1 marks a deletion.
			tdist_val = (Integer) fdist.get(i - 1, 0)
					+ calcCost(i, 0, iL, -1, comparator, trace, fdist, false);
			fdist.set(i, 0, tdist_val);
			if (withTrace)
				trace.set(i, 0, (short) 1);
			// work counts evaluated candidates: one per border cell and three per inner cell.
			work++;
		}
		/*
		 * fill first col
		 */
		for (int j = 1, jL = minB; j < lenb; j++, jL++) {
			// Mirror of the deletion border: fdist[0][j] sums the insertion costs of nodes
			// minB..jL, marked with trace code 2.
			tdist_val = (Integer) fdist.get(0, j - 1)
					+ calcCost(0, j, -1, jL, comparator, trace, fdist, false);
			fdist.set(0, j, tdist_val);
			if (withTrace)
				trace.set(0, j, (short) 2);
			work++;
		}

		if (debug) {
			logger.debug("\n******************************************\n"
					+ "fdist_matrix[" + a + "][" + b + "]"
					+ assessor.describe(a, 1) + " vs "
					+ assessor.describe(b, 2) + "\n"
					+ MatrixPrinter.formatIntegerTable(fdist, lena, lenb) + "\n"
					+ MatrixPrinter.formatMatrixTable(trace, lenb, lena)
					+ "\n******************************************");
		}

		for (int i = 1, iL = minA; i < lena; i++, iL++) {
			for (int j = 1, jL = minB; j < lenb; j++, jL++) {

				if (debug) {
					logger.debug("\n****\n" + "tdist[" + iL + "," + jL
							+ "],fdist[" + i + "," + j + "]"
							+ assessor.describe(iL, 1) + " vs "
							+ assessor.describe(jL, 2) + "\n" + "fdist"
							+ MatrixPrinter.formatIntegerTable(fdist, lena, lenb) + "\n"
							+ MatrixPrinter.formatMatrixTable(trace, lenb, lena) + "\n"
							+ "tdist" + MatrixPrinter.formatCellGrid(costs, lena, lenb));

				}

				MinResult min;

				// Case 1: iL and jL share the range starts of a and b, so this cell is a
				// whole-subtree distance. It takes the least of delete, insert and update, and is
				// also written to costs at (iL, jL), where later cells and the final return read
				// it.
				if (tree.roots[iL] == minA && otherTree.roots[jL] == minB) {
					int del, ins, upD;
					int vDel, vIns, vUpd;
					min = MinResult.minOf(// case 1
							(vDel = (Integer) fdist.get(i - 1, j))
									+ (del = calcCost(i, j, iL, -1, comparator,
											trace, fdist, false)),
							(vIns = (Integer) fdist.get(i, j - 1))
									+ (ins = calcCost(i, j, -1, jL, comparator,
											trace, fdist, false)),
							(vUpd = (Integer) fdist.get(i - 1, j - 1))
									+ (upD = calcCost(i, j, iL, jL, comparator,
											trace, fdist, false)));

					costs.set(iL, jL, min.value);

					if (debug) {
						logger.debug("\nCase#1 [" + iL + "][" + jL + "]"
								+ "\nmin=" + "\t|fdist[" + (i - 1) + "][" + j
								+ "] + " + "assessor.cost(" + iL + ",-)"
								+ "\t= (" + vDel + " + " + del + ") \t= "
								+ (vDel + del) + "\t|" + "\n    " + "\t|fdist["
								+ i + "][" + (j - 1) + "] "
								+ "+ assessor.cost(-," + jL + ")" + "\t= ("
								+ vIns + " + " + ins + ") \t= " + (vIns + ins)
								+ "\t| min.value=" + min.value + ", min.pos="
								+ (min.pos) + "\n    " + "\t|fdist[" + (i - 1)
								+ "][" + (j - 1) + "] " + "+ assessor.cost("
								+ iL + "," + jL + ")" + "\t= (" + vUpd + " + "
								+ upD + ")\t= " + (vUpd + upD) + "\t|");
					}
				}
				else {

					// left-aligned
					int i2L = tree.roots[iL] < minA ? 0
							: (tree.roots[iL] - minA);
					// top-aligned
					int j2L = otherTree.roots[jL] < minB ? 0
							: otherTree.roots[jL] - minB;

					// i2L and j2L are the row and column just before the ranges of iL and jL
					// begin, clamped to 0 when a range starts before this table. When both iL and
					// jL are their own range starts, the plain diagonal is used as in case 1, but
					// nothing goes into costs.
					if (i - 1 == i2L && j - 1 == j2L) {
						// both
						int del, ins, upD;
						int vDel, vIns, vUpd;
						min = MinResult.minOf(// case 2 (both aligned)
								(vDel = (Integer) fdist.get(i - 1, j))
										+ (del = calcCost(i, j, iL, -1,
												comparator, trace, fdist,
												false)),
								(vIns = (Integer) fdist.get(i, j - 1))
										+ (ins = calcCost(i, j, -1, jL,
												comparator, trace, fdist,
												false)),
								(vUpd = (Integer) fdist.get(i - 1, j - 1))
										+ (upD = calcCost(i, j, iL, jL,
												comparator, trace, fdist,
												false)));

						if (debug) {
							logger.debug("\nCase#2-0 [" + iL + "][" + jL + "]"
									+ "\nmin=" + "\t|fdist[" + (i - 1) + "]["
									+ j + "] " + "+  assessor.cost(" + iL
									+ ",-)" + "\t= (" + vDel + " + " + del
									+ ") \t= " + (vDel + del) + "\t|" + "\n    "
									+ "\t|fdist[" + i + "][" + (j - 1) + "] "
									+ "+ assessor.cost(-," + jL + ")" + "\t= ("
									+ vIns + " + " + ins + ") \t= "
									+ (vIns + ins) + "\t| min.value="
									+ min.value + ", min.pos=" + min.pos
									+ "\n    " + "\t|fdist[" + (i - 1) + "]["
									+ (j - 1) + "] " + "+ assessor.cost(" + iL
									+ "," + jL + ") " + "\t= (" + vUpd + " + "
									+ upD + ") \t= " + (vUpd + upD) + "\t|");
						}
					}
					else {
						// Only iL is its own range start. The update candidate goes back to (i2L,
						// j2L) and adds clc = fdist[0][j-1] - fdist[0][j2L], the summed insertion
						// cost of the columns between them. For example, j2L = 2 and j = 5 add the
						// insert costs of columns 3 and 4.
						if (i - 1 == i2L) {
							int del, ins, clc, upD;
							int vDel, vIns, vUpd;
							min = MinResult.minOf(// case 2 (left-aligned)
									(vDel = (Integer) fdist.get(i - 1, j))
											+ (del = calcCost(i, j, iL, -1,
													comparator, trace, fdist,
													false)),
									(vIns = (Integer) fdist.get(i, j - 1))
											+ (ins = calcCost(i, j, -1, jL,
													comparator, trace, fdist,
													false)),
									(vUpd = (Integer) fdist.get(i2L, j2L))
											+ (clc = (Integer) fdist.get(0, j - 1)
													- (Integer) fdist.get(0, j2L))
											+ (upD = calcCost(i, j, iL, jL,
													comparator, trace, fdist,
													false)));
							if (debug) {
								logger.debug("\nCase#2-1 [" + iL + "][" + jL + "]"
										+ "\nmin=" + "\t|fdist[" + (i - 1) + "]["
										+ j + "] " + "+  assessor.cost(" + iL
										+ ",-)" + "\t= (" + vDel + " + " + del
										+ ") \t= " + (vDel + del) + "\t|" + "\n    "
										+ "\t|fdist[" + i + "][" + (j - 1) + "] "
										+ "+ assessor.cost(-," + jL + ")" + "\t= ("
										+ vIns + " + " + ins + ") \t= "
										+ (vIns + ins) + "\t| min.value="
										+ min.value + ", min.pos=" + min.pos
										+ "\n    " + "\t|fdist[" + (i2L) + "]["
										+ (j2L) + "] " + "+ (fdist[0][" + (j - 1)
										+ "]" + "-fdist[0][" + j2L + "])"
										+ "+ assessor.cost(" + iL + "," + jL + ") "
										+ "\t= (" + vUpd + " + " + clc + " + "
										+ upD + ") \t= " + (vUpd + clc + upD)
										+ "\t|");
							}
						}
						else if (j - 1 == j2L) {
							// top-aligned
							int del, ins, clc, upD;
							// Mirror of the previous case: only jL is its own range start, so clc
							// adds the deletion costs of rows i2L + 1 .. i - 1 taken from the
							// first column.
							int vDel, vIns, vUpd;
							min = MinResult.minOf(// case 2 (top-aligned)
									(vDel = (Integer) fdist.get(i - 1, j))
											+ (del = calcCost(i, j, iL, -1,
													comparator, trace, fdist,
													false)),
									(vIns = (Integer) fdist.get(i, j - 1))
											+ (ins = calcCost(i, j, -1, jL,
													comparator, trace, fdist,
													false)),
									(vUpd = (Integer) fdist.get(i2L, j2L))
											+ (clc = (Integer) fdist.get(i - 1, 0)
													- (Integer) fdist.get(i2L, 0))
											+ (upD = calcCost(i, j, iL, jL,
													comparator, trace, fdist,
													false)));
							if (debug) {
								logger.debug("\nCase#2-2 [" + iL + "][" + jL + "]"
										+ "\nmin=" + "\t|fdist[" + (i - 1) + "]["
										+ j + "] " + "+  assessor.cost(" + iL
										+ ",-)" + "\t= (" + vDel + " + " + del
										+ ") \t= " + (vDel + del) + "\t|" + "\n    "
										+ "\t|fdist[" + i + "][" + (j - 1) + "] "
										+ "+ assessor.cost(-," + jL + ")" + "\t= ("
										+ vIns + " + " + ins + ") \t= "
										+ (vIns + ins) + "\t| min.value="
										+ min.value + ", min.pos=" + min.pos
										+ "\n    " + "\t|fdist[" + i2L + "]["
										+ (j2L) + "] " + "+ (fdist[" + (i - 1)
										+ "][" + (0) + "]" + "-fdist[" + i2L
										+ "][0])" + "+ assessor.cost(" + iL + ","
										+ jL + ") " + "\t= (" + vUpd + " + " + clc
										+ " + " + upD + ") \t= "
										+ (vUpd + clc + upD) + "\t|");
							}

						} else if (!assessor.isAssignable(iL, jL)) {
							// When the assessor does not allow assigning iL to jL, the jump to
							// (i2L, j2L) is not offered, and the plain diagonal with an update
							// cost is used instead.
							int del, ins, upD;
							int vDel, vIns, vUpd;
							min = MinResult.minOf(// case 2 (not assignable)
									(vDel = (Integer) fdist.get(i - 1, j))
											+ (del = calcCost(i, j, iL, -1,
													comparator, trace, fdist,
													false)),
									(vIns = (Integer) fdist.get(i, j - 1))
											+ (ins = calcCost(i, j, -1, jL,
													comparator, trace, fdist,
													false)),
									(vUpd = (Integer) fdist.get(i - 1, j - 1))
											+ (upD = calcCost(i, j, iL, jL,
													comparator, trace, fdist,
													false)));
							if (debug) {
								logger.debug("\nCase#2-3 [" + iL + "][" + jL + "]"
										+ "\nmin=" + "\t|fdist[" + (i - 1) + "]["
										+ j + "] " + "+ assessor.cost(" + iL
										+ ",-)" + "\t= (" + vDel + " + " + del
										+ ") \t= " + (vDel + del) + "\t|" + "\n    "
										+ "\t|fdist[" + i + "][" + (j - 1) + "] "
										+ "+ assessor.cost(-," + jL + ")" + "\t= ("
										+ vIns + " + " + ins + ") \t= "
										+ (vIns + ins) + "\t| min.value="
										+ min.value + ", min.pos=" + min.pos
										+ "\n    " + "\t|fdist[" + (i - 1) + "]["
										+ (j - 1) + "] " + "+ assessor.cost(" + iL
										+ "," + jL + ")" + "\t= (" + vUpd + " + "
										+ upD + ")\t= " + (vUpd + upD) + "\t|");
							}
						} else {
							/*
							 * diagonal element
							 */
							int del, ins, diag;
							// The third candidate jumps past both subtrees: fdist at (i2L, j2L)
							// plus the getDist value for the pair, logged as tdist[iL][jL]. No
							// separate update cost is charged.
							int vDel, vIns, vDiag;
							min = MinResult.minOf(// case 2 (jump to diagonal)
									(vDel = (Integer) fdist.get(i - 1, j))
											+ (del = calcCost(i, j, iL, -1,
													comparator, trace, fdist,
													false)),
									(vIns = (Integer) fdist.get(i, j - 1))
											+ (ins = calcCost(i, j, -1, jL,
													comparator, trace, fdist,
													false)),
									(vDiag = (Integer) fdist.get(i2L, j2L))
											+ (diag = getDist(iL, jL, comparator,
													false)));

							if (debug) {
								logger.debug("\nCase#2-4 [" + iL + "][" + jL + "]"
										+ "\nmin=\t|fdist[" + (i - 1) + "]["
										+ j + "] +  " + "assessor.cost(" + iL
										+ ",-)" + "\t= (" + vDel + " + " + del
										+ ") \t= " + (vDel + del) + "\t|" + "\n  "
										+ "  \t|fdist[" + i + "][" + (j - 1) + "] "
										+ "+ assessor.cost(-," + jL + ")" + "\t= ("
										+ vIns + " + " + ins + ") \t= "
										+ (vIns + ins) + "\t| min.value="
										+ min.value + ", min.pos="
										+ min.pos + "\n    " + "\t|fdist[" + i2L
										+ "][" + (j2L) + "] "
										+ "+ tdist[" + iL + "][" + jL + "] "
										+ "\t= (" + vDiag + " + " + diag + ") "
										+ "\t= " + (vDiag + diag) + "\t|");
							}
						}
						// In any case-2 branch, when MapCleaner reports the chosen position as
						// diagonal, bit 4 is cleared and the position is marked as a submapping.
						// With a trace, the cell (i2L, j2L) that the jump starts from is also
						// marked partial.
						if (MapCleaner.isDiagonal(min.pos)) {
							min.pos = MapCleaner.clearBits(min.pos, (short) 4);
							min.pos = MapCleaner.markSubmap(min.pos);
							if (withTrace) { // mark submapping on other side
												// with partial match
								trace.set(i2L, j2L,
										MapCleaner.markPartial((Short) trace.get(i2L,
												j2L)));
							}
						}
					}
				}

				// Later cells read (i-1, j), (i, j-1), (i-1, j-1) or (i2L, j2L), all of which lie
				// above or left of this cell, so the loops must keep this row-by-row,
				// left-to-right order.
				fdist.set(i, j, min.value);
				if (withTrace)
					trace.set(i, j, min.pos);

				work += 3;
			}
		}

		if (debug) {
			logger.debug("\n*************RESULT*******************\n"
					+ "fdist_matrix[" + a + "][" + b + "]\n"
					+ MatrixPrinter.formatIntegerTable(fdist, lena, lenb) + "\n"
					+ MatrixPrinter.formatMatrixTable(trace, lenb, lena)
					+ "\n******************************************");
		}

		/*
		 * store trace entries for later traversal
		 */
		if (withTrace) {
			// The trace is stored under (a, b), which here are still the asked nodes, because
			// remapping happens only without a trace.
			operationMatrix.set(a, b, trace);
		} else if (trace != null) {
			trace.clear();
		}

		fdist.clear();

		// The result comes from costs, not fdist, at the asked pair, which can differ from the
		// pair the table was built for.
		return costs.get(askedA, askedB);
	}

	/**
	 * Works out the forward flag for one edit and passes it to assessCost with tdist false and
	 * first_step as the trace argument. jL == -1 means delete, iL == -1 means insert, and anything
	 * else is an update.
	 */
	@Override
	public int calcCost(int i, int j, int iL, int jL, Assessor comparator,
			ValueMatrix trace, ValueMatrix fdist, boolean first_step) {
		int cost = 0;
		boolean forward;
		if (jL == -1) {
			// delete
			if (fdist != null) {
				// Delete is forward when iL is not its own range start and column j grew like the
				// deletion column from iL's range start. For example, iL = 7 with range start 5 at
				// row i = 4 compares the rise from row 1 to row 3. Without fdist, only the range
				// test applies.
				forward = iL != tree.roots[iL]
						&& isLeftAligned(i, j, i
								- (iL - tree.roots[iL]), fdist);
			} else {
				forward = iL != tree.roots[iL];
			}
		} else if (iL == -1) {
			// insert
			if (fdist != null) {
				// Insert mirrors delete, using the column of jL's range start and isTopAligned.
				forward = jL != otherTree.roots[jL]
						&& isTopAligned(i, j, j
								- (jL - otherTree.roots[jL]), fdist);
			} else {
				forward = jL != otherTree.roots[jL];
			}
		} else {
			// update
			forward = iL != tree.roots[iL]
					&& jL != otherTree.roots[jL]
					&& isDiagonalEqual(i, j, i - (iL - tree.roots[iL]), j
							- (jL - otherTree.roots[jL]), fdist);
		}

		cost = assessor.assessCost(iL, jL, comparator, this, forward, false,
				first_step);

		return cost;
	}

	/**
	 * True when column j rose between rows i2L - 1 and i - 1 by exactly as much as column 0, so
	 * that stretch cost the same as pure deletion.
	 */
	boolean isLeftAligned(int i, int j, int i2L, ValueMatrix fdist) {
		// the column step equals the step along the first column
		if ((Integer) fdist.get(i - 1, j) - (Integer) fdist.get(i2L - 1, j) == (Integer) fdist.get(i - 1, 0)
				- (Integer) fdist.get(i2L - 1, 0)) {
			return true;
		}
		return false;
	}

	/**
	 * True when row i rose between columns j2L - 1 and j - 1 by exactly as much as row 0, so that
	 * stretch cost the same as pure insertion.
	 */
	boolean isTopAligned(int i, int j, int j2L, ValueMatrix fdist) {
		// the row step equals the step along the first row
		if ((Integer) fdist.get(i, j - 1) - (Integer) fdist.get(i, j2L - 1) == (Integer) fdist.get(0, j - 1)
				- (Integer) fdist.get(0, j2L - 1)) {
			return true;
		}

		return false;
	}

	/**
	 * True when fdist at (i - 1, j - 1) equals fdist at (i2L - 1, j2L - 1), meaning nothing was
	 * added along that diagonal.
	 */
	boolean isDiagonalEqual(int i, int j, int i2L, int j2L, ValueMatrix fdist) {
		// no cost added along the diagonal
		if ((Integer) fdist.get(i - 1, j - 1) - (Integer) fdist.get(i2L - 1, j2L - 1) == 0) {
			return true;
		}
		return false;
	}

}
