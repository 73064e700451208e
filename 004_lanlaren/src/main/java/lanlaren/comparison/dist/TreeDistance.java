/*
 * Adds nothing to ForestDistance; it passes both trees and the assessor through.
 */
package lanlaren.comparison.dist;

public class TreeDistance extends ForestDistance {

	public TreeDistance(EditingTree t1, EditingTree t2, CostAssessor assessor) {
		super(t1, t2, assessor);
	}

}
