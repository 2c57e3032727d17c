/*
 * Holds only the notice body, as a public string field.
 */
package com.shop.app.my.beans;

/**
 * A notice's detail (basic/notice/Info).
 */
public class NoticeDetailBean {
    public String content;
}
