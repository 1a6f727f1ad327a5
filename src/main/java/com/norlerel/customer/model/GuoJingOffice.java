package com.norlerel.customer.model;

/**
 * A partner law office and its address.
 */
public class GuoJingOffice {

    /**
     * With no constructor or setters, both fields are null unless a reflection-based parser fills
     * them.
     */
    private String office;
    private String address;

    public String getOffice() {
        return office;
    }

    public String getAddress() {
        return address;
    }
}
