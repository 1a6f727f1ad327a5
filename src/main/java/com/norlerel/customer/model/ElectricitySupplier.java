package com.norlerel.customer.model;

/**
 * An e-commerce supplier of the cross-border service.
 */
public class ElectricitySupplier {

    /**
     * There is no constructor or setter, so the fields stay null unless filled by reflection.
     */
    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
