/*
 * Groups advertisement lists as a plain holder, with one List<AdvertEntity> for each named slot,
 * plus getters, setters and a toString. Every getter returns the stored list reference directly
 * and every setter replaces it. A list obtained from a getter and then changed by the caller
 * therefore changes this object's contents too. Fields start null, so a slot that was never set
 * reads as null rather than as an empty list.
 */
package com.shop.app.mall.bean;

import common.app.base.fragment.mall.model.AdvertEntity;

import java.util.List;

public class BaseAdverEntity {

    /**
     * Slot fields are independent: setting one never touches another, and nothing here checks for
     * null or empty lists.
     */
    private List<AdvertEntity> mobile_index_slide;
    private List<AdvertEntity> mobile_supply_list_top;
    private List<AdvertEntity> mobile_index_left_down;
    private List<AdvertEntity> mobile_index_left_up;
    private List<AdvertEntity> mobile_index_right_down;
    private List<AdvertEntity> mobile_index_right_up;
    private List<AdvertEntity> mobile_index_like;
    private List<AdvertEntity> mobile_index_banner;
    /**
     * Declaration order does not matter to Java, so this field can be declared last even though
     * its accessors come first in the class body.
     */
    private List<AdvertEntity> mobile_tbk_banner;

    public List<AdvertEntity> getMobile_tbk_banner() {
        return mobile_tbk_banner;
    }

    public void setMobile_tbk_banner(List<AdvertEntity> mobile_tbk_banner) {
        this.mobile_tbk_banner = mobile_tbk_banner;
    }

    public List<AdvertEntity> getMobile_index_slide() {
        return mobile_index_slide;
    }

    public void setMobile_index_slide(List<AdvertEntity> mobile_index_slide) {
        this.mobile_index_slide = mobile_index_slide;
    }

    public List<AdvertEntity> getMobile_index_left_down() {
        return mobile_index_left_down;
    }

    public void setMobile_index_left_down(List<AdvertEntity> mobile_index_left_down) {
        this.mobile_index_left_down = mobile_index_left_down;
    }

    public List<AdvertEntity> getMobile_index_left_up() {
        return mobile_index_left_up;
    }

    public void setMobile_index_left_up(List<AdvertEntity> mobile_index_left_up) {
        this.mobile_index_left_up = mobile_index_left_up;
    }

    public List<AdvertEntity> getMobile_index_right_down() {
        return mobile_index_right_down;
    }

    public void setMobile_index_right_down(List<AdvertEntity> mobile_index_right_down) {
        this.mobile_index_right_down = mobile_index_right_down;
    }

    public List<AdvertEntity> getMobile_index_right_up() {
        return mobile_index_right_up;
    }

    public void setMobile_index_right_up(List<AdvertEntity> mobile_index_right_up) {
        this.mobile_index_right_up = mobile_index_right_up;
    }

    public List<AdvertEntity> getMobile_supply_list_top() {
        return mobile_supply_list_top;
    }

    public void setMobile_supply_list_top(List<AdvertEntity> mobile_supply_list_top) {
        this.mobile_supply_list_top = mobile_supply_list_top;
    }

    public List<AdvertEntity> getMobile_index_like() {
        return mobile_index_like;
    }

    public void setMobile_index_like(List<AdvertEntity> mobile_index_like) {
        this.mobile_index_like = mobile_index_like;
    }

    /**
     * Returns the exact reference last stored by setMobile_index_banner, or null if none was
     * stored.
     */
    public List<AdvertEntity> getMobile_index_banner() {
        return mobile_index_banner;
    }

    public void setMobile_index_banner(List<AdvertEntity> mobile_index_banner) {
        this.mobile_index_banner = mobile_index_banner;
    }

    @Override
    public String toString() {
        // Concatenates the named lists into one string. String concatenation prints a null list as
        // the text null, so calling this on a fresh object does not throw. Each list contributes
        // its own toString, which for its elements depends on AdvertEntity.
        return "BaseAdverEntity{" +
                "mobile_index_slide=" + mobile_index_slide +
                ", mobile_supply_list_top=" + mobile_supply_list_top +
                ", mobile_index_left_down=" + mobile_index_left_down +
                ", mobile_index_left_up=" + mobile_index_left_up +
                ", mobile_index_right_down=" + mobile_index_right_down +
                ", mobile_index_right_up=" + mobile_index_right_up +
                ", mobile_index_like=" + mobile_index_like +
                ", mobile_tbk_banner=" + mobile_tbk_banner +
                '}';
    }
}
