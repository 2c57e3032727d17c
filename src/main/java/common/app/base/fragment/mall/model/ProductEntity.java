/*
 * A Gson-mapped product record used by the mall lists and detail screens. Most fields are strings,
 * so prices, scores and stock arrive as text, and the JSON key "stock" fills stock_virtual. A few
 * getters normalize values: a product id ending in ".0" is trimmed, an empty market price becomes
 * "0", an empty currency symbol falls back to "¥", and the view count is returned as text.
 * toString reads the fields directly, so it shows the raw values rather than these normalized
 * ones.
 */
package common.app.base.fragment.mall.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 带默认属性的实体类
 */

public class ProductEntity {

    /**
     * The id can arrive in a decimal form such as "123.0"; getProduct_id trims that suffix.
     */
    private String product_id;   // 这个数字可能是小数 注意
    private String product_ext_id;
    private String product_name;
    private String image;
    private String image_thumb;
    /**
     * This field is public, unlike the others, so it can be read as a number directly, while
     * getLook_num returns it as text.
     */
    public long look_num;
    private long sell_num;  //销量
    private String product_no;
    private String product_weight;
    private String spec_name;
    private String spec_value;
    /**
     * Gson fills this from the JSON key "stock", not from the field name.
     */
    @SerializedName("stock")
    private String stock_virtual;
    private String sell_price;
    private String market_price;
    private String supply_price;
    private String pv;
    private String score;
    private String coupon;   //抵扣券
    private String active;  // 激活状态
    private String user_id;
    private String username;

    /**
     * When their JSON keys are missing, the numeric fields stay at 0 because Gson leaves unset
     * primitives at their defaults.
     */
    private int sell_type;
    private String reward_coupon;
    private String reward_score;
    private long category_id;
    private String symbol_price;
    private int recommend_type;
    private String supply_user_id; // 供应商用户id
    private String supply_name; // 供应商名
    private String supply_tel; // 供应商电话

    public String getSymbol_price() {
        // A null or empty symbol falls back to "¥". Unlike getMarket_price, the fallback is not
        // stored, so toString still shows the raw value.
        if (TextUtils.isEmpty(symbol_price)) return "¥";
        return symbol_price;
    }

    public void setSymbol_price(String symbol_price) {
        this.symbol_price = symbol_price;
    }

    public long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public String getProduct_id() {
        // The null check keeps a missing id as null. Only an exact ".0" ending is removed, so
        // "123.0" becomes "123", while "12.5" and "120" are left unchanged.
        if (product_id != null && product_id.endsWith(".0")) {
            // The trimmed id is written back to the field, so toString shows the trimmed form only
            // after this getter has run once.
            product_id = product_id.substring(0, product_id.length() - 2);
        }
        return product_id;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_ext_id() {
        return product_ext_id;
    }

    public void setProduct_ext_id(String product_ext_id) {
        this.product_ext_id = product_ext_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage_thumb() {
        return image_thumb;
    }

    public void setImage_thumb(String image_thumb) {
        this.image_thumb = image_thumb;
    }

    public String getLook_num() {
        // Concatenating with "" turns the long into its decimal text, so 42 becomes "42".
        return "" + look_num;
    }

    /**
     * The setter takes an int, which widens into the long field, so values above the int range can
     * only come from Gson or a direct field write.
     */
    public void setLook_num(int look_num) {
        this.look_num = look_num;
    }

    public String getProduct_no() {
        return product_no;
    }

    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }

    public String getProduct_weight() {
        return product_weight;
    }

    public void setProduct_weight(String product_weight) {
        this.product_weight = product_weight;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getSpec_value() {
        return spec_value;
    }

    public void setSpec_value(String spec_value) {
        this.spec_value = spec_value;
    }

    public String getStock_virtual() {
        return stock_virtual;
    }

    public void setStock_virtual(String stock_virtual) {
        this.stock_virtual = stock_virtual;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public String getMarket_price() {
        // A null or empty price is replaced by "0" and stored in the field, so later reads and
        // toString also see "0".
        if (TextUtils.isEmpty(market_price)) market_price = "0";
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getSupply_price() {
        return supply_price;
    }

    public void setSupply_price(String supply_price) {
        this.supply_price = supply_price;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getSell_type() {
        return sell_type;
    }

    public void setSell_type(int sell_type) {
        this.sell_type = sell_type;
    }

    public String getReward_coupon() {
        return reward_coupon;
    }

    public void setReward_coupon(String reward_coupon) {
        this.reward_coupon = reward_coupon;
    }

    public String getReward_score() {
        return reward_score;
    }

    public void setReward_score(String reward_score) {
        this.reward_score = reward_score;
    }

    public int getRecommend_type() {
        return recommend_type;
    }

    public void setRecommend_type(int recommend_type) {
        this.recommend_type = recommend_type;
    }

    public String getSupply_user_id() {
        return supply_user_id;
    }

    public void setSupply_user_id(String supply_user_id) {
        this.supply_user_id = supply_user_id;
    }

    public String getSupply_name() {
        return supply_name;
    }

    public void setSupply_name(String supply_name) {
        this.supply_name = supply_name;
    }

    public String getSupply_tel() {
        return supply_tel;
    }

    public void setSupply_tel(String supply_tel) {
        this.supply_tel = supply_tel;
    }

    /**
     * The sales count stays a long here, while the view count is handed out as a string.
     */
    public long getSell_num() {
        return sell_num;
    }

    public void setSell_num(long sell_num) {
        this.sell_num = sell_num;
    }

    @Override
    public String toString() {
        // The fields are read directly, without the getters, so a null market_price or
        // symbol_price prints as null, and product_id appears untrimmed unless getProduct_id has
        // already run.
        return "ProductEntity{" +
                "product_id='" + product_id + '\'' +
                ", product_ext_id='" + product_ext_id + '\'' +
                ", product_name='" + product_name + '\'' +
                ", image='" + image + '\'' +
                ", image_thumb='" + image_thumb + '\'' +
                ", look_num=" + look_num +
                ", sell_num=" + sell_num +
                ", product_no='" + product_no + '\'' +
                ", product_weight='" + product_weight + '\'' +
                ", spec_name='" + spec_name + '\'' +
                ", spec_value='" + spec_value + '\'' +
                ", stock_virtual='" + stock_virtual + '\'' +
                ", sell_price='" + sell_price + '\'' +
                ", market_price='" + market_price + '\'' +
                ", supply_price='" + supply_price + '\'' +
                ", pv='" + pv + '\'' +
                ", score='" + score + '\'' +
                ", coupon='" + coupon + '\'' +
                ", active='" + active + '\'' +
                ", user_id='" + user_id + '\'' +
                ", username='" + username + '\'' +
                ", sell_type=" + sell_type +
                ", reward_coupon='" + reward_coupon + '\'' +
                ", reward_score='" + reward_score + '\'' +
                ", category_id=" + category_id +
                ", symbol_price='" + symbol_price + '\'' +
                ", recommend_type=" + recommend_type +
                ", supply_user_id='" + supply_user_id + '\'' +
                ", supply_name='" + supply_name + '\'' +
                ", supply_tel='" + supply_tel + '\'' +
                '}';
    }
}
