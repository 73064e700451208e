/*
 * Builds a generalization view under a VirtualRoot from child-to-supertype links. Starting from
 * each generalization's child, inherits walks up through the supertypes. A Class node is kept only
 * if the walk touches the chosen element, or always when the element is null. SuperClass children
 * are attached only beneath the element's own node.
 */
package generator.xml;

import gr.dormetix.java.xmi.UMLGeneralization;
import gr.dormetix.java.xmi.UMLModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

public class XMLGeneralizationGenerator extends XMLGenerator {
	
	List<UMLGeneralization> generalizationList;
	Set<String> visited = new HashSet<String>();
	Map<String, List<String>> genRelationsMap = new HashMap<String, List<String>>();
	
 	public XMLGeneralizationGenerator(UMLModel aModel, String element) 
 	{
		super(aModel, element);
		classes = model.getClassList();
		generalizationList = this.model.getGeneralizationList();
		initializeGenRelationsMap();
		Element root = document.createElement("VirtualRoot");
		root.setAttribute("name", "VirtualRoot");
		for(int i = 0; i < this.generalizationList.size(); i++) {
			// A child already reached as a supertype in an earlier walk is not started again,
			// except the element itself.
			if(!this.visited.contains(this.generalizationList.get(i).getChild())) {
				Element genElement = inherits(this.generalizationList.get(i).getChild(), false, false);
				if(genElement != null)
					root.appendChild(genElement);
			}
		}
		document.appendChild(root);
	}

	private Element inherits(String parentID, boolean elementFlag, boolean isChild) {
		
		// The element reached as a supertype of a subclass is still started as a root of its own.
		if(!isChild || !parentID.equals(this.element))
			this.visited.add(parentID);
	
		Element parentElement;
			if(isChild)
				parentElement = document.createElement("SuperClass");
			else
				parentElement = document.createElement("Class");
		
		parentElement.setAttribute("name", parentID);
		if(parentID.equals(this.element))
			elementFlag = true;
		
		// A name with no supertypes ends the walk and is returned even when the flag is false.
		if(!this.genRelationsMap.containsKey(parentID))
			return parentElement;
		
		
		if(this.genRelationsMap.get(parentID) != null) {
			
			List<String> children = this.genRelationsMap.get(parentID);
			
			for(String child: children) {
				// With no element, every walk counts as matching.
				if(this.element == null)
					elementFlag = true;
				else if(child.equals(this.element)) {
					elementFlag = true;
				}
				
					Element e = inherits(child, elementFlag, true);
					// Example with element B and links B to A and C to B: the root gets Class B
					// holding SuperClass A, and Class C with no children, since only B's node
					// collects supertypes.
					if(e != null && parentID.equals(this.element) && !child.equals(this.element))
						parentElement.appendChild(e);
			}
		}
		if(elementFlag)
			return parentElement;
		else 
			return null;
	}

	/**
	 * Keys are subclass names and values are their direct supertypes in list order.
	 */
	private void initializeGenRelationsMap() {
		for(int i = 0; i < this.generalizationList.size(); i++) {
			if(this.genRelationsMap.containsKey(this.generalizationList.get(i).getChild())) {
				List<String> parents = this.genRelationsMap.get(this.generalizationList.get(i).getChild());
				parents.add(this.generalizationList.get(i).getParent());
				this.genRelationsMap.put(this.generalizationList.get(i).getChild(), parents);
			}
			else {
				List<String> parents = new ArrayList<String>();
				parents.add(this.generalizationList.get(i).getParent());
				this.genRelationsMap.put(this.generalizationList.get(i).getChild(), parents);
			}

		}	
	}

}
