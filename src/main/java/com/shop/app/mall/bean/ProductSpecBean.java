/*
 * Holds one product specification (an id, a name and the values a buyer can pick), with a nested
 * SpecValueBean for each value. Both id getters change the stored text when they are read: a
 * trailing ".0" is cut, the rest goes through BigDecimal to a whole number, and the result is
 * written back to the field. Each SpecValueBean also carries stock, price and a choice state for
 * its value, and can hold a SpecProduct.
 */
package com.shop.app.mall.bean;

import common.app.utils.LogUtil;

import java.math.BigDecimal;
import java.util.List;

public class ProductSpecBean {


    /**
     * spec_id : 101.0
     * spec_name : 机身颜色
     * spec_value : [{"spec_value_id":"101.0","spec_value_name":"浅蓝","ext_id":"J801,J800"},{"spec_value_id":"101.0","spec_value_name":"深灰","ext_id":"J802,J800"},{"spec_value_id":"101.0","spec_value_name":"金色","ext_id":"J803,J800"},{"spec_value_id":"101.0","spec_value_name":"银色","ext_id":"J804,J800"}]
     */

    private String spec_id;
    private String spec_name;
    /**
     * Values offered under this spec; the sample holds four, each with its own name and ext_id.
     */
    private List<SpecValueBean> spec_value;

    /**
     * Returns the id as whole-number text and writes that form back, so later calls see the same
     * value. Traces: "101.0" loses ".0" and stays "101"; "101.5" keeps its tail, and toBigInteger
     * drops the fraction, giving "101"; "1E2" becomes "100".
     */
    public String getSpec_id() {
        if (null != spec_id && spec_id.endsWith(".0")) {
            spec_id = spec_id.substring(0, spec_id.length()-2);
        }
        // Null or non-numeric text makes the BigDecimal constructor throw. The exception is caught
        // and its text is handed to LogUtil.d, and the field keeps what the first step left, so
        // null stays null and "abc" stays "abc".
        try {
            spec_id = "" + new BigDecimal(spec_id).toBigInteger();
        }catch (Exception e) {
            LogUtil.d("log",e.toString());
        }
        return spec_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public List<SpecValueBean> getSpec_value() {
        return spec_value;
    }

    public void setSpec_value(List<SpecValueBean> spec_value) {
        this.spec_value = spec_value;
    }

    /**
     * One selectable value of a spec. Besides its id, name and ext_id, it holds stock, price and
     * choice state, which the getters return as stored.
     */
    public static class SpecValueBean {

        /**
         * spec_value_id : 101.0
         * spec_value_name : 浅蓝
         * ext_id : J801,J800
         */
        private List<SpecValueBean> specValue;
        private String spec_value_image;

        public String getSpec_value_image() {
            return spec_value_image;
        }

        public List<SpecValueBean> getSpecValue() {
            return specValue;
        }

        public void setSpecValue(List<SpecValueBean> specValue) {
            this.specValue = specValue;
        }

        /**
         * Comma-joined codes; the sample form matches SpecProduct.product_ext_id, with "J802,J800"
         * appearing in both.
         */
        private String ext_id;
        private String spec_value_id;
        private String spec_value_name;
        private int spec_num;//规格库存
        /**
         * The initializer makes 0 the starting state, so a value that no setter or parse touches
         * reads as that case.
         */
        private int ischoose=0;//0未选 ，1选择，2不可选
        private double spec_price;
        private int spec;
        /**
         * Not present in the sample JSON; here it changes only through setSpecProduct.
         */
        private SpecProduct specProduct;

        public String getExt_id() {
            return ext_id;
        }

        public void setExt_id(String ext_id) {
            this.ext_id = ext_id;
        }

        /**
         * Applies the same rewrite as getSpec_id to this value's id and stores the result, so
         * "101.0" reads as "101".
         */
        public String getSpec_value_id() {
            if (null != spec_value_id && spec_value_id.endsWith(".0")) {
                spec_value_id = spec_value_id.substring(0, spec_value_id.length()-2);
            }

            // On null or unparsable text the exception is caught, and the field keeps the text
            // left by the ".0" step.
            try {
                spec_value_id = "" + new BigDecimal(spec_value_id).toBigInteger();
            }catch (Exception e) {
                LogUtil.d("log",e.toString());
            }
            return spec_value_id;
        }

        public void setSpec_value_id(String spec_value_id) {
            this.spec_value_id = spec_value_id;
        }

        public String getSpec_value_name() {
            return spec_value_name;
        }

        public void setSpec_value_name(String spec_value_name) {
            this.spec_value_name = spec_value_name;
        }

        public int getSpec_num() {
            return spec_num;
        }

        public void setSpec_num(int spec_num) {
            this.spec_num = spec_num;
        }

        public int getIschoose() {
            return ischoose;
        }

        public void setIschoose(int ischoose) {
            this.ischoose = ischoose;
        }

        public double getSpec_price() {
            return spec_price;
        }

        public void setSpec_price(double spec_price) {
            this.spec_price = spec_price;
        }

        public int getSpec() {
            return spec;
        }

        public void setSpec(int spec) {
            this.spec = spec;
        }

        public SpecProduct getSpecProduct() {
            return specProduct;
        }

        public void setSpecProduct(SpecProduct specProduct) {
            this.specProduct = specProduct;
        }
    }
}
