/*
 * Holds one video in a post: the video address and the image shown as its cover.
 */
package common.app.my.beans;

/**
 * 动态里的视频
 */
public class FriendCircleVideoBean {
    public String video;
    public String img;//封面

    public FriendCircleVideoBean() {
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

}
