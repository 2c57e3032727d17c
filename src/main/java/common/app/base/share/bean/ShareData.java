/*
 * Share content held in public fields. getUrl and getLink each fall back to the other field when
 * their own is empty, so either one works when only one of them is present.
 */
package common.app.base.share.bean;

import android.text.TextUtils;

/**
 * 分享内容（user/share/GetShareData 返回）
 */
public class ShareData {
    public String title;
    public String content;
    public String logo;
    public String url;
    public String link;
    public int type;//1 不显示二维码
    public String bg_app_share;//海报背景图
    public String qrcode;
    public String data_table;
    public String data_id;

    public ShareData() {
    }

    /**
     * 分享地址，没有 url 时用 link.
     */
    public String getUrl() {
        return TextUtils.isEmpty(url) ? link : url;
    }

    /**
     * 邀请链接，没有 link 时用 url.
     */
    public String getLink() {
        return TextUtils.isEmpty(link) ? url : link;
    }

}
