/*
 * Holds app-wide settings that Gson fills from JSON, mapping two fields by @SerializedName and the
 * rest by their own field names. Most members are plain accessors for switches, app ids and text.
 * A few getters derive values instead: the IM getters split im_addr into a base URL, a bare host
 * and a port, getImUpload adds a scheme to the upload address, and the video getters turn second
 * strings into milliseconds with defaults.
 */
package common.app.base.fragment.mall.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class SignSettingBean {

    @SerializedName("app_login_wx")
    public int app_login_wx;//-微信登录

    @SerializedName("app_login_qq")
    public int app_login_qq;//-QQ登录

    private int is_enable_sign;

    private int is_enable_offlinesupply;

    private String logo_mobile;

    private String logo_mobile_abort_logo;
    private String copyright;
    private String app_disable_msg;//关闭文案

    private int is_enable_app;//app关闭开关
    private int elect_voucher;//-电子凭证开关

    private String wx_open_appid;//-微信AppId
    private String qq_open_appid;//-QQAppId

    public String getIm_appid() {
        return im_appid;
    }

    public void setIm_appid(String im_appid) {
        this.im_appid = im_appid;
    }

    private String im_appid;

    private int livevideo;//直播开关

    /**
     * Gson leaves this null when the JSON lacks the key, so callers of getExchanges must handle
     * null.
     */
    private List<JiaoyisuoBean> exchanges;

    public int getLivevideo() {
        return livevideo;
    }

    public void setLivevideo(int livevideo) {
        this.livevideo = livevideo;
    }

    public int getElect_voucher() {
        return elect_voucher;
    }

    public void setElect_voucher(int elect_voucher) {
        this.elect_voucher = elect_voucher;
    }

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

    public int getApp_login_wx() {
        return app_login_wx;
    }

    public void setApp_login_wx(int app_login_wx) {
        this.app_login_wx = app_login_wx;
    }

    public int getApp_login_qq() {
        return app_login_qq;
    }

    public void setApp_login_qq(int app_login_qq) {
        this.app_login_qq = app_login_qq;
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

    public String getLogo_mobile() {
        // A null logo is replaced by an empty string and stored, so this getter never returns
        // null.
        if (logo_mobile == null) {
            logo_mobile = "";
        }

        return logo_mobile;
    }

    public void setLogo_mobile(String logo_mobile) {
        this.logo_mobile = logo_mobile;
    }

    /**
     * Raw IM server address read by getAllImUrl, getImUrl and getImPort; it may carry a scheme and
     * a trailing :port.
     */
    private String im_addr;
    private String im_addr_upload;

    public String getIm_addr() {
        return im_addr;
    }

    public void setIm_addr(String im_addr) {
        this.im_addr = im_addr;
    }

    public String getIm_addr_upload() {
        return im_addr_upload;
    }

    public void setIm_addr_upload(String im_addr_upload) {
        this.im_addr_upload = im_addr_upload;
    }

    public String getBaidu_map_ak() {
        return baidu_map_ak;
    }

    public void setBaidu_map_ak(String baidu_map_ak) {
        this.baidu_map_ak = baidu_map_ak;
    }

    private String baidu_map_ak;


    public String getWx_open_appid() {
        return wx_open_appid;
    }

    public void setWx_open_appid(String wx_open_appid) {
        this.wx_open_appid = wx_open_appid;
    }

    public String getQq_open_appid() {
        return qq_open_appid;
    }

    public void setQq_open_appid(String qq_open_appid) {
        this.qq_open_appid = qq_open_appid;
    }

    public List<JiaoyisuoBean> getExchanges() {
        return exchanges;
    }

    public void setExchanges(List<JiaoyisuoBean> exchanges) {
        this.exchanges = exchanges;
    }

    public String getAllImUrl() {
        String domain = "";
        if (!TextUtils.isEmpty(im_addr) && im_addr.lastIndexOf(":") > 1) {
            domain = im_addr.lastIndexOf(":") == im_addr.indexOf("://") ? im_addr : im_addr.substring(0, im_addr.lastIndexOf(":"));
        }
        if (!domain.startsWith("http")) {
            domain = "https://" + domain;
        }
        if (!domain.endsWith("/")){
            domain = domain + "/";
        }

        return domain;
    }
    public String getImUrl() {
        String domain = "";
        if (!TextUtils.isEmpty(im_addr) && im_addr.lastIndexOf(":") > 1) {
            domain = im_addr.lastIndexOf(":") == im_addr.indexOf("://") ? im_addr : im_addr.substring(0, im_addr.lastIndexOf(":"));
        }
        if (domain.startsWith("http")) {
            domain = domain.substring(domain.indexOf("://") +3,domain.length());
        }

        return domain;
    }
    public String getImPort() {
        String domain = "";
        if (!TextUtils.isEmpty(im_addr)&&im_addr.lastIndexOf(":")>1&&im_addr.lastIndexOf(":")!=im_addr.indexOf("://")&&im_addr.length()>im_addr.lastIndexOf(":")+1) {
            domain = im_addr.substring(im_addr.lastIndexOf(":") + 1, im_addr.length());

        }

        return domain;
    }
    public String getImUpload() {
        if (!TextUtils.isEmpty(im_addr_upload) && !im_addr_upload.startsWith("http")) {
            im_addr_upload = "https://" + im_addr_upload;
        }
        return im_addr_upload;
    }

    private String short_video_time_min;//-视频录制最短时长（秒）
    private String short_video_time_max;//-视频录制最长时长（秒）

    /**
     * Uses BigDecimal, so fractions survive: 2.5 seconds gives 2500 ms. An empty value, or one
     * whose integer part is below 1 such as 0.5, falls back to 3000 ms. A non-numeric string
     * throws NumberFormatException.
     */
    public int getShort_video_time_min() {
        if (TextUtils.isEmpty(short_video_time_min) || new BigDecimal(short_video_time_min).intValue() < 1) {
            return 3 * 1000;
        }
        return new BigDecimal(short_video_time_min).multiply(new BigDecimal(1000)).intValue();
    }

    public void setShort_video_time_min(String short_video_time_min) {
        this.short_video_time_min = short_video_time_min;
    }

    /**
     * Same conversion as the minimum, with a 15000 ms fallback: 20 gives 20000, while 0 or empty
     * gives 15000.
     */
    public int getShort_video_time_max() {
        if (TextUtils.isEmpty(short_video_time_max) || new BigDecimal(short_video_time_max).intValue() < 1) {
            return 15 * 1000;
        }
        return new BigDecimal(short_video_time_max).multiply(new BigDecimal(1000)).intValue();
    }

    public void setShort_video_time_max(String short_video_time_max) {
        this.short_video_time_max = short_video_time_max;
    }

}
