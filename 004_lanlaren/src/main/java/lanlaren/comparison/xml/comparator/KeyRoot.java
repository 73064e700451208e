package lanlaren.comparison.xml.comparator;

/**
 * Key root with the statistics inbound, space, and depth used to order key roots
 */
class KeyRoot implements Comparable {
	int depth;
	int space;
	int inbound = 1;
	int id;
	int leftMost;

	/**
	 * Depth takes the maximum and space the sum. id, leftMost and inbound are left unchanged.
	 */
	KeyRoot merge(KeyRoot o) {
		if (o.depth > depth)
			depth = o.depth;
		space += o.space;
		return this;
	}

	public KeyRoot(int id, int leftMost, int depth, int space) {
		this.id = id;
		this.leftMost = leftMost;
		this.depth = depth;
		this.space = space;
	}

	@Override
	public String toString() {
		return "KeyRootAssessment(" + "id=" + id + ", leftMost= " + leftMost
				+ ", depth=" + depth + ", space=" + space + ", inbound="
				+ inbound + ")";
	}

	/**
	 * Score-based comparison of the key roots, supports implementation of {@link Comparable}
	 * 
	 * @return the result of comparing keyroots
	 */
	@Override
	public int compareTo(Object o) {
		KeyRoot kr1 = this;
		KeyRoot kr2 = (KeyRoot) o;

		// If this range leftMost..id strictly encloses the other's, this sorts after it, and in
		// the reverse case before. Otherwise greater depth, then greater depth*space sorts later,
		// then higher inbound sorts first.
		if (kr1.id > kr2.id && kr1.leftMost < kr2.leftMost)
			return 1;

		if (kr1.id < kr2.id && kr1.leftMost > kr2.leftMost)
			return -1;

		if (kr1.depth > kr2.depth)
			return 1;

		if (kr1.depth < kr2.depth)
			return -1;

		int weight1 = kr1.depth * kr1.space;
		int weight2 = kr2.depth * kr2.space;

		if (weight1 > weight2)
			return 1;

		if (weight1 < weight2)
			return -1;

		if (kr1.inbound > kr2.inbound)
			return -1;

		if (kr1.inbound < kr2.inbound)
			return 1;

		return 0;
	}
}
