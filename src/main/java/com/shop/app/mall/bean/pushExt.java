/*
 * Write-only holder of one spec line. The ids, quantity and unit price are set here but never read
 * inside this class.
 */
package com.shop.app.mall.bean;

/**
 * One spec line of a wholesale order: spec value ids, quantity and unit price.
 */
public class pushExt {
    private String ids;
    private int num;
    private double price;

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
