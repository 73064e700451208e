/*
 * Holds the EditOperation list built for two XMLTrees and a CostAssessor; EditScript and
 * SeparateOperations read the public operations field directly.
 */
package lanlaren.comparison.operations;

import java.util.ArrayList;
import java.util.Iterator;

import lanlaren.comparison.dist.CostAssessor;
import lanlaren.comparison.xml.XMLTree;
import lanlaren.utils.MatrixPrinter;

public class OperationList {
	
	lanlaren.comparison.xml.XMLTree tree1,tree2;
	public CostAssessor assessor;
	public ArrayList operations=new ArrayList();
	
	
	/**
	 * Prints a fixed 5x5 sample matrix through MatrixPrinter; m0[0] stays 0 from array
	 * initialisation.
	 */
	static public void main(String[] args){
		int[][] m;
		int[] m0=new int[5];
		
		m0[1]=2;
		m0[2]=2;
		m0[3]=2;
		m0[4]=2;
		
		m=new int[][]{m0,{1,5,7,5,6},{1,3,3,3,7},{1,3,7,7,3},{1,1,1,6,3}}; 
		
		MatrixPrinter.writeIntMatrix(m,m.length,m[0].length,System.out);
	
		
	}
	
	public OperationList(XMLTree tree1, XMLTree tree2, CostAssessor assessor) {
		super();
		this.tree1 = tree1;
		this.tree2 = tree2;
		this.assessor = assessor;
	}
	
	/**
	 * ArrayList.clone copies only the list, so both copies share the same operations, trees and
	 * assessor.
	 */
	public Object clone(){
		OperationList result = new OperationList(tree1,tree2,assessor);
		result.operations=(ArrayList)operations.clone();
		return result;
	}
	
	
	public String toString(){
		return formatList(operations);
	}
	
	/**
	 * Joins elements with a comma and newline inside braces; a null or empty list both give {}.
	 */
	public String formatList(ArrayList nodes)
	{
		
		if(nodes==null)
			return "{}";
		else{
			String result="{";
			Iterator it = nodes.iterator();
			if(it.hasNext())
			result+=it.next();
			while(it.hasNext()){
				EditOperation op=(EditOperation)it.next();
				result+=", \n"+op;
			}
			result+="}";
			return result;
		}
	}

}
