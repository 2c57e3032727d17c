/*
 * Forms a tree of regions: each node has a name, a code, selection and expansion flags, and an
 * optional list of child RegionBean nodes of the same type.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

public class RegionBean{

    private boolean isSelect;
    private String name;
    private String code;
    private List<RegionBean> child;
    private boolean isShowChild = false;

    public RegionBean(){

    }
    /**
     * Sets only selection, name and code; child stays null and isShowChild stays false, so callers
     * must null-check getChild on nodes built this way.
     */
    public RegionBean(boolean isSelect, String name, String code){
        this.isSelect = isSelect;
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<RegionBean> getChild() {
        return child;
    }

    public void setChild(List<RegionBean> child) {
        this.child = child;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isShowChild() {
        return isShowChild;
    }

    public void setShowChild(boolean showChild) {
        isShowChild = showChild;
    }
}
