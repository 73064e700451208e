/*
 * Declares an empty public class with no members.
 */
package lanlaren.map;

public class Placeholder {
}
