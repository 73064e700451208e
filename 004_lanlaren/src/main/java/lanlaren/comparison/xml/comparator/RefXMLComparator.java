package lanlaren.comparison.xml.comparator;

import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import lanlaren.comparison.dist.CostAssessor;
import lanlaren.comparison.dist.EditingTree;

/**
 * A comparator that uses a {@link RefXmlCostAssessor} as its {@link CostAssessor}.
 *
 */
public class RefXMLComparator extends XMLComparator {
	/**
	 * The basic RefXMLComparator constructor
	 */
	public RefXMLComparator() {
		super();
	}

	/**
	 * Left-right comparator constructor
	 * 
	 * @param a the left document
	 * @param b the right document
	 * @param configPath the configuration path
	 * @throws IOException if files are not found
	 */
	public RefXMLComparator(Document a, Document b, String configPath) throws IOException {
		super(a, b, configPath);
	}

	/**
	 * Left-right comparator constructor
	 * 
	 * @param a the left document
	 * @param b the right document
	 */
	public RefXMLComparator(Document a, Document b) {
		super(a, b);
	}
	
	/**
	 * Left-right {@link RefXMLComparator} constructor using the compare logic given a structure.
	 * 
	 * @param a the left document
	 * @param b the right document
	 * @param logic the comparison structure, where the configuration file is set
	 */
	public RefXMLComparator(Document a, Document b, XMLNodeComparator logic) {
		super(a, b, logic);
	}

	/**
	 * All three factories are overridden so every init path, including init(XMLTree, XMLTree),
	 * yields a RefXmlCostAssessor. They run from the superclass constructor before this class's
	 * constructor body, so they must not read fields of this class.
	 */
	@Override
	public CostAssessor createCostAssessor(Node[] nodes1, Node[] nodes2, EditingTree children1, EditingTree children2, XMLNodeComparator logic) {
		return new RefXmlCostAssessor(nodes1, nodes2, children1, children2, logic);
	}

	@Override
	public CostAssessor createCostAssessor(Node[] nodes1, Node[] nodes2, EditingTree children1, EditingTree children2, String configPath) throws IOException {
		return new RefXmlCostAssessor(nodes1, nodes2, children1, children2, configPath);
	}
	
	@Override
	public CostAssessor createCostAssessor(Node[] nodes1, Node[] nodes2, EditingTree children1, EditingTree children2) {
		return new RefXmlCostAssessor(nodes1, nodes2, children1, children2);
	}
}
