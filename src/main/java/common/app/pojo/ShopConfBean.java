/*
 * Holds shop-level switches and display strings as private fields, each exposed through a plain
 * getter and setter pair. The int switches carry 1 for on and 0 for off where their comments say
 * so, and an unset int reads as 0, the same as off. getLogo_mobile is the one accessor with logic:
 * it replaces a null logo with "" and stores it.
 */
package common.app.pojo;

public class ShopConfBean {
    private int    is_enable_app;
    private String app_disable_msg;
    private int    is_enable_sign;             //签到开关:1-开启;0-关闭
    private int    is_enable_offlinesupply;   //快约开关:1-开启;0-关闭
    private int is_enable_mmverify;
    private String logo_mobile;
    private String logo_mobile_abort_logo;

    private String copyright;
    private int is_open_appupload;

    public String getLogo_mobile_abort_logo() {
        return logo_mobile_abort_logo;
    }

    public void setLogo_mobile_abort_logo(String logo_mobile_abort_logo) {
        this.logo_mobile_abort_logo = logo_mobile_abort_logo;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public int getIs_enable_app() {
        return is_enable_app;
    }

    public void setIs_enable_app(int is_enable_app) {
        this.is_enable_app = is_enable_app;
    }

    public String getApp_disable_msg() {
        return app_disable_msg;
    }

    public void setApp_disable_msg(String app_disable_msg) {
        this.app_disable_msg = app_disable_msg;
    }

    public int getIs_enable_sign() {
        return is_enable_sign;
    }

    public void setIs_enable_sign(int is_enable_sign) {
        this.is_enable_sign = is_enable_sign;
    }

    public int getIs_enable_offlinesupply() {
        return is_enable_offlinesupply;
    }

    public void setIs_enable_offlinesupply(int is_enable_offlinesupply) {
        this.is_enable_offlinesupply = is_enable_offlinesupply;
    }

    /**
     * The "" is written back into the field, so later reads return it without rechecking;
     * getLogo_mobile_abort_logo and getCopyright, by contrast, return null when nothing was set.
     */
    public String getLogo_mobile() {
        if (logo_mobile == null) {
            logo_mobile = "";
        }
        return logo_mobile;
    }

    public void setLogo_mobile(String logo_mobile) {
        this.logo_mobile = logo_mobile;
    }

    public int getIs_enable_mmverify() {
        return is_enable_mmverify;
    }

    public void setIs_enable_mmverify(int is_enable_mmverify) {
        this.is_enable_mmverify = is_enable_mmverify;
    }

    public int getIs_open_appupload() {
        return is_open_appupload;
    }

    public void setIs_open_appupload(int is_open_appupload) {
        this.is_open_appupload = is_open_appupload;
    }
}
