/*
 * Turns an XML file whose root children each list successor references into a task tree: every
 * root child gets its position as index, each reference's name attribute marks an edge to the node
 * of that name, and the references are removed. Successor2TreeConverter then builds the tree,
 * TreeFormatter reshapes it and it is written to outDir as <name>_tree_format.xml.
 */
package lanlaren.comparison.process;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import lanlaren.comparison.align.TreeAligner;
import lanlaren.comparison.xml.TreeFormatter;
import lanlaren.comparison.xml.utils.XMLUtils;

public class SimpleSuccessor2TreeConverter {
	

	public static void convertToTreeFormat(String fileName, String outDir)  throws IOException, ParserConfigurationException, SAXException {
		Node root=XMLUtils.getDocumentRoot(XMLUtils.parseXMLFile(fileName));
		NodeList queries=root.getChildNodes();
		//create Mapping from node name to node index
		HashMap map=new HashMap();
		//from successor index to Node
		HashMap indexToNode=new HashMap();
		for (int i=0; i<queries.getLength(); i++) {
			// No filter is applied, so every root child must be an element carrying a name
			// attribute.
			map.put(queries.item(i).getAttributes().getNamedItem("name").getNodeValue(), i+"");
			indexToNode.put(i+"", queries.item(i));
		}
		
		int[][] adjacency=new int[queries.getLength()][queries.getLength()];
		
		for (int i=0; i<queries.getLength(); i++) {
			NodeList children=queries.item(i).getChildNodes();
			for (int j=0; j<children.getLength(); j++) {
				// Row is the current node, column the named successor: node 0 with a child naming
				// node 2 sets adjacency[0][2]; an unknown name makes parseInt fail.
				adjacency[i][Integer.parseInt((String)map.get(children.item(j).getAttributes().getNamedItem("name").getNodeValue()))]=1;
			}
			//remove children
			int counter=0;
			// Always removes item 0 because the child list is live: each removal moves the next
			// child to the front, until none remain.
			while (true) {
				if (queries.item(i).getChildNodes().getLength()>0) {
					queries.item(i).removeChild(queries.item(i).getChildNodes().item(0));
					counter++;
				}
				else break;
			}
		}
		
		try (OutputStream f=new FileOutputStream(outDir+fileName.substring(Math.max(fileName.lastIndexOf("\\"), fileName.lastIndexOf("/"))+1, fileName.lastIndexOf(".xml"))+"_tree_format.xml")) {
			Successor2TreeConverter converter=new Successor2TreeConverter(indexToNode, adjacency);
			f.write(XMLUtils.tree2String(TreeFormatter.moveAttributesToChildren(converter.buildTree())).getBytes());
		}
	}

	public static void main(String[] args) {
		try  {
			String[] files=new String[] {"file:///C:\\Documents and Settings\\devuser\\My Documents\\workspace\\VTracker\\dat\\BPEL\\paper2\\4\\proc1.xml",
					"file:///C:\\Documents and Settings\\devuser\\My Documents\\workspace\\VTracker\\dat\\BPEL\\paper2\\4\\proc2.xml"
			};

			String outputDir="C:\\Documents and Settings\\devuser\\My Documents\\workspace\\VTracker\\dat\\BPEL\\paper2\\4\\";

			String[] outputFiles=new String[files.length];
			for (int i=0; i<files.length; i++) {
				convertToTreeFormat(files[i], outputDir);
				outputFiles[i]=files[i].substring(0, files[i].indexOf(".xml"))+"_tree_format.xml";
			}
			TreeAligner.alignFiles(outputFiles,outputDir,true);
		}
		catch (Exception e) {e.printStackTrace();}

	}
}
