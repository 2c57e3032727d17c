/*
 * Holds one supplier category record: an id, a name and three int fields that default to 0 when
 * not set.
 */
package com.shop.app.mall.bean;

public class BusinessCategoryBean {
    private String category_supply_id;
    private String category_supply_name;
    /**
     * Plain ints with no conversion on read or write.
     */
    private int w_time;
    private int u_time;
    private int disabled;

    public String getCategory_supply_id() {
        // Null-safe: a null id is returned as null. Otherwise one trailing ".0" is stripped and
        // saved, so "42.0" reads as "42" on this and every later call.
        if (null != category_supply_id && category_supply_id.endsWith(".0")) {
            category_supply_id = category_supply_id.substring(0,
                    category_supply_id.length() - 2);
        }
        return category_supply_id;
    }

    public void setCategory_supply_id(String category_supply_id) {
        this.category_supply_id = category_supply_id;
    }

    public String getCategory_supply_name() {
        return category_supply_name;
    }

    public void setCategory_supply_name(String category_supply_name) {
        this.category_supply_name = category_supply_name;
    }

    public int getW_time() {
        return w_time;
    }

    public void setW_time(int w_time) {
        this.w_time = w_time;
    }

    public int getU_time() {
        return u_time;
    }

    public void setU_time(int u_time) {
        this.u_time = u_time;
    }

    public int getDisabled() {
        return disabled;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }
}
