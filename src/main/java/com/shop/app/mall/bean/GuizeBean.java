/*
 * A read-only holder of one rules text, null until filled.
 */
package com.shop.app.mall.bean;

/**
 * Purchase rules text of a product (user/user/GetAgreement).
 */
public class GuizeBean {
    private String content;

    public String getContent() {
        return content;
    }
}
