/*
 * Marks edit operations in the trees taken from the comparator via clone by wrapping each affected
 * node in a new element named after the operation. markChanges walks the operations in order:
 * insertions wrap the new node, deletions the old one, moves wrap both sides as move or
 * move-change depending on whether the assessor matches them, and unmoved pairs are wrapped in
 * change only when they do not match.
 */
package lanlaren.comparison.operations;

import java.util.ArrayList;
import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import lanlaren.comparison.xml.comparator.XMLComparator;
import lanlaren.comparison.xml.utils.XMLUtils;

public class SeparateOperations {
	public static void main(String[] args) {
	
		
	}

	public lanlaren.comparison.xml.XMLTree tree1,tree2;
	ArrayList operations;
	lanlaren.comparison.dist.CostAssessor assessor;
	
	public SeparateOperations(XMLComparator comp){
		tree1 = (lanlaren.comparison.xml.XMLTree)comp.t1.clone();
		tree2 = (lanlaren.comparison.xml.XMLTree)comp.t2.clone();
		operations=comp.op_list.operations;
		assessor = comp.assessor;
	}
	
	/**
	 * The wrapper is created by n's own document, as DOM only inserts nodes into the document that
	 * created them.
	 */
	public void wrapNode(Node n,String name){
		Document doc = n.getOwnerDocument();
		Element modified=doc.createElement(name);
		XMLUtils.replaceNode(n,modified);
		XMLUtils.appendChild(n,modified);
	}
	
	public void markChanges(){
		Iterator it= operations.iterator();
		System.out.println("*******************************************");
		
		while(it.hasNext()){
			EditOperation op = (EditOperation) it.next();
			if(op.oldIndex==(-1)){ 
				wrapNode(tree2.nodes[op.newIndex],"insert");
				continue;
			}
			if(op.newIndex==(-1)){ 
				wrapNode(tree1.nodes[op.oldIndex],"delete");
				continue;
			}
			if(op.moved){
					// Unlike EditOperation, the change test is repeated here through the assessor
					// instead of reading changed, so no prior assess call is needed.
					if(assessor.matches(op.oldIndex,op.newIndex)){
						wrapNode(tree1.nodes[op.oldIndex],"move");
						wrapNode(tree2.nodes[op.newIndex],"move");
					}
					else{
						wrapNode(tree1.nodes[op.oldIndex],"move-change");
						wrapNode(tree2.nodes[op.newIndex],"move-change");
					}
					continue;
			}
			else{
				if(!assessor.matches(op.oldIndex,op.newIndex)){
						wrapNode(tree1.nodes[op.oldIndex],"change");
						wrapNode(tree2.nodes[op.newIndex],"change");
				
				}
			}
			
		}
		
	}
}
