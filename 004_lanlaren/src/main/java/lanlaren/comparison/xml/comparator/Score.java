/*
 * Weights a node by its depth and size.
 */
package lanlaren.comparison.xml.comparator;

/**
 * Scoring structure class for depth-based scoring
 */
class Score {
	int depth;
	int size;
	public Score(int depth, int size) {
		this.depth = depth;
		this.size = size;
	}
	public int getDepth() {
		return depth;
	}
	public void setDepth(int depth) {
		this.depth = depth;
	}
	public int getSize() {
		return size;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public int computeFactor() {
		// Depth 0 gives factor 2, the same as the general formula. Depth 3 gives 2 + 6 = 8.
		return depth == 0 ? 2 : 2 + 2 * depth;
	}
	public int computeWeight() {
		// Depth 3 and size 5 give 3 + 5 * 8 = 43.
		return depth + size * computeFactor();
	}
}
