/*
 * Builds the collaboration view of one class as a VirtualRoot holding a single Class element.
 * createMessagesMap groups each message under its predecessor when that predecessor was sent by a
 * role whose base is the class. addCollaborationElements then turns each grouped predecessor that
 * calls an operation into an Operation element. That element holds the operation's parameters and
 * one MethodCall child per call-action message that followed it. Operation order follows HashMap
 * iteration, so the code does not fix it.
 */
package generator.xml;

import gr.dormetix.java.xmi.UMLCallAction;
import gr.dormetix.java.xmi.UMLClass;
import gr.dormetix.java.xmi.UMLClassifierRole;
import gr.dormetix.java.xmi.UMLCollaboration;
import gr.dormetix.java.xmi.UMLMessage;
import gr.dormetix.java.xmi.UMLModel;
import gr.dormetix.java.xmi.UMLOperation;
import gr.dormetix.java.xmi.UMLParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

public class XMLCollaborationGenerator extends XMLGenerator {
	
	private Map<UMLMessage, List<UMLMessage>> messagesMap;
	private Element classElement;

	public XMLCollaborationGenerator(UMLModel aModel, String element) {
		super(aModel, element);
		
		messagesMap = new HashMap<UMLMessage, List<UMLMessage>>();
		// getClass must find the named element, since its name is read below; the map must exist
		// before createMessagesMap fills it.
		UMLClass umlClass = this.model.getClass(element);
		createMessagesMap(element);
		
		Element root = document.createElement("VirtualRoot");
		root.setAttribute("name", "VirtualRoot");
		classElement = document.createElement("Class");
		classElement.setAttribute("name", umlClass.getName());
		root.appendChild(classElement);
		addCollaborationElements();
		document.appendChild(root);	
	}

	private void addCollaborationElements() {
		for(Map.Entry<UMLMessage, List<UMLMessage>> entry : this.messagesMap.entrySet()) {
			if(entry.getKey().getAction() instanceof UMLCallAction) {
				if(((UMLCallAction)entry.getKey().getAction()).getOperation() != null) {
					Element operationElement = document.createElement("Operation");
					UMLOperation operation = ((UMLCallAction)entry.getKey().getAction()).getOperation();
					operationElement.setAttribute("ID", Long.toString(operation.getID()));
					operationElement.setAttribute("operationName", operation.getName());
					operationElement.setAttribute("visibility", operation.getVisibility());
					
					List<UMLParameter> parameters = operation.getParameters();
					// Collections.sort reorders the list returned by getParameters in place.
					Collections.sort(parameters, new NameComparator());
					if(parameters != null) {
						int k = 0;
						for(UMLParameter parameter: parameters) {
							String counter = null;
							// The index is padded to two digits: k 3 gives param03, k 12 gives
							// param12.
							if(k < 10)
								counter = "0" + k;
							else
								counter = String.valueOf(k);
							operationElement.setAttribute("param" + counter, parameter.getType());
							k++;
							Element paramElement = document.createElement("Parameter");
							
							// Return parameters get a kind and a type but no paramName.
							if(!parameter.getKind().equals("return"))	
								paramElement.setAttribute("paramName", parameter.getName());
							paramElement.setAttribute("paramKind", parameter.getKind());
							paramElement.setAttribute("paramtType", parameter.getType());
							operationElement.appendChild(paramElement);
						}
					}

					// These are the messages that followed this operation call, in the order they
					// were added.
					List<UMLMessage> messages = entry.getValue();
					for(UMLMessage message: messages) {
						if(message.getAction() instanceof UMLCallAction) {
							UMLOperation operationCall = ((UMLCallAction)message.getAction()).getOperation();
							
							Element operationCallElement = document.createElement("MethodCall");
							operationCallElement.setAttribute("ID", Long.toString(operationCall.getID()));
							operationCallElement.setAttribute("name", operationCall.getName());
							operationCallElement.setAttribute("visibility", operationCall.getVisibility());
							
							
							List<UMLParameter> ocParams = operationCall.getParameters();
							Collections.sort(ocParams, new NameComparator());
							int k = 0;
							for(UMLParameter parameter: ocParams) {
								// Argument indexes start at 1 and are not padded (arg1, arg2),
								// unlike the param00 scheme above.
								operationCallElement.setAttribute("arg" + (k+1), parameter.getType());
								k++;
								Element paramElement = document.createElement("Argument");
								
								paramElement.setAttribute("argType", parameter.getType());
								paramElement.setAttribute("argKind", parameter.getKind());
								operationCallElement.appendChild(paramElement);
							}
							
							operationElement.appendChild(operationCallElement);
							
						}

					}
					// Every map entry holds at least one message, but messages that are not call
					// actions add no MethodCall, so an Operation may carry no calls.
					classElement.appendChild(operationElement);
				}
			}
		}
	}

	private void createMessagesMap(String element) {
		
		List<UMLCollaboration> collaborationList;
		collaborationList = this.model.getCollaborationList();
		for(UMLCollaboration collaboration : collaborationList) {
			List<UMLMessage> messages = collaboration.getMessageList();
			for(UMLMessage message: messages) {
				// Messages without a predecessor never enter the map; the predecessor, not the
				// message, is the key.
				UMLMessage predecessor = message.getPredecessorMessage();
				if(predecessor != null) {
					UMLClassifierRole sender = predecessor.getSender();
					
						// Only predecessors sent from a role whose base equals element collect
						// followers; messages sharing a predecessor share one list.
						if(sender.getBase() != null && sender.getBase().equals(element)) {
							if(!this.messagesMap.containsKey(predecessor))
								this.messagesMap.put(predecessor, new ArrayList<UMLMessage>());
							List<UMLMessage> calls = this.messagesMap.get(predecessor);
							calls.add(message);
						}
				}
			}
		}
	}

}
