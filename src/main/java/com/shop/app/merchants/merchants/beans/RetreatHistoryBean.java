/*
 * Describes one refund log step: who acted (nickname and logo), when (w_time, kept as a string),
 * the text of the step and its pics strings. Nothing in the class sets pics, so the list may be
 * null.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

/**
 * A step of a refund's history (basic/refund/Logs).
 */
public class RetreatHistoryBean {
    private String nickname;
    private String logo;
    private String w_time;
    private String content;
    private List<String> pics;

    public String getNickname() {
        return nickname;
    }

    public String getLogo() {
        return logo;
    }

    public String getW_time() {
        return w_time;
    }

    public String getContent() {
        return content;
    }

    public List<String> getPics() {
        return pics;
    }
}
