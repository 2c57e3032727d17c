/*
 * Holds a read-only industry entry, except for choose, which starts at 0 and is set locally to
 * mark the picked industry. Its categories come as a nested list of IndustryBean.
 */
package com.shop.app.offlineshop.bean;

import java.util.List;

/**
 * An offline industry with its categories; choose 1 marks the selection.
 */
public class AllIndustryBean {
    private String id;
    private String name;
    private String image;
    private int choose;
    private List<IndustryBean> category_list;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getChoose() {
        return choose;
    }

    public void setChoose(int choose) {
        this.choose = choose;
    }

    public List<IndustryBean> getCategory_list() {
        return category_list;
    }
}
