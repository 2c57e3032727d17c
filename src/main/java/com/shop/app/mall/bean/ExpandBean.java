/*
 * Pairs one GroupItemBean with its list of ChildItemBean rows, so each instance holds one group of
 * an expandable list and its children.
 */
package com.shop.app.mall.bean;

import java.util.List;

public class ExpandBean {
    private GroupItemBean Group;
    private List<ChildItemBean> Child;


    public GroupItemBean getGroup() {
        return Group;
    }

    public void setGroup(GroupItemBean group) {
        Group = group;
    }

    public List<ChildItemBean> getChild() {
        return Child;
    }

    public void setChild(List<ChildItemBean> child) {
        Child = child;
    }
}
