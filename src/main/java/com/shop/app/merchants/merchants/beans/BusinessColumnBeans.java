/*
 * Immutable menu cell: the constructor sets the id, title, icon resource id and badge text once,
 * and only getters follow. The badge stays a string.
 */
package com.shop.app.merchants.merchants.beans;

/**
 * A menu cell of the merchant home: code, title, icon resource and badge count.
 */
public class BusinessColumnBeans {
    private String id;
    private String title;
    private int img;
    private String sum;

    public BusinessColumnBeans(String id, String title, int img, String sum) {
        this.id = id;
        this.title = title;
        this.img = img;
        this.sum = sum;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getImg() {
        return img;
    }

    public String getSum() {
        return sum;
    }
}
