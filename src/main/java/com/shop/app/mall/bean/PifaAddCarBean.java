/*
 * Holds an extid and a num as Strings. Both start as "", so the getters never return null unless
 * null is set.
 */
package com.shop.app.mall.bean;

public class PifaAddCarBean {
    private String extid = "";//	商品属性id
    private String num = "";//	商品数量

    public String getExtid() {
        return extid;
    }

    public void setExtid(String extid) {
        this.extid = extid;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
