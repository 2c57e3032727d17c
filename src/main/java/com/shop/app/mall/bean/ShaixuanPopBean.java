/*
 * Carries filter options as two public lists, properties and brands. Each property nests its own
 * values. The boolean flags keep screen state next to the data: isOpen marks an expanded property,
 * and isChoice marks a chosen value or brand.
 */
package com.shop.app.mall.bean;

import java.util.List;

/**
 * Search filter conditions: product properties and brands.
 */
public class ShaixuanPopBean {
    public List<Prop> props;
    public List<Brand> brand_list;

    public static class Prop {
        public String pid;
        public String name;
        public List<PropValue> ext_prop_values;
        public boolean isOpen;
    }

    public static class PropValue {
        public String vid;
        public String name;
        public boolean isChoice;
    }

    public static class Brand {
        public String brand_id;
        public String brand_name;
        public String image;
        public boolean isChoice;
    }
}
