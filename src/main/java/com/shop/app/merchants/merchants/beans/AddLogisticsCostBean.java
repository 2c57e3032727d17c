/*
 * Serializable row of a freight template. Every value is a string, so the first and next weights
 * and their prices keep whatever text they were set with. area has a setter but no getter, so
 * outside code can write it but can only read area_name back.
 */
package com.shop.app.merchants.merchants.beans;

/**
 * A row of a freight template: the area it covers and its first/next weight and
 * prices; edit marks a changed row.
 */
public class AddLogisticsCostBean implements java.io.Serializable {
    /**
     * No serialVersionUID is declared, so adding or removing fields changes the default one Java
     * serialization uses.
     */
    private String id;
    private String type;
    private String area;
    private String area_name;
    private String first;
    private String first_price;
    private String last;
    private String last_price;
    /**
     * Defaults to false. Nothing in this class sets it, so it changes only through setEdit.
     */
    private boolean edit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getFirst_price() {
        return first_price;
    }

    public void setFirst_price(String first_price) {
        this.first_price = first_price;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getLast_price() {
        return last_price;
    }

    public void setLast_price(String last_price) {
        this.last_price = last_price;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
