// Stands in for Google Play Billing (com.android.billingclient), which no registry here serves: a product on sale.
package com.android.billingclient.api;

public class ProductDetails {
    private final String productId;

    public ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
