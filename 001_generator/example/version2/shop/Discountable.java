/*
 * A product that gives an amount the cart subtracts once per item.
 */
package shop;

public interface Discountable {
    double discount();
}
