// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder; build() returns the filled builder as the product.
package products;

public class ProductBuilder {
    public String productId;
    public String productType;

    /**
     * Play Billing's build() checks the id and type; this one doesn't.
     */
    public Object build() {
        return this;
    }
}
