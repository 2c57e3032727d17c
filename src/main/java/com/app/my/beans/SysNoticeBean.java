/*
 * Holds a code next to a nested data object with the notice id and its HTML content.
 * SysNoticeDialog reads getData().getContent() at construction, so data must be non-null before
 * that dialog is built.
 */
package com.app.my.beans;

/**
 * System notice (basic/notice/Record); code 0 with content means show it.
 */
public class SysNoticeBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String content;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }
}
