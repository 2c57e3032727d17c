/*
 * Holds one offline-store cart line: shop, user, product with its ext_id and ext_name, quantity,
 * and prices kept as text. It has only public fields with getters and setters. The choose flag
 * carries the checked state for the cart screen.
 */
package common.app.mall.db;

/**
 * 线下店购物车商品，对应OFFLINE_SHOP_CAR_ENTITY表
 */
public class OfflineShopCarEntity {
    /**
     * A boxed Long, so it can be null for a line that has no id yet.
     */
    public Long id;
    /**
     * The bar code is kept as text, so leading zeros survive.
     */
    public String bar_code;
    /**
     * Shop and user ids are strings, as received.
     */
    public String shop_id;
    public String shop_name;
    public String user_id;
    public String product_id;
    public String ext_id;
    public String ext_name;
    /**
     * Quantity as a primitive int, defaulting to 0.
     */
    public int num;
    public String product_name;
    public String product_logo;
    /**
     * Prices and the score are text as received; parse them before any sum or comparison.
     */
    public String product_sellprice;
    public String product_oldprice;
    public String product_score;
    public boolean choose;//购物车中是否选中，不入库

    /**
     * Every field starts null, 0 or false.
     */
    public OfflineShopCarEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBar_code() {
        return bar_code;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getExt_id() {
        return ext_id;
    }

    public void setExt_id(String ext_id) {
        this.ext_id = ext_id;
    }

    public String getExt_name() {
        return ext_name;
    }

    public void setExt_name(String ext_name) {
        this.ext_name = ext_name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_logo() {
        return product_logo;
    }

    public void setProduct_logo(String product_logo) {
        this.product_logo = product_logo;
    }

    public String getProduct_sellprice() {
        return product_sellprice;
    }

    public void setProduct_sellprice(String product_sellprice) {
        this.product_sellprice = product_sellprice;
    }

    public String getProduct_oldprice() {
        return product_oldprice;
    }

    public void setProduct_oldprice(String product_oldprice) {
        this.product_oldprice = product_oldprice;
    }

    public String getProduct_score() {
        return product_score;
    }

    public void setProduct_score(String product_score) {
        this.product_score = product_score;
    }

    /**
     * Named getChoose rather than isChoose. The boolean defaults to false, so new lines start
     * unchecked.
     */
    public boolean getChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

}
