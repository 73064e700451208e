package lanlaren.comparison.xml.comparator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.xml.xpath.XPathExpressionException;

import org.apache.log4j.Logger;
import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import lanlaren.comparison.dist.AbstractTreeDistance;
import lanlaren.comparison.dist.EditingTree;
import lanlaren.comparison.measures.ArrayEditDistance;
import lanlaren.comparison.xml.utils.XMLUtils;
import lanlaren.comparison.xml.utils.XPathReader;

public class RefXmlCostAssessor extends ConfigCostAssessor {
    static Logger log = Logger.getLogger(RefXmlCostAssessor.class.getName());

    /**
     * This file path is fixed; the file given to a constructor goes only to the superclass.
     */
    RefXmlConfig config = new RefXmlConfig("config/RefXMLCostAssessor.properties");
    boolean      configLoaded;
    HashMap      idIndex1 = new HashMap();
    HashMap      idIndex2 = new HashMap();
    int[]        refIndex1;
    int[]        refIndex2;
    
    public RefXmlCostAssessor(Node[] nodes1, Node[] nodes2, EditingTree tree1, EditingTree tree2, String configPropfile) throws IOException {
	super(nodes1,nodes2,tree1,tree2,configPropfile);
	initIndexes();
    }

    /** 
     * Compute the similarity of the nodes identified by the index parameters
     * from the nodes matching their id values.
     */
    @Override
    public float score(int index1, int index2, AbstractTreeDistance eds, boolean normalize) throws XPathExpressionException {
	int[] label1 = findMatchingIndices(getIdAttrValue(nodes1[index1]),nodes1);
	int[] label2 = findMatchingIndices(getIdAttrValue(nodes2[index2]),nodes2);
	// The score is 0 when neither id matches any node and 1 when only one of them does.
	if(label1.length == 0 || label2.length == 0)  {
	    if(label1.length == 0 && label2.length == 0) return 0;
	    else return 1;
	}
	return ArrayEditDistance.tokenDistance(label1, label2,nodeDescription(nodes1[index1]),nodeDescription(nodes2[index2]),this,eds,normalize);
    }

    String appendNodeLabels(String s1, int[] indices1, Node[] nodes1) {
	String s = s1;
	for(int i=0;i<indices1.length;i++) {
	    s += nodeDescription(nodes1[indices1[i]])+" ";
	}
	return s;
    }

    /**
     * A node is positive when it is listed as a key element and both its
     * name and its id value are plain labels.
     */
    @Override
    public boolean isPositive(int side, int index) {
	if(!super.isPositive(side,index)) return false;
	Node n = side == 1? nodes1[index]:nodes2[index];
	
	String id = getIdAttrValue(n);
	if(id == null || id.equals("")) return false;
	// Config lists are '|'-delimited strings. Searching for "|name|" keeps a name from matching
	// part of a longer entry.
	return (config.keyElementName.indexOf("|"+n.getNodeName()+"|") != -1) 
	    && isPlainLabel(n.getNodeName()) && isPlainLabel(id);
    }

    public boolean isPlainLabel(String id) {
	int idx = id.indexOf("#");
	String ns = "";
	if(idx != -1) ns = id.substring(0,idx);
	// A label is plain when it has no '#', '&' or '/', or when it has a non-empty prefix before
	// '#' that is not in skipNamespaces. For example, "ns#x" is plain unless ns is skipped, and
	// "#x" is not plain.
	return id != null && !id.equals("") && 
	(id.indexOf("#") == -1 && id.indexOf("&") == -1 && id.indexOf("/") == -1 || !ns.equals("") && config.skipNamespaces.indexOf("|"+ns+"|") == -1);
    }

    @Override
    protected String nodeDescription(Node n) {
	if(n == null) return "NULL";
        String id = getIdAttrValue(n);
        if(id == null) return super.nodeDescription(n);
        if(id.equals("")) return n.getNodeName();
        return id;
    }

    /**
     * Return the value of the first attribute listed as an id attribute,
     * or null if there is none.
     */
    public String getIdAttrValue(Node n) {
	    NamedNodeMap attrs = n.getAttributes();
	    for(int i=0;attrs != null && i<attrs.getLength();i++) {
		Node item = attrs.item(i);
		// The first listed attribute in map order wins.
		if(config.idAttrName.indexOf("|"+item.getNodeName()+"|") != -1) 
		    return item.getNodeValue();
	    }
	return null;
    }

    public RefXmlCostAssessor(Node[] nodes1, Node[] nodes2, EditingTree tree1, EditingTree tree2) {
        super(nodes1,nodes2,tree1,tree2);
	initIndexes();
    }
    
    public RefXmlCostAssessor(Node[] nodes1, Node[] nodes2, EditingTree tree1, EditingTree tree2, XMLNodeComparator nodeMatcher) {
        super(nodes1,nodes2,tree1,tree2,nodeMatcher);
	initIndexes();
    }
    
    int[] buildRefIndex(Node[] nodes, HashMap idIndex) {
	int[] ridx = new int[nodes.length];
	// Index 0 is skipped and never holds a node. Its entry, and the entry of every node without a
	// resolvable reference, stays 0.
	for(int ni=1; ni < nodes.length;ni++) {
	    String refv = getRefAttrValue(nodes[ni]);
	    if(refv != null) {
		int ref = findNodeIndex(refv,nodes,idIndex);
		if(ref != -1) {
		    ridx[ni] = ref;
		}
	    }
	}
	return ridx;
    }
    
    /**
     * Returns the index of the node whose id matches the reference,
     * or -1 if there is none.
     */
    int findNodeIndex(String refv,Node[] nodes, HashMap idIndex) {
	if(refv == null || refv.isEmpty()) return -1;
	Integer iref = (Integer) idIndex.get(refv);
	if(iref != null) return iref.intValue();
	
	// allow references with namespace
	if(refv.indexOf(":") != -1) refv = refv.substring(refv.indexOf(":")+1);
	// allow fragment references
	if(refv.indexOf("#") != -1) refv = refv.substring(refv.indexOf("#")+1);
	    
	Node n = null;
	
	String refQ = "//*[./@*[contains('"+config.idAttrName+"',concat(concat('|',name()),'|')) and .!=''"+
	" and ("+
	" .="+xpathLiteral(refv)+" or "+
	// support references in location attribute of inclusion-like nodes (e.g. xi:include)
	"(contains(translate(., '#;:', '###'),'#') and translate(., '#;:', '###')="+xpathLiteral(refv)+") or "+
	"concat('#',.)="+xpathLiteral(refv)+" or concat('#',"+xpathLiteral(refv)+")=.)]]";
	// The query runs on the owner document of nodes[1], so nodes[1] must be a real node from the
	// same document as the rest.
	n = XPathReader.selectNode(nodes[1].getOwnerDocument(),refQ);

	if(n == null) { // try ID attributes:
	    // getElementById finds only attributes typed as ID, for example by a DTD or schema.
	    n = nodes[1].getOwnerDocument().getElementById(refv);
	}
	if(n != null) {
	    for(int ni=1;ni<nodes.length;ni++) {
		if (nodes[ni].equals(n)) {
		    // Only resolved references are cached, and they are cached under the stripped form.
		    idIndex.put(refv,new Integer(ni));
		    return ni;
		}
	    }
	}
	log.warn("Could not find node with id:'"+refv);
	return -1;
    }

    /**
     * Returns the indices of all nodes whose name or reference attribute
     * matches the reference, ignoring a namespace prefix and anything before
     * a fragment marker. Returns no indices for a missing or empty reference.
     */
    public int[] findMatchingIndices(String refv,Node[] nodes) throws XPathExpressionException {
	if(refv == null || refv.isEmpty()) return new int[0];
	
	// allow references with namespace
	if(refv.indexOf(":") != -1) refv = refv.substring(refv.indexOf(":")+1);
	// allow fragment references
	if(refv.indexOf("#") != -1) refv = refv.substring(refv.indexOf("#")+1);

	NodeList nl_match = null;
	
	// The appended '|' turns contains into an ends-with test. For example, name "x:Foo" becomes
	// "x:Foo|", which contains ":Foo|", so it matches reference Foo.
	String refQ = "//*["+
	    "((name() = "+xpathLiteral(refv)+" or contains(concat(name(),'|'),"+xpathLiteral(":"+refv+"|")+")))" +
	    " or " +
	      "(./@* [ contains('"+config.allAttrNames+"',concat('|',concat(name(),'|'))) and ("+
	              " . = "+xpathLiteral(refv)+" or contains(concat(.,'|'),"+xpathLiteral(":"+refv+"|")+") or contains(concat(.,'|'),"+xpathLiteral("#"+refv+"|")+"))"+
	      "])"+
	    "]";	
	nl_match = XPathReader.selectNodes(nodes[1].getOwnerDocument(),refQ);
	
	int[] indices = new int[nl_match.getLength()];
	for(int i=0;i<indices.length;i++) {
	    indices[i] = indexOfNode(nl_match.item(i),nodes);
	}
	return indices;
    }

    /**
     * Number of nodes matching the id value of the given node.
     */
    @Override
    public int depth(int side, int idx) throws XPathExpressionException{
	if(side == 1)
	    return countXPathMatches(getIdAttrValue(nodes1[idx]),nodes1);
	else if(side == 2) return countXPathMatches(getIdAttrValue(nodes2[idx]),nodes2);
	else return 0;
    }

    /**
     * Returns the value as an XPath string literal.
     */
    private static String xpathLiteral(String s) {
	// XPath 1.0 literals have no escape character. The value is wrapped in whichever quote it
	// lacks; if it has both, it is split at each ' and rebuilt with concat. For example, a'b"c
	// becomes concat('a',"'",'b"c').
	if(s.indexOf('\'') == -1) return "'"+s+"'";
	if(s.indexOf('"') == -1) return "\""+s+"\"";
	String[] parts = s.split("'", -1);
	StringBuilder sb = new StringBuilder("concat(");
	for(int i=0;i<parts.length;i++) {
	    if(i > 0) sb.append(",\"'\",");
	    sb.append("'").append(parts[i]).append("'");
	}
	sb.append(")");
	return sb.toString();
    }

    int countXPathMatches(String refv,Node[] nodes) throws XPathExpressionException {
	if(refv == null || refv.isEmpty()) return 0;
	
	// allow references with namespace
	if(refv.indexOf(":") != -1) refv = refv.substring(refv.indexOf(":")+1);
	// allow fragment references
	if(refv.indexOf("#") != -1) refv = refv.substring(refv.indexOf("#")+1);

	NodeList nl_match = null;
	
	// This query must stay identical to the one in findMatchingIndices, or depth and score will
	// count different nodes.
	String refQ = "//*["+
	    "((name() = "+xpathLiteral(refv)+" or contains(concat(name(),'|'),"+xpathLiteral(":"+refv+"|")+")))" +
	    " or " +
	      "(./@* [ contains('"+config.allAttrNames+"',concat('|',concat(name(),'|'))) and ("+
	              " . = "+xpathLiteral(refv)+" or contains(concat(.,'|'),"+xpathLiteral(":"+refv+"|")+") or contains(concat(.,'|'),"+xpathLiteral("#"+refv+"|")+"))"+
	      "])"+
	    "]";	
	nl_match = XPathReader.selectNodes(nodes[1].getOwnerDocument(),refQ);

	return nl_match.getLength();
    }

    /**
     * Cost of replacing node idx1 by idx2. Nodes that refer to other nodes
     * are compared through the referenced nodes; the reference stack keeps
     * a node from being followed again while its own cost is computed.
     */
    @Override
    public int costWithStack(int idx1, int idx2, Assessor refStack, AbstractTreeDistance etd, boolean normalized) {
	// A node that refers to another is compared through the node it refers to; refIndex holds 0
	// for nodes without a resolved reference, so they stand for themselves.
	int idx1i = refIndex1[idx1] != 0? refIndex1[idx1]:idx1;
	int idx2i = refIndex2[idx2] != 0? refIndex2[idx2]:idx2;
	
	// Falling back to the plain cost when either index is already on the stack ends recursion
	// through cyclic references.
	if(refStack.inStack1(idx1) || refStack.inStack2(idx2))
		return super.costWithStack(idx1,idx2,refStack,etd,normalized);

	int cost = 0;
	// what this pair pushes leaves the stack again once the pair is costed
	int depth1 = refStack.refStack1.length(), depth2 = refStack.refStack2.length();
	if(idx1 != idx1i) refStack.pushToStack1(idx1);
	if(idx2 != idx2i) refStack.pushToStack2(idx2);
	// The plain cost is used when neither node refers to anything, or when the two referenced
	// nodes cannot be assigned to each other.
	if(idx1 == idx1i && idx2 == idx2i || !isAssignable(idx1i,idx2i)){
	    cost = super.costWithStack(idx1,idx2,refStack,etd,normalized);
	} else {
	    if(idx1i < idx2i) {
		// The distance between the referenced subtrees, divided by their summed weights, is scaled
		// by 9 and rounded up. For example, distance 6 with weights 9 and 9 gives ceil(6/18*9) =
		// 3.
		cost = (int) Math.ceil((float) etd.getDist(idx1i,idx2i,refStack,false)
		        /(weight(1,idx1i,true)
		                + weight(2,idx2i,true))*PAIR_COST);
	    } else {
		cost = (int) Math.ceil((float) etd.getDist(idx1i,idx2i,refStack,false)
		        /(weight(1,idx1i,true)
		                + weight(2,idx2i,true))*PAIR_COST);
	    }
	}
	refStack.refStack1.setLength(depth1);
	refStack.refStack2.setLength(depth2);
	return cost;
    }


    /**
     * Returns the value of the first reference attribute, or of an attribute
     * typed IDREF or QName by the schema; null for text nodes and nodes
     * without such attributes.
     */
    String getRefAttrValue(Node n) {
	if(XMLUtils.isTextNode(n)) return null;
	if(!n.hasAttributes()) return null;
	
	NamedNodeMap attrs = n.getAttributes();
	for(int i=0;i<attrs.getLength();i++) {
	    Attr item = (Attr) attrs.item(i);
	    // Configured reference names are checked before the schema type of each attribute.
	    if(config.allAttrNames.indexOf("|"+item.getNodeName()+"|") != -1) 
		return item.getNodeValue();
	    // XSD references also detected
	    String atype = item.getSchemaTypeInfo().getTypeName();
	    if(atype != null && (atype.toUpperCase().equals("IDREF") || atype.toUpperCase().equals("QNAME")))
		return item.getNodeValue();
	}
	return null;
    }

    void initIndexes() {
	refIndex1 = buildRefIndex(nodes1,idIndex1);
	refIndex2 = buildRefIndex(nodes2,idIndex2);
	
	// The reference indexes must be built before remap, which counts inbound links from them.
	remap(tree1.fixedIndices,nodes1,refIndex1,tree1);
	remap(tree2.fixedIndices,nodes2,refIndex2,tree2);
    }
    
    /**
     * Reorders the tree's fixed indices by sorting their key roots.
     */
    @Override
    public int[] remap(int[] indices, Node[]nodes,int[] refIndex, EditingTree tree) {
	HashMap keyRoots =  new HashMap();
	for(int ti = 0; ti < tree.fixedIndices.length;ti++) {
	    if(tree.fixedIndices[ti] == 65)  log.debug("bingo");
	    keyRoots.put(tree.fixedIndices[ti],buildSubtreeWeight(tree.fixedIndices[ti],nodes,refIndex,tree,"/"));
	}
	
	for(int i=1; i < nodes.length;i++) {
	    if(refIndex[i] != 0) {
		// target prioritized by number of links:
		((KeyRoot) keyRoots.get(tree.mapped[refIndex[i]])).inbound++;
		}
	}
	
	ArrayList gl = new ArrayList(keyRoots.values());
	Collections.sort(gl);
	// Indices is overwritten in place in sorted order. If fixedIndices holds duplicates, the map
	// has fewer entries and the trailing slots keep their old values.
	for(int i=0;i < gl.size();i++) {
	    KeyRoot keyRoot = (KeyRoot) gl.get(i);
	    if(keyRoot != null) {
		indices[i] = keyRoot.id;
	    }
	}
	keyRoots.clear();
	gl.clear();
	
	return indices;
    }
    
    /**
     * Builds the key root of the subtree at idx, merging in the key roots of
     * the subtrees its nodes refer to. The path holds the indices already
     * visited, so reference cycles end with an empty key root.
     */
    KeyRoot buildSubtreeWeight(int idx, Node[] nodes, int[] refIndex, EditingTree tree, String path) {
	// The path records visited indices as "/3/7/". Revisiting an index returns an empty key root,
	// which stops cycles.
	if(path.indexOf("/"+idx+"/") != -1) return new KeyRoot(idx,0,0,0);
	String newPath = path+idx+"/";
	// The last argument is the squared span of the subtree. For example, idx 10 with root 6 gives
	// 16.
	KeyRoot root = new KeyRoot(idx,tree.roots[idx],0,(idx-tree.roots[idx])*(idx-tree.roots[idx]));
	for(int ni=tree.roots[idx];ni <= idx;ni++) {
	    if(refIndex[ni] != 0) root.merge(buildSubtreeWeight(tree.mapped[refIndex[ni]],nodes,refIndex,tree,newPath));
	}
	root.depth++;
	return root;
    }
    
    public boolean isPropagationParent(String nodename) {
	if(config.changePropagationParents.indexOf("|"+nodename+"|") != -1) return true;
	return false;
    }

    @Override
    public boolean isIgnored(String nodename) {
	if(config.idAttrName.indexOf("|"+nodename+"|") != -1) return true;
	return false;
    }

    public boolean isRefAttrName(String nodename) {
	if(config.allAttrNames.indexOf("|"+nodename+"|") != -1) return true;
	return false;
    }
}
