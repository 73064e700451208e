/*
 * Holds a comparator's ordered operations with clones of both trees and turns them into a text
 * edit script. prepareMaps must run before output: it attaches node arrays, trees, assessor and
 * this script to every operation, indexes operations by node index, and only after all are indexed
 * calls markNodes, since marking looks up other operations through those indexes. The usage flag
 * chooses describe over toString for each line.
 */
package lanlaren.comparison.operations;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.xpath.XPathExpressionException;

import lanlaren.comparison.dist.CostAssessor;
import lanlaren.comparison.xml.XMLTree;
import lanlaren.comparison.xml.comparator.XMLComparator;

public class EditScript {
	/**
	 * Integer node index to the operation using that node, for the old tree in map1 and the new
	 * tree in map2.
	 */
	HashMap map1 = new HashMap();
	HashMap map2 = new HashMap();
	XMLTree tree1;
	XMLTree tree2;
	
	public EditScript(XMLComparator comp, boolean usage){
		tree1 = (XMLTree) comp.t1.clone();
		tree2 = (XMLTree) comp.t2.clone();
		seq = comp.op_list.operations;
		assessor = comp.assessor;
		isUsage = usage;
	}
	
	//attach the trees to every operation, index the operations by node
	//and then mark the changes that propagate to other nodes
	void prepareMaps() throws XPathExpressionException{
		Iterator it = seq.iterator();
		while(it.hasNext()){
			EditOperation op = (EditOperation) it.next();
			op.oldNodes=tree1.nodes;
			op.newNodes=tree2.nodes;
			op.oldTree=tree1.editingTree;
			op.newTree=tree2.editingTree;
			op.script=this;
			op.assess(assessor);
			if(op.oldIndex!=-1)
				map1.put(new Integer(op.oldIndex),op);
			if(op.newIndex!=-1)
				map2.put(new Integer(op.newIndex),op);
		}
		it = seq.iterator();
		while(it.hasNext()){
			EditOperation op = (EditOperation) it.next();
			op.markNodes();
		}
		
	}
	
	
	boolean isUsage;
	CostAssessor assessor;
	ArrayList seq;
	
	public void exportJdevanEditScript(String fileName) throws IOException, XPathExpressionException{
		prepareMaps();
		try (OutputStream s = new FileOutputStream(fileName)) {
			// getBytes encodes with the platform default charset.
			s.write(toString().getBytes());	
		}
	}
	
	public void exportEditScript(String fileName) throws IOException, XPathExpressionException{
		prepareMaps();
		try (OutputStream s = new FileOutputStream(fileName)) {
			s.write(toString().getBytes());	
		}
	}
	
	public String getEditScriptString() throws XPathExpressionException{
		prepareMaps();
		return toString();
	}
	
	
	public String toString(){
		StringBuffer result = new StringBuffer("");
		Iterator it = seq.iterator();
		// Each operation gives exactly one line, even when describe returns an empty string.
		if(isUsage){
			while(it.hasNext()){
				EditOperation op = (EditOperation)it.next();
				result.append(op.describe()+"\n");
				
			}
		}else{
			while(it.hasNext()){
				EditOperation op = (EditOperation)it.next();
				result.append(op.toString()+"\n");
				
			}
		}
		return new String(result);
	}
}
