/*
 * Holds one product's detail in nested parts. ProductInfoBean holds the product itself and
 * SupplyInfoBean holds the seller. productEvaSumBean holds review counts, SupplyEvaluationBean
 * holds seller scores, and the reviews come as a list of ProductCommandBean. Most fields only have
 * getters, and the few setters, such as setIsFavorite and the image and spec setters, are the only
 * way to change a loaded object. ShowfieldBean is the one nested type with a constructor, so its
 * rows can be built locally.
 */
package com.shop.app.mall.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Product detail (supply/product/GetProductDetail).
 */
public class ProductDetailBean {
    private ProductInfoBean productInfo;
    private SupplyInfoBean supplyInfo;
    /**
     * An int with a setter, so a favourite toggle can be stored back into the same instance; it
     * reads 0 when unset.
     */
    private int isFavorite;
    private productEvaSumBean productEvaSum;
    private List<ProductCommandBean> productEvaluation;
    private String productQrcode;
    private PromotionBean promotion;
    private String sendAddress;
    private List<ShowfieldBean> showfield;
    /**
     * Seller ratings are grouped by aspect, each as a LevBean holding a score string.
     */
    private SupplyEvaluationBean supplyEvaluation;

    public ProductInfoBean getProductInfo() {
        return productInfo;
    }

    public SupplyInfoBean getSupplyInfo() {
        return supplyInfo;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public productEvaSumBean getProductEvaSum() {
        return productEvaSum;
    }

    public List<ProductCommandBean> getProductEvaluation() {
        return productEvaluation;
    }

    public String getProductQrcode() {
        return productQrcode;
    }

    public PromotionBean getPromotion() {
        return promotion;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public List<ShowfieldBean> getShowfield() {
        return showfield;
    }

    public SupplyEvaluationBean getSupplyEvaluation() {
        return supplyEvaluation;
    }

    /**
     * Numbers arrive in mixed types: category_id, sell_type and the stock and limit fields are
     * int, coupon is double and eva is float, while prices, score and look_num are strings that
     * need parsing before any arithmetic.
     */
    public static class ProductInfoBean {
        private String product_id;
        private String product_ext_id;
        private String product_name;
        private int category_id;
        private String image;
        /**
         * image_list is one String, not a list, and is returned exactly as stored.
         */
        private String image_list;
        private String video;
        private String sell_price;
        private String market_price;
        private String symbol_price;
        private String score;
        private int sell_type;
        private double coupon;
        private float eva;
        private String look_num;
        /**
         * The int fields read 0 when missing, so a limit of 0 cannot be told apart from an absent
         * one; setPurchase_limit_max overwrites it in place, and nothing keeps it within
         * stock_virtual.
         */
        private int stock_virtual;
        private int can_add_cart;
        private int purchase_limit_max;
        /**
         * spec and spec_value both have setters, so a chosen spec can be written back; they are
         * set separately, and nothing keeps them in agreement with each other or with spec_info,
         * which has no setter.
         */
        private List<ProductSpecBean> spec;
        private String spec_info;
        private String spec_value;
        private WholesaleConfigBean wholesale_config;
        /**
         * The wholesale fields are read-only; wholesale_price_way is an int that reads 0 when
         * absent.
         */
        private int wholesale_price_way;
        private String wholesale_unit;

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_ext_id() {
            return product_ext_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public int getCategory_id() {
            return category_id;
        }

        public String getImage() {
            return image;
        }

        /**
         * Replaces only the main image string; image_list stays as it was.
         */
        public void setImage(String image) {
            this.image = image;
        }

        public String getImage_list() {
            return image_list;
        }

        public String getVideo() {
            return video;
        }

        public String getSell_price() {
            return sell_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getSymbol_price() {
            return symbol_price;
        }

        public String getScore() {
            return score;
        }

        public int getSell_type() {
            return sell_type;
        }

        public double getCoupon() {
            return coupon;
        }

        public float getEva() {
            return eva;
        }

        public String getLook_num() {
            return look_num;
        }

        public int getStock_virtual() {
            return stock_virtual;
        }

        public int getCan_add_cart() {
            return can_add_cart;
        }

        public int getPurchase_limit_max() {
            return purchase_limit_max;
        }

        public void setPurchase_limit_max(int purchase_limit_max) {
            this.purchase_limit_max = purchase_limit_max;
        }

        public List<ProductSpecBean> getSpec() {
            return spec;
        }

        public void setSpec(List<ProductSpecBean> spec) {
            this.spec = spec;
        }

        public String getSpec_info() {
            return spec_info;
        }

        public String getSpec_value() {
            return spec_value;
        }

        public void setSpec_value(String spec_value) {
            this.spec_value = spec_value;
        }

        public WholesaleConfigBean getWholesale_config() {
            return wholesale_config;
        }

        public int getWholesale_price_way() {
            return wholesale_price_way;
        }

        public String getWholesale_unit() {
            return wholesale_unit;
        }
    }

    /**
     * Seller summary; tel is kept as text, so leading zeros and symbols survive.
     */
    public static class SupplyInfoBean {
        private String id;
        private String name;
        private String logo;
        private String tel;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getTel() {
            return tel;
        }
    }

    /**
     * Detail rows: the constructor fills title and name, while value and sumprice start null and
     * are set afterwards.
     */
    public static class ShowfieldBean {
        private String title;
        private String name;
        private String value;
        /**
         * A BigDecimal keeps price sums exact: 0.1 built from a string and added three times stays
         * 0.3, where double gives 0.30000000000000004.
         */
        private BigDecimal sumprice;

        public ShowfieldBean(String title, String name) {
            this.title = title;
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public BigDecimal getSumprice() {
            return sumprice;
        }

        public void setSumprice(BigDecimal sumprice) {
            this.sumprice = sumprice;
        }
    }

    /**
     * sum, img, good, normal and bad are separate strings; nothing here checks that good, normal
     * and bad add up to sum.
     */
    public static class productEvaSumBean {
        private String sum;
        private String img;
        private String good;
        private String normal;
        private String bad;

        public String getSum() {
            return sum;
        }

        public String getImg() {
            return img;
        }

        public String getGood() {
            return good;
        }

        public String getNormal() {
            return normal;
        }

        public String getBad() {
            return bad;
        }
    }

    /**
     * Each of the four scores is a LevBean, so every step of
     * getSupplyEvaluation().getMs_lev().getScore() can yield null.
     */
    public static class SupplyEvaluationBean {
        private LevBean ms_lev;
        private LevBean wl_lev;
        private LevBean fh_lev;
        private LevBean fw_lev;

        public LevBean getMs_lev() {
            return ms_lev;
        }

        public LevBean getWl_lev() {
            return wl_lev;
        }

        public LevBean getFh_lev() {
            return fh_lev;
        }

        public LevBean getFw_lev() {
            return fw_lev;
        }
    }

    /**
     * Shared by all four aspects; score is a String, so comparing or averaging needs parsing.
     */
    public static class LevBean {
        private String score;

        public String getScore() {
            return score;
        }
    }
}
