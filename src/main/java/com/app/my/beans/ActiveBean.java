/*
 * Holds only the poster image, which ActiveDialog loads through GlideUtil.
 */
package com.app.my.beans;

/**
 * Activity poster returned by basic/atvert/GetActive.
 */
public class ActiveBean {
    private String image;

    public String getImage() {
        return image;
    }
}
