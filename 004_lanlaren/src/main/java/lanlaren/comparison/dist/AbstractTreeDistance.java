/*
 * Computes distances between two edit trees and turns the resulting cost table into similarity
 * figures. A subclass's align fills costs, where cell [x,y] holds the distance between position x
 * of tree and position y of otherTree, and, when maps are requested, fills operationMatrix.
 * alignAndMap times that call and can then hand the table's last cell to MapAligner to recover the
 * operations. The pod methods divide a distance by the summed row-0 and column-0 costs of the two
 * positions, scale by 100 and blend in the assessor's ratio and usage scores for every pair of
 * positions the assessor accepts. Every reader of costs needs align to have run first.
 */
package lanlaren.comparison.dist;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.xml.xpath.XPathExpressionException;

import org.apache.log4j.Logger;

import lanlaren.comparison.xml.comparator.Assessor;
import lanlaren.map.MapAligner;
import lanlaren.utils.IntMatrix;
import lanlaren.utils.ValueMatrix;

/**
 * Calculates the distance between two trees.
 */
public abstract class AbstractTreeDistance
{
	int pending;
	static Logger LOG = Logger.getLogger(AbstractTreeDistance.class.getName());
	/**
	 * Count of table cells processed, raised by subclasses while aligning; nothing here resets it,
	 * so it accumulates across alignments.
	 */
	protected long work;

	/**
	 * Distance table indexed by position in tree and position in otherTree; OrderedTreeDistance
	 * starts every cell at -1 to mean not yet computed, which describeMainPod relies on.
	 */
	protected IntMatrix costs;
	protected ValueMatrix  operationMatrix;    // [x,y] holds the operation matrix of that subproblem

	//debug stuff (and utils.)
	public boolean debug = false;            // is debug activated?
	CostAssessor assessor;         // cost model used for the alignment

	/* tree positions go from 1..n, and 0 is reserved as (-) character */
		EditingTree tree;
		EditingTree otherTree;


	/**
	 * Milliseconds summed over every alignAndMap call, covering both the alignment and the map
	 * recovery.
	 */
	private long elapsedTime; // total time consumed (exec)
	/**
	 * Passed unchanged to assessor.score as its weighting flag.
	 */
	boolean weighted;


	public	AbstractTreeDistance(EditingTree tree, EditingTree othertree, CostAssessor assessor)
	{
		this.tree = tree;
		this.otherTree = othertree;
		this.assessor = assessor;
	}

	/**
	 * Calculates the cost of the alignment.
	 * @param comparator
	 * @param buildMap
	 */
	abstract protected void align(Assessor comparator, boolean buildMap) ;


	abstract public int calcCost(int x, int y,  int tree,int otherTree, Assessor comparator, ValueMatrix V, ValueMatrix fmatrix, boolean creatingOperationMatrix);


	public abstract ValueMatrix  getFdist(int x, int y, Assessor comparator);

	abstract public int getDist(int x, int y,  Assessor comparator, boolean creatingOperationMatrix);

	/**
	 * Aligns both trees and, if requested, recovers the operation map.
	 * @param comparator
	 * @return the recovered operations, or null when no map was requested
	 */
	public ArrayList alignAndMap(Assessor comparator, boolean creatingOperationMatrix)
	{
		long T1 = new java.util.Date().getTime(); // start

		this.align(comparator, creatingOperationMatrix);

		// Both intervals are added to elapsedTime, so getElapsed reports alignment plus recovery
		// together.
		this.elapsedTime += (new java.util.Date().getTime() - T1);
		T1 = new java.util.Date().getTime(); // the recovery is timed from here

		ArrayList operations = null;
		if (creatingOperationMatrix)
		{
			MapAligner recoverer = new MapAligner(this.tree, this.otherTree, this);


			// Recovery starts from the bottom-right cell, the pair formed by the last position of
			// each tree.
			operations = recoverer.recoverMap(this.operationMatrix.getRows() - 1, this.operationMatrix.getCols() - 1);
		}
		this.elapsedTime += (new java.util.Date().getTime() - T1);

		return operations;
	}

	public IntMatrix getCosts()
	{
		return this.costs;
	}

	public long getWork()
	{
		return this.work;
	}

	public long getElapsed()
	{
		return this.elapsedTime;
	}

	public int podValue()
	{
		/* returns pod as a percentage */
		LOG.info("POD: dist=" + this.costs.get(this.costs.getRows() - 1, this.costs.getCols() - 1) + ", del1=" + this.costs.get(0, this.costs.getCols() - 1) + ", del2=" + this.costs.get(this.costs.getRows() - 1, 0));
		// Integer arithmetic truncates: distance 30 with costs 40 and 60 gives 30*100/100 = 30,
		// while 29*100/101 gives 28; a zero denominator throws ArithmeticException.
		return (this.costs.get(this.costs.getRows() - 1, this.costs.getCols() - 1) * 100 / (this.costs.get(0, this.costs.getCols() - 1) + this.costs.get(this.costs.getRows() - 1, 0)));
	}

	public String describeMainPod()
	{
		// Two entries are read from each returned array, so getLinkedIndices must give at least
		// two: index 0 is the main pair, index 1 the reference pair.
		int[] nrow = this.tree.getLinkedIndices(this.costs.getRows() - 1);
		int[] ncol = this.otherTree.getLinkedIndices(this.costs.getCols() - 1);
		int row = nrow[0];
		int col = ncol[0];
		int deleteRow = this.costs.get(row, 0);
		int deleteCol = this.costs.get(0, col);
		int mainCost = this.costs.get(row, col);
		float mainPod = mainCost / (float) (deleteRow + deleteCol);
		// The reference part's cost is the value stored just before the reference index, minus the
		// main part's cost.
		int deleteRow2 = this.costs.get(nrow[1] - 1, 0) - deleteRow;
		int deleteCol2 = this.costs.get(0, ncol[1] - 1) - deleteCol;
		int mainCost2 = this.costs.get(nrow[1], ncol[1]);
		float mainPod2;
		float podCombined;
		// A negative cost means the reference pair was never computed, since cells start at -1, so
		// only the main ratio counts; both branches scale an average ratio by 10000, e.g. 0.2 and
		// 0.4 give 5000*0.6 = 3000, and 0.2 alone gives 2000.
		if (mainCost2 < 0)
		{
			podCombined = mainPod * 10000;
			mainCost2 = 0;
			mainPod2 = 0;
		}
		else
		{
			mainPod2 = mainCost2 / (float) (deleteRow2 + deleteCol2);
			podCombined	= 5000 * (mainPod + mainPod2);
		}

		String text= podCombined+"[ main("+nrow[0]+","+ncol[0]+") = "+mainCost+"/("+deleteRow+"+"+deleteCol+") = "+mainPod
						+"]"+
			 ", [ref("+nrow[1] +","+ncol[1]	+") = "+mainCost2+"/("+deleteRow2+"+"+deleteCol2+") = "+mainPod2+"]";
		return text;
	}

	public Dimension getDimension()
	{
		return new Dimension(this.costs.getRows(), this.costs.getCols());
	}


	public String describePods()
	{
		String text = "";

		int[] ri = getMatchedIndices(1);
		int[] ci = getMatchedIndices(2);
		int tdist, deleteCost;
		float pod, podOverall;

		for (int i = 0; i < ri.length; i++)
			for (int j = 0; j < ci.length; j++)
			{
				int m = ri[i];
				int n = ci[j];
				tdist = this.cost(m, n);
				deleteCost = costs.get(m, 0) + costs.get(0, n);

				// Float division keeps the fraction: distance 25 over cost 50 gives pod 50.0, and
				// with ratio 0.5 the overall figure is 50*1.5/2 = 37.5.
				pod = (float) (100 * tdist) / deleteCost;
				podOverall = pod * (1 + assessor.ratio(m, n)) / 2;
				text += "[" + m + "," + n + "][" + i + "," + j + "]\ttdist: " + tdist + "\tdeleteCost: " + deleteCost + "\tpod: " + pod + "\tpod(overall):" + podOverall + "\t" + this.assessor.describe(m, 1) + "\t" + this.assessor.describe(n, 2) + "\n";

			}
		return text;
	}

	int cost(int x, int y)
	{
		return this.costs.get(x, y);
	}

	public float[][] podMatrix()
	{
		int[] ri = getMatchedIndices(1);
		int[] ci = getMatchedIndices(2);
		// Rows and columns follow the order of the matched lists rather than tree positions, so
		// cell [i][j] belongs to positions ri[i] and ci[j].
		float[][] podmatrix = new float[ri.length][ci.length];

		int deleteCost;
		float pod;
		for (int i = 0; i < ri.length; i++)
			for (int j = 0; j < ci.length; j++)
			{
				int m = ri[i];
				int n = ci[j];
				podmatrix[i][j] = -1;
				deleteCost = costs.get(m, 0) + costs.get(0, n);
				pod = (float) (100 * cost(m, n)) / deleteCost;
				pod = pod * (1 + assessor.ratio(m, n)) / 2;
				podmatrix[i][j] = pod;
			}
		return podmatrix;
	}

	public String describePodsOverall() throws XPathExpressionException
	{		// returns a text info about the POD of each node.  2 pods:  canonical pod + usage pod
		String text = "";

		// The usage figure depends on neither m nor n, so it is computed once before the loops.
		float usagePOD = usagePod();

		int[] ri = getMatchedIndices(1);
		int[] ci = getMatchedIndices(2);
		int tdist, deleteCost;
		float pod, usagePODOverall, podusage = 0, podOverall;

		for (int i = 0; i < ri.length; i++)
			for (int j = 0; j < ci.length; j++)
			{
				int m = ri[i];
				int n = ci[j];
				tdist = this.cost(m, n);
				deleteCost = costs.get(m, 0) + costs.get(0, n);
				pod = (float) (100 * tdist) / deleteCost;
				podusage = (assessor.score(m, n, this, this.weighted) + usagePOD) / 2;
				// usagePOD equals 1 only when one side's depth sum is 0 and the other's is
				// positive; the usage part is then dropped and the plain pod is used.
				if (usagePOD == 1)
					usagePODOverall = pod;
				else
					usagePODOverall = (pod + podusage * 100) / 2;
				podOverall = usagePODOverall * (1 + assessor.ratio(m, n)) / 2;
				text += "[" + m + "," + n + "][" + i + "," + j + "]\tpodOverall:" + podOverall + "\tavgPod:" + usagePODOverall + " \ttdist: " + tdist + "\tdeleteCost: " + deleteCost + "\tpod: " + pod + "\tusagePOD:" + podusage + "(" + usagePOD + ")\t" + this.assessor.describe(m, 1) + "\t" + this.assessor.describe(n, 2) + "\n";

			}
		return text;
	}

	public float[][] podOverallMatrix() throws XPathExpressionException
	{ // like podMatrix, but also averages in the usage POD

		float podOverall;
		float usagePOD = usagePod();
		int[] ri = getMatchedIndices(1);
		int[] ci = getMatchedIndices(2);
		float[][] podMatrix = new float[ri.length][ci.length];
		int deleteCost;
		float pod, usagePODOverall;

		for (int i = 0; i < ri.length; i++)
			for (int j = 0; j < ci.length; j++)
			{
				int m = ri[i];
				int n = ci[j];
				podMatrix[i][j] = -1;
				deleteCost = costs.get(m, 0) + costs.get(0, n);
				pod = (float) (100 * cost(m, n)) / deleteCost;
				usagePODOverall = (assessor.score(m, n, this, this.weighted) + usagePOD) / 2;

				// Same branching as describePodsOverall, so each matrix cell matches the
				// podOverall value printed there for the same pair.
				if (usagePOD == 1)
					podOverall = pod * (1 + assessor.ratio(m, n)) / 2;
				else
					podOverall = (pod + usagePODOverall * 100) / 2 * (1 + assessor.ratio(m, n)) / 2;

				podMatrix[i][j] = podOverall;
			}
		return podMatrix;
	}

	/**
	 * Adds up the assessor's depth for every accepted position of one side; usagePod compares the
	 * two sides' totals.
	 */
	int sumCosts(int side) throws XPathExpressionException
	{
		int[] indices = this.getMatchedIndices(side);
		int sum = 0;
		for (int i = 0; i < indices.length; i++)
		{
			sum += assessor.depth(side, indices[i]);
		}
		return sum;
	}


	float usagePod() throws XPathExpressionException
	{

		int sum1 = sumCosts(1);
		int sum2 = sumCosts(2);
		int temp;
		// Ordering the sums so sum1 is the smaller keeps the result within 0..1 for non-negative
		// sums: 30 and 40 give 1 - 30/40 = 0.25, and equal sums give 0.
		if (sum1 > sum2)
		{
			temp = sum1;
			sum1 = sum2;
			sum2 = temp;
		}
		// A zero larger sum returns 0 instead of dividing by zero.
		if (sum2 == 0)
		{
			return 0;
		}
		return 1 - (float) sum1 / sum2;
	}


	/**
	 * Returns the positions of the given tree accepted by the assessor.
	 * @param side 1 for the first tree, otherwise the second
	 * @return the matched positions
	 */
	int[] getMatchedIndices(int side)
	{
		EditingTree tree = (side == 1) ? this.tree : this.otherTree;

		ArrayList list = new ArrayList();
		// Starts at 1 because position 0 is the gap character; the result comes out in ascending
		// position order.
		for (int x = 1; x < tree.matrix.getRows(); x++)
			if (this.assessor.isPositive(side, x))
				list.add(x);

		int[] result = new int[list.size()];
		for (int i = 0; i < list.size(); i++)
			result[i] = (Integer) list.get(i);
		return result;
	}


	public String describeMatches(int side)
	{
		String text = "";
		EditingTree tree = (side == 1) ? this.tree : this.otherTree;
		int[] indices = this.getMatchedIndices(side);
		for (int i = 0; i < indices.length; i++)
		{
			int index = indices[i];
			text += "\n" + i + "\t" + side + "\t" + index + "\t" + this.assessor.describe(index, side);
		}
		return text;
	}

	public String getLabel(int side, int x)
	{
		// describe takes the position first and the side second, the reverse of this method's
		// parameter order.
		return this.assessor.describe(x, side);
	}

	public String[] getLabels(int side)
	{
		int indices[] = getMatchedIndices(side);
		String result[] = new String[indices.length];

		for (int i = 0; i < indices.length; i++)
			result[i] = this.assessor.describe(indices[i], side);

		return result;
	}


}
