package lanlaren.comparison.xml.comparator;

import java.util.ArrayList;
import java.util.Iterator;

import org.w3c.dom.Document;

import lanlaren.comparison.dist.EditingTree;
import lanlaren.comparison.operations.EditOperation;
import lanlaren.comparison.operations.OperationList;
import lanlaren.comparison.xml.XMLTree;
import lanlaren.utils.PageException;

/**
 * This class is introducing the consistency heuristic we use in order to prune the solution space. This allows us to perform multiple rounds
 * of comparison on increasingly smaller trees.
 * 
 */
public class AdvancedXMLComparator extends XMLComparator {
	public static void main(String[] args) {
	}

	/** Side identifier of the left tree, see {@link AdvancedXMLComparator#remapIds(int, int[])} */
	public static final int SIDE_LEFT = 1;

	/** Side identifier of the right tree, see {@link AdvancedXMLComparator#remapIds(int, int[])} */
	public static final int SIDE_RIGHT = 2;

	/** Flag to execute the first round of comparison, see {@link AdvancedXMLComparator#compare(boolean)} */
	boolean firstRound = true;

	/** Accumulated work counter of all rounds */
	long instructionCounter;
	/** Accumulated running time of all rounds */
	long runningTime;

	/** Identifier system id of left tree (1) */
	int[] ids1;
	/** Identifier system id of right tree (2) */
	int[] ids2;
	/** Accumulation of editing operation list */
	OperationList operations;

	/** Backup of the original input, see {@link XMLTree#clone()} and {@link XMLComparator#t1} */
	XMLTree originalTree1;
	/** Backup of the original input, see {@link AdvancedXMLComparator#originalTree1} and {@link XMLComparator#t2} */
	XMLTree originalTree2;

	/**
	 * Constructor of the AdvancedXMLComparator, makes a backup of both input trees and sets up
	 * identity id mappings for both sides.
	 * 
	 * @param a the left document to compare {@link Document}
	 * @param b the right document to compare {@link Document}
	 */
	public AdvancedXMLComparator(Document a, Document b) {
		super(a, b);
		try {
			// The backups are taken before any round shrinks t1 and t2, and every recorded
			// operation is remapped to their indices. A null clone aborts construction.
			originalTree1 = (XMLTree)t1.clone();
			if (originalTree1 == null)
				throw new Exception("Failed to clone originalTree1");
			originalTree2 = (XMLTree)t2.clone();
			if (originalTree2 == null)
				throw new Exception("Failed to clone originalTree2");
			operations = new OperationList(t1, t2, assessor);

			// Base in-order
			ids1 = new int[t1.nodes.length];
			// Identity mapping: before any pruning, round index i is original index i.
			for (int i = 0; i < ids1.length; ++i)
				ids1[i] = i;

			// Base in-order
			ids2 = new int[t2.nodes.length];
			for (int i = 0; i < ids2.length; ++i)
				ids2[i] = i;
		} catch (Throwable ex) {
			// rethrowUnchecked never returns, so this throw only satisfies the compiler. Checked
			// exceptions escape without being declared.
			throw rethrowUnchecked(ex);
		}
	}
	
	/**
	 * Given a unique mapping specified in idsInput and idsOutput, this method returns true if all nodes are uniquely mapped.
	 * The main invariant is that only minimum cost operations must pass through here.
	 * 
	 * @param idsInput the system id of input side
	 * @param idsOutput the system id of output side
	 * @param input the root input node index
	 * @param output the root output node index
	 * @param leftChildren a {@link EditingTree} of the left-hand side
	 * @param rightChildren a {@link EditingTree} of the right-hand side
	 * @return true, if all nodes match uniquely
	 */
	public boolean isConsistent(int[] idsInput, int[] idsOutput, int input, int output, EditingTree leftChildren, EditingTree rightChildren) {
		// Checks only that every node under both roots has some match, not where its partner lies.
		if (countUnmatched(idsInput, leftChildren, input) + countUnmatched(idsOutput, rightChildren, output) == 0)
			return true;
		return false;
	}

	/**
	 * This is the main comparison method. It is a decorator of the parent class compare for efficiency concessions.
	 * It does:
	 * 1. Performs the first round if it is the first time it is called
	 * 2. Performs the round identified by firstRound=false, with prune and update steps
	 */
	@Override
	public void compare(boolean buildMap) throws PageException {
		// The first call runs an unpruned round on the full trees. prepareRound then removes its
		// results before the next round.
		if (firstRound) {
			firstRound = false;
			super.compare(buildMap);
			// Work and time are summed over all rounds because each round creates a new suggestor.
			instructionCounter += getSuggestor().getWork();
			runningTime += getSuggestor().getElapsed();
		}

		prepareRound();

		super.compare(buildMap);
		instructionCounter += getSuggestor().getWork();
		runningTime += getSuggestor().getElapsed();

		// Rounds repeat while pruning keeps at least one mapping. Each repeat nests one call
		// deeper.
		if (!pruneInconsistent()) {
			ArrayList<EditOperation> solution = op_list.operations;
			// Operations touching the last index, the root of the reduced trees, are left out of
			// the final list where an earlier round recorded an operation on that root.
			for (EditOperation op : solution) {
				boolean onRoot = op.oldIndex == t1.nodes.length - 1 || op.newIndex == t2.nodes.length - 1;
				remapOperation(op);
				if (!onRoot || !isRecorded(op))
					operations.operations.add(op);
			}
			
			// From here on the comparator refers to the original full trees and the accumulated
			// operations, all in original indices.
			t1 = originalTree1;
			t2 = originalTree2;
			op_list = operations;
			assessor = operations.assessor;
		} else {
			compare(buildMap);
		}
	}

	/**
	 * This method counts the number of unmatched nodes, defined as matches[nodeId] == 0, in a subtree and returns the number.
	 * 
	 * @param matches the array [*] = matchedNodeId | 0; a tree-node id based matching system
	 * @param editingTree the editing tree mapping that describes the subtree locations
	 * @param node the root node of the subtree
	 * @return the number of unmatched nodes in the subtree.
	 */
	public int countUnmatched(int[] matches, EditingTree editingTree, int node) {
		// Zero means unmatched, which works because index 0 is never a node. Descent stops at the
		// first unmatched node on each path, so the sum is only meaningful as zero or non-zero.
		if (matches[node] == 0)
			return 1;

		int sum = 0;

		int[] children = editingTree.getLinkedIndices(node);
		for (int i = 0; i < children.length; ++i)
			sum += countUnmatched(matches, editingTree, children[i]);

		return sum;
	}

	/**
	 * Returns true if an operation recorded so far uses a node of the given, remapped operation.
	 */
	boolean isRecorded(EditOperation op) {
		for (EditOperation recorded : (ArrayList<EditOperation>) operations.operations)
			if (op.overlaps(recorded))
				return true;
		return false;
	}

	/**
	 * Removes matched nodes from the compare tree.
	 */
	void deleteMatchedNodes() {

		// Remove all matched operations
		for (EditOperation op : (ArrayList<EditOperation>) op_list.operations)
			if (!(op.oldIndex == -1 || op.newIndex == -1)) {
				// Deletion uses this round's indices. It must happen before remapOperation
				// rewrites op in place to original ids.
				t1.deleteNode(op.oldIndex);
				t2.deleteNode(op.newIndex);
				operations.operations.add(remapOperation(op));
			}
	}

	/**
	 * Removes unmatched nodes on the left tree.
	 */
	void deleteUnmatchedLeft() {
		// Remove all unmatched operations
		int lastRoot = 0;
		// lastRoot is the first index of the current run of nodes whose successor is not -1, and a
		// -1 resets it. A node is deleted when its roots entry lies below that start.
		for (int i = 1; i < t1.editingTree.matrix.getRows(); ++i)
			if (t1.editingTree.getSuccessor(i) != -1) {
				if (lastRoot == 0)
					lastRoot = i;

				if (lastRoot > t1.editingTree.roots[i]) {
					t1.deleteNode(i);
					// (i, -1) records deletion of a left node, in original indices.
					operations.operations.add(remapOperation(new EditOperation(i, -1)));
				}
			} else
				lastRoot = 0;
	}

	/**
	 * Removes unmatched nodes on the right tree.
	 */
	void deleteUnmatchedRight() {
		// Remove all unmatched operations
		int lastRoot = 0;
		for (int i = 1; i < t2.editingTree.matrix.getRows(); ++i)
			if (t2.editingTree.getSuccessor(i) != -1) {
				if (lastRoot == 0)
					lastRoot = i;

				if (lastRoot > t2.editingTree.roots[i]) {
					t2.deleteNode(i);
					// (-1, i) records insertion of a right node, in original indices.
					operations.operations.add(remapOperation(new EditOperation(-1, i)));
				}
			} else
				lastRoot = 0;
	}

	/**
	 * This method is where the pruning algorithm is executed. It iterates through all operations returned from the suggestor
	 * and adds all mappings with their reverse to idsInput and idsOutput.
	 * Mappings whose subtrees are not consistent are replaced by a deletion and an insertion,
	 * the remaining mappings are marked as moved.
	 * 
	 * @return true if at least one mapping was kept and marked as moved
	 */
	public boolean pruneInconsistent() {
		// Collect the mappings, ignoring the last (artificial root) indices
		Iterator<EditOperation> itr = op_list.operations.iterator();
		// idsInput maps old to new index and idsOutput the reverse. Zero means unmatched, since
		// index 0 is never a node.
		int[] idsInput = new int[t1.nodes.length];
		int[] idsOutput = new int[t2.nodes.length];

		boolean hasForcedMoved = false;

		while (itr.hasNext()) {
			EditOperation op = itr.next();
			// -1 marks an insertion or deletion, and the last index is the root.
			if (op.oldIndex == -1 || op.newIndex == -1 || op.oldIndex == ids1.length-1 || op.newIndex == ids2.length-1)
				continue;

			idsInput[op.oldIndex] = op.newIndex;
			idsOutput[op.newIndex] = op.oldIndex;
		}

		// Prune inconsistent subtrees
		for (int i = 1; i < idsInput.length; ++i) {
			// Ascending index is post-order, so children are checked before their parents. A
			// cleared child makes its ancestors fail later in the same pass.
			if (idsInput[i] != 0)
				if (!isConsistent(idsInput, idsOutput, i, idsInput[i], t1.editingTree, t2.editingTree)) {
					idsOutput[idsInput[i]] = 0;
					idsInput[i] = 0;
				}
		}

		itr = op_list.operations.iterator();

		// Removals and additions are applied after the loop, because changing the list while
		// iterating would throw ConcurrentModificationException.
		ArrayList<EditOperation> discardable = new ArrayList<EditOperation>();
		ArrayList<EditOperation> additionable = new ArrayList<EditOperation>();

		while (itr.hasNext()) {
			EditOperation op = itr.next();
			if (op.oldIndex == -1 || op.newIndex == -1)
				continue;
			
			// Root mappings were never recorded above, so they land here and are likewise split
			// into a deletion and an insertion.
			if (idsInput[op.oldIndex] == 0) {
				discardable.add(op);
				additionable.add(new EditOperation(op.oldIndex, -1));
				additionable.add(new EditOperation(-1, op.newIndex));
			} else {
				op.setMoved(true);
				hasForcedMoved = true;
			}
		}

		itr = discardable.iterator();
		while (itr.hasNext())
			op_list.operations.remove(itr.next());
		
		itr = additionable.iterator();
		while (itr.hasNext())
			op_list.operations.add(itr.next());

		// true makes compare run another round.
		return hasForcedMoved;
	}

	/**
	 * Prepares input for another round of comparison.
	 * Removes the matched nodes and the unmatched nodes on both sides, compacts both trees,
	 * remaps their id systems and reinitializes the comparator with the reduced trees.
	 */
	public void prepareRound() {
		// Remove matched
		deleteMatchedNodes();

		// Check leftside for unmatched
		deleteUnmatchedLeft();

		// Check rightside for unmatched
		deleteUnmatchedRight();

		// Reindex
		int[] newIds = t1.compactNodes();
		// Compaction follows all deletions, which use pre-compaction indices. remapIds composes
		// with the old ids1, so ids always point into the original tree. Example: ids1 [0,2,5,7]
		// with compacted ids [0,3] gives [0,7].
		ids1 = remapIds(SIDE_LEFT, newIds);

		newIds = t2.compactNodes();
		ids2 = remapIds(SIDE_RIGHT, newIds);

		// Rebuilds the assessor and the operation list for the reduced trees.
		init(t1, t2);
	}

	/**
	 * This method remaps a new system id (reindexing) onto the given ids1{@link AdvancedXMLComparator#ids1}
	 * or ids2{@link AdvancedXMLComparator#ids2} based on the side.
	 * 
	 * @param side tree1 (left) or tree2 (right), see {@link AdvancedXMLComparator}
	 * @param newIds the previous indices of the remaining nodes
	 * @return newIds, rewritten in place to the original ids
	 */
	int[] remapIds(int side, int[] newIds) {
		int[] ids = null;
		if (side == SIDE_LEFT)
			ids = ids1;
		else
			ids = ids2;

		for (int i = 0; i < newIds.length; ++i)
			newIds[i] = ids[newIds[i]];

		return newIds;
	}

	/**
	 * This method remaps an operation from the reindexed system to the backup original system {@link AdvancedXMLComparator#originalTree1} and
	 * {@link AdvancedXMLComparator#originalTree2} via the id system mappings {@link AdvancedXMLComparator#ids1} and {@link AdvancedXMLComparator#ids2}.
	 * 
	 * @param op the EditOperation to remap
	 * @return the same remapped operation
	 */
	EditOperation remapOperation(EditOperation op) {
		// Rewrites op in place, so each operation must be remapped only once. -1 means no node on
		// that side and is kept.
		if (op.oldIndex != -1)
			op.oldIndex = ids1[op.oldIndex];
		if (op.newIndex != -1)
			op.newIndex = ids2[op.newIndex];

		// The node arrays point at the backups so the operation resolves against the original
		// trees.
		op.oldNodes = originalTree1.nodes;
		op.newNodes = originalTree2.nodes;
		return op;
	}





	/**
	 * Sums all rounds, unlike the parent, which reports only the last suggestor.
	 */
	@Override
	public long getInstructionCounter() {
		return instructionCounter;
	}





	@Override
	public long getRunningTime() {
		return runningTime;
	}

	/**
	 * Rethrows any throwable without wrapping it, also checked ones.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
