/*
 * A category entry that mixes read-only data with a selection flag and an ad image, both of which
 * can be changed.
 */
package com.shop.app.mall.bean;

/**
 * A product category (basic/category/Lists); ischoose 1 marks the selected tab,
 * pic is its ad image.
 */
public class CategoryBean {
    private String category_id;
    private String category_name;
    private String logo;
    private int ischoose;
    private String pic;

    /**
     * Only name, flag and pic are set; category_id and logo stay null, so an entry built here has
     * no id.
     */
    public CategoryBean(String category_name, int ischoose, String pic) {
        this.category_name = category_name;
        this.ischoose = ischoose;
        this.pic = pic;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getLogo() {
        return logo;
    }

    public int getIschoose() {
        return ischoose;
    }

    /**
     * Setting one entry's flag does not clear the others; a caller that keeps a single selection
     * must reset the rest.
     */
    public void setIschoose(int ischoose) {
        this.ischoose = ischoose;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
