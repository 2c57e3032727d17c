/*
 * Flat public-field model. comment_id is the id that the Comment endpoint of SkillImpl takes when
 * deleting a comment.
 */
package com.app.my.skill.bean;

/**
 * A comment (type 1) or reply (type 2) on a skill exchange post.
 */
public class SkillReplyBean {
    public int type;
    public String comment_id;
    public String user_id;
    public String nickname;
    public String to_nickanme;
    public String content;
}
