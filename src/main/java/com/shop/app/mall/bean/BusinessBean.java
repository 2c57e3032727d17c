/*
 * A read-only shop list reached through getList().getData(). Each DataBean describes one shop and
 * carries some of its products as ProductEntity objects. Any step of that chain can be null.
 */
package com.shop.app.mall.bean;

import common.app.base.fragment.mall.model.ProductEntity;
import java.util.List;

/**
 * A page of online shops (supply/supply/Lists).
 */
public class BusinessBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One shop; its counts, such as sell_num and product_num, are strings, so any sum or
         * comparison needs parsing first.
         */
        public static class DataBean {
            private String id;
            private String user_id;
            private String name;
            private String logo;
            private String county;
            private String address;
            private String sell_num;
            private String product_num;
            /**
             * products and product_num are separate values and are not linked here, so the list
             * size need not match the count.
             */
            private List<ProductEntity> products;

            public String getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getCounty() {
                return county;
            }

            public String getAddress() {
                return address;
            }

            public String getSell_num() {
                return sell_num;
            }

            public String getProduct_num() {
                return product_num;
            }

            public List<ProductEntity> getProducts() {
                return products;
            }
        }
    }
}
