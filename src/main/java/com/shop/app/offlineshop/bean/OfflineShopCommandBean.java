package com.shop.app.offlineshop.bean;

/**
 * A review of an offline shop.
 */
public class OfflineShopCommandBean {
    private String nickname;
    private String logo;
    private String comments;
    private String pic;
    private float ms_lev;
    private String w_time;
    private String reply;
    private int is_private;
    private String zhui_content;
    private String zhui_img;
    private String zhui_time;

    public String getNickname() {
        return nickname;
    }

    public String getLogo() {
        return logo;
    }

    public String getComments() {
        return comments;
    }

    public String getPic() {
        return pic;
    }

    public float getMs_lev() {
        return ms_lev;
    }

    public String getW_time() {
        return w_time;
    }

    public String getReply() {
        return reply;
    }

    public int getIs_private() {
        return is_private;
    }

    public String getZhui_content() {
        return zhui_content;
    }

    public String getZhui_img() {
        return zhui_img;
    }

    public String getZhui_time() {
        return zhui_time;
    }
}
