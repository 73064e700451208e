package lanlaren.comparison.xml;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import lanlaren.comparison.dist.EditingTree;
import lanlaren.comparison.xml.utils.XMLUtils;
import lanlaren.utils.ValueMatrix;

/**
 * The XMLTree class holds a tree backed by a {@link EditingTree} and with the system of techniques
 * for node referral of a DOM XML tree.
 * 
 */
public class XMLTree {

	/** The log4j {@link Logger} */
	static Logger logger = Logger.getLogger(XMLTree.class.getName());
	
	/** The document object {@link Document} */
	public Document document;
	/** The backing editing tree, see {@link EditingTree} */
	public EditingTree editingTree;
	/** The so-called nodes.<br><br>This is basically a registry that keeps track of the indices of all nodes, in order to
	 *  return to the same indices every time. Thus, nodes[index] contains the {@link Node} object that corresponds to the
	 *  XML node.
	 */
	public Node[] nodes;

	/**
	 * The basic empty XMLTree constructor.
	 */
	public XMLTree() {
	}

	/**
	 * Constructor of XMLTree given a document
	 * 
	 * @param document the document to integrate
	 */
	public XMLTree(Document document) {
		// Index 0 of nodes and of the matrix stays unused. Post-order indices start at 1 and the
		// root gets n.
		this.document = document;
		
		// Get rid of blanks
		XMLUtils.clean(this.document);

		// Blank nodes are removed before counting so they get no index. This count must equal the
		// number of nodes indexNodes visits, or nodes overflows.
		int n = XMLUtils.countXML(XMLUtils.getDocumentRoot(this.document));
		ValueMatrix matrix = new ValueMatrix(n + 1, n + 1, (short) 0);

		nodes = new Node[n + 1];
		indexNodes(XMLUtils.getDocumentRoot(this.document), 1, matrix);
		
		editingTree = new EditingTree(matrix);
	}

	/**
	 * Constructor of XMLTree given all relevant details
	 * 
	 * @param document the document object, see {@link Document}
	 * @param editingTree the editing tree
	 * @param nodes the node registry
	 */
	public XMLTree(Document document, EditingTree editingTree, Node[] nodes) {
		this.document = document;
		this.editingTree = editingTree;
		this.nodes = nodes;
	}

	/**
	 * Clones this tree by building a new tree from a copy of its document.
	 * 
	 * @return the clone, or null if cloning failed
	 */
	@Override
	public Object clone() {
		try {
			Document d1 = (Document) this.document.cloneNode(true);
			// The copy is indexed from scratch by the constructor. Callers must check for the null
			// returned on failure.
			return new XMLTree(d1);
		} catch (Exception ex) {
			logger.error("Failed to clone XMLTree", ex);
			return null;
		}
	}

	/**
	 * An indexing exploration algorithm that walks the XML tree and indexes all nodes using post-order traversal.
	 * Post-order traversal is simply defined as visiting of the children, and index numbering increases once a child
	 * is visited, while the root node is indexed last.
	 * 
	 * @param node the root node to start indexing
	 * @param index the initial index to start at
	 * @param matrix the Value Matrix that represents the tree. See {@link ValueMatrix}
	 * @return the next free index
	 */
	int indexNodes(Node node, int index, ValueMatrix matrix) {

		// A leaf gets the next index and no row of its own in the matrix.
		if (!node.hasChildNodes()) {
			nodes[index] = node;
			return ++index;
		}

		// One scratch row per internal node, as wide as the matrix.
		short[] links = new short[matrix.getRows()];

		for (int i = 0; i < node.getChildNodes().getLength(); ++i) {
			index = indexNodes(node.getChildNodes().item(i), index, matrix);
			// The call returns one past the child's index, and post-order indexes a child after
			// its subtree, so index-1 is that child. Example: a root with two leaves gives leaves
			// 1 and 2 and root 3, and row 3 has ones in columns 1 and 2.
			links[index - 1] = 1;
		}

		nodes[index] = node;
		for (int i = 0; i < links.length; ++i)
			matrix.set(index, i, links[i]);

		return ++index;
	}

	/**
	 * Removes a node given its index.
	 * 
	 * @param index the index of the node to be removed
	 */
	public void deleteNode(int index) {
		editingTree.removeNode(index);
	}

	/**
	 * The method which compacts the tree. See {@link EditingTree#compactMatrix()}
	 * 
	 * @return the previous indices of the remaining nodes
	 */
	public int[] compactNodes() {
		// ids[i] is the old index of the node now at position i. The old nodes array is read
		// before it is replaced.
		int[] ids = editingTree.compactMatrix();

		Node[] newNodes = new Node[ids.length];
		for (int i = 0; i < ids.length; ++i)
			newNodes[i] = nodes[ids[i]];

		nodes = newNodes;

		return ids;
	}
}
