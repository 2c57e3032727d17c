/*
 * Callback-style contract for the skill feature's requests: each method takes a request parameter
 * map and a Consumer that receives the Result. SkillDataRepository implements it by subscribing to
 * the matching Observable from SkillModeRepository.
 */
package com.app.my.skill.model;

import com.app.my.skill.bean.SkillBean;
import com.app.my.skill.bean.SkillCenterDataBean;

import common.app.base.model.http.bean.Result;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public interface SkillDataContact {

    void getSkillCenterData(Map map, Consumer<Result<SkillCenterDataBean>> observer);

    void exchangeAdd(Map map, Consumer<Result> observer);

    void delExchange(Map map, Consumer<Result> observer);

    void addSkill(Map map, Consumer<Result> consumer);

    void zanOrCancelZan(Map map, Consumer<Result> consumer);

    void replyOrDelReplay(Map map, Consumer<Result<String>> consumer);

    void commentOrDelComment(Map map, Consumer<Result<String>> consumer);

    void getSkillLists(Map map, Consumer<Result<List<SkillBean>>> consumer);

    void getCanSkillLists(Map map, Consumer<Result<List<SkillBean>>> consumer);

    void setCanSkillLists(Map map, Consumer<Result> consumer);
}
