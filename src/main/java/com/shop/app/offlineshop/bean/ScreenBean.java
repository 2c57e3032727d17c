/*
 * Holds two lists of filter options, distance and sorter, each made of SorterBean entries. Their
 * getters create an empty list on first use, so callers can iterate or add without a null check.
 */
package com.shop.app.offlineshop.bean;

import java.util.ArrayList;
import java.util.List;

public class ScreenBean {

    @Override
    public String toString() {
        return "ScreenBean{" +
                "distance=" + distance +
                ", sorter=" + sorter +
                '}';
    }

    private List<SorterBean> distance;
    private List<SorterBean> sorter;

    public List<SorterBean> getDistance() {
        // Lazy creation means this getter never returns null. Setting null through the setter just
        // makes the next read create a fresh empty list.
        if (distance == null){
            distance = new ArrayList<>();
        }
        return distance;
    }

    public void setDistance(List<SorterBean> distance) {
        this.distance = distance;
    }

    public List<SorterBean> getSorter() {
        if (sorter == null){
            sorter = new ArrayList<>();
        }
        return sorter;
    }

    public void setSorter(List<SorterBean> sorter) {
        this.sorter = sorter;
    }

    /**
     * One selectable option with a display name, an int value and an int ischoose marker. All
     * three are stored as given.
     */
    public static class SorterBean {

        private String name;
        private int value;
        private int ischoose;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getIschoose() {
            return ischoose;
        }

        public void setIschoose(int ischoose) {
            this.ischoose = ischoose;
        }

        @Override
        public String toString() {
            return "SorterBean{" +
                    "name='" + name + '\'' +
                    ", value=" + value +
                    ", ischoose=" + ischoose +
                    '}';
        }
    }
}
