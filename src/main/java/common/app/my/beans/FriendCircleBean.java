/*
 * Holds one feed post as plain public fields, with reply, like, image and video lists that use the
 * sibling bean types. The list getters create an empty list the first time they find null, so
 * callers never see null and can add to the list they get back. Yes/no flags such as is_owner,
 * is_thumbs_up and is_share are kept as strings, not booleans. Only is_thumbs_up and isopen have
 * setters, so any other field can only change through direct assignment.
 */
package common.app.my.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条动态
 */
public class FriendCircleBean {
    public String topic_id;
    public String uid;
    public String username;
    public String nickname;
    public String avatar;
    public String content;
    /**
     * Compare as a string: "0" means there is no location, not the number zero.
     */
    public String position;//"0"表示没有位置
    public String w_time;
    public String is_owner;
    public String is_thumbs_up;
    public String is_share;
    /**
     * Kept as a plain Object, so callers must check or cast its type before they use it.
     */
    public Object share_info;
    public String width;
    public String height;
    public List<String> imgs;
    public List<FriendCircleVideoBean> videos;
    public List<FriendCircleZanBean> thumbs_up_users;
    public List<FriendCircleChatBean> reply;
    public boolean isopen;//正文是否展开，只在界面上用

    public FriendCircleBean() {
    }

    public String getTopic_id() {
        return topic_id;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getPosition() {
        return position;
    }

    public String getW_time() {
        return w_time;
    }

    public String getIs_owner() {
        return is_owner;
    }

    public String getIs_thumbs_up() {
        return is_thumbs_up;
    }

    public void setIs_thumbs_up(String is_thumbs_up) {
        this.is_thumbs_up = is_thumbs_up;
    }

    public String getIs_share() {
        return is_share;
    }

    public Object getShare_info() {
        return share_info;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public List<String> getImgs() {
        // Assigns inside the ternary, so the first call on a null field stores a new empty list
        // and later calls return that same instance.
        return imgs == null ? imgs = new ArrayList<>() : imgs;
    }

    public List<FriendCircleVideoBean> getVideos() {
        return videos == null ? videos = new ArrayList<>() : videos;
    }

    public List<FriendCircleZanBean> getThumbs_up_users() {
        return thumbs_up_users == null ? thumbs_up_users = new ArrayList<>() : thumbs_up_users;
    }

    public List<FriendCircleChatBean> getReply() {
        // Adding to the returned list changes this post's replies in place, because it is the
        // field itself and not a copy.
        return reply == null ? reply = new ArrayList<>() : reply;
    }

    /**
     * The getter is named after the field rather than the usual isIsopen form, so code that looks
     * up accessors by name must call isopen.
     */
    public boolean isopen() {
        return isopen;
    }

    public void setIsopen(boolean isopen) {
        this.isopen = isopen;
    }

}
