package lanlaren.comparison.process;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import lanlaren.comparison.xml.utils.XMLUtils;

public class Successor2TreeConverter {
	HashMap nodesById;
	HashMap outputNodes;
	int[][] adjacency;
	int[] visited;
	Stack pending;
	Document document;
	
	public Successor2TreeConverter(HashMap nodesById, int[][] adjacency) throws ParserConfigurationException {
		this.nodesById=nodesById;
		outputNodes=new HashMap();
		this.adjacency=adjacency;
		this.visited=new int[adjacency.length];
		this.pending=new Stack();
		document=DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
	}

	boolean allSingleIncoming(ArrayList successors) {
		for (Iterator iter=successors.iterator(); iter.hasNext();) {
			int next=Integer.parseInt((String)iter.next());
			if (hasMultipleIncoming(next)) {
				return false;
			}
		}
		return true;
	}

	static Node copySubtree(Node subtree, Node target) {
		//handle text nodes
		if (XMLUtils.isTextNode(subtree)) {
			return XMLUtils.appendChild(target.getOwnerDocument().createTextNode(subtree.getNodeValue()),target);
		}
		else {
			  Node newNode=target.getOwnerDocument().createElement(subtree.getNodeName());
			  XMLUtils.appendChild(newNode, target);
			  //Copy Attributes
			  for (int i=0; i<subtree.getAttributes().getLength(); i++) {
				  Attr a=newNode.getOwnerDocument().createAttribute(subtree.getAttributes().item(i).getNodeName());
				  a.setNodeValue(subtree.getAttributes().item(i).getNodeValue());
				  newNode.getAttributes().setNamedItem(a);
			  }
			  //copy children
			  for (int i=0; i<subtree.getChildNodes().getLength(); i++)
				  copySubtree(subtree.getChildNodes().item(i),newNode);
			  return newNode;
		}
			  
	}
	
	public Node buildTree() {
		XMLUtils.appendChild(document.createElement("process"), document);
		//Build a task tree form successors
		//Go depth-first (stack based) to build the tree
		
		int rootIndex=findRoot();
		pending.push(""+rootIndex);
		this.outputNodes.put(""+rootIndex, copySubtree((Node) nodesById.get(""+rootIndex),XMLUtils.getDocumentRoot(this.document)));
		this.visited[rootIndex]=1;
		while (!pending.isEmpty()) {
			int nextNode=Integer.parseInt((String)pending.pop());
			ArrayList nextSuccessor=getSuccessors(nextNode);
			Node outputNodeNext=(Node)this.outputNodes.get(""+nextNode);
			visited[nextNode]=1;
			if (allSingleIncoming(nextSuccessor)) {
				if (nextSuccessor.size()==1 ) {
					//put into seq (arbitrary here)
					Element currentSeq=document.createElement("seq");
					//current node will be the first in the seq
					//replace next node with a seq
					XMLUtils.replaceNode(outputNodeNext, currentSeq);
					//move next node into the seq
					XMLUtils.appendChild(outputNodeNext, currentSeq);
					//add this successor
					int nextRealNode=Integer.parseInt((String)nextSuccessor.get(0));
					this.outputNodes.put(nextSuccessor.get(0), copySubtree((Node) nodesById.get(""+nextRealNode),currentSeq));
					pending.push(nextSuccessor.get(0));
				}
				else if (nextSuccessor.size()>1) {
					//put into seq (arbitrary here)
					Element currentSeq=document.createElement("seq");
					//current node will be the first in the seq
					//replace next node with a seq
					XMLUtils.replaceNode(outputNodeNext, currentSeq);
					//move next node into the seq
					XMLUtils.appendChild(outputNodeNext, currentSeq);
					//put the rest into a par
					Element par=document.createElement("par");
					XMLUtils.appendChild(par, currentSeq);
					for (Iterator i=nextSuccessor.iterator(); i.hasNext();) {
						int i_next=Integer.parseInt((String)i.next());
						this.outputNodes.put(""+i_next, copySubtree((Node) nodesById.get(""+i_next),par));
						pending.push(""+i_next);
					}
				}//end of case next size>1
			}//end of case all single incoming
			else {//case not all single incoming
				for (Iterator s=nextSuccessor.iterator(); s.hasNext();) {
					int successor=Integer.parseInt((String)s.next());
					//if all predecessor are visited, go on
					if (allPredecessorsVisited(successor)) {

						//LET THE LOWEST COMMON ANCESTOR DO IT

						ArrayList candidates=new ArrayList();
						//find all predecessors
						for (int i=0; i<adjacency.length; i++) {
							if (adjacency[i][successor]==1)
								candidates.add(this.outputNodes.get(""+i));
						}
						Node possibleParent=findCommonAncestor(candidates);
						Element seq=document.createElement("seq");
						XMLUtils.replaceNode(possibleParent, seq);
						XMLUtils.appendChild(possibleParent, seq);
						this.outputNodes.put(""+successor, copySubtree((Node) nodesById.get(""+successor),seq));
						pending.push(""+successor);
					}
				}

			}
		}
		return XMLUtils.getDocumentRoot(document);
	}

	static Node findCommonAncestor(ArrayList candidates) {
		//climb from the first candidate until every candidate lies below
		Node ancestor=(Node)candidates.get(0);
		for (Iterator i=candidates.iterator(); i.hasNext();) {
			Node next=(Node)i.next();
			while (next!=ancestor && !isDescendant(ancestor,next))
				ancestor=ancestor.getParentNode();
		}
		return ancestor;
	}

	static boolean isDescendant(Node ancestor, Node descendant) {
		if (descendant.getParentNode().equals(ancestor)) return true;
		if (descendant.getParentNode().getParentNode()==null) return false;
		return isDescendant(ancestor, descendant.getParentNode());
	}


	boolean allPredecessorsVisited(int successor) {
		for (int i=0; i<adjacency.length; i++) {
			if (adjacency[i][successor]==1 && this.visited[i]!=1)
				return false;
		}
		return true;
	}

	int findRoot() {
		for (int i=0; i<adjacency.length; i++) {
			int j=0;
			while (j<adjacency.length) {
				if (adjacency[j][i]==1)  break;
				j++;
			}
			//no predecessor,i is root
			if (j==adjacency.length) return i;
		}
		return -1;
	}

	ArrayList getSuccessors(int index) {
		ArrayList result=new ArrayList();
		for (int i=0; i<adjacency[0].length; i++) {
			if (adjacency[index][i]==1)
				result.add(""+i);
		}
		return result;
	}

	boolean hasMultipleIncoming(int index) {
		boolean oneFound=false;
		for (int i=0; i<adjacency.length; i++) {
			if (this.adjacency[i][index]==1) {
				if (oneFound) return true;
				else oneFound=true;
			}
		}
		return false;
	}
	
	public static void main(String[] args) {


	}
}
