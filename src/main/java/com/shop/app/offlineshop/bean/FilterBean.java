/*
 * Builds the filter from three small parts, the category id, the area and the sort key, all fixed
 * at construction with no getters. Written as JSON, it nests as
 * {"category":{"id":…},"area":{…},"sorter":{"sort":…}}, and with Gson's default settings any null
 * string is left out.
 */
package com.shop.app.offlineshop.bean;

/**
 * Filter of the offline shop list, sent as JSON under "filter".
 */
public class FilterBean {
    private Category category;
    private Area area;
    private Sorter sorter;

    public FilterBean(Category category, Area area, Sorter sorter) {
        this.category = category;
        this.area = area;
        this.sorter = sorter;
    }

    public static class Category {
        private String id;

        public Category(String id) {
            this.id = id;
        }
    }

    public static class Area {
        private String promote;
        private String second_promote;
        private String local;

        public Area(String promote, String second_promote, String local) {
            this.promote = promote;
            this.second_promote = second_promote;
            this.local = local;
        }
    }

    public static class Sorter {
        private String sort;

        public Sorter(String sort) {
            this.sort = sort;
        }
    }
}
