package lanlaren.comparison.operations;

import java.util.ArrayList;
import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import lanlaren.comparison.dist.CostAssessor;
import lanlaren.comparison.xml.XMLTree;
import lanlaren.comparison.xml.comparator.XMLComparator;
import lanlaren.comparison.xml.utils.XMLUtils;

/**
 * Modifies an input tree to include the required comparison operations.
 */
public class XMLOperationBuilder {
	public static final String DELETE = "delete";
	public static final String INSERT = "insert";
	public static final String CHANGE = "change";
	public static final String MOVE = "move";
	public static final String MOVE_CHANGE = "move-change";
	public static final String MOVE_OUT = "move-out";

	XMLTree tree1;
	XMLTree tree2;
	OperationList operations;
	CostAssessor assessor;
	Node[] counterparts;
	int[] moveIds;
	boolean debug = false;
	
	int next_move_id = 1001;
	
	boolean changed = false;

	static Node insertAfter(Node newNode, Node refNode) {
		Node next = refNode.getNextSibling();
		if (next != null)
			refNode.getParentNode().insertBefore(newNode, next);
		else
			XMLUtils.appendChild(newNode, refNode.getParentNode());

		return newNode;
	}

	/**
	 * Flatten the operation nodes under root back into the original tree:
	 * deletions and move-outs are replaced by their content, changes by their old
	 * value and inserted or moved nodes by their children.
	 * 
	 * @param root
	 *            The root node to be flattened
	 */
	public static void flattenOperations(Node root) {
		if (root == null)
			return;

		ArrayList<Node> children = new ArrayList<Node>();
		NodeList list = root.getChildNodes();
		for (int i = 0; i < list.getLength(); i++)
			children.add(list.item(i));

		for (Node child : children)
			flattenOperations(child);

		// then process the root if necessary
		String name = root.getNodeName();
		if (name.equals(DELETE) || name.equals(MOVE_OUT)) {
			XMLUtils.replaceNode(root, root.getFirstChild());
		} else if (name.equals(CHANGE)) {
			// the old value is copied without children: it takes those of the new one
			Node new_node = root.getLastChild().getFirstChild();
			while (new_node.hasChildNodes())
				XMLUtils.appendChild(new_node.getFirstChild(), root.getFirstChild().getFirstChild());
			XMLUtils.replaceNode(root, root.getFirstChild().getFirstChild());
		} else if (name.equals(INSERT) || name.equals(MOVE) || name.equals(MOVE_CHANGE)) {
			// replace the wrapper node by the children of the wrapped (new) node
			Node wrapped = name.equals(MOVE_CHANGE) ? root.getLastChild().getFirstChild() : root.getFirstChild();
			NodeList nl = wrapped.getChildNodes();
			if (nl.getLength() > 0) {
				ArrayList<Node> nodes = new ArrayList<Node>();
				for (int i = 0; i < nl.getLength(); i++)
					nodes.add(nl.item(i));

				Iterator<Node> iter = nodes.iterator();

				Node last = iter.next();
				XMLUtils.replaceNode(root, last);

				while (iter.hasNext()) {
					Node nc = iter.next();
					insertAfter(nc, last);
					last = nc;
				}
			} else {
				root.getParentNode().removeChild(root);
			}
		}
	}
	

	/**
	 * Flatten the operation nodes under root into the modified tree:
	 * insertions and moves are replaced by their content, changes by their new
	 * value and deleted or moved-out nodes by their children.
	 * 
	 * @param root
	 *            The root node to be flattened
	 */
	public static void flattenReverseOperations(Node root) {
		if (root == null)
			return;

		ArrayList<Node> children = new ArrayList<Node>();
		NodeList list = root.getChildNodes();
		for (int i = 0; i < list.getLength(); i++)
			children.add(list.item(i));

		for (Node child : children)
			flattenReverseOperations(child);

		// then process the root if necessary
		String name = root.getNodeName();
		if (name.equals(INSERT) || name.equals(MOVE)) {
			XMLUtils.replaceNode(root, root.getFirstChild());
		} else if (name.equals(CHANGE) || name.equals(MOVE_CHANGE)) {
			XMLUtils.replaceNode(root, root.getLastChild().getFirstChild()); // NEW
		} else if (name.equals(DELETE) || name.equals(MOVE_OUT)) {
			// replace the wrapper node by the children of the wrapped node
			NodeList nl = root.getFirstChild().getChildNodes();
			if (nl.getLength() > 0) {
				ArrayList<Node> nodes = new ArrayList<Node>();
				for (int i = 0; i < nl.getLength(); i++)
					nodes.add(nl.item(i));

				Iterator<Node> iter = nodes.iterator();

				Node last = iter.next();
				XMLUtils.replaceNode(root, last);

				while (iter.hasNext()) {
					Node nc = iter.next();
					insertAfter(nc, last);
					last = nc;
				}
			} else {
				root.getParentNode().removeChild(root);
			}
		}
	}

	
	
	public boolean getChanged(){
		return this.changed;
	}
	
	public void setChanged(boolean changed){
		this.changed = changed;
	}
	
	public XMLOperationBuilder(XMLComparator comp) {
		tree1 = comp.t1;
		tree2 = comp.t2;
		operations = comp.op_list;
		assessor = comp.assessor;
	}

	public XMLOperationBuilder(XMLTree t1, XMLTree t2, OperationList ol,
			CostAssessor _assessor) {
		tree1 = t1;
		tree2 = t2;
		assessor = _assessor;
		operations = ol;
	}

	/**
	 * Propagate the counter-part information collected so far, from the most
	 * left nodes of the first tree, down to the most right nodes, ensuring all
	 * are covered.
	 */
	void propagateCounterparts() {
		// as node i finds a counter-part, the lefter nodes within its sub-tree
		// may use this information
		for (int i = 1; i < counterparts.length; i++) {
			if (counterparts[i] == null) {
				processNode(i);

				if (counterparts[i] != null) {
					int lefter_edge = tree1.editingTree.roots[i];
					if (debug) {
						System.out
								.println("as node "
										+ i
										+ " finds a counter-part, then try to use this information for any of its descestors ["
										+ lefter_edge + ".." + (i - 1) + "]");
					}

					for (int j = i - 1; j >= lefter_edge; j--) {
						if (counterparts[j] == null)
							processNode(j);
					}
				}
			}
		}
	}

	/**
	 * Verify that the identification of edit operations is correct. This is
	 * achieved by undoing the operations recorded in a copy of the second tree
	 * and comparing the result with the first tree.
	 * 
	 * @return true if the operations match exactly the difference between tree1
	 *         and tree2.
	 */
	@SuppressWarnings("unchecked")
	public boolean verify() {
		try {
			String ori_str = XMLUtils.tree2String(XMLUtils
					.getDocumentRoot(tree1.document));
			String mod_str = XMLUtils.tree2String(XMLUtils
					.getDocumentRoot(tree2.document));

			counterparts = new Node[tree1.nodes.length];
			moveIds=new int[tree1.nodes.length];

			for (EditOperation ed : (ArrayList<EditOperation>) operations.operations) {
				if (ed.oldIndex == -1 || ed.newIndex == -1) {
					if (ed.oldIndex == -1)
						wrapInInsert(tree2.nodes[ed.newIndex]);
					continue;
				}

				boolean is_same = assessor.matches(ed.oldIndex, ed.newIndex);
				if (ed.moved) { // The node has been moved, a move-out marks where it was
					int m_id=next_move_id++;
					if (is_same)
						wrapInMove(tree1.nodes[ed.oldIndex], tree2.nodes[ed.newIndex],m_id);
					else
						createMoveChange(tree1.nodes[ed.oldIndex], tree2.nodes[ed.newIndex]);
					moveIds[ed.oldIndex]=m_id;
					ed.oldIndex = -1;
				} else { // The node has not been moved
					if (is_same) {
						counterparts[ed.oldIndex] = tree2.nodes[ed.newIndex];
						
						// merging the belongs-to, if any
						mergeBelongsTo(tree1.nodes[ed.oldIndex], tree2.nodes[ed.newIndex]);
					} else
						counterparts[ed.oldIndex] = createChange(tree1.nodes[ed.oldIndex],
								tree2.nodes[ed.newIndex]);
				}
			}

			propagateCounterparts();

			Document doc2 = XMLUtils.cloneDocument(tree2.document);
			flattenOperations(XMLUtils.getDocumentRoot(doc2));
			String app_str = XMLUtils.tree2String(XMLUtils.getDocumentRoot(doc2));

			return ori_str.equals(app_str);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	Node createChange(Node old_node, Node new_node_wrapped) {
		changed=true;
		Document doc = new_node_wrapped.getOwnerDocument();
		Element change_node = doc.createElement(CHANGE);
		Element old_node_wrapper = doc.createElement("old");
		Element new_node_wrapper = doc.createElement("new");
		XMLUtils.appendChild(old_node_wrapper, change_node);
		XMLUtils.appendChild(new_node_wrapper, change_node);

		XMLUtils.replaceNode(new_node_wrapped, change_node);

		XMLUtils.appendChild(XMLUtils.cloneNode(old_node, doc),
				old_node_wrapper);
		XMLUtils.appendChild(new_node_wrapped, new_node_wrapper);
		return change_node;
	}
	
	Node createDeleteOrMoveOut(Document doc,int move_id){
		Node move_node = doc.createElement((move_id==0)?DELETE:MOVE_OUT);
		if(move_id!=0){
			Node idAttr=doc.createAttribute("id");
			idAttr.setNodeValue(move_id+"");
			move_node.getAttributes().setNamedItem(idAttr);
		}
		return move_node;
	}
	
	Node createMove(Document doc,int move_id){
		Node move_node = doc.createElement(MOVE);
		Node idAttr=doc.createAttribute("id");
		idAttr.setNodeValue(move_id+"");
		move_node.getAttributes().setNamedItem(idAttr);			
		return move_node;
	}
	
	Node wrapCloneInDelete(Node node,int move_id) {
		Node del_node = createDeleteOrMoveOut(tree2.document,move_id);
		XMLUtils.appendChild(XMLUtils.cloneNode(node, tree2.document),
				del_node);
		return del_node;
	}

	/**
	 * Find the nearest preceding sibling of node i that has a counter-part
	 * and is not to be moved.
	 * 
	 * @return the index of that sibling, or -1 if there is none
	 */
	int findNearestAnchor(int i) {
		int landmark_id = tree1.editingTree.getPreviousLinked(i);
		while (landmark_id != -1
				&& counterparts[landmark_id] != null
				&& isMoveNode(counterparts[landmark_id]))
			landmark_id = tree1.editingTree.getPreviousLinked(landmark_id);

		if (landmark_id == -1 || counterparts[landmark_id] == null || isMoveNode(counterparts[landmark_id]))
			landmark_id = -1;
		
		return landmark_id;
	}

	Node findChildOfAncestor(Node node, Node ancestor) {
		if (node.getParentNode().equals(ancestor))
			return node;

		return findChildOfAncestor(node.getParentNode(), ancestor);
	}

	/**
	 * Find for each input node an ancestor (or the node itself) so that all
	 * such nodes are siblings.
	 */
	Node[] alignSiblings(ArrayList<Node> wrapped_nodes) {
		Node nca[] = new Node[wrapped_nodes.size()];
		int depth[] = new int[wrapped_nodes.size()];
		Iterator<Node> i = wrapped_nodes.iterator();
		int j = 0;
		nca[j] = i.next();
		int mindepth = depth(nca[j]);
		depth[j] = mindepth;
		j++;

		while (i.hasNext()) {
			nca[j] = i.next();
			depth[j] = depth(nca[j]);

			if (depth[j] < mindepth) {
				mindepth = depth[j];
			}
			j++;
		}

		for (int m = 0; m < nca.length; m++) {
			nca[m] = ancestorAt(nca[m], depth[m] - mindepth);
		}

		while (!haveSameParent(nca)) {
			for (int m = 0; m < nca.length; m++) {
				nca[m] = ancestorAt(nca[m], 1);
			}
		}

		return nca;
	}

	int depth(Node node) {
		Node parent = node.getParentNode();
		if (parent != null)
			return depth(parent) + 1;

		return 0;
	}

	Node unwrapOperation(Node op_node) {
		String opname = op_node.getNodeName();
		if (opname.equals(CHANGE) || opname.equals(MOVE_CHANGE)) {
			return op_node.getLastChild().getFirstChild();
		} else if (opname.equals(MOVE) || opname.equals(DELETE) || opname.equals(MOVE_OUT)) { 
			return op_node.getFirstChild();
		}

		return op_node;
	}

	ArrayList<Node> collectChildCounterparts(int i) {
		int[] children_id = tree1.editingTree.getLinkedIndices(i);
		ArrayList<Node> children_cp = new ArrayList<Node>();

		for (int j = 0; j < children_id.length; j++) {
			if (counterparts[children_id[j]] != null
					&& !isMoveNode(counterparts[children_id[j]]))
				children_cp.add(counterparts[children_id[j]]);
		}

		return children_cp;
	}

	boolean haveSameParent(Node[] nodes) {
		Node parent = nodes[0].getParentNode();
		for (int i = 1; i < nodes.length; i++) {
			if (nodes[i].getParentNode() != parent)
				return false;
		}

		return true;
	}

	Node moveChildrenUnder(Node old_node, ArrayList<Node> children,int move_id) {
		Node[] aligned = alignSiblings(children);

		if (debug)
			System.out.println("children_cp:" + children);

		Node cpy_node = XMLUtils.cloneElementNode(old_node, tree2.document);
		Node del_node = createDeleteOrMoveOut(tree2.document,move_id);

		ArrayList<Node> aligned_arr = new ArrayList<Node>();
		Node aligned_iter = aligned[0];
		aligned_arr.add(aligned_iter);
		while (aligned_iter != aligned[aligned.length - 1]) {
			aligned_iter = aligned_iter.getNextSibling();
			aligned_arr.add(aligned_iter);
		}

		XMLUtils.replaceNode(aligned[0], del_node);
		XMLUtils.appendChild(cpy_node, del_node);
		

		for (Node a_iter : aligned_arr) {
			XMLUtils.appendChild(a_iter, cpy_node);
		}

		return del_node;
	}

	Node wrapInInsert(Node node_new_wrapped) {
		changed=true;
		Document doc = tree2.document;
		Node insert_node = doc.createElement(INSERT);
		XMLUtils.replaceNode(node_new_wrapped, insert_node);
		XMLUtils.appendChild(node_new_wrapped, insert_node);
		
		return insert_node;
	}
	
	Node prependChild(Node wrapped_node, Node target) {
		if (target.hasChildNodes()) {
			Node child1 = target.getFirstChild();
			target.insertBefore(wrapped_node, child1);
		} else {
			XMLUtils.appendChild(wrapped_node, target);
		}

		return wrapped_node;
	}

	boolean isOperationName(Node node) {
		String nodeName = node.getNodeName();
		if (!nodeName.equals(CHANGE) && !nodeName.equals(DELETE)
				&& !nodeName.equals(INSERT) && !nodeName.equals(MOVE) && !nodeName.equals(MOVE_CHANGE))
			return false;

		return true;
	}
	
	boolean isMoveNode(Node node){
		if(!node.getNodeName().equals(MOVE) && !node.getNodeName().equals(MOVE_CHANGE))
			return false;
		return true;
	}
	
	void mergeBelongsTo(Node node1, Node node2){
		if(node1.getAttributes()==null || node2.getAttributes()==null)
			return;
		
		Node node1_bt = node1.getAttributes().getNamedItem("belongs-to");
		Node node2_bt = node2.getAttributes().getNamedItem("belongs-to");
		
		if(node1_bt==null || node2_bt==null)
			return;
		
		node2_bt.setNodeValue(node1_bt.getNodeValue()+","+node2_bt.getNodeValue());
	}

	Node wrapInMove(Node node_old, Node node_new,int move_id) {
		changed=true;
		Document doc = node_new.getOwnerDocument();
		Node move_node = createMove(doc,move_id);

		XMLUtils.replaceNode(node_new, move_node);
		XMLUtils.appendChild(node_new, move_node);
		return move_node;
	}

	Node createMoveChange(Node old_node, Node new_node) {
		changed=true;
		Document doc = new_node.getOwnerDocument();
		Element move_change_node = doc.createElement(MOVE_CHANGE);
		Element old_node_wrapper = doc.createElement("old");
		Element new_node_wrapper = doc.createElement("new");
		XMLUtils.appendChild(old_node_wrapper, move_change_node);
		XMLUtils.appendChild(new_node_wrapper, move_change_node);

		XMLUtils.replaceNode(new_node, move_change_node);

		XMLUtils.appendChild(XMLUtils.cloneNode(old_node, doc),
				old_node_wrapper);
		XMLUtils.appendChild(new_node, new_node_wrapper);
		return move_change_node;
	}

	String describeNode(Node n) {
		if (n == null)
			return "null";

		String nodeName = n.getNodeName();

		if (nodeName.equals("#text")) {
			return n.getNodeValue();
		}

		return nodeName;
	}

	Node ancestorAt(Node node, int dep) {
		if (dep == 0)
			return node;

		return ancestorAt(node.getParentNode(), dep - 1);
	}

	Node createInsertChange(Node old_node, Node new_node_wrapped) {
		Element change_node = tree2.document.createElement(CHANGE);
		Element old_node_wrapper = tree2.document.createElement("old");
		Element new_node_wrapper = tree2.document.createElement("new");
		XMLUtils.appendChild(old_node_wrapper, change_node);
		XMLUtils.appendChild(new_node_wrapper, change_node);

		XMLUtils.replaceNode(new_node_wrapped, change_node);

		XMLUtils.appendChild(XMLUtils.cloneNode(old_node, tree2.document),
				old_node_wrapper);
		XMLUtils.appendChild(new_node_wrapped.getFirstChild(),
				new_node_wrapper);

		return change_node;
	}

	/**
	 * Process node i, check different cases and pick the corresponding mechanism
	 * to generate the edit operations. Some information should be
	 * collected before applying the entire logic.
	 */
	void processNode(int i) {
		changed=true;
		if (debug)
			System.out.println("[" + i + "] " + XMLUtils.tree2String(tree1.nodes[i]));
		Node old_node = tree1.nodes[i];
		
		ArrayList<Node> children_cp = collectChildCounterparts(i);
		if (children_cp.size() > 0) { // case 1 (children mapped to nodes in the other tree)
			if (debug)
				System.out
						.println("\teither case 1, 3, 5, or 7: children based");

			counterparts[i] = moveChildrenUnder(old_node, children_cp,moveIds[i]);

		} else { // no children available.
			int landmark = findNearestAnchor(i);
			int parent = tree1.editingTree.getSuccessor(i);

			if (parent == -1 || counterparts[parent] == null) { // case 0 (we
																// have neither
																// landmarks nor
																// we have a parent)
				if (landmark == -1 && parent == -1) {
					if (!isOperationName(XMLUtils.getDocumentRoot(tree2.document))) {
						if (debug)
							System.out
									.println("\tcase 0 (no landmarks) first sub-case (not metaNode): the deleted node is the root of the tree, then add it as a changed node with the root of the second tree,");

						Node change_node = createChange(old_node,
								XMLUtils.getDocumentRoot(tree2.document));
						counterparts[i] = change_node;
					} else {
						Node root_new = XMLUtils.getDocumentRoot(tree2.document);
						if (root_new.getNodeName().equals(INSERT)) {
							if (debug)
								System.out
										.println("\tcase 0 (no landmarks) first sub-case (inserted):doen't decide untill its parent is mapped to a counter-part, and then apply case 4.");

							Node ins_change_node = createInsertChange(old_node,
									XMLUtils.getDocumentRoot(tree2.document));
							counterparts[i] = ins_change_node;
						}
					}
				}
			} else { // case 6 or 4
				if (landmark == -1) {
					if (debug)
						System.out
								.println("\tcase 4 (only parent's landmark is known):place the deleted node as the first child of the parent's counter-part.");

					Node deleted_node = wrapCloneInDelete(old_node,moveIds[i]);
					Node parent_cp = unwrapOperation(counterparts[parent]);
					counterparts[i] = prependChild(deleted_node, parent_cp);
				} else {
					if (debug)
						System.out
								.println("\tcase 6 (both parent and sibling are known) (sibling is a direct child of parent)");

					Node wrapped_body = insertAfter(
							wrapCloneInDelete(old_node,moveIds[i]), counterparts[landmark]);
					counterparts[i] = wrapped_body;
				}
			}
		}

		if (debug && counterparts[i] != null) {
			System.out.println(XMLUtils.tree2String(counterparts[i]) + "\n"
					+ XMLUtils.tree2String(XMLUtils.getDocumentRoot(tree2.document))
					+ "\n*********************");
		}
	}
}
