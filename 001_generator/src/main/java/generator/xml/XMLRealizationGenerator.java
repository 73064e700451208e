/*
 * Builds a realization view under a VirtualRoot from client-to-supplier links, the same way as the
 * generalization view. Each client's walk runs through its suppliers, and a Class node is kept
 * only if the walk reaches the chosen element, or always when the element is null. Interface
 * children are attached only beneath the element's own node.
 */
package generator.xml;

import gr.dormetix.java.xmi.UMLModel;
import gr.dormetix.java.xmi.UMLRealization;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

public class XMLRealizationGenerator extends XMLGenerator {

	List<UMLRealization> realizationList;
	Set<String> visited = new HashSet<String>();
	Map<String, List<String>> realRelationsMap = new HashMap<String, List<String>>();

	public XMLRealizationGenerator(UMLModel aModel, String element) {
		super(aModel, element);
		this.classes = this.model.getClassList();
		this.realizationList = this.model.getRealizationList();
		initializerealRelationsMap();
		Element root = document.createElement("VirtualRoot");
		root.setAttribute("name", "VirtualRoot");
		for (int i = 0; i < this.realizationList.size(); i++) {
			if (!this.visited.contains(this.realizationList.get(i).getClient())) {
				Element genElement = inherits(this.realizationList.get(i)
						.getClient(), false, false);
				if (genElement != null)
					root.appendChild(genElement);
			}
		}
		document.appendChild(root);
	}

	private Element inherits(String parentID, boolean elementFlag,
			boolean isChild) {

		// Every name reached is marked visited, the element included, so a client met during an
		// earlier walk is not started again as a root.
		this.visited.add(parentID);

		Element parentElement;
		if (isChild)
			parentElement = document.createElement("Interface");
		else
			parentElement = document.createElement("Class");

		parentElement.setAttribute("className", parentID);
		if (parentID.equals(this.element))
			elementFlag = true;

		// A supplier with no suppliers of its own ends the walk and is returned even when the flag
		// is false.
		if (!this.realRelationsMap.containsKey(parentID))
			return parentElement;
		

		if (this.realRelationsMap.get(parentID) != null) {

			List<String> children = this.realRelationsMap.get(parentID);

			for (String child : children) {
				if (this.element == null)
					elementFlag = true;
				else if (child.equals(this.element)) {
					elementFlag = true;
				}

				Element e = inherits(child, elementFlag, true);
				if (e != null && parentID.equals(this.element)
						&& !child.equals(this.element))
					parentElement.appendChild(e);
			}
		}
		if (elementFlag)
			return parentElement;
		else
			return null;
	}

	/**
	 * Keys are client names and values are their suppliers in list order.
	 */
	private void initializerealRelationsMap() {
		for (int i = 0; i < this.realizationList.size(); i++) {
			if (this.realRelationsMap.containsKey(this.realizationList.get(i)
					.getClient())) {
				List<String> parents = this.realRelationsMap.get(this.realizationList
						.get(i).getClient());
				parents.add(this.realizationList.get(i).getSupplier());
				this.realRelationsMap.put(
						this.realizationList.get(i).getClient(), parents);
			} else {
				List<String> parents = new ArrayList<String>();
				parents.add(this.realizationList.get(i).getSupplier());
				this.realRelationsMap.put(
						this.realizationList.get(i).getClient(), parents);
			}

		}
	}
}
