/*
 * Builds a DOM tree of association ends under a VirtualRoot. Ends are grouped by end1, and
 * starting from each association's first end the walk follows end1-to-end2 links. Only branches
 * that reach an end whose participant equals the chosen element are kept, or every branch when the
 * element is null. The parents set, filled during the walk, stops an end already matched to the
 * element from being started again as a root.
 */
package generator.xml;

import gr.dormetix.java.xmi.UMLAssociation;
import gr.dormetix.java.xmi.UMLAssociationEnd;
import gr.dormetix.java.xmi.UMLModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

public class XMLAssociationGenerator extends XMLGenerator {
	
	private List<UMLAssociation> associationList; 
	Map<UMLAssociationEnd, List<UMLAssociationEnd>> associationMap = new HashMap<UMLAssociationEnd, List<UMLAssociationEnd>>();
	Set<UMLAssociationEnd> parents = new HashSet<UMLAssociationEnd>();
	
	public XMLAssociationGenerator(UMLModel aModel, String element) {
		super(aModel, element);
		this.associationList = aModel.getAssociationList();
		// The map must be filled before the walk; field initializers have already run once super
		// returns, so associationMap exists here.
		initializeAssociationMap();
		Element root = document.createElement("VirtualRoot");
		root.setAttribute("name", "VirtualRoot");
		for(int i = 0; i < this.associationList.size(); i++) {
			if(!this.parents.contains(this.associationList.get(i).getEnd1())) {
				Element assocElement = associates(this.associationList.get(i).getEnd1(), false);
				if(assocElement != null)
					root.appendChild(assocElement);
			}
		}
		document.appendChild(root);
	}

	private Element associates(UMLAssociationEnd end1, boolean elementFlag) {
		
		Element assocElement = document.createElement("Class");
		if (end1.getName() != null)
			assocElement.setAttribute("_name", end1.getName());

		assocElement.setAttribute("ID", Long.toString(end1.getID()));
		assocElement.setAttribute("participant", end1.getParticipant());

		assocElement.setAttribute("aggregation", end1.getAggregation());
		
		
		if(end1.getParticipant() != null && end1.getParticipant().equals(this.element)) {
			elementFlag = true;
			this.parents.add(end1);
		}
		
		// An end with no outgoing ends is returned whatever the flag, so the leaves under a kept
		// branch always appear.
		if (!this.associationMap.containsKey(end1))
			return assocElement;
		
		List<UMLAssociationEnd> ends2List = this.associationMap.get(end1);
		
		for (int i = 0; i < ends2List.size(); i++) {
			if(this.element == null)
				elementFlag = true;
			else if(ends2List.get(i).getParticipant() != null && ends2List.get(i).getParticipant().equals(this.element)) {
				// Once set, elementFlag stays true for later siblings and for the node itself, so
				// one matching child keeps the whole node.
				elementFlag = true;
			}
			Element child = associates(ends2List.get(i), elementFlag);
			if(child != null) {
				// A child with ends of its own comes back only where its branch touches the element.
				if(this.associationMap.containsKey(ends2List.get(i)))
					elementFlag = true;
				assocElement.appendChild(child);
			}
		}	
		// Null tells the caller to drop this subtree; at the top level it leaves the root without
		// this end.
		if(!elementFlag)
			return null;		

		return assocElement;
	
	}

	private void initializeAssociationMap() {
		for(int i = 0; i < this.associationList.size(); i++) {
			// Each end1 maps to all its end2s in list order; putting the same list back changes
			// nothing.
			if(this.associationMap.containsKey(this.associationList.get(i).getEnd1())) {
				List<UMLAssociationEnd> children = this.associationMap.get(this.associationList.get(i).getEnd1());
				children.add(this.associationList.get(i).getEnd2());
				this.associationMap.put(this.associationList.get(i).getEnd1(), children);
			}
			else {	
				List<UMLAssociationEnd> children = new ArrayList<UMLAssociationEnd>();
				children.add(this.associationList.get(i).getEnd2());
				this.associationMap.put(this.associationList.get(i).getEnd1(), children);
			}
		}
	}

}
