/*
 * Aligns two or more XML documents by comparing them, recording insert, delete and change
 * operations in one document, and then rewriting those operation elements into plain content.
 * alignTrees normalizes both inputs, runs the comparator and the operation builder, and hands the
 * resulting root to resolveEdits, which walks the tree bottom-up. Edits that wrap content are
 * unwrapped in place. A text change, or a text edit directly followed by its opposite, splits the
 * enclosing element into two sibling copies. alignFiles chains this over a list of files, feeding
 * each result into the next alignment and writing each step to disk.
 */
package lanlaren.comparison.align;

import static lanlaren.comparison.xml.utils.XMLUtils.appendChild;
import static lanlaren.comparison.xml.utils.XMLUtils.cloneDocument;
import static lanlaren.comparison.xml.utils.XMLUtils.cloneNode;
import static lanlaren.comparison.xml.utils.XMLUtils.cloneNodeTree;
import static lanlaren.comparison.xml.utils.XMLUtils.getRealParent;
import static lanlaren.comparison.xml.utils.XMLUtils.isTextNode;
import static lanlaren.comparison.xml.utils.XMLUtils.parseXMLFile;
import static lanlaren.comparison.xml.utils.XMLUtils.parseXMLString;
import static lanlaren.comparison.xml.utils.XMLUtils.replaceNode;
import static lanlaren.comparison.xml.utils.XMLUtils.tree2String;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import lanlaren.comparison.operations.XMLOperationBuilder;
import lanlaren.comparison.xml.TreeFormatter;
import lanlaren.comparison.xml.comparator.XMLComparator;
import lanlaren.comparison.xml.utils.XMLUtils;
import lanlaren.utils.PageException;

/**
 * Static-class that aligns two XML trees and returns an XML document describing
 * the alignment operations.
 * 
 * The operations resolved here are insert, delete and change. Operation nodes may
 * contain a single text-node as child, containing the value for the operation.
 */
public class TreeAligner {
	
	/**
	 * Both inputs are normalized in place before comparison, so the caller's documents are
	 * changed. The returned document is the one reached through the comparator's t2, holding the
	 * resolved operations, and alignFiles passes it back in as the first argument of the next
	 * call.
	 */
	static Document alignTrees(Document t1, Document t2, boolean compactify) throws PageException{
		TreeFormatter.normalize(t1);
		TreeFormatter.normalize(t2);
		
		XMLComparator comparator = new XMLComparator(t1, t2);
		comparator.compare(true);
		XMLOperationBuilder builder = new XMLOperationBuilder(comparator);
		builder.verify();
		
		Node operationRoot = XMLUtils.getDocumentRoot(comparator.t2.document);
		resolveEdits(operationRoot, compactify);
		
		return comparator.t2.document;
	}
	
	static void resolveEdits(Node node, boolean compactify){
		// insert and delete nodes are replaced by their children; a text edit
		// directly followed by the opposite edit splits the enclosing node in two
		NodeList children = node.getChildNodes();
		// Children are resolved first, so by the time a node is examined, the operations below it
		// are already flattened.
		for(int i=0;i<children.getLength();i++){
			resolveEdits(children.item(i), compactify);
		}
		
		

		String nodeName = node.getNodeName();
		if(nodeName.equals("delete") || nodeName.equals("insert")){
			// A delete or insert whose first child is text is a text edit; otherwise it wraps
			// element content.
			if(isTextNode(node.getFirstChild())){
				boolean resolveAdjacentEdits = false;
				Node sibling = node.getNextSibling();
				if(sibling!=null){
					// Only an opposite edit that is the very next sibling counts, for example a
					// delete followed by an insert.
					if(((nodeName.equals("delete") && sibling.getNodeName().equals("insert") ||
					     (nodeName.equals("insert") && sibling.getNodeName().equals("delete")))))
					   {
								resolveAdjacentEdits = true;
							}
				}
				if(resolveAdjacentEdits){
					// The split works on the parent of the edit, which resolveAdjacentEdits may
					// lift to the owning element.
					resolveAdjacentEdits(node.getParentNode());
				} else {
					replaceNode(node,node.getFirstChild());
				}
			} else {
				// a split text change may have put a second child into the wrapper
				while(node.getFirstChild() != node.getLastChild()){
					// Moving the first child out before the wrapper, one at a time, keeps the
					// original order. The loop stops when one child is left, and replaceNode then
					// puts that child in the wrapper's place.
					node.getParentNode().insertBefore(node.getFirstChild(), node);
				}
				replaceNode(node,node.getFirstChild());
			}
		}
		
		
		// A change element is expected to wrap the old value in its first child and the new value
		// in its last child; text there means a text change, which splits the enclosing element.
		if(node.getNodeName().equals("change") && isTextNode(node.getFirstChild().getFirstChild())){
			// Copy of the enclosing element that will carry the new value.
			Node insert = cloneNode(node.getParentNode(),node.getOwnerDocument());
			
			Node deleteNode = node.getFirstChild().getFirstChild();
			Node insertNode = node.getLastChild().getFirstChild();
			
			// The copy goes right after the enclosing element. This must happen before
			// replaceChild below, because afterwards node is detached and node.getParentNode() no
			// longer reaches the element.
			if(node.getParentNode().getNextSibling() == null){
				// no next-sibling
				appendChild(insert,node.getParentNode().getParentNode());
			} else {
				node.getParentNode().getParentNode().insertBefore(insert, node.getParentNode().getNextSibling());
			}
			
			// Swapping the change element for the old text leaves the original element holding the
			// old value.
			node.getParentNode().replaceChild(deleteNode, node);
			
			appendChild(insertNode, insert);
		}
	}
	
	/**
	 * Climbs with getRealParent for as long as the node reached sits directly inside a delete
	 * element, and returns the first node that does not, or null.
	 */
	static Node findDeleteRoot(Node node){
		Node parent = getRealParent(node);
		while(parent != null && parent.getParentNode() != null && 
				parent.getParentNode().getNodeName().equals("delete")){
			parent = getRealParent(parent);
		}
		
		return parent;
	}
	
	/**
	 * Same climb as findDeleteRoot, but past insert elements.
	 */
	static Node findInsertRoot(Node node){
		Node parent = getRealParent(node);
		while(parent != null && parent.getParentNode() != null && 
				parent.getParentNode().getNodeName().equals("insert")){
			parent = getRealParent(parent);
		}
		
		return parent;
	}
	
	/**
	 * Only an edit whose parent is attrs is lifted, first to its grandparent and then, if that is
	 * an insert or delete, further up through findInsertRoot or findDeleteRoot. Any other node
	 * comes back unchanged.
	 */
	static Node resolveAttrEdit(Node node){
		if(node.getParentNode().getNodeName().equals("attrs")){
			node = node.getParentNode().getParentNode();
			String nodeName = node.getNodeName();
			if(nodeName.equals("insert")){
				node = findInsertRoot(node);
			} else if(nodeName.equals("delete")){
				node = findDeleteRoot(node);				
			}
		}
		
		return node;
	}
	
	/**
	 * For testing only
	 */
	public static void main(String[] args) {
		try {
			// Parses a small sample, flattens its edits with applyDeletes starting at the first
			// child, and prints the tree before and after.
			Document d = parseXMLString("<class><attrs><delete>egypt</delete><insert>south</insert></attrs></class>");

			System.out.println(tree2String(d));
			Node n = d.getFirstChild();
			applyDeletes(n);
			
			System.out.println(tree2String(d));
			
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	/**
	 * Needs at least two files; with fewer, reading ds[1] throws ArrayIndexOutOfBoundsException.
	 */
	public static void alignFiles(String files[], String outputDir, boolean compactify) throws IOException, ParserConfigurationException, SAXException, PageException{
		
		Document ds[] = new Document[files.length];
		for(int i=0;i<ds.length;i++){
			ds[i] = parseXMLFile(files[i]);
		}
		
		Document lastDocument = alignTrees(ds[0], ds[1], compactify);
		
		{
			// The first pairing is written as align-result1.xml, and each later file i writes
			// align-result{i}.xml, so the numbering continues from 2.
			OutputStream out = new FileOutputStream(outputDir + "/align-result" + 1 + ".xml");
			out.write(tree2String(XMLUtils.getDocumentRoot(lastDocument)).getBytes());
			out.close();
		}
		
		for(int i=2;i<ds.length;i++){
			
			lastDocument = alignTrees(lastDocument, ds[i], compactify);
							
			OutputStream out = new FileOutputStream(outputDir + "/align-result" + i + ".xml");
			out.write(tree2String(XMLUtils.getDocumentRoot(lastDocument)).getBytes());
			out.close();
			
			// Simplify works on a clone so that lastDocument stays unsimplified for the next
			// alignment.
			Document d = cloneDocument(lastDocument);
			TreeFormatter.simplify(XMLUtils.getDocumentRoot(d));
			
			out = new FileOutputStream(outputDir + "/align-result" + i + "-ra.xml");
			out.write(tree2String(XMLUtils.getDocumentRoot(d)).getBytes());
			out.close();
		}
		

		Document d = cloneDocument(lastDocument);
		TreeFormatter.simplify(XMLUtils.getDocumentRoot(d));
		
		OutputStream out = new FileOutputStream(outputDir + "/align-final-result-ra.xml");
		out.write(tree2String(XMLUtils.getDocumentRoot(d)).getBytes());
		out.close();
	}

	/**
	 * DOM node lists are live, so the array snapshot lets callers replace children without
	 * shifting the indices they iterate over.
	 */
	static Node [] toNodeArray(NodeList list){
		Node[] arr = new Node[list.getLength()];
		for(int i=0;i<arr.length;i++){
			arr[i] = list.item(i);
		}
		return arr;
	}
	
	static void markBelongsTo(Node node, String attrgroup){
		// Text nodes are skipped because they carry no attributes; every other node in the subtree
		// gets belongs-to set to attrgroup.
		if(isTextNode(node)){
			return;
		}
		
		Node attr = node.getOwnerDocument().createAttribute("belongs-to");
		attr.setNodeValue(attrgroup);
		node.getAttributes().setNamedItem(attr);
		
		NodeList children = node.getChildNodes();
		for(int i=0;i<children.getLength();i++){
			markBelongsTo(children.item(i), attrgroup);
		}
	}
	
	static void applyDeletes(Node node){
		// Works bottom-up on a snapshot of the children, because the replacements below change the
		// child list.
		Node [] children = toNodeArray(node.getChildNodes());
		for(int i =0;i<children.length;i++){
			applyDeletes(children[i]);
		}
		String nodeName = node.getNodeName();
		if(nodeName.equals("delete")){
			// The first child of a delete is a container whose children are spliced in its place.
			Node attrData = node.getFirstChild();
			Node [] attrDataChildren = toNodeArray(attrData.getChildNodes());
			// nextSibling is captured before replaceNode so later children keep their order. With
			// children a, b, c, a replaces the delete and b, c go before the old next sibling,
			// giving a, b, c; with no sibling they are appended to parent.
			Node nextSibling = node.getNextSibling();
			Node parent = node.getParentNode();
			
			if(attrDataChildren.length>0){
				replaceNode(node, attrDataChildren[0]);
				for(int i=1;i<attrDataChildren.length;i++){
					if(nextSibling == null){
						appendChild(attrDataChildren[i],parent);
					} else {
						parent.insertBefore(attrDataChildren[i],nextSibling);
					}
				}
			} else {
				// An empty container removes the delete with nothing in its place.
				parent.removeChild(node);
			}
		} else if(nodeName.equals("insert")){
			replaceNode(node, node.getFirstChild());
		} else if(nodeName.equals("change")){
			// A change keeps the value wrapped by its last child.
			replaceNode(node, node.getLastChild().getFirstChild());
		}
	}
	
	/**
	 * Mirrors applyDeletes with the roles of insert and delete swapped; a change keeps the value
	 * wrapped by its first child.
	 */
	static void applyInserts(Node node){
		Node [] children = toNodeArray(node.getChildNodes());
		for(int i =0;i<children.length;i++){
			applyInserts(children[i]);
		}
		String nodeName = node.getNodeName();
		if(nodeName.equals("insert")){
			Node attrData = node.getFirstChild();
			Node [] attrDataChildren = toNodeArray(attrData.getChildNodes());
			Node nextSibling = node.getNextSibling();
			Node parent = node.getParentNode();
			
			if(attrDataChildren.length>0){
				replaceNode(node, attrDataChildren[0]);
				for(int i=1;i<attrDataChildren.length;i++){
					if(nextSibling == null){
						appendChild(attrDataChildren[i],parent);
					} else {
						parent.insertBefore(attrDataChildren[i],nextSibling);
					}
				}
			} else {
				parent.removeChild(node);
			}
		} else if(nodeName.equals("delete")){
			replaceNode(node, node.getFirstChild());
		} else if(nodeName.equals("change")){
			replaceNode(node, node.getFirstChild().getFirstChild());
		}
	}
	
	static void resolveAdjacentEdits(Node childOfParentNode){
		// childOfParentNode is the element holding the adjacent edits.
		Node obviousNode = resolveAttrEdit(childOfParentNode);
		Node commonParent = getRealParent(obviousNode);
		
		// The copy is made before either pass so that both start from the same edits.
		Node newNode = cloneNodeTree(obviousNode, commonParent,obviousNode.getOwnerDocument());
		
		
		
		// The copy goes right after the original, and is appended to commonParent when the
		// original is the last child.
		if(obviousNode.getNextSibling()==null){
			appendChild(newNode,commonParent);
		} else {
			obviousNode.getParentNode().insertBefore(newNode, obviousNode.getNextSibling());
		}
		
		// The original is flattened by applyInserts and the copy by applyDeletes, giving two
		// sibling versions of the element.
		applyInserts(obviousNode);
		applyDeletes(newNode);
	}
}
