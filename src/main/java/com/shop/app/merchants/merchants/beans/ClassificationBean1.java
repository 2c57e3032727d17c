package com.shop.app.merchants.merchants.beans;

import java.util.List;

/**
 * The seller's own product categories (supply/category/Lists).
 */
public class ClassificationBean1 {
    private List<ClassificationDataBean> data;

    public List<ClassificationDataBean> getData() {
        return data;
    }

    public static class ClassificationDataBean {
        private String category_id;
        private String category_name;
        private int ceng;
        private boolean check;

        public String getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public int getCeng() {
            return ceng;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
