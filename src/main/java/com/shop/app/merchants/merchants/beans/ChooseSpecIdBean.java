/*
 * Plain mutable pair of string ids, each with a getter and a setter. Both are null until set.
 */
package com.shop.app.merchants.merchants.beans;

/**
 * A chosen spec value: the spec group id (pId) and the value id (cid).
 */
public class ChooseSpecIdBean {
    private String pId;
    private String cid;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }
}
