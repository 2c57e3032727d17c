/*
 * Groups three parts of the review response: shop-wide ratings in eva_supply, a review total in
 * product_eva_sum and the review page in eva_product. Each part is a nested read-only class.
 */
package com.shop.app.offlineshop.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Reviews of an offline shop: shop scores, review count and a page of reviews.
 */
public class BaseOfflineShopCommandBean {
    private EvaSupplyBean eva_supply;
    private ProductEvaSumBean product_eva_sum;
    private EvaProductBean eva_product;

    public EvaSupplyBean getEva_supply() {
        return eva_supply;
    }

    public ProductEvaSumBean getProduct_eva_sum() {
        return product_eva_sum;
    }

    public EvaProductBean getEva_product() {
        return eva_product;
    }

    public static class EvaSupplyBean {
        private String eva;
        /**
         * The three level scores use BigDecimal, so decimal values keep their exact digits, while
         * eva stays a string.
         */
        private BigDecimal zl_lev;
        private BigDecimal fw_lev;
        private BigDecimal ws_lev;

        public String getEva() {
            return eva;
        }

        public BigDecimal getZl_lev() {
            return zl_lev;
        }

        public BigDecimal getFw_lev() {
            return fw_lev;
        }

        public BigDecimal getWs_lev() {
            return ws_lev;
        }
    }

    public static class ProductEvaSumBean {
        /**
         * The total is a string, so any counting needs parsing first.
         */
        private String sum;

        public String getSum() {
            return sum;
        }
    }

    public static class EvaProductBean {
        private List<OfflineShopCommandBean> data;

        public List<OfflineShopCommandBean> getData() {
            return data;
        }
    }
}
