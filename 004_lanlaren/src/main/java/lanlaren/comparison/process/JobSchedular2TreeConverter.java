/*
 * Turns a job-schedule XML file into a task tree: each app:unix_job child of the root becomes a
 * numbered node, each job's listed dependencies become edges from the named job to that job in an
 * adjacency matrix, and the dependency elements are stripped. Successor2TreeConverter builds the
 * tree, TreeFormatter reshapes it, and the result is written to outDir.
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

public class JobSchedular2TreeConverter {


	public static void convertToTreeFormat(String fileName, String outDir)  throws IOException, ParserConfigurationException, SAXException {
		Node root=XMLUtils.getDocumentRoot(XMLUtils.parseXMLFile(fileName));
		NodeList queries=root.getChildNodes();
		//create Mapping from job name to node index
		HashMap map=new HashMap();
		//from successor index to Node
		HashMap indexToNode=new HashMap();
		// Indices are kept as strings ("0", "1", ...) because Successor2TreeConverter looks nodes
		// up by ""+index.
		int nodeCounter=0;
		for (int i=0; i<queries.getLength(); i++) {
			if (queries.item(i).getNodeName().equals("app:unix_job")) {
				map.put(queries.item(i).getAttributes().getNamedItem("name").getNodeValue(), nodeCounter+"");
				indexToNode.put(nodeCounter+"", queries.item(i));
				nodeCounter++;
			}
		}
		
		int[][] adjacency=new int[map.size()][map.size()];
		
		// Reset so the second pass, using the same app:unix_job filter, gives each job the index
		// the first pass gave it; that index is the matrix column.
		nodeCounter=0;
		for (int i=0; i<queries.getLength(); i++) {
			if (queries.item(i).getNodeName().equals("app:unix_job")) {
				NodeList children=queries.item(i).getChildNodes();
				for (int j=0; j<children.getLength(); j++) {
					if (children.item(j).getNodeName().equals("app:dependencies")) {
						NodeList dependencies=children.item(j).getFirstChild().getChildNodes();
						for (int k=0; k<dependencies.getLength(); k++) {
							// Row is the prerequisite, column the dependent job; a name not among
							// the collected jobs makes parseInt fail with NumberFormatException.
							adjacency[Integer.parseInt((String)map.get(dependencies.item(k).getFirstChild().getFirstChild().getNodeValue()))][nodeCounter]=1;
						}
						//remove the dependencies element
						queries.item(i).removeChild(children.item(j));
						// Stop after removing: the child list is live and shifts on removal, and
						// only the first dependencies element is read.
						break;
					}
				}
				nodeCounter++;
			}
		}
		
		// For ...\\FRIDAY.xml the name runs from after the last slash or backslash to the last
		// ".xml", giving outDir+"FRIDAY_tree_format.xml".
		try (OutputStream f=new FileOutputStream(outDir+fileName.substring(Math.max(fileName.lastIndexOf("\\"), fileName.lastIndexOf("/"))+1, fileName.lastIndexOf(".xml"))+"_tree_format.xml")) {
			Successor2TreeConverter converter=new Successor2TreeConverter(indexToNode, adjacency);
			f.write(XMLUtils.tree2String(TreeFormatter.moveAttributesToChildren(converter.buildTree())).getBytes());
		}
	}

	public static void main(String[] args) {
		try  {
			String[] files=new String[] {"file:///Z:\\My Documents\\workspace\\VTracker\\dat\\BPEL\\paper2\\Sample Applications\\FRIDAY.xml",
					"file:///Z:\\My Documents\\workspace\\VTracker\\dat\\BPEL\\paper2\\Sample Applications\\LAST_FRIDAY_OF_FISCAL_QTR.xml",
					"file:///Z:\\My Documents\\workspace\\VTracker\\dat\\BPEL\\paper2\\Sample Applications\\LAST_MONDAY_OF_MONTH.xml",
					"file:///Z:\\My Documents\\workspace\\VTracker\\dat\\BPEL\\paper2\\Sample Applications\\SATURDAY_SUNDAY.xml",
					"file:///Z:\\My Documents\\workspace\\VTracker\\dat\\BPEL\\paper2\\Sample Applications\\WORKDAY.xml"
					};

			String outputDir="Z:\\My Documents\\workspace\\VTracker\\dat\\BPEL\\paper2\\Sample Applications\\";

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
