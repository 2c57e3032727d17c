/*
 * A mutable holder in which every field has a getter and a setter, so one instance can be changed
 * in place rather than rebuilt.
 */
package com.shop.app.base.fragment.mall.adapter.bean;

import com.shop.app.mall.bean.CategoryBean;
import java.util.List;

/**
 * Category pages section of the home page: page count, current page and reload flags.
 */
public class BaseMallViewpageProductBean {
    private List<CategoryBean> list;
    /**
     * sum, position and list are set separately; nothing here keeps position below sum or sum
     * equal to list.size().
     */
    private int sum;
    private int position;
    /**
     * Both flags start false until they are set.
     */
    private boolean load;
    private boolean classchange;

    public List<CategoryBean> getList() {
        return list;
    }

    public void setList(List<CategoryBean> list) {
        this.list = list;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isLoad() {
        return load;
    }

    public void setLoad(boolean load) {
        this.load = load;
    }

    public boolean isClasschange() {
        return classchange;
    }

    public void setClasschange(boolean classchange) {
        this.classchange = classchange;
    }
}
