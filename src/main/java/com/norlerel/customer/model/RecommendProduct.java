/*
 * Holds the product recommended on the home page; SerializedName maps the server's snake_case
 * keys, such as product_brief_introduction, onto camelCase fields.
 */
package com.norlerel.customer.model;

import com.google.gson.annotations.SerializedName;

/**
 * The product recommended on the home page.
 */
public class RecommendProduct {

    @SerializedName("product_id")
    private String productId;
    @SerializedName("product_type")
    private String productType;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("product_brief_introduction")
    private String productBriefIntroduction;
    /**
     * The image comes as a string, as the server sends it, and every field has only a getter.
     */
    @SerializedName("product_image")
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
