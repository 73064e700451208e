package lanlaren.comparison.xml.comparator;

import java.awt.Dimension;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import lanlaren.comparison.dist.AbstractTreeDistance;
import lanlaren.comparison.dist.CostAssessor;
import lanlaren.comparison.dist.EditingTree;
import lanlaren.comparison.dist.ForestDistance;
import lanlaren.comparison.dist.ForestDistance2;
import lanlaren.comparison.dist.OrderedTreeDistance;
import lanlaren.comparison.dist.TreeDistance;
import lanlaren.comparison.operations.EditOperation;
import lanlaren.comparison.operations.OperationList;
import lanlaren.comparison.xml.XMLTree;
import lanlaren.utils.PageException;

/**
 * The XMLComparator is the front facade of the XML comparison system.
 * <br/><br/>
 * Usage:
 * 1. Call constructor 
 * 2. Call compare()
 * 3. Call either getDistance, getDistance2, getDimension or getFinalPath
 * 
 * Thus, this is what should be used to compare XML documents.
 */
public class XMLComparator {
	
	/** The left {@link XMLTree} for the left input document */
	public XMLTree t1;
	/** The right {@link XMLTree} for the right input document */
	public XMLTree t2;
	/** The corresponding {@link CostAssessor} i.e. {@link XmlNodeCostModel}, {@link RefXmlCostAssessor} or {@link ConfigCostAssessor} for comparing trees */
	public CostAssessor assessor;
	/** The final list of edit operations to be performed on input to transform into output: input -> Operation1 -> ... -> Operationk -> output */
	public OperationList op_list;
	/** The comparison logic used. */
	public XMLNodeComparator logic;
	/** The configuration path */
	public static String cpath;

	/** Initial suggestor type */
	private Class suggestorType = ForestDistance.class;
	/** The current suggestor used (implementation of {@link AbstractTreeDistance}, see {@link XMLComparator#suggestorType}) */
	private AbstractTreeDistance suggestor;

	/**
	 * The basic XMLComparator constructor
	 */
	public XMLComparator() {
	}

	/**
	 * Main constructor of the XMLComparator
	 * 
	 * @param a the left document
	 * @param b the right document
	 */
	public XMLComparator(Document a, Document b) {
		// Builds the trees and the default assessor. compare must run before any result getter.
		init(a, b);
	}

	/**
	 * Allocation routine of the XMLComparator, see {@link XMLComparator#XMLComparator(Document, Document)}.
	 * Builds {@link XMLComparator#t1} and {@link XMLComparator#t2} from the documents and creates the default cost assessor.
	 * 
	 * @param a the left document
	 * @param b the right document
	 */
	void init(Document a, Document b) {
		// The trees are built first because the assessor receives their node arrays and editing
		// trees. The operation list is bound to that assessor.
		t1 = new XMLTree(a);
		t2 = new XMLTree(b);
		// A subclass override runs here, during the superclass constructor.
		assessor = createCostAssessor(t1.nodes, t2.nodes, t1.editingTree, t2.editingTree);
		op_list = new OperationList(t1, t2, assessor);
	}

	/**
	 * Constructor using left, right comparison and comparison logic
	 * 
	 * @param a the left document
	 * @param b the right document
	 * @param logic the comparison logic structure to use
	 */
	public XMLComparator(Document a, Document b, XMLNodeComparator logic) {
		init(a, b, logic);
	}

	/**
	 * Allocation routine of the XMLComparator, see {@link XMLComparator#XMLComparator(Document, Document, XMLNodeComparator)}.
	 * Builds {@link XMLComparator#t1} and {@link XMLComparator#t2} from the documents, stores the logic and creates a cost assessor using it.
	 * 
	 * @param a the left document
	 * @param b the right document
	 * @param logic the comparison logic structure to use
	 */
	void init(Document a, Document b, XMLNodeComparator logic) {
		t1 = new XMLTree(a);
		t2 = new XMLTree(b);
		// logic is kept so init(XMLTree, XMLTree) can build the same kind of assessor again.
		this.logic = logic;
		assessor = createCostAssessor(t1.nodes, t2.nodes, t1.editingTree,
				t2.editingTree, logic);
		op_list = new OperationList(t1, t2, assessor);
	}

	/**
	 * Constructor for using comparison configurations and left, right input
	 * 
	 * @param a the left document
	 * @param b the right document
	 * @param configPath the configuration path, see {@link ConfigCostAssessor}
	 * @throws IOException if the file pointed to by configPath cannot be found
	 */
	public XMLComparator(Document a, Document b, String configPath) throws IOException {
		init(a, b, configPath);
	}

	/**
	 * Allocation routine of the XMLComparator, see {@link XMLComparator#XMLComparator(Document, Document, String)}.
	 * Builds {@link XMLComparator#t1} and {@link XMLComparator#t2} from the documents and creates a cost assessor from the configuration path.
	 * See also {@link ConfigCostAssessor}.
	 * 
	 * @param a the left document
	 * @param b the right document
	 * @param configPath the configuration path, see {@link ConfigCostAssessor}
	 * @throws IOException if the file pointed to by configPath cannot be found
	 */
	void init(Document a, Document b, String configPath) throws IOException {
		t1 = new XMLTree(a);
		t2 = new XMLTree(b);
		assessor = createCostAssessor(t1.nodes, t2.nodes, t1.editingTree,
				t2.editingTree, configPath);
		op_list = new OperationList(t1, t2, assessor);
	}

	/* -------------------------------------------------------------------
	 * Main Driver
	 */

	/**
	 * The main method where the compare call is forwarded to the {@link AbstractTreeDistance#alignAndMap(Assessor, boolean)} implementation.
	 * 
	 * @param buildMap whether the suggestor also recovers the operation map
	 * @throws PageException if the suggestor type is invalid
	 */
	public void compare(boolean buildMap) throws PageException {
		// A new suggestor is created on every call, so the getters below describe only the most
		// recent call.
		suggestor = createTreeEditingSuggestor(t1.editingTree, t2.editingTree, assessor);
		// The operation list is replaced, not appended to.
		op_list.operations = suggestor.alignAndMap(new Assessor(), buildMap);
	}

	/* -------------------------------------------------------------------
	 * Caller drivers
	 */

	/**
	 * Invokes the suggestor method to return the main pod value of the edit distance
	 * 
	 * @return the edit distance
	 */
	public int getDistance() {
		// suggestor is null until compare has run, so this and the following getters throw
		// NullPointerException before then.
		return suggestor.podValue();
	}

	/**
	 * Invokes the suggestor method to return the main pod value of the edit distance, and the string description of the main pod value
	 * 
	 * @return the edit distance and description
	 */
	public String getDistance2() {
		return suggestor.describeMainPod();
	}

	/**
	 * Invokes the suggestor method to return the dimension of the suggestor
	 * 
	 * @return the {@link Dimension}
	 */
	public Dimension getDimension() {
		return suggestor.getDimension();
	}

	/*
	 * Invokes the suggestor method to return all of the pod information of the edit distance
	 * 
	 * @return the {@link String} representation of the pod list
	 */
	public String printMatchingMatrix() {
		return suggestor.describePods();
	}

	/* -------------------------------------------------------------------
	 * Routines
	 */

	/**
	 * This is the formation of the default cost assessor from the input, an {@link XmlNodeCostModel}.
	 * Subclasses such as {@link RefXMLComparator} override it.
	 * 
	 * @param nodes1 the left nodes of the left tree
	 * @param nodes2 the right nodes of the right tree
	 * @param children1 the left-side children, see {@link EditingTree}
	 * @param children2 the right-side children, see {@link EditingTree}
	 * @return the {@link CostAssessor}
	 */
	public CostAssessor createCostAssessor(Node[] nodes1, Node[] nodes2, EditingTree children1, EditingTree children2) {
		return new XmlNodeCostModel(nodes1, nodes2, children1, children2);
	}
	
	/**
	 * Method of creating an xml node cost model from the input, given a pre-defined comparison logic
	 * 
	 * @param nodes1 the left nodes of the left tree 
	 * @param nodes2 the right nodes of the right tree
	 * @param children1 the left-side children, see {@link EditingTree}
	 * @param children2 the right-side children, see {@link EditingTree}
	 * @param logic the comparison logic, see {@link XMLNodeComparator}
	 * @return the {@link CostAssessor} implementation of {@link XmlNodeCostModel}
	 */
	public CostAssessor createCostAssessor(Node[] nodes1, Node[] nodes2, EditingTree children1, EditingTree children2, XMLNodeComparator logic) {
		return new XmlNodeCostModel(nodes1, nodes2, children1, children2, logic);
	}
	
	/**
	 * Method of creating a configuration-defined {@link CostAssessor}.
	 * 
	 * @param nodes1 the left nodes of the left tree
	 * @param nodes2 the right nodes of the right tree
	 * @param children1 the left-side children, see {@link EditingTree}
	 * @param children2 the right-side children, see {@link EditingTree}
	 * @param configPath the configuration path of the cost assessor, see {@link ConfigCostAssessor}
	 * @return the {@link CostAssessor} implementation of {@link ConfigCostAssessor}
	 * @throws IOException if unable to read configuration file
	 */
	public CostAssessor createCostAssessor(Node[] nodes1, Node[] nodes2, EditingTree children1, EditingTree children2, String configPath) throws IOException {
		return new ConfigCostAssessor(nodes1, nodes2, children1, children2, configPath);
	}

	/**
	 * The creation routine for the tree editing suggestor of the configured type
	 * 
	 * @param tree1 the tree editing relationships of the left tree
	 * @param tree2 the tree editing relationships of the right tree
	 * @param assessor the cost assessor, see {@link CostAssessor}
	 * @return the edit distance suggestor
	 * @throws PageException if the suggestor type is invalid
	 */
	public AbstractTreeDistance createTreeEditingSuggestor(EditingTree tree1, EditingTree tree2, CostAssessor assessor) throws PageException {
		// Class.equals matches exact classes only, so a subclass of any of these is rejected with
		// PageException. ForestDistance is the default.
		if (suggestorType.equals(OrderedTreeDistance.class))
			return new OrderedTreeDistance(tree1, tree2, assessor);
		else if (suggestorType.equals(ForestDistance2.class))
			return new ForestDistance2(tree1, tree2, assessor);
		else if (suggestorType.equals(TreeDistance.class))
			return new TreeDistance(tree1, tree2, assessor);
		else if (suggestorType.equals(ForestDistance.class))
			return new ForestDistance(tree1, tree2, assessor);
		else
			throw new PageException("Invalid tree editing suggestor specified");
	}

	/**
	 * An initializor for XMLTree entities, the tree-based counterpart of {@link XMLComparator#init(Document, Document)}.
	 * 
	 * @param t1 the left side input {@link XMLTree} member
	 * @param t2 the right side intput {@link XMLTree} member
	 */
	public void init(XMLTree t1, XMLTree t2) {
		this.t1 = t1;
		this.t2 = t2;

		// With logic set, the logic-based factory is used again, so the assessor keeps its kind
		// across reinitialisation.
		if (logic == null)
			assessor = createCostAssessor(this.t1.nodes, this.t2.nodes,
					this.t1.editingTree, this.t2.editingTree);
		else
			assessor = createCostAssessor(this.t1.nodes, this.t2.nodes,
					this.t1.editingTree, this.t2.editingTree, logic);

		// The operation list is recreated so it refers to the new trees and assessor.
		op_list = new OperationList(this.t1, this.t2, assessor);
	}

	/* -------------------------------------------------------------------
	 * Query resources
	 */

	/**
	 * Sets the suggestor type, used in {@link XMLComparator#createTreeEditingSuggestor(EditingTree, EditingTree, CostAssessor)}
	 * 
	 * @param classType the suggestor class
	 */
	public void setSuggestorType(Class classType) {
		// Takes effect at the next compare.
		this.suggestorType = classType;
	}
	
	/**
	 * Returns the accumulated suggestor from {@link XMLComparator#compare(boolean)} and {@link XMLComparator#createTreeEditingSuggestor(EditingTree, EditingTree, CostAssessor)}, useful for accessing {@link AbstractTreeDistance} functionality.
	 * 
	 * @return the {@link AbstractTreeDistance} suggestor object
	 */
	public AbstractTreeDistance getSuggestor() {
		return suggestor;
	}

	/**
	 * Returns the final list of operations, or the operations performed on the input to reach the output, i.e.
	 * 
	 * input:
	 *   <root />
	 * output:
	 *   <root1 />
	 * operations:
	 *   Update root -> root1
	 *   
	 * @return the final list of operations
	 */
	public ArrayList getFinalPath() {
		// A raw list of EditOperation. After AdvancedXMLComparator finishes, op_list holds its
		// accumulated operations in original indices.
		return op_list.operations;
	}

	/**
	 * Debugging hook for printing a solution; does nothing.
	 * 
	 * @param grouping the operations to print
	 */
	void printSolution(ArrayList grouping) {
	}

	/**
	 * Debugging utility for the console
	 * 
	 * @param solution1 the first solution
	 * @param solution2 the second solution
	 */
	void showDiff(ArrayList solution1, ArrayList solution2) {
		ArrayList grouping1 = new ArrayList();
		ArrayList grouping2 = new ArrayList();

		Iterator it = solution1.iterator();
		EditOperation op;
		while (it.hasNext()) {
			op = (EditOperation) it.next();
			// Zero-cost operations are ignored. The rest are kept only if the other solution has
			// no operation equal under EditOperation.equals.
			if (assessor.assessCost(op.oldIndex, op.newIndex, null, null, false,
					false, false) != 0)
				if (!solution2.contains(op))
					grouping1.add(op);
		}

		it = solution2.iterator();
		while (it.hasNext()) {
			op = (EditOperation) it.next();
			if (assessor.assessCost(op.oldIndex, op.newIndex, null, null, false,
					false, false) != 0)
				if (!solution1.contains(op))
					grouping2.add(op);
		}

		System.out.println("-----------------");
		printSolution(grouping1);
		System.out.println("-----------------");
		printSolution(grouping2);
	}

	/**
	 * Returns the total number of 'work' done in the suggestor.
	 * 
	 * @return the work counter of the suggestor
	 */
	public long getInstructionCounter() {
		// Work of the most recent suggestor only.
		return suggestor.getWork();
	}

	/**
	 * Returns the running time of the suggestor.
	 * 
	 * @return the elapsed time of the suggestor
	 */
	public long getRunningTime() {
		return suggestor.getElapsed();
	}
}
