/*
 * A product with a base price that each subclass turns into its price.
 */
package shop;

public abstract class Product {
    protected double basePrice;

    public Product(double basePrice) {
        this.basePrice = basePrice;
    }

    public abstract double price();
}
