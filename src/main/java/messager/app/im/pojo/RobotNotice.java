/*
 * Models a robot or system notice that Gson reads from JSON, and derives from its fields which
 * layout type and which route to use. getType picks the display type, getRouter maps mUrl to a
 * link-type constant, and getAppLinkUrl joins mUrl (or the base site) with mAppLinkUrl into one
 * query-style link. Each SerializedName lets Gson accept either the m-prefixed key or the short
 * server key, such as ico or link_url.
 */
package messager.app.im.pojo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import common.app.base.model.http.config.HttpMethods;

import java.util.List;

public class RobotNotice {
    public static final String ADDGROUP = "ADD_GROUP";
    public static final String ADDGROUP_FAIL = "ADD_GROUP_FAIL";
    public static final String ROBOT_NOTICE_TYPE_1 = "ROBOT_NOTICE_TYPE_1";
    public static final String ROBOT_NOTICE_TYPE_2 = "ROBOT_NOTICE_TYPE_2";
    public static final String ROBOT_NOTICE_TYPE_3 = "ROBOT_NOTICE_TYPE_3";

    /**
     * Each link constant holds its own string, so getRouter returns a value that depends on
     * mUrl.
     */
    public static final String LINK_TYPE_CHAT = "LINK_TYPE_CHAT";
    public static final String LINK_TYPE_WALLET = "LINK_TYPE_WALLET";
    public static final String LINK_TYPE_ORDER = "LINK_TYPE_ORDER";
    public static final String LINK_TYPE_WEB = "LINK_TYPE_WEB";
    @SerializedName(value = "mIco", alternate = {"ico"})
    public String mIco;
    @SerializedName(value = "mUrl", alternate = {"link_url"})
    public String mUrl;
    @SerializedName(value = "mTitle", alternate = {"title"})
    public String mTitle;
    @SerializedName(value = "mSubTitle", alternate = {"sub_title"})
    public String mSubTitle;
    @SerializedName(value = "mImg", alternate = {"img"})
    public String mImg;
    @SerializedName(value = "mUrlTitle", alternate = {"link_title"})
    public String mUrlTitle;
    @SerializedName(value = "mUrlTitleType", alternate = {"type_title"})
    public String mUrlTitleType;
    /**
     * Holds key/value rows; a non-empty list makes getType return ROBOT_NOTICE_TYPE_1.
     */
    @SerializedName(value = "mExt", alternate = {"ext"})
    public List<Ext> mExt;
    @SerializedName(value = "mExts", alternate = {"exts"})
    public ExtsBean mExts;
    public String showtype;
    @SerializedName(value = "mAppLinkUrl", alternate = {"link_app"})
    public String mAppLinkUrl;

    @Override
    public String toString() {
        return "RobotNotice{" +
                "mIco='" + mIco + '\'' +
                ", mUrl='" + mUrl + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mSubTitle='" + mSubTitle + '\'' +
                ", mImg='" + mImg + '\'' +
                ", mUrlTitle='" + mUrlTitle + '\'' +
                ", mUrlTitleType='" + mUrlTitleType + '\'' +
                ", mExt=" + mExt +
                ", mExts=" + mExts +
                ", showtype='" + showtype + '\'' +
                ", mAppLinkUrl='" + mAppLinkUrl + '\'' +
                '}';
    }

    /**
     * The checks run in a fixed order: the two mAppLinkUrl values win over everything, then a
     * non-empty mExt, then whether mImg is empty. For example, mAppLinkUrl "other" with mExt empty
     * and mImg "a.png" gives ROBOT_NOTICE_TYPE_3; the same case with mImg null gives
     * ROBOT_NOTICE_TYPE_2.
     */
    public String getType() {
        if ("groupadd".equals(mAppLinkUrl)) {
            return ADDGROUP;
        } else if ("groupaudit".equals(mAppLinkUrl)) {
            return ADDGROUP_FAIL;
        }
        if (mExt != null && mExt.size() > 0) {
            return ROBOT_NOTICE_TYPE_1;
        } else if (TextUtils.isEmpty(mImg)) {
            return ROBOT_NOTICE_TYPE_2;
        } else {
            return ROBOT_NOTICE_TYPE_3;
        }
    }

    /**
     * Builds mUrl + "?" + mAppLinkUrl, with every "/" in the app link turned into "&". An empty
     * mUrl falls back to HttpMethods.BASE_SITE. One trailing "/" or "?" is cut so the joining "?"
     * is not doubled. For example, mUrl "base/" and mAppLinkUrl "page/id" give "base?page&id".
     */
    public String getAppLinkUrl() {
        String mLinkUrl = mUrl;
        String mLink_app = mAppLinkUrl;
        if (!TextUtils.isEmpty(mLink_app) && mLink_app.contains("/")) {
            mLink_app = mLink_app.replaceAll("/", "&");
        }
        if (!TextUtils.isEmpty(mLink_app) && mLink_app.startsWith("/")) {
            mLink_app = mLink_app.substring(1);
        }
        if (TextUtils.isEmpty(mLinkUrl)) {
            mLinkUrl = HttpMethods.BASE_SITE;
        }
        if (mLinkUrl.endsWith("/") || mLinkUrl.endsWith("?")) {
            mLinkUrl = mLinkUrl.substring(0, mLinkUrl.length() - 1) ;
        }
        return mLinkUrl + "?" + mLink_app;
    }

    /**
     * Only exact, case-sensitive matches of "wallet", "order" or "chat" pick those routes. Null,
     * empty or any other mUrl gives LINK_TYPE_WEB, and one of the branches always replaces the
     * starting value.
     */
    public String getRouter() {
        String router=RobotNotice.LINK_TYPE_WALLET;
        if ("wallet".equals(mUrl)) {//钱包
            router=RobotNotice.LINK_TYPE_WALLET;
        } else if ("order".equals(mUrl)) {//订单
            router=RobotNotice.LINK_TYPE_ORDER;
        }else if("chat".equals(mUrl)){
            router=RobotNotice.LINK_TYPE_CHAT;
        }else {
            router=RobotNotice.LINK_TYPE_WEB;
        }
        return router;
    }

    /**
     * One key/value pair of the ext array, read from _key and _value.
     */
    public static final class Ext {
        @SerializedName(value = "mKey", alternate = {"_key"})
        public String mKey;
        @SerializedName(value = "mValue", alternate = {"_value"})
        public String mValue;
        @Override
        public String toString() {
            return "Ext{" +
                    "mKey='" + mKey + '\'' +
                    ", mValue='" + mValue + '\'' +
                    '}';
        }
    }
}
