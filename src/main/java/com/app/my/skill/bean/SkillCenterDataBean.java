/*
 * One page of posts, plus current_page, the number of the page returned.
 */
package com.app.my.skill.bean;

import java.util.List;

/**
 * A page of skill exchange posts.
 */
public class SkillCenterDataBean {
    public List<SkillCenterBean> data;
    public int current_page;
}
