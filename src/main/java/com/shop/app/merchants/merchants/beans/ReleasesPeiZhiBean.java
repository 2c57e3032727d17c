/*
 * Groups settings for one product: two edit_spec strings, a nested Product with its own string
 * fields, and two lists of ReleasesPeiZhiTypeBean. The outer and inner classes are plain holders
 * whose getters and setters do no checks, so every field is null until set.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

public class ReleasesPeiZhiBean {


    private String edit_spec;
    private String edit_spec_price;
    private Product product;
    /**
     * The outer sell_type and logistics_type are lists, while Product has same-named fields typed
     * as a single String; nothing here links the two, so any matching between a list entry and the
     * Product value is left to callers.
     */
    private List<ReleasesPeiZhiTypeBean> sell_type;
    private List<ReleasesPeiZhiTypeBean> logistics_type;


    public String getEdit_spec() {
        return edit_spec;
    }

    public void setEdit_spec(String edit_spec) {
        this.edit_spec = edit_spec;
    }

    public String getEdit_spec_price() {
        return edit_spec_price;
    }

    public void setEdit_spec_price(String edit_spec_price) {
        this.edit_spec_price = edit_spec_price;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public List<ReleasesPeiZhiTypeBean> getSell_type() {
        return sell_type;
    }

    public void setSell_type(List<ReleasesPeiZhiTypeBean> sell_type) {
        this.sell_type = sell_type;
    }

    public List<ReleasesPeiZhiTypeBean> getLogistics_type() {
        return logistics_type;
    }

    public void setLogistics_type(List<ReleasesPeiZhiTypeBean> logistics_type) {
        this.logistics_type = logistics_type;
    }

    /**
     * Declared as a non-static inner class, so creating one with new needs an enclosing
     * ReleasesPeiZhiBean instance, written outer.new Product(), and each Product keeps a reference
     * to that outer object.
     */
    public class Product {

        private String product_name;
        private String category_supply_id;
        private String logistics_type;
        private String source;
        private String sell_type;
        private String video;
        private String desc;

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getCategory_supply_id() {
            return category_supply_id;
        }

        public void setCategory_supply_id(String category_supply_id) {
            this.category_supply_id = category_supply_id;
        }

        public String getLogistics_type() {
            return logistics_type;
        }

        public void setLogistics_type(String logistics_type) {
            this.logistics_type = logistics_type;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSell_type() {
            return sell_type;
        }

        public void setSell_type(String sell_type) {
            this.sell_type = sell_type;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
