/*
 * A fully mutable tree node: each entry can hold a child list of the same type, and every field
 * has a setter.
 */
package com.shop.app.mall.bean;

import java.util.List;

/**
 * An entry of the city/area and sorter pops; _child holds the next level,
 * chose 1 marks the selection.
 */
public class POPBean {
    private String id;
    private String name;
    private int type;
    /**
     * chose is an int that defaults to 0; nothing here limits a level to a single chosen entry.
     */
    private int chose;
    /**
     * Null for leaves unless set, and this class puts no limit on depth.
     */
    private List<POPBean> _child;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChose() {
        return chose;
    }

    public void setChose(int chose) {
        this.chose = chose;
    }

    public List<POPBean> get_child() {
        return _child;
    }

    public void set_child(List<POPBean> _child) {
        this._child = _child;
    }
}
