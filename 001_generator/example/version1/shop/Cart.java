/*
 * Holds products as items of quantity one. total sums price times quantity over the items, and
 * getItems hands out the cart's own list.
 */
package shop;

import java.util.ArrayList;
import java.util.List;

public class Cart {
    private List<Item> items = new ArrayList<Item>();
    private double shipping = 5;

    public void add(Product product) {
        items.add(new Item(product, 1));
    }

    public List<Item> getItems() {
        return items;
    }

    public double total() {
        double sum = 0;
        for (Item item : items)
            sum += item.getProduct().price() * item.getQuantity();
        return sum;
    }
}
