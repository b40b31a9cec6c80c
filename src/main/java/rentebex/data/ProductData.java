/*
 * Immutable product name and price, built by PayCodesConfig from a pay code entry.
 */
package rentebex.data;

public class ProductData {
    private final String name;
    private final double price;

    public ProductData(String name, double price) {
        this.name = name;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }
}
