/*
 * Bundles a page number, a postion index, an id string and a readiness flag into one mutable
 * object, built either empty or with all four values at once.
 */
package com.shop.app.base.fragment.mall.model;

public class ViewpageChangeBean {
    private int page;
    private int postion;
    private String id;
    /**
     * Starts true, so the no-argument constructor yields a ready bean with page and postion at
     * zero and id null.
     */
    private boolean isready = true;

    public ViewpageChangeBean() {
    }

    public ViewpageChangeBean(int page, int postion, String id, boolean isready) {
        this.page = page;
        this.postion = postion;
        this.id = id;
        this.isready = isready;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsready() {
        return isready;
    }

    public void setIsready(boolean isready) {
        this.isready = isready;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
