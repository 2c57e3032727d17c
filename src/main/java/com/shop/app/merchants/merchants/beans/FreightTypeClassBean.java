/*
 * Holds one read-only title string for a column and nothing else.
 */
package com.shop.app.merchants.merchants.beans;

/**
 * A column title of a freight pricing method.
 */
public class FreightTypeClassBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
