/*
 * A book sold at half its base price, keeping Book's discount.
 */
package shop;

public class Ebook extends Book {
    public Ebook(String title, double basePrice) {
        super(title, basePrice);
    }

    public double price() {
        return basePrice / 2;
    }
}
