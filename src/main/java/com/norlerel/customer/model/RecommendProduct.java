package com.norlerel.customer.model;

/**
 * The product recommended on the home page.
 */
public class RecommendProduct {

    private String productId;
    private String productType;
    private String productName;
    private String productBriefIntroduction;
    private String productImage;

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductBriefIntroduction() {
        return productBriefIntroduction;
    }

    public String getProductImage() {
        return productImage;
    }
}
