/*
 * Represents one step of an edit script between an old and a new node array: -1 as oldIndex means
 * an insertion, -1 as newIndex means a deletion, and two real indices mean a match, change or
 * move. EditScript fills in the node arrays, trees and owning script, then calls assess, which
 * asks the CostAssessor whether a paired node differs. markNodes then follows getSuccessor from
 * each changed, inserted, deleted or moved node to a propagation parent and flags that parent's
 * operation as propagated. describe and toString render the operation as text in two formats,
 * testing insert, delete, move, change and propagated change in that order.
 */
package lanlaren.comparison.operations;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import lanlaren.comparison.dist.CostAssessor;
import lanlaren.comparison.dist.EditingTree;
import lanlaren.comparison.xml.comparator.RefXmlCostAssessor;
import lanlaren.comparison.xml.comparator.XMLNodeComparator;

public class EditOperation {
	/**
	 * Index into oldNodes, or -1 when the node exists only in the new tree; newIndex is the same
	 * for newNodes.
	 */
	public int oldIndex;
	public int newIndex;
	EditingTree oldTree;
	EditingTree newTree;
	public Node[] oldNodes,newNodes;
	
	/**
	 * Set by a constructor or setMoved, whereas changed is computed only by assess.
	 */
	boolean moved;
	boolean changed;
	
	
	/**
	 * Set by markNode on a propagation parent's operation so its matching nodes are marked once;
	 * it also makes an unchanged pair print as change-propagated.
	 */
	boolean propagated;
	CostAssessor assessor;
	/**
	 * Gives markNode access to map1 and map2, which find the operation owning a node index on
	 * either side.
	 */
	EditScript script;
	
	
	public EditOperation(int oldIndex, int newIndex){
		this.oldIndex=oldIndex;
		this.newIndex=newIndex;
	}
	
	public EditOperation(int oldIndex, int newIndex,Node[] oldNodes, Node[] newNodes){
		this.oldIndex=oldIndex;
		this.newIndex=newIndex;
		this.oldNodes=oldNodes;
		this.newNodes=newNodes;
	}
	
	
	/**
	 * Only a pair with both indices valid can be changed, so insertions and deletions keep changed
	 * false; the assessor is stored either way because markNode and idOrPath read it later.
	 */
	void assess(CostAssessor assessor){
		this.assessor=assessor;
		if(oldIndex!=-1 && newIndex!=-1)
			changed=!assessor.matches(oldIndex,newIndex); 
	}
	
	
	/**
	 * The order of checks decides what is marked: a changed pair marks both sides, an insertion
	 * the new side, a deletion the old side, a moved unchanged pair both sides, and an unchanged,
	 * unmoved match nothing.
	 */
	public void markNodes() throws XPathExpressionException{
		if(changed){
			markNode(1,oldIndex);
			markNode(2,newIndex);
			return;
		}
		if(oldIndex==-1){
			markNode(2,newIndex);
			return;
		}
		if(newIndex==-1){
			markNode(1,oldIndex);
			return;
		}
		if(moved){
			markNode(1,oldIndex);
			markNode(2,newIndex);
		}
	}
	
	/**
	 * Reads the id attribute of this operation's node on the given side and marks every node on
	 * that side that findMatchingIndices returns for the id; a null id or another assessor type
	 * marks nothing.
	 */
	void markMatchingNodes(int side ) throws XPathExpressionException{
		if (assessor instanceof RefXmlCostAssessor){
		
			String id = ((RefXmlCostAssessor)assessor).getIdAttrValue(
					side==1?oldNodes[oldIndex]:newNodes[newIndex]);
			if(id!=null) {
				int [] idx = ((RefXmlCostAssessor)assessor).findMatchingIndices(id,
						side==1?oldNodes:newNodes);
				for(int i=0;i<idx.length;i++)
					markNode(side,idx[i]);
			}
		}
	}
	
	//side==1 for the old tree, side = 2 for the new tree
	void markNode(int side,int index) throws XPathExpressionException{
		// The recursion follows getSuccessor until it reaches a node whose name is a propagation
		// parent, or the index becomes -1, which ends the walk.
		if (assessor instanceof RefXmlCostAssessor){
			if (index==-1)
				return;
			Node tmpNode=side==1?oldNodes[index]:newNodes[index];
			String type= tmpNode.getNodeName();
			if( ((RefXmlCostAssessor)assessor).isPropagationParent(type)){
				EditOperation op = side==1?
					(EditOperation)script.map1.get(new Integer(index)):
					(EditOperation)script.map2.get(new Integer(index));
				// The flag stops the same parent's matches being marked again, which also keeps
				// markMatchingNodes from re-entering markNode without end when a matched node
				// leads back to this parent.
				if(!op.propagated){
					op.propagated=true;
					op.markMatchingNodes(side);
				}
			}
			else{
				markNode(side,side==1?oldTree.getSuccessor(index):newTree.getSuccessor(index));
			}
		}
	}
	
	
	
	
	public EditOperation(int oldIndex, int newIndex,Node[] oldNodes, Node[] newNodes,boolean moved){
		this.oldIndex=oldIndex;
		this.newIndex=newIndex;
		this.oldNodes=oldNodes;
		this.newNodes=newNodes;
		this.moved=moved;
	}
	
	/**
	 * Two operations are equal when both indices agree; moved, changed and the node arrays are not
	 * compared.
	 */
	public boolean equals(Object obj){
		if(oldIndex==
			((EditOperation) obj).oldIndex){
			if(newIndex==
				((EditOperation) obj).newIndex)
				return true;
		}
		return false;	
	}
	
	/**
	 * True when they share a real node on either side; -1 never counts as shared, so an insertion
	 * (-1,4) and a deletion (3,-1) do not overlap.
	 */
	public boolean overlaps(EditOperation obj){
		if(((oldIndex!=-1)&&(obj.oldIndex!=-1)&&(oldIndex==obj.oldIndex))||  
			(((newIndex!=-1)&&(obj.newIndex!=-1)&&(newIndex==obj.newIndex))))
			return true;
		else
			return false;
	}
	
	public void setMoved(boolean moved){ 
		this.moved=moved;
	}
	
	//output the set of changes which must be done
	//to old document trees in order to transform it
	//to the new
	public String describe(){
		// Insert and delete lines read kind(index){nodeName}, then #id or a label, then the
		// parameter values, e.g. insert(4){method}#m12(int,String,).
		if(oldIndex==-1)
			return 
			"insert("+newIndex+")"+
			"{"+newNodes[newIndex].getNodeName()+"}" +
			idOrPath(newNodes[newIndex]) +
			"("+ paramValues(newNodes[newIndex])+")";
		
		if(newIndex==-1)
			return 
			"delete("+oldIndex+")"+
			"{"+oldNodes[oldIndex].getNodeName()+"}" +
			idOrPath(oldNodes[oldIndex]) +
			"("+ paramValues(oldNodes[oldIndex])+")";
		// Moves print the nodes' own toString instead of name and id, and a moved change also
		// appends the spaced attribute differences.
		if(moved){
			if (changed)
				return "move_n_change("+oldIndex+","+newIndex+")"+oldNodes[oldIndex]+
				"=>"+newNodes[newIndex]+
				"["+attrDiffSpaced(oldNodes[oldIndex].getAttributes(),
							newNodes[newIndex].getAttributes())+
				"]";	
			else
				return "move("+oldIndex+","+newIndex+")"+oldNodes[oldIndex]+
					"=>"+newNodes[newIndex];
		}	
		if(changed)
			return "change("+oldIndex+","+newIndex+")"+
					"{"+oldNodes[oldIndex].getNodeName()+"}" +
					idOrPath(oldNodes[oldIndex]) +
					"("+paramValues(oldNodes[oldIndex])+")"+
					"=>"+
					"{"+newNodes[newIndex].getNodeName()+"}" +
					idOrPath(newNodes[newIndex]) +
					"("+paramValues(newNodes[newIndex])+")";
		
		// Reached only for an unchanged pair flagged by markNode; a plain match falls through to
		// the empty string, so EditScript writes a blank line for it.
		if(propagated)
			return "change-propagated("+oldIndex+","+newIndex+")"+
			"{"+oldNodes[oldIndex].getNodeName()+"}" +
			idOrPath(oldNodes[oldIndex]) +
			"("+paramValues(oldNodes[oldIndex])+")";

		return "";
	}
	
	/**
	 * Keeps attributes whose names start with param, arg or ClassType. Each value is followed by a
	 * comma, e.g. "int,String,". A text node has none.
	 */
	private String paramValues(Node source){
		String res="";
		NamedNodeMap nsrc = source.getAttributes();
		
		for(int i=0; nsrc!=null && i<nsrc.getLength();i++){ 
			if(nsrc.item(i).getNodeName().startsWith("param") ||
			   nsrc.item(i).getNodeName().startsWith("arg")||
			   nsrc.item(i).getNodeName().startsWith("ClassType")){
				res+=nsrc.item(i).getNodeValue()+",";
			}
		}
		return res;
	}
		
	
	String attrDiffSpaced(NamedNodeMap src,NamedNodeMap dest){
		String res="";
		if(src!=null){
			for(int i=0;i<src.getLength();i++){
				Node attr = src.item(i);
				
				
				Node newAttr=dest.getNamedItem(attr.getNodeName());
				if(newAttr==null)
					res+=" delete(@"+attr.getNodeName()+")";
				else{
					if(XMLNodeComparator.isIgnoredAttribute(attr.getNodeName()))
						continue;
					if(!attr.getNodeValue().equals(newAttr.getNodeValue())){
						res+=" change(@"+attr.getNodeName()+","+
								attr.getNodeValue()+"=>"+
								newAttr.getNodeValue()+")";
					}
				}
			}
		}
		
		if(dest==null)
			return res;
		
		for(int i=0;i<dest.getLength();i++){
			Node attr = dest.item(i);
			if(src.getNamedItem(attr.getNodeName())==null)
				res+=" insert(@"+attr.getNodeName()+")";
		}		
		return res;
	}
	
	/**
	 * Prefers the JdevanId attribute, then the first attribute the RefXmlCostAssessor reports as
	 * ignored, both prefixed with #; failing both, nodeLabel gives a quoted text value or :name.
	 */
	String idOrPath(Node n){
		if(!n.hasAttributes())
			return nodeLabel(n);
		Node id = n.getAttributes().getNamedItem("JdevanId");
		if(id==null){
			for(int i=0;i<n.getAttributes().getLength();i++){
				Node idi = n.getAttributes().item(i);
				if(assessor instanceof RefXmlCostAssessor &&
						((RefXmlCostAssessor) assessor).isIgnored(idi.getNodeName()))
					return "#"+idi.getNodeValue();
			}
			return nodeLabel(n);
		}
		return "#"+id.getNodeValue();
	}
	
	String nodeLabel(Node node){
		String type=node.getNodeName();
		if(type.equals("#text")){
			return "\""+node.getNodeValue()+"\"";
		}
		else return ":"+type;
	}

	/**
	 * Inserts and deletes are keyed by parent and node, as insert:parentKey,nodeKey; other cases
	 * keep the priority of describe, with match: as the fallback instead of an empty string.
	 */
	public String toString(){
		if(oldIndex==-1)
			return 
			"insert:"+
			nodeKey(newNodes[newIndex].getParentNode()) +
			","+ 
			nodeKey(newNodes[newIndex]);
		if(newIndex==-1)
			return "delete:"+
			nodeKey(oldNodes[oldIndex].getParentNode()) +
			","+ 
			nodeKey(oldNodes[oldIndex]);
		if(moved){
			if (changed)
				return "move_n_change:"+oldNodes[oldIndex]+
				"=>"+
				newNodes[newIndex]+ 
				attrDiffColon(oldNodes[oldIndex].getAttributes(),
							newNodes[newIndex].getAttributes());
			else
				return "move:"+oldNodes[oldIndex]+
					"=>"+
					newNodes[newIndex];
		}	
		
		if(changed)
			return "change:"+
					nodeKey(oldNodes[oldIndex])+
					","+
					nodeKey(newNodes[newIndex])+
					attrDiffColon(oldNodes[oldIndex].getAttributes(),
									newNodes[newIndex].getAttributes());
		if(propagated)
			return "change-propagated "+
					nodeKey(oldNodes[oldIndex])+
					","+
					nodeKey(newNodes[newIndex]);		
		
		return "match:"+nodeKey(oldNodes[oldIndex])+
			","+nodeKey(newNodes[newIndex]);
	}
	
	/**
	 * Same traversal as attrDiffSpaced, but each entry starts with a colon so the result can
	 * follow a nodeKey on one line.
	 */
	String attrDiffColon(NamedNodeMap src,NamedNodeMap dest){
		String res="";
		if(src!=null){
			for(int i=0;i<src.getLength();i++){
				
				Node attr = src.item(i);
				
				
				Node newAttr=dest.getNamedItem(attr.getNodeName());
				if(newAttr==null)
					res+=":delete(@"+attr.getNodeName()+")";
				else{
					if(XMLNodeComparator.isIgnoredAttribute(attr.getNodeName()))
						continue;
					if(!attr.getNodeValue().equals(newAttr.getNodeValue())){
						res+=":change(@"+attr.getNodeName()+","+
								attr.getNodeValue()+"=>"+
								newAttr.getNodeValue()+")";
						
					}
				}
			}
		}
		
		if(dest==null)
			return res;
		
		for(int i=0;i<dest.getLength();i++){
			Node attr = dest.item(i);
			if(src.getNamedItem(attr.getNodeName())==null)
				res+=":insert(@"+attr.getNodeName()+")";
		}		
		return res;
	}
		
	/**
	 * Tries ID (returned with #), then name, actorName, useCaseName and type (returned bare), then
	 * the first attribute the assessor reports as ignored, and finally nodeLabel. E.g. an element
	 * with name=Login and type=actor yields Login.
	 */
	String nodeKey(Node n){
		if(!n.hasAttributes())
			return nodeLabel(n);
		Node id = n.getAttributes().getNamedItem("ID");
		if(id==null){
			Node name = n.getAttributes().getNamedItem("name");
			if(name==null)
				name = n.getAttributes().getNamedItem("actorName");
			if(name==null)
				name = n.getAttributes().getNamedItem("useCaseName");
			if(name==null)
				name = n.getAttributes().getNamedItem("type");
			if(name==null){
			for(int i=0;i<n.getAttributes().getLength();i++){
				Node idi = n.getAttributes().item(i);
				if(assessor instanceof RefXmlCostAssessor &&
						((RefXmlCostAssessor) assessor).isIgnored(idi.getNodeName()))
					return ""+idi.getNodeValue();
			}
		
				return nodeLabel(n);
			}
			
			return name.getNodeValue();
		}
		return "#"+id.getNodeValue();
	}
	/**
	 * Removes only spaces and newlines; tabs and carriage returns stay.
	 */
	String stripSpaces(String s){
		return s.replaceAll(" ","").replaceAll("\n","");
	}
}
