/*
 * A titled book whose price is simply its base price.
 */
package shop;

public class Book extends Product {
    private String title;

    public Book(String title, double basePrice) {
        super(basePrice);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public double price() {
        return basePrice;
    }
}
