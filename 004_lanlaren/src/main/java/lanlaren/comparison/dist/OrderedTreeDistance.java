/*
 * Computes an ordered tree edit distance by dynamic programming over subtree pairs. align fills
 * row 0 and column 0 of costs with each node's gap weight, then calls computeFdist for each pair
 * of fixed indices. computeFdist builds a forest table for the span roots[x]..x against
 * roots[y]..y and writes a tree distance into costs whenever both prefixes start at the span's
 * roots. It reaches other subtree pairs through getDist, which reuses a stored cost unless it is
 * still -1. With maps on, each table V of chosen steps is kept in operationMatrix for later
 * recovery.
 */
package lanlaren.comparison.dist;

import lanlaren.map.MapCleaner;
import lanlaren.utils.IntMatrix;
import lanlaren.utils.Log;
import lanlaren.utils.MatrixPrinter;
import lanlaren.utils.MatrixUtils;
import lanlaren.utils.ValueMatrix;
import lanlaren.comparison.xml.comparator.Assessor;

public class OrderedTreeDistance extends AbstractTreeDistance
{
	public OrderedTreeDistance(EditingTree tree, EditingTree otherTree, CostAssessor assessor)
	{
		super(tree, otherTree, assessor);
		System.out.println(assessor.getClass().getName());
	}

	public int computeFdist(int x, int y, Assessor comparator, boolean creatingOperationMatrix)
	{
		int i, j;
		int x_start = this.tree.roots[x];
		int y_start = this.otherTree.roots[y];

		// Positions x_start..x map to rows 1..maxx-1, and row 0 stands for the empty forest; e.g.
		// x_start 3 and x 5 give maxx 4, with rows 1 to 3 for positions 3, 4 and 5.
		int maxx = x - x_start + 2;
		int maxy = y - y_start + 2;

		ValueMatrix fdist = new ValueMatrix(maxx, maxy, 0);
		ValueMatrix V = null;

		if (creatingOperationMatrix)
			V = new ValueMatrix(maxx, maxy, (short) 0);

		/* convention: fdist[i+1][j+1] == dist[i,j]. This way we can initialize fdist[0] and fdist[1] to 0 */

		// compute leftmost upper column ([0,...])
		int sum_cost_x = 0;
		j = 0;
		int il = x_start;
		// Column 0 holds the running cost of deleting each prefix, and V marks those cells with 1;
		// fdist[0][0] stays 0.
		for (i = 1; i < maxx; i++, il++)
		{ // enumerate all relevant rows
			sum_cost_x += this.calcCost(i, j, il, -1, comparator, V, fdist, creatingOperationMatrix);
			fdist.set(i, j, sum_cost_x);
			if (creatingOperationMatrix)
				V.set(i, j, (short) 1);

			this.work++;
		}

		int sum_cost_y = 0;
		i = 0;
		int jl = y_start;
		// Row 0 likewise sums insertion costs, marked 2 in V.
		for (j = 1; j < maxy; j++, jl++)
		{
			sum_cost_y += this.calcCost(i, j, -1, jl, comparator, V, fdist, creatingOperationMatrix);
			fdist.set(i, j, sum_cost_y);
			if (creatingOperationMatrix)
				V.set(i, j, (short) 2);

			this.work++;
		}

		if (this.debug)
			Log.write("\n******************************************\n" +
					"pos(" + x + "," + y + ") fdist_matrix[" + x + "][" + y + "]\n" +
					MatrixPrinter.formatIntegerTable(fdist, maxx, maxy) + "\n" +
					MatrixPrinter.formatMatrixTable(V, maxy, maxx) +
					"\n******************************************");


		// interior points
		int tpos_x, tpos_y;
		i = 1;
		tpos_x = x_start;
		for (; i < maxx; tpos_x++, i++)
		{
			j = 1;
			tpos_y = y_start;
			for (; j < maxy; tpos_y++, j++)
			{
				if (this.debug)
					Log.write("\n****\n" +
							"tpos(" + x + "," + y + ") " + "dist[" + tpos_x + "," + tpos_y + "]," +
							"fdist[" + i + "," + j + "]\n" +
							"fdist" + MatrixPrinter.formatIntegerTable(fdist, maxx, maxy) + "\n" +
							MatrixPrinter.formatMatrixTable(V, maxy, maxx) + "\n" +
							"tdist" + MatrixPrinter.formatCellGrid(this.costs, maxx, maxy));

				// Both positions have the span starts as their roots, so the prefixes are whole
				// subtrees and the result is a tree distance stored in costs; the final cell (x,y)
				// always takes this branch because roots[x] is x_start, which is why the method
				// can return costs[x][y].
				if ((this.tree.roots[tpos_x] == x_start) && (this.otherTree.roots[tpos_y] == y_start))
				{
					int deleteBase = (Integer) fdist.get(i - 1, j);
					int deleteCost = this.calcCost(i, j, tpos_x, -1, comparator, V, fdist, creatingOperationMatrix);
					int insertBase = (Integer) fdist.get(i, j - 1);
					int insertCost = this.calcCost(i, j, -1, tpos_y, comparator, V, fdist, creatingOperationMatrix);
					int matchBase = (Integer) fdist.get(i - 1, j - 1);
					int matchCost = this.calcCost(i, j, tpos_x, tpos_y, comparator, V, fdist, creatingOperationMatrix);
					MinResult min = MinResult.minOf(
							deleteBase + deleteCost,
							insertBase + insertCost,
							matchBase + matchCost);

					fdist.set(i, j, min.value);
					if (creatingOperationMatrix)
						V.set(i, j, min.pos);

					this.costs.set(tpos_x, tpos_y, (Integer) fdist.get(i, j));
					if (creatingOperationMatrix)
						this.operationMatrix.set(tpos_x, tpos_y, MatrixUtils.subMatrix(V, 0, 0, i, j));

					if (this.debug)
					{
						Log.write(
								"\npos(" + x + "," + y + ") " + "Case#1 [" + tpos_x + "][" + tpos_y + "]" +
								"\nmin=\t|fdist[" + (i - 1) + "][" + j + "] +  assessor.cost(" + tpos_x + ",-)\t=" +
								" (" + deleteBase + " + " + deleteCost + ") \t= " +
								(deleteBase + deleteCost) + "\t|" +
								"\n    \t|fdist[" + i + "][" + (j - 1) + "] + assessor.cost(-," + tpos_y + ")\t=" +
								" (" + insertBase + " + " + insertCost + ") \t= " +
								(insertBase + insertCost) + "\t| min.value=" + min.value + ", min.pos=" + min.pos +
								"\n    \t|fdist[" + (i - 1) + "][" + (j - 1) + "] + assessor.cost(" + tpos_x + "," + tpos_y + ")" +
								" \t= (" + matchBase + " + " + matchCost + ") \t= " +
								(matchBase + matchCost) + "\t|"
						);
					}

				}
				else
				{
					// offsets of the subtree roots inside fdist (0 when the root lies outside)
					int xi = (this.tree.roots[tpos_x] < x_start) ? 0 : this.tree.roots[tpos_x] - x_start;
					// A subtree whose root is at position r starts at row r - x_start + 1, so xi
					// is the row just before it; with x_start 3 and a root at 4, xi is 1.
					int yi = (this.otherTree.roots[tpos_y] < y_start) ? 0 : this.otherTree.roots[tpos_y] - y_start;

					int deleteBase = (Integer) fdist.get(i - 1, j);
					int deleteCost = this.calcCost(i, j, tpos_x, -1, comparator, V, fdist, creatingOperationMatrix);
					int insertBase = (Integer) fdist.get(i, j - 1);
					int insertCost = this.calcCost(i, j, -1, tpos_y, comparator, V, fdist, creatingOperationMatrix);
					int treeBase = (Integer) fdist.get(xi, yi);
					// getDist may recurse into computeFdist for this inner pair, which fills its
					// costs cell and, with maps on, its operationMatrix entry before returning.
					int treeDist = this.getDist(tpos_x, tpos_y, comparator, creatingOperationMatrix);
					MinResult min = MinResult.minOf(
							deleteBase + deleteCost,
							insertBase + insertCost,
							treeBase + treeDist);

					if (this.debug)
					{
						Log.write(
								"\npos(" + x + "," + y + ") " + " Case#2-3 [" + tpos_x + "][" + tpos_y + "]" +
								"\nmin=\t|fdist[" + (i - 1) + "][" + j + "] +  assessor.cost(" + tpos_x + ",-)\t=" +
								" (" + deleteBase + " + " + deleteCost + ") \t= " +
								(deleteBase + deleteCost) + "\t|" +
								"\n    \t|fdist[" + i + "][" + (j - 1) + "] + assessor.cost(-," + tpos_y + ")\t=" +
								" (" + insertBase + " + " + insertCost + ") \t= " +
								(insertBase + insertCost) + "\t| min.value=" + min.value + ", min.pos=" + min.pos +
								"\n    \t|fdist[" + xi + "][" + yi + "] + tdist[" + tpos_x + "][" + tpos_y + "] \t= " +
								"(" + treeBase + " + " + treeDist + ") \t= " +
								(treeBase + treeDist) + "\t|");
					}

					// When the subtree step wins, its bits are rewritten to mark a submap, and
					// with maps on, the V cell that step starts from is flagged partial.
					if (MapCleaner.isDiagonal(min.pos))
					{
						min.pos = MapCleaner.clearBits(min.pos, (short) 4);
						min.pos = MapCleaner.markSubmap(min.pos);
						if (creatingOperationMatrix){
							V.set(xi, yi, MapCleaner.markPartial((Short) V.get(xi, yi)));
						}
					}

					fdist.set(i, j, min.value);
					if (creatingOperationMatrix)
						V.set(i, j, min.pos);
				}
				// work counts three candidates per interior cell, against one per border cell.
				this.work += 3;
			} // j loop
		} // i loop


		if (creatingOperationMatrix) this.operationMatrix.set(x, y, V);
		else if (V != null) V.clear();

		if (this.debug)
			Log.write("\n*************RESULT*******************\n" +
					"pos(" + x + "," + y + ") " + "fdist_matrix[" + x + "][" + y + "]\n" +
					MatrixPrinter.formatIntegerTable(fdist, maxx, maxy) + "\n" +
					MatrixPrinter.formatMatrixTable(V, maxy, maxx) +
					"\n******************************************");


		// free some space (we don't need fdist for (x_start..x,y_start..y) anymore)
		fdist.clear();

		return this.costs.get(x, y);
	}


	public int calcCost(int x, int y, int tree, int otherTree, Assessor comparator, ValueMatrix V,
						ValueMatrix fmatrix, boolean creatingOperationMatrix)
	{
		// Only the two positions matter, with -1 on one side standing for the gap, which gives a
		// deletion or insertion cost; the table coordinates and matrices are not used.
		return this.assessor.assessCost(tree, otherTree, comparator, this, false, this.debug, creatingOperationMatrix);
	}

	public ValueMatrix getFdist(int x, int y, Assessor comparator)
	{
		// Yields null for a pair whose table was never saved, for instance after aligning without
		// maps.
		return (ValueMatrix) this.operationMatrix.get(x, y);
	}

	public int getDist(int x, int y, Assessor comparator, boolean creatingOperationMatrix)
	{
		// A cost computed earlier without a map is recomputed when maps are wanted, so that its
		// table exists.
		if ((this.costs.get(x, y) != -1) &&
				(!creatingOperationMatrix || (this.operationMatrix.get(x, y) != null)))
		{
			return this.costs.get(x, y); // calculated already
		}
		else
		{ // need recalculation (x,y)
			return this.computeFdist(x, y, comparator, creatingOperationMatrix);
		}
	}

	public void align(Assessor comparator, boolean buildMap)
	{
		try
		{
			// One row or column per position, including gap position 0.
			this.costs = new IntMatrix(this.tree.matrix.getRows(), this.otherTree.matrix.getRows(), -1);
			this.operationMatrix = new ValueMatrix(this.tree.matrix.getRows(),this.otherTree.matrix.getRows(), null);
			if (this.debug)
				Log.write("Start(" + this.getClass().getCanonicalName() + ")..");
			// initialize root costs
			for (int x = 1; x < this.tree.matrix.getRows(); x++)
			{
				// Row 0 and column 0 hold gap weights; costs[0][0] is left at -1.
				this.costs.set(x, 0, this.assessor.weight(1, x, true));
			}
			for (int y = 1; y < this.otherTree.matrix.getRows(); y++)
			{
				this.costs.set(0, y, this.assessor.weight(2, y, true));
			}
			/* Algorithm: compute whole matrix */
			this.work += this.tree.matrix.getRows() + this.otherTree.matrix.getRows();
			// Index 0 of fixedIndices is skipped, and each listed pair gets a full computeFdist
			// even if an earlier recursion already filled its cost.
			for (int x = 1; x < this.tree.fixedIndices.length; x++)
			{
				for (int i = 1; i < this.otherTree.fixedIndices.length; i++)
				{
					this.computeFdist(this.tree.fixedIndices[x], this.otherTree.fixedIndices[i], comparator, buildMap);
				}

			}
		}
		catch (Exception excp)
		{
			// The stack trace is printed and the same exception is rethrown, so callers still see
			// the failure.
			excp.printStackTrace();
			throw excp;
		}
	}

}
