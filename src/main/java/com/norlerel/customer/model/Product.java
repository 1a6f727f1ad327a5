/*
 * A product's name and price, both kept as strings, with getters only.
 */
package com.norlerel.customer.model;

/**
 * A product in a list.
 */
public class Product {

    private String product_name;
    private String product_price;

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_price() {
        return product_price;
    }
}
