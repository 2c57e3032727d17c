/*
 * Mutable pair of a video and its cover image. Unlike the read-only beans it has setters, so code
 * can fill it directly.
 */
package com.app.my.beans;

/**
 * A recorded video and its cover image.
 */
public class VideoBean {
    private String image;
    private String video;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
