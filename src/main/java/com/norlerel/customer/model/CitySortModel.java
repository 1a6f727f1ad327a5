package com.norlerel.customer.model;

/**
 * A city or province with the first letter of its pinyin, for the position list.
 */
public class CitySortModel {

    private String name;
    /**
     * CitySortComparator compares this first and calls compareTo on it, so it must not be null.
     */
    private String sortLetters;

    public String getName() {
        return name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
