/*
 * Gson model of the registration form settings that mobileRequire returns, with helpers that turn
 * server lists and int flags into booleans. A form item is shown when its key appears in showItem
 * and required when it appears in requireItem. Both lookups return false when the list is null.
 * Separate int flags, each compared with 1, control intro editing, username editing and area-based
 * intro display.
 */
package com.app.lg4e.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisterInfo {

    @SerializedName("introducer") public List<String> introducer;
    @SerializedName("require") public List<String> requireItem;
    @SerializedName("intro") public String intro;
    @SerializedName("intro_by_area") public int intro_by_area;
    @SerializedName("show") public List<String> showItem;
    public int is_show_agreement;//是否显示 用户协议及隐私政策

    public int edit_intro;//是否可编辑

    public boolean isShowPayPwd() {
        return isShow("paypwd");
    }

    public boolean mustInputPayPwd() {
        return mustInput("paypwd");
    }

    public boolean isShowMobile() {
        return isShow("mobile");
    }

    public boolean mustInputMobile() {
        return mustInput("mobile");
    }

    public boolean isShowIntro() {
        return isShow("intro");
    }

    public boolean mustInputIntro() {
        return mustInput("intro");
    }
    public boolean canEditIntro() {
        return edit_intro==1 ;
    }
    public boolean isShowNickName() {
        return isShow("nickname");
    }

    public boolean mustInputNickName() {
        return mustInput("nickname");
    }

    /**
     * Location is keyed by the province entry, so both location helpers depend on province being
     * listed.
     */
    public boolean isShowLocaion() {
        return isShow("province");
    }

    public boolean mustInputLocation() {
        return mustInput("province");
    }
    public boolean isShowIntroByArea(){
        return intro_by_area==1;
    }
    public boolean isShowAddr() {
        return isShow("address");
    }

    public boolean mustInputAddr() {
        return mustInput("address");
    }

    public boolean isShowUserName() {
        return isShow("username");
    }

    public boolean mustInputUserName() {
        return mustInput("username");
    }
    /**
     * A null list means nothing is required. For example, requireItem [mobile] makes
     * mustInputMobile true and mustInputPayPwd false.
     */
    private boolean mustInput(String item) {
        return requireItem != null && requireItem.contains(item);
    }

    private boolean isShow(String item) {
        return showItem != null && showItem.contains(item);
    }

    /**
     * Checks the list passed in, not a field of this object, and returns false for null.
     */
    public boolean needIntro(List<String>  needIntros){
        return needIntros!=null && needIntros.contains("intro");
    }

    //如果有自动生成的盟主账号
    public String new_username;
    public int edit_username;

    public boolean canEditUserName(){
        // Only the value 1 enables editing; 0, 2 or any other value gives false.
        return edit_username==1;
    }
}
