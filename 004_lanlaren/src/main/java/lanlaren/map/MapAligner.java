/*
 * Resolves alignment matrix cells that carry more than one step flag: it tries each step, walks
 * back to the origin, costs the marks that walk leaves and keeps the cheapest, then turns the
 * resolved matrix into edit operations. backtrack writes firstMarks and secondMarks and mergeCosts
 * reads them, so each cost must be taken right after the walk it describes. recoverMap builds and
 * prepares a matrix, then walks it backwards with collectOperations and reverses the result.
 */
package lanlaren.map;

import java.util.ArrayList;

import lanlaren.comparison.dist.AbstractTreeDistance;
import lanlaren.comparison.dist.EditingTree;
import lanlaren.comparison.operations.EditOperation;
import lanlaren.comparison.xml.comparator.Assessor;
import lanlaren.comparison.xml.utils.XMLUtils;
import lanlaren.utils.ValueMatrix;

public class MapAligner extends MapCleaner {
	/**
	 * Indexed by absolute position in each tree: 1 marks a vertical step, 2 a horizontal step, 4 a
	 * diagonal step in both arrays. Entries that a walk does not reach keep what an earlier walk
	 * wrote.
	 */
	short[] firstMarks, secondMarks;
	/** the sub-problems whose alignment cost is known */
	ValueMatrix visitedCache;

	public MapAligner(EditingTree edoc1, EditingTree edoc2, AbstractTreeDistance scorer) {
		super(edoc1, edoc2, scorer);
		firstMarks = new short[edoc1.matrix.getRows()];
		secondMarks = new short[edoc2.matrix.getRows()];
		visitedCache = new ValueMatrix(edoc1.matrix.getRows(), edoc2.matrix.getRows(), Boolean.FALSE);
	}

	int shiftFromStart(int offset, int backtrackCounter, int offsetIncrement) {
		return backtrackCounter - (offset - offsetIncrement);
	}

	/**
	 * Follows one forward step at a time, preferring vertical, then horizontal, then diagonal, and
	 * is true once a cell has more than one forward flag; it is false at the bottom-right corner
	 * or when no step applies.
	 */
	boolean canReach(ValueMatrix matrix, int i, int j) {
		int flagCount = countForwardFlags(matrix, i, j);
		if (flagCount > 1)
			return true;
		if (i == matrix.getRows() - 1 && j == matrix.getCols() - 1)
			return false;
		if (hasVerticalBelow(matrix, i, j)) {
			return canReach(matrix, i + 1, j);
		} else if (hasHorizontalRight(matrix, i, j)) {
			return canReach(matrix, i, j + 1);
		} else if (hasDiagonalBelow(matrix, i, j)) {
			return canReach(matrix, i + 1, j + 1);
		}
		return false;
	}

	void startBacktrack(ValueMatrix matrix, int offsetA, int offsetB, int i, int j) {
		backtrack(matrix, offsetA, offsetB, i, j);
	}

	/**
	 * offsetA and offsetB are the absolute indices of row i and column j and move with them. A
	 * sub-map cell ends the walk, and any other cell on the path needs a step flag or i and j
	 * never change. For example, a vertical (2, 1) above a diagonal (1, 1) sets
	 * firstMarks[offsetA] = 1, then firstMarks[offsetA-1] = secondMarks[offsetB] = 4.
	 */
	void backtrack(ValueMatrix matrix, int offsetA, int offsetB, int i, int j) {
		while (i != 0 || j != 0) {
			if (isVertical(((Short) matrix.get(i, j)).shortValue())) {
				firstMarks[offsetA] = 1;
				offsetA--;
				i--;
			} else {
				if (isHorizontal(((Short) matrix.get(i, j)).shortValue())) {
					secondMarks[offsetB] = 2;
					offsetB--;
					j--;
				} else {
					
					if (isDiagonal((Short) matrix.get(i, j))) {
						firstMarks[offsetA] = secondMarks[offsetB] = 4;
						offsetA--;
						offsetB--;
						i--;
						j--;
					} else {
						if (isSubmap((Short) matrix.get(i, j))) {
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Each range covers w entries ending at its offset. Entries that are not left over are
	 * matched, and half of them are added: w1 = 3, w2 = 2 and one left-over mark give 1 + (5 - 1)
	 * / 2 = 3, and integer division drops any remainder.
	 */
	EditCost mergeCosts(int offset1, int offset2, int w1, int w2) {
		EditCost firstCost = countFirstCosts(offset1,
				shiftFromEnd(offset1, w1, 1));
		EditCost secondCost = countSecondCosts(offset2,
				shiftFromEnd(offset2, w2, 1));
		firstCost.add(secondCost);
		firstCost.leftCount += (((w1 + w2) - firstCost.leftCount) / 2);
		return firstCost;
	}

	/**
	 * The start entry only counts as left over; each later entry adds a horizontal cost when its
	 * mark differs from its getPreviousLinked entry (-1 meaning none), and a vertical cost for
	 * each linked index with a different mark.
	 */
	EditCost countFirstCosts(int offset, int start) {
		EditCost editCost = new EditCost();
		// zero line deletion
		if (firstMarks[start] == 1)
			editCost.leftCount++;
		for (int i = start + 1; i <= offset; i++) {
			if (firstMarks[i] == 1) {
				editCost.leftCount++;
			}
			int leftValue = treeA.getPreviousLinked(i);
			if (leftValue != -1) {
				if(firstMarks[i]!=firstMarks[leftValue])
					editCost.horizontalCount++;
			}
			int[] upIndeces = treeA.getLinkedIndices(i);
			for(int k=0;k<upIndeces.length;k++){
				if(firstMarks[i]!=firstMarks[upIndeces[k]])
					editCost.verticalCount++;
			}
		}
		return editCost;
	}

	EditCost countSecondCosts(int offset, int start) {
		EditCost editCost = new EditCost();
		// zero line deletion
		if (secondMarks[start] == 2)
			editCost.leftCount++;
		for (int i = start + 1; i <= offset; i++) {
			if (secondMarks[i] == 2) {
				editCost.leftCount++;
			}
			int leftValue = treeB.getPreviousLinked(i);
			if (leftValue != -1) {
				if(secondMarks[i]!=secondMarks[leftValue])
					editCost.horizontalCount++;
			}
			int[] upIndeces = treeB.getLinkedIndices(i);
			for(int k=0;k<upIndeces.length;k++){
				if(secondMarks[i]!=secondMarks[upIndeces[k]])
					editCost.verticalCount++;
			}
		}
		return editCost;
	}

	/**
	 * Each flagged step marks start1 and start2 as that step would, backtracks from the cell it
	 * leads to and costs the whole i by j span. isLessThan compares totals strictly, so a tie
	 * keeps the earlier choice in the order vertical, horizontal, diagonal, sub-map.
	 */
	void computeCell(ValueMatrix matrix, int offset1, int offset2, int start1,
			int start2, int i, int j) {
		EditCost vc = null;
		EditCost hc = null;
		EditCost dc = null;
		EditCost mapCost = null;
		EditCost minCost = null;

		if (isVertical(((Short) matrix.get(i, j)).shortValue())) {
			firstMarks[start1] = 1;
			startBacktrack(matrix, start1 - 1, start2, i - 1, j);
			vc = mergeCosts(start1, start2, i, j);
			minCost = vc;
		}
		if (isHorizontal(((Short) matrix.get(i, j)).shortValue())) {
			secondMarks[start2] = 2;
			startBacktrack(matrix, start1, start2 - 1, i, j - 1);
			hc = mergeCosts(start1, start2, i, j);
			if ((minCost == null) || hc.isLessThan(minCost)) {
				minCost = hc;
			}
		}
		if (isDiagonal((Short) matrix.get(i, j))) {
			firstMarks[start1] = secondMarks[start2] = 4;
			startBacktrack(matrix, start1 - 1, start2 - 1, i - 1, j - 1);
			dc = mergeCosts(start1, start2, i, j);
			if ((minCost == null) || dc.isLessThan(minCost)) {
				minCost = dc;
			}
		}
		if (isSubmap((Short) matrix.get(i, j))) {
			ValueMatrix map = computeMap(start1, start2, new Assessor());
			startBacktrack(map, start1, start2, map.getRows() - 1, map
					.getCols() - 1);
			mapCost = mergeCosts(start1, start2, i, j);
			if ((minCost == null) || mapCost.isLessThan(minCost)) {
				minCost = mapCost;
			}
		}

		// the chosen operation replaces the others; the partial bit and its count stay
		short keep = (short) (((Short) matrix.get(i, j)).shortValue() & ~(BIT_VERTICAL | BIT_HORIZONTAL | BIT_DIAGONAL | BIT_SUBMAP));
		// minCost is the winning object itself, so identity picks its flag; filterBest only calls
		// this for cells where countCellFlags is above one.
		if (minCost == vc) {
			setCell(matrix, offset1, offset2, i, j, (short) (keep | BIT_VERTICAL));// Vertical
		} else if (minCost == hc) {
			setCell(matrix, offset1, offset2, i, j, (short) (keep | BIT_HORIZONTAL));// Horizontal
		} else if (minCost == dc) {
			setCell(matrix, offset1, offset2, i, j, (short) (keep | BIT_DIAGONAL));// Diagonal
		} else if (minCost == mapCost) {
			setCell(matrix, offset1, offset2, i, j, (short) (keep | BIT_SUBMAP));// Sub-map
		}
		int finalFlagCount = 0;
		if (minCost.isSameAs(vc)) {
			finalFlagCount++;
		}
		if (minCost.isSameAs(hc)) {
			finalFlagCount++;
		}
		if (minCost.isSameAs(dc)) {
			finalFlagCount++;
		}
		if (minCost.isSameAs(mapCost)) {
			finalFlagCount++;
		}
	}

	/**
	 * Row-major order from (1, 1) means each backtrack passes through cells above and to the left
	 * that are already resolved. offsetA maps row i to an absolute index: offset1 = 20, six rows
	 * and i = 2 give 17.
	 */
	@Override
	protected EditCost filterBest(ValueMatrix matrix, int offset1, int offset2) {
		for (int i = 1; i < matrix.getRows(); i++) {
			for (int j = 1; j < matrix.getCols(); j++) {
				if (countCellFlags(matrix, i, j) <= 1) {
					continue;
				}
				int offsetA = shiftFromEnd(offset1, matrix.getRows() - 1, i);
				int offsetB = shiftFromEnd(offset2, matrix.getCols() - 1, j);
				computeCell(matrix, offset1, offset2, offsetA, offsetB, i, j);
			}
		}

		while (insertSafeSubmaps2(matrix, offset1, offset2, new Assessor())) {
			propagate(matrix, offset1, offset2);
		}

		// now start the backtrack process
		startBacktrack(matrix, offset1, offset2, matrix.getRows() - 1, matrix
				.getCols() - 1);
		visitedCache.set(offset1, offset2, true);
		scores.set(offset1, offset2, mergeCosts(offset1, offset2, matrix
				.getRows() - 1, matrix.getCols() - 1));
		EditCost result = (EditCost) scores.get(offset1, offset2);
		return result;
	}

	/**
	 * Walks the matrix back from (i, j) to the origin and collects the edit
	 * operations, descending into sub-maps where a cell is flagged as one
	 */
	ArrayList collectOperations(ValueMatrix matrix, int offset1, int offset2,
			int i, int j) {

		ArrayList operationList = new ArrayList<EditOperation>();
		// Because both start at 0, a call that begins at (0, 0) throws instead of returning an
		// empty list.
		int lastI = 0;
		int lastJ = 0;

		while (true) {
			// no progress since the last step
			if (i == lastI && j == lastJ) {
				throw MapAligner.<RuntimeException>sneakyThrow(new Exception("No viable solution(" + i + "," + j + ")"));
			}
			lastI = i;
			lastJ = j;
			if (i == 0 && j == 0)
				return operationList;
			// Steps are appended from the end toward the origin, which is why recoverMap reverses
			// the list; -1 marks the side that has no counterpart.
			if (isVertical(((Short) matrix.get(i, j)).shortValue())) {
				operationList.add(new EditOperation(shiftFromEnd(offset1,
						matrix.getRows() - 1, i), -1));
				i--;
			} else if (isHorizontal(((Short) matrix.get(i, j)).shortValue())) {
				operationList.add(new EditOperation(-1, shiftFromEnd(offset2,
						matrix.getCols() - 1, j)));
				j--;
			} else if (isDiagonal((Short) matrix.get(i, j))) {
				operationList.add(new EditOperation(shiftFromEnd(offset1,
						matrix.getRows() - 1, i), shiftFromEnd(offset2, matrix
						.getCols() - 1, j)));
				i--;
				j--;
			} else if (isSubmap((Short) matrix.get(i, j))) {
				// This equals offset1 - (rows - 1) + i, the absolute index of row i; the spans of
				// the sub-map are then skipped.
				int idx1 = shiftFromEnd(offset1, matrix.getRows(), i + 1);
				int idx2 = shiftFromEnd(offset2, matrix.getCols(), j + 1);
				ValueMatrix map = computeMap(idx1, idx2, new Assessor());
				operationList.addAll(collectOperations(map, idx1, idx2, map
						.getRows()
						- 1, map.getCols() - 1));
				i -= (map.getRows() - 1);
				j -= (map.getCols() - 1);
			}
		}
	}

	/**
	 * This function recover the map of sdocA and sdocB, then return the
	 * corresponding list of operations to transform sdocA into sdocB
	 */
	@Override
	public ArrayList recoverMap(int offset1, int offset2) {
		// prepareMap2 must run first, since collectOperations throws when its path reaches a cell
		// with no step or sub-map flag.
		ValueMatrix matrix = computeMap(offset1, offset2, new Assessor());
		prepareMap2(matrix, offset1, offset2, new Assessor());
		return XMLUtils.inverseList(collectOperations(matrix, offset1, offset2,
				matrix.getRows() - 1, matrix.getCols() - 1));
	}

	/**
	 * offset is the index of the last row: offset 20 with counter 5 gives 16 for increment 1 and
	 * 20 for increment 5.
	 */
	int shiftFromEnd(int offset, int backtrackCounter, int offsetIncrement) {
		return offset - (backtrackCounter - offsetIncrement);
	}

	// throws a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
