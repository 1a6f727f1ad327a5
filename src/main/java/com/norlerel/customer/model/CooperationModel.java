/*
 * Pairs a cooperation service's id and title with an int picture value, all fixed by the
 * constructor.
 */
package com.norlerel.customer.model;

/**
 * A cooperation service shown with its picture.
 */
public class CooperationModel {

    private String id;
    private String title;
    private int pic;

    public CooperationModel(String id, String title, int pic) {
        this.id = id;
        this.title = title;
        this.pic = pic;
    }

    /**
     * Returns the id, the first constructor argument.
     */
    public String getClassId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getPic() {
        return pic;
    }
}
