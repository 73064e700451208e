/*
 * Callback that receives one matrix entry's two coordinates and its stored value.
 */
package lanlaren.utils;

public interface EntryVisitor {
	void accept(int x, int y, Object o);

}
