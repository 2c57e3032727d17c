/*
 * Pairs a product count holder with a list of image strings. The count holder is the nested
 * productCount type, not ProductCountBean, though both carry the same two int fields.
 */
package com.shop.app.base.fragment.mall.model;

import java.util.List;

public class HomeMallNum {

    private productCount product_count;
    private List<String> product_images;

    public productCount getProduct_count() {
        return product_count;
    }

    public void setProduct_count(productCount product_count) {
        this.product_count = product_count;
    }

    public List<String> getProduct_images() {
        return product_images;
    }

    public void setProduct_images(List<String> product_images) {
        this.product_images = product_images;
    }

    /**
     * Nested as static, so it can be built without an outer HomeMallNum; both totals start at zero
     * until they are set.
     */
    public static class productCount {

        private int product_total;
        private int product_new_total;

        public int getProduct_new_total() {
            return product_new_total;
        }

        public void setProduct_new_total(int product_new_total) {
            this.product_new_total = product_new_total;
        }

        public int getProduct_total() {
            return product_total;
        }

        public void setProduct_total(int product_total) {
            this.product_total = product_total;
        }
    }
}
