package lanlaren.comparison.dist;

/**
 * A link of an {@link EditingTree}: node <code>from</code> has node <code>to</code> as its successor.
 */
public class Link {
	public int from;
	public int to;

	public Link(int from, int to) {
		this.from = from;
		this.to = to;
	}
}
