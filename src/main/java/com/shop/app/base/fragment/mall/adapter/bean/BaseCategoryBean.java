/*
 * Holds a list of categories plus a flag, true by default, that callers read through isMustChange.
 */
package com.shop.app.base.fragment.mall.adapter.bean;

import com.shop.app.mall.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class BaseCategoryBean {
    private List<CategoryBean> list = new ArrayList<>();
    private boolean mustChange = true;

    public List<CategoryBean> getList() {
        // A null list yields a new empty list that is not stored, so anything added to that
        // returned list is lost.
        if(list==null){
            return new ArrayList<>();
        }
        return list;
    }

    public void setList(List<CategoryBean> list) {
        this.list = list;
    }

    public boolean isMustChange() {
        return mustChange;
    }

    public void setMustChange(boolean mustChange) {
        this.mustChange = mustChange;
    }

}
