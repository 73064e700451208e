/*
 * A titled book priced at its base price, with a discount of a tenth of it: 2 off a base of 20.
 */
package shop;

public class Book extends Product implements Discountable {
    private String title;
    private String isbn;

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

    public double discount() {
        return basePrice / 10;
    }
}
