/*
 * Holds a document's name, number and content; there are no setters, so the constructor fixes all
 * three.
 */
package com.norlerel.customer.model;

/**
 * A cross-border document with its number and content.
 */
public class CrossBorderPaper {

    private String name;
    private String num;
    private String content;

    public CrossBorderPaper(String name, String num, String content) {
        this.name = name;
        this.num = num;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getContent() {
        return content;
    }
}
