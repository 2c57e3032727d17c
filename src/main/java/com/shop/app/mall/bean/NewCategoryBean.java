/*
 * A read-only node of a category tree.
 */
package com.shop.app.mall.bean;

import java.util.List;

/**
 * A category with its sub categories, for the two-level category screen.
 */
public class NewCategoryBean {
    private String category_id;
    private String category_name;
    private String logo;
    /**
     * The list holds the same type, so nesting can go to any depth; a leaf has subdata null or
     * empty, and readers must handle both cases.
     */
    private List<NewCategoryBean> subdata;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getLogo() {
        return logo;
    }

    public List<NewCategoryBean> getSubdata() {
        return subdata;
    }
}
