/*
 * Observable-returning contract for the skill feature's requests, each taking a parameter map.
 * SkillModeRepository implements it by delegating to SkillImpl, and SkillDataRepository subscribes
 * to the returned Observables.
 */
package com.app.my.skill.model;

import com.app.my.skill.bean.SkillBean;
import com.app.my.skill.bean.SkillCenterDataBean;

import common.app.base.model.http.bean.Result;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SkillModeContact {

    Observable<Result<SkillCenterDataBean>> getSkillCenterData(Map map);

    Observable<Result> exchangeAdd(Map map);

    Observable<Result> delExchange(Map map);

    Observable<Result> addSkill(Map map);

    Observable<Result<String>> replyOrDelReplay(Map map);

    Observable<Result> zanOrCancelZan(Map map);

    Observable<Result<String>> commentOrDelComment(Map map);

    Observable<Result<List<SkillBean>>> getSkillLists(Map map);

    Observable<Result<List<SkillBean>>> getCanSkillLists(Map map);

    Observable<Result> setCanSkillLists(Map map);
}
