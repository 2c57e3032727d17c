/*
 * Public-field model of one exchange post: author, text, images, offered and wanted skills,
 * likers, the viewer's like flag and its comments as SkillReplyBean items.
 */
package com.app.my.skill.bean;

import java.util.List;

/**
 * One skill exchange post.
 */
public class SkillCenterBean {
    public String id;
    public String user_id;
    public String nickname;
    public String avatar;
    public String w_time;
    public String remark;
    public List<String> image;
    public List<String> skill_goodat;
    public List<String> skill_want;
    public List<String> thumbsup;
    public int is_thumbs_up;
    public List<SkillReplyBean> comment;
}
