/*
 * Gson model of one skill; the JSON key skill_name fills name, while id and isHas map by their own
 * names.
 */
package com.app.my.skill.bean;

import com.google.gson.annotations.SerializedName;

public class SkillBean {
    public String id;

    @SerializedName("skill_name")
    public String name;


    /**
     * 是否已经设置了技能 isHas 1
     * isHas 0
     */
    public int isHas;

}
