/*
 * Holds site-wide configuration: feature switches, login and map keys, license values, video
 * limits and IM connection settings, mostly stored as received behind plain accessors. A few
 * getters normalise on read: the two short-video duration getters replace 0 with a default and
 * scale small values by 1000, and getImUpload adds an https scheme, all three writing the result
 * back into the field. getAllImUrl, getImUrl and getImPort derive a base URL, a bare host and a
 * port from im_addr by splitting it at its last colon. The switches use different on/off codes, so
 * each must be checked against its own field comment.
 */
package common.app.pojo;

import android.text.TextUtils;

public class XsyConfigBean {
    private int    shop_order_receive;              // 是否开启下单后商家接单功能 0：关闭 1：开启
    private int    shop_order_receive_day;          // 下单后商家必须在x天内接单
    private String live_video_licensekey;           // string 直播视频-license
    private String live_video_licenseurl;           // string 直播视频-license
    private String short_video_licensekey;          // string 拍摄视频-license
    private String short_video_licenseurl;          // string 拍摄视频-license
    /**
     * Raw value as received; getShort_video_time_max converts it to milliseconds on read and
     * overwrites this field with the result.
     */
    private int    short_video_time_max;                    // 小视频录制最大时长
    private int    short_video_time_min;                    // 小视频录制最小时长
    /**
     * Kept as a String, unlike the int switches, so a check against its 0/1 codes compares text
     * such as "1", not a number.
     */
    private String open;                            // 0关闭 1开启
    private int pwd_level;                 // 密码强度功能，1为开启，0为不开启
    private String qq_open_appid_android;           // QQ安卓登录APPID
    private String qq_open_appid_ios;               // QQ ios登录APPID
    private String baidu_map_ak_android;
    private String baidu_map_ak_ios;
    private int user_data_report;            // 数据上报 0关闭(默认)，1开启
    private String sys_map_baidu_front;
    private int phone_number;
    private String cdn_domain;
    private String logo_mobile;
    private int    area_version;                    //地址库的版本号，手机端来判断是否是最新的地址库
    private String wx_open_appid;                   // weixin
    private String enable_manmachine;               //缘聊配置
    private String protocol;                        //缘聊配置
    private String pwd_level_str;
    private int    is_enable_im;                    //IM聊天功能开启
    private String im_appid;                        // im_appid 环信配置
    /**
     * Sole input for getAllImUrl, getImUrl and getImPort, which expect a form like host:port,
     * optionally with an http or https scheme in front.
     */
    private String im_addr;                         // 环信配置h5
    private String im_addr_web;                     // im_addr_web 环信配置
    /**
     * Rewritten in place by getImUpload, not only read there.
     */
    private String im_addr_upload;                  // 上传配置
    private String user_tjr_autoreset_time;                  // 用户可设置上级推荐人id的周期

    /**
     * These three login switches use 2, not 0, for off, so a test such as != 0 would treat an off
     * switch as on.
     */
    private int app_login_qq;//     是否开启手机APP QQ方式登录[活体分享登录] 1：开启      2：否
    private int app_login_wx;//     是否开启手机APP 微信方式登录[活体分享登录] 1：开启      2：否
    private int app_login_dy;//     是否开启手机APP 抖音方式登录[活体分享登录] 1：开启      2：否
    private String web_name;
    private String web_address;
    private String copyright;

    private int  is_enable_sign;                      //签到开关:1-开启;0-关闭

    private int is_enable_mmverify;                  //用户忘记密码设置 是否网易云手机号验证 1开  不设置或0关

    private int  elect_voucher;                       //电子会员卡开关 ：1：开启，0：关闭
    /**
     * Like the login switches, this and is_open_invoice use 2 for off; 0 is only the int default
     * when no value was set.
     */
    private int  is_open_collect;                     //1开启 2关闭 收款模块
    private int  is_open_invoice;             //是否开启商家发票选项  1开启  2关闭
    private int  quick_order;                        // 客户自助下单  0：关闭 1：开启
    private int intro; //简历
    private int friend; //友圈
    private int skill; //才艺
    private int help; //快用
    private int tuiguang; //推广
    private int is_enable_offlinesupply;            //快约开关:1-开启；
    private int share_order;                        // 分享开单入口
    private int wm;//外卖配置
    private int livevideo;//是否开启教育直播    1开;0关
    private int playback;//是否开启教育回播    1开;0关
    private int is_open_appupload;

    public int getIs_enable_mmverify() {
        return is_enable_mmverify;
    }

    public void setIs_enable_mmverify(int is_enable_mmverify) {
        this.is_enable_mmverify = is_enable_mmverify;
    }

    public String getBaidu_map_ak_android() {
        return baidu_map_ak_android;
    }

    public void setBaidu_map_ak_android(String baidu_map_ak_android) {
        this.baidu_map_ak_android = baidu_map_ak_android;
    }

    public String getBaidu_map_ak_ios() {
        return baidu_map_ak_ios;
    }

    public void setBaidu_map_ak_ios(String baidu_map_ak_ios) {
        this.baidu_map_ak_ios = baidu_map_ak_ios;
    }

    public int getArea_version() {
        return area_version;
    }

    public void setArea_version(int area_version) {
        this.area_version = area_version;
    }

    public String getCdn_domain() {
        return cdn_domain;
    }

    public void setCdn_domain(String cdn_domain) {
        this.cdn_domain = cdn_domain;
    }

    public String getLogo_mobile() {
        return logo_mobile;
    }

    public void setLogo_mobile(String logo_mobile) {
        this.logo_mobile = logo_mobile;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public int getPwd_level() {
        return pwd_level;
    }

    public void setPwd_level(int pwd_level) {
        this.pwd_level = pwd_level;
    }

    public String getQq_open_appid_android() {
        return qq_open_appid_android;
    }

    public void setQq_open_appid_android(String qq_open_appid_android) {
        this.qq_open_appid_android = qq_open_appid_android;
    }

    public String getQq_open_appid_ios() {
        return qq_open_appid_ios;
    }

    public void setQq_open_appid_ios(String qq_open_appid_ios) {
        this.qq_open_appid_ios = qq_open_appid_ios;
    }

    public int getShop_order_receive() {
        return shop_order_receive;
    }

    public void setShop_order_receive(int shop_order_receive) {
        this.shop_order_receive = shop_order_receive;
    }

    public int getShop_order_receive_day() {
        return shop_order_receive_day;
    }

    public void setShop_order_receive_day(int shop_order_receive_day) {
        this.shop_order_receive_day = shop_order_receive_day;
    }

    public String getLive_video_licensekey() {
        return live_video_licensekey;
    }

    public void setLive_video_licensekey(String live_video_licensekey) {
        this.live_video_licensekey = live_video_licensekey;
    }

    public String getLive_video_licenseurl() {
        return live_video_licenseurl;
    }

    public void setLive_video_licenseurl(String live_video_licenseurl) {
        this.live_video_licenseurl = live_video_licenseurl;
    }

    public String getShort_video_licensekey() {
        return short_video_licensekey;
    }

    public void setShort_video_licensekey(String short_video_licensekey) {
        this.short_video_licensekey = short_video_licensekey;
    }

    public String getShort_video_licenseurl() {
        return short_video_licenseurl;
    }

    public void setShort_video_licenseurl(String short_video_licenseurl) {
        this.short_video_licenseurl = short_video_licenseurl;
    }

    /**
     * Returns the maximum duration in milliseconds: 0 gives 15000, 30 gives 30000, and 60000 is
     * returned as it is.
     */
    public int getShort_video_time_max() {
        // 0 is the int default for an unset value; its replacement, 15000, is already at least
        // 1000 and so is not scaled by the next step.
        if (short_video_time_max == 0) {
            short_video_time_max = 15000;
        }
        // values below 1000 are given in seconds
        if (short_video_time_max < 1000) {
            // The scaled value is written back, so repeated reads stay stable: 20 becomes 20000 on
            // the first call, and later calls see 20000, which is not below 1000, and return it
            // unchanged. A negative value is also scaled, -5 giving -5000.
            short_video_time_max = short_video_time_max * 1000;
        }
        return short_video_time_max;
    }

    public void setShort_video_time_max(int short_video_time_max) {
        this.short_video_time_max = short_video_time_max;
    }

    /**
     * Same rules as the maximum with a 3000 default: 0 gives 3000, 5 gives 5000, and 8000 stays
     * 8000. The two getters are independent, so nothing compares the minimum with the maximum.
     */
    public int getShort_video_time_min() {
        if (short_video_time_min == 0) {
            short_video_time_min = 3000;
        }
        // values below 1000 are given in seconds
        if (short_video_time_min < 1000) {
            // Written back as in the maximum getter, so a second call does not multiply again.
            short_video_time_min = short_video_time_min * 1000;
        }
        return short_video_time_min;
    }

    public void setShort_video_time_min(int short_video_time_min) {
        this.short_video_time_min = short_video_time_min;
    }

    private int sms_need_img_verify;

    public int getSms_need_img_verify() {
        return sms_need_img_verify;
    }

    public void setSms_need_img_verify(int sms_need_img_verify) {
        this.sms_need_img_verify = sms_need_img_verify;
    }

    public String getSys_map_baidu_front() {
        return sys_map_baidu_front;
    }

    public void setSys_map_baidu_front(String sys_map_baidu_front) {
        this.sys_map_baidu_front = sys_map_baidu_front;
    }

    public String getUser_tjr_autoreset_time() {
        return user_tjr_autoreset_time;
    }

    public void setUser_tjr_autoreset_time(String user_tjr_autoreset_time) {
        this.user_tjr_autoreset_time = user_tjr_autoreset_time;
    }

    public String getWeb_address() {
        return web_address;
    }

    public void setWeb_address(String web_address) {
        this.web_address = web_address;
    }

    public String getWeb_name() {
        return web_name;
    }

    public void setWeb_name(String web_name) {
        this.web_name = web_name;
    }

    public String getWx_open_appid() {
        return wx_open_appid;
    }

    public void setWx_open_appid(String wx_open_appid) {
        this.wx_open_appid = wx_open_appid;
    }

    public String getEnable_manmachine() {
        return enable_manmachine;
    }

    public void setEnable_manmachine(String enable_manmachine) {
        this.enable_manmachine = enable_manmachine;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getPwd_level_str() {
        return pwd_level_str;
    }

    public void setPwd_level_str(String pwd_level_str) {
        this.pwd_level_str = pwd_level_str;
    }

    public int getIs_enable_im() {
        return is_enable_im;
    }

    public void setIs_enable_im(int is_enable_im) {
        this.is_enable_im = is_enable_im;
    }

    public String getIm_appid() {
        return im_appid;
    }

    public void setIm_appid(String im_appid) {
        this.im_appid = im_appid;
    }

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

    public String getIm_addr_web() {
        return im_addr_web;
    }

    public void setIm_addr_web(String im_addr_web) {
        this.im_addr_web = im_addr_web;
    }

    public int getApp_login_qq() {
        return app_login_qq;
    }

    public void setApp_login_qq(int app_login_qq) {
        this.app_login_qq = app_login_qq;
    }

    public int getApp_login_wx() {
        return app_login_wx;
    }

    public void setApp_login_wx(int app_login_wx) {
        this.app_login_wx = app_login_wx;
    }

    public int getApp_login_dy() {
        return app_login_dy;
    }

    public void setApp_login_dy(int app_login_dy) {
        this.app_login_dy = app_login_dy;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public int getIs_enable_sign() {
        return is_enable_sign;
    }

    public void setIs_enable_sign(int is_enable_sign) {
        this.is_enable_sign = is_enable_sign;
    }

    public int getElect_voucher() {
        return elect_voucher;
    }

    public void setElect_voucher(int elect_voucher) {
        this.elect_voucher = elect_voucher;
    }

    public int getIs_open_collect() {
        return is_open_collect;
    }

    public void setIs_open_collect(int is_open_collect) {
        this.is_open_collect = is_open_collect;
    }

    public int getIs_open_invoice() {
        return is_open_invoice;
    }

    public void setIs_open_invoice(int is_open_invoice) {
        this.is_open_invoice = is_open_invoice;
    }

    public int getQuick_order() {
        return quick_order;
    }

    public void setQuick_order(int quick_order) {
        this.quick_order = quick_order;
    }

    public int getIntro() {
        return intro;
    }

    public void setIntro(int intro) {
        this.intro = intro;
    }

    public int getFriend() {
        return friend;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }

    public int getSkill() {
        return skill;
    }

    public void setSkill(int skill) {
        this.skill = skill;
    }

    public int getUser_data_report() {
        return user_data_report;
    }

    public void setUser_data_report(int user_data_report) {
        this.user_data_report = user_data_report;
    }

    public int getHelp() {
        return help;
    }

    public void setHelp(int help) {
        this.help = help;
    }

    public int getShare_order() {
        return share_order;
    }

    public void setShare_order(int share_order) {
        this.share_order = share_order;
    }

    public int getTuiguang() {
        return tuiguang;
    }

    public void setTuiguang(int tuiguang) {
        this.tuiguang = tuiguang;
    }

    public int getIs_enable_offlinesupply() {
        return is_enable_offlinesupply;
    }

    public void setIs_enable_offlinesupply(int is_enable_offlinesupply) {
        this.is_enable_offlinesupply = is_enable_offlinesupply;
    }

    public int getWm() {
        return wm;
    }

    public void setWm(int wm) {
        this.wm = wm;
    }

    public int getLivevideo() {
        return livevideo;
    }

    public void setLivevideo(int livevideo) {
        this.livevideo = livevideo;
    }

    public int getPlayback() {
        return playback;
    }

    public void setPlayback(int playback) {
        this.playback = playback;
    }

    public int getIs_open_appupload() {
        return is_open_appupload;
    }

    public void setIs_open_appupload(int is_open_appupload) {
        this.is_open_appupload = is_open_appupload;
    }

    public String getAllImUrl() {
        String url = "";
        // lastIndexOf > 1 also excludes the no-colon case (-1), so the address is used only when a
        // colon appears past index 1.
        if (!TextUtils.isEmpty(im_addr) && im_addr.lastIndexOf(":") > 1) {
            // When the last colon is the one in "://" there is no port and the address is kept
            // whole; otherwise everything from the last colon on is cut, dropping the port.
            // getImUrl and getImPort split the address the same way, so a change here must be made
            // in all three.
            url = im_addr.lastIndexOf(":") == im_addr.indexOf("://") ? im_addr : im_addr.substring(0, im_addr.lastIndexOf(":"));
        }
        // startsWith("http") matches both http and https, so an existing scheme is kept and only a
        // bare host gets the https prefix.
        if (!url.startsWith("http")) {
            url = "https://" + url;
        }
        // Adds "/" only when it is absent, so an input that already ends in a slash is not given a
        // second one.
        if (!url.endsWith("/")) {
            url += "/";
        }
        return url;
    }

    public String getImUrl() {
        String url = "";
        if (!TextUtils.isEmpty(im_addr) && im_addr.lastIndexOf(":") > 1) {
            url = im_addr.lastIndexOf(":") == im_addr.indexOf("://") ? im_addr : im_addr.substring(0, im_addr.lastIndexOf(":"));
        }
        if (url.startsWith("http")) {
            // Adding 3 skips the "://" separator itself, leaving only the text after the scheme.
            url = url.substring(url.indexOf("://") + 3, url.length());
        }
        return url;
    }

    /**
     * Like the URL getters, this cuts at the last ':' unless it is the scheme's. "host:5222" gives
     * "5222". The length check makes a trailing colon such as "host:" return "".
     */
    public String getImPort() {
        // Empty, null or colon-less im_addr gives "", and the port comes back as text, with no
        // check that it is numeric.
        String port = "";
        if (!TextUtils.isEmpty(im_addr) && im_addr.lastIndexOf(":") > 1 && im_addr.lastIndexOf(":") != im_addr.indexOf("://") && im_addr.length() > (im_addr.lastIndexOf(":") + 1)) {
            port = im_addr.substring(im_addr.lastIndexOf(":") + 1, im_addr.length());
        }
        return port;
    }

    public String getImUpload() {
        if (!TextUtils.isEmpty(im_addr_upload)) {
            if (!im_addr_upload.startsWith("http")) {
                im_addr_upload = "https://" + im_addr_upload;
            }
        }
        return im_addr_upload;
    }

    public int getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(int phone_number) {
        this.phone_number = phone_number;
    }
}
