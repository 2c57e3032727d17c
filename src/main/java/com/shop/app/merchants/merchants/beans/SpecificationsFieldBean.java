/*
 * Unlike the other beans here, every field has a setter, so rows can be built or edited in code
 * and the entered value written back. All five fields are strings, including edit and require.
 */
package com.shop.app.merchants.merchants.beans;

/**
 * A price field of a spec combination (price, stock, ...); require "1" means it must be filled.
 */
public class SpecificationsFieldBean {
    private String name;
    private String field;
    private String value;
    private String edit;
    private String require;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getEdit() {
        return edit;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }
}
