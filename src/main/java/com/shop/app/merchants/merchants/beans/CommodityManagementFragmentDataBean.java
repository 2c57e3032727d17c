/*
 * Describes one product entry as mutable fields with plain getters and setters, plus a local
 * selection flag that the other setters never touch. Almost every value, including ids, counts,
 * prices, stock and the yes/no markers, is stored as a string and returned unparsed. getImage is
 * the one accessor with logic: it falls back to the thumbnail and writes that fallback into the
 * image field. The class is Serializable, so a whole instance, selection flag included, can be
 * written out with Java serialization.
 */
package com.shop.app.merchants.merchants.beans;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Every field is a String or a boolean, so Java serialization of an instance needs no other class
 * to be serializable.
 */
public class CommodityManagementFragmentDataBean implements Serializable {
    private String product_id;
    private String product_name;
    private String status;
    /**
     * is_show, is_del and is_cod are kept as text, not booleans. Checks on them must compare
     * strings, and null means the value was never set.
     */
    private String is_show;
    private String is_del;
    private String username;
    private String user_id;
    private String brand_id;
    private String category_id;
    private String category_supply_id;
    private String recommend_type;
    private String sell_type;
    private String keywords;
    private String image;
    /**
     * image_list is a single string rather than a list. If it holds several images, splitting them
     * apart is up to the caller.
     */
    private String image_list;
    /**
     * image_thumb also serves as the fallback for getImage when image is null or empty.
     */
    private String image_thumb;
    /**
     * w_time, u_time and c_time are stored as given; nothing here parses or orders them.
     */
    private String w_time;
    private String u_time;
    private String c_time;
    private String c_desc;
    private String freight_id;
    private String logistics_type;
    /**
     * The counters, such as look_num, sell_num, share_num and eva_num, are strings. Incrementing
     * or sorting them needs parsing first, and a null counter means it was never set.
     */
    private String look_num;
    private String sell_num;
    private String share_num;
    private String eva_num;
    private String is_cod;
    private String product_ext_id;
    private String spec_names;
    private String spec_values;
    private String product_no;
    /**
     * supply_price, market_price and sell_price are separate strings, and no relation between them
     * is enforced.
     */
    private String supply_price;
    private String market_price;
    private String sell_price;
    private String pv;
    private String coupon;
    private String product_weight;
    private String score;
    private String reward_coupon;
    private String reward_score;
    private String delivery_price;
    private String fav_num;
    private String source;
    private String source_supply;
    /**
     * stock_num is text too. A caller deciding whether an item is in stock has to parse it and
     * handle null.
     */
    private String stock_num;


    /**
     * Reports the selection flag, which is false for a new instance until setSelect(true) is
     * called.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Only the caller changes this flag; none of the other setters reset it.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Declared after the accessors, but still initialized before any constructor body runs, so a
     * new instance starts unselected. It is not transient, so serialization keeps the selection.
     */
    private boolean isSelect = false;

    public String getProduct_id() {
        return this.product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return this.product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_show() {
        return this.is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getIs_del() {
        return this.is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getBrand_id() {
        return this.brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getCategory_id() {
        return this.category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_supply_id() {
        return this.category_supply_id;
    }

    public void setCategory_supply_id(String category_supply_id) {
        this.category_supply_id = category_supply_id;
    }

    public String getRecommend_type() {
        return this.recommend_type;
    }

    public void setRecommend_type(String recommend_type) {
        this.recommend_type = recommend_type;
    }

    public String getSell_type() {
        return this.sell_type;
    }

    public void setSell_type(String sell_type) {
        this.sell_type = sell_type;
    }

    public String getKeywords() {
        return this.keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * TextUtils.isEmpty treats both null and a zero-length string as empty. In that case the
     * getter copies image_thumb into image before returning it, so the read has a side effect.
     * With image "" and image_thumb "t.jpg", the first call returns "t.jpg" and image now holds
     * "t.jpg", so a later setImage_thumb("u.jpg") no longer changes what getImage returns. If
     * image_thumb is also null, image becomes null and the fallback is tried again on the next
     * call.
     */
    public String getImage() {
        if(TextUtils.isEmpty(image)){
            image=image_thumb;
        }
        return this.image;
    }

    /**
     * Replaces any fallback value that getImage copied in. Setting null or an empty string turns
     * the thumbnail fallback back on.
     */
    public void setImage(String image) {
        this.image = image;
    }

    public String getImage_list() {
        return this.image_list;
    }

    public void setImage_list(String image_list) {
        this.image_list = image_list;
    }

    /**
     * Returns the raw thumbnail field, without the fallback logic of getImage.
     */
    public String getImage_thumb() {
        return this.image_thumb;
    }

    public void setImage_thumb(String image_thumb) {
        this.image_thumb = image_thumb;
    }

    public String getW_time() {
        return this.w_time;
    }

    public void setW_time(String w_time) {
        this.w_time = w_time;
    }

    public String getU_time() {
        return this.u_time;
    }

    public void setU_time(String u_time) {
        this.u_time = u_time;
    }

    public String getC_time() {
        return this.c_time;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    public String getC_desc() {
        return this.c_desc;
    }

    public void setC_desc(String c_desc) {
        this.c_desc = c_desc;
    }

    public String getFreight_id() {
        return this.freight_id;
    }

    public void setFreight_id(String freight_id) {
        this.freight_id = freight_id;
    }

    public String getLogistics_type() {
        return this.logistics_type;
    }

    public void setLogistics_type(String logistics_type) {
        this.logistics_type = logistics_type;
    }

    public String getLook_num() {
        return this.look_num;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }

    public String getSell_num() {
        return this.sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public String getShare_num() {
        return this.share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public String getEva_num() {
        return this.eva_num;
    }

    public void setEva_num(String eva_num) {
        this.eva_num = eva_num;
    }

    public String getIs_cod() {
        return this.is_cod;
    }

    public void setIs_cod(String is_cod) {
        this.is_cod = is_cod;
    }

    public String getProduct_ext_id() {
        return this.product_ext_id;
    }

    public void setProduct_ext_id(String product_ext_id) {
        this.product_ext_id = product_ext_id;
    }

    public String getSpec_names() {
        return this.spec_names;
    }

    public void setSpec_names(String spec_names) {
        this.spec_names = spec_names;
    }

    public String getSpec_values() {
        return this.spec_values;
    }

    public void setSpec_values(String spec_values) {
        this.spec_values = spec_values;
    }

    public String getProduct_no() {
        return this.product_no;
    }

    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }

    public String getSupply_price() {
        return this.supply_price;
    }

    public void setSupply_price(String supply_price) {
        this.supply_price = supply_price;
    }

    public String getMarket_price() {
        return this.market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getSell_price() {
        return this.sell_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public String getPv() {
        return this.pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getCoupon() {
        return this.coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getProduct_weight() {
        return this.product_weight;
    }

    public void setProduct_weight(String product_weight) {
        this.product_weight = product_weight;
    }

    public String getScore() {
        return this.score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getReward_coupon() {
        return this.reward_coupon;
    }

    public void setReward_coupon(String reward_coupon) {
        this.reward_coupon = reward_coupon;
    }

    public String getReward_score() {
        return this.reward_score;
    }

    public void setReward_score(String reward_score) {
        this.reward_score = reward_score;
    }

    public String getDelivery_price() {
        return this.delivery_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public String getFav_num() {
        return this.fav_num;
    }

    public void setFav_num(String fav_num) {
        this.fav_num = fav_num;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource_supply() {
        return this.source_supply;
    }

    public void setSource_supply(String source_supply) {
        this.source_supply = source_supply;
    }

    public String getStock_num() {
        return this.stock_num;
    }

    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }
}
