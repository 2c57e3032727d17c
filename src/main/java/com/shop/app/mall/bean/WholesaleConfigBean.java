/*
 * Models wholesale pricing as a minimum order quantity plus a list of PriceBean tiers. Each tier
 * holds a name, a value, a price range, a quantity range and an optional list of nested PriceBean
 * entries, so tiers can form a tree. Only the tier list, the quantity bounds and the nested fields
 * have setters, so callers can build or adjust tiers while the prices stay read-only.
 */
package com.shop.app.mall.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Wholesale configuration of a product: minimum order quantity and price tiers.
 */
public class WholesaleConfigBean {
    private int moq;
    private List<PriceBean> price;

    public int getMoq() {
        return moq;
    }

    public List<PriceBean> getPrice() {
        return price;
    }

    public void setPrice(List<PriceBean> price) {
        this.price = price;
    }

    public static class PriceBean {
        private String name;
        private BigDecimal value;
        private double min_price;
        private double max_price;
        private int min_number;
        private int max_number;
        /**
         * Reuses PriceBean itself, so a tier can hold sub-entries of the same shape. Nothing here
         * limits how deep they nest.
         */
        private List<PriceBean> fields;

        public PriceBean() {
        }

        /**
         * Sets only name. The numbers stay 0, and value and fields stay null until a setter runs.
         */
        public PriceBean(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public BigDecimal getValue() {
            return value;
        }

        public double getMin_price() {
            return min_price;
        }

        public double getMax_price() {
            return max_price;
        }

        public int getMin_number() {
            return min_number;
        }

        public void setMin_number(int min_number) {
            this.min_number = min_number;
        }

        public int getMax_number() {
            return max_number;
        }

        public void setMax_number(int max_number) {
            this.max_number = max_number;
        }

        public List<PriceBean> getFields() {
            return fields;
        }

        public void setFields(List<PriceBean> fields) {
            this.fields = fields;
        }
    }
}
