/*
 * Picks the least of three candidate costs, treating -1 as absent, and records in pos the bit of
 * every candidate equal to it.
 */
package lanlaren.comparison.dist;

public class MinResult {

	public int value;
	// bit set of the minimal arguments: 1 = a, 2 = b, 4 = c
	public short pos;

	/**
	 * Starts from c; a and then b replace it when smaller or when the current value is -1. For
	 * example, minOf(5, 3, 3) keeps c = 3, and pos 4 becomes 6 because b ties.
	 */
	public static MinResult minOf(int a, int b, int c) {

		MinResult min = new MinResult();
		min.value = c;
		min.pos = 4;

		if (min.value == -1 || a != -1 && a < min.value) {
			min.value = a;
			min.pos = 1;
		}

		if (min.value == -1 || b != -1 && b < min.value) {
			min.value = b;
			min.pos = 2;
		}

		if (min.pos == 1) {
			// a
			if (a == b && a == c) {
				min.pos = 7;
			} else if (a == b) {
				min.pos = 3;
			} else if (a == c) {
				min.pos = 5;
			}
		} else if (min.pos == 2) {
			// b
			if (b == a && b == c) {
				min.pos = 7;
			} else if (b == a) {
				min.pos = 3;
			} else if (b == c) {
				min.pos = 6;
			}

		} else if (min.pos == 4) {
			// c
			if (c == a && c == b) {
				min.pos = 7;
			} else if (c == a) {
				min.pos = 5;
			} else if (c == b) {
				min.pos = 6;
			}
		}

		return min;
	}

	@Override
	public String toString() {
		return new StringBuilder("(value=").append(value).append(",pos=")
				.append(pos).append(")").toString();
	}

}
