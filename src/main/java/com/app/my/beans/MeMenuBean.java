/*
 * Immutable entry whose logo and title are Android resource ids (ints), not strings or URLs. code
 * is the free-form key that a click handler compares against.
 */
package com.app.my.beans;

/**
 * A Me tab menu entry: drawable id, string id and the code menuClick switches on.
 */
public class MeMenuBean {
    private int logo;
    private int title;
    private String code;

    public MeMenuBean(int logo, int title, String code) {
        this.logo = logo;
        this.title = title;
        this.code = code;
    }

    public int getLogo() {
        return logo;
    }

    public int getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }
}
