/*
 * Holds products as items of quantity one and totals them as shipping, plus price times quantity
 * for each item, less one discount for each discountable item. An ebook with base 20 gives 5 + 10
 * - 2 = 13. getItems returns a copy.
 */
package shop;

import java.util.ArrayList;
import java.util.List;

public class Cart {
    private List<Item> items = new ArrayList<Item>();
    private double shipping = 5;

    public void add(Product product) {
        items.add(new Item(product));
    }

    public List<Item> getItems() {
        return new ArrayList<Item>(items);
    }

    public double total() {
        double sum = shipping;
        for (Item item : items) {
            Product product = item.getProduct();
            sum += product.price() * item.getQuantity();
            if (product instanceof Discountable)
                sum -= ((Discountable) product).discount();
        }
        return sum;
    }
}
