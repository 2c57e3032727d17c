/*
 * Network layer for skills and skill exchange posts. A Retrofit interface declares one
 * form-encoded POST per server action. The class implements SkillModeContact by passing each
 * caller's map through getRequest and then into that interface. Every method returns the Retrofit
 * Observable without operators, so errors and result codes reach the subscriber unchanged.
 */
package com.app.my.skill.model.impl;

import com.app.my.skill.bean.SkillBean;
import com.app.my.skill.bean.SkillCenterDataBean;
import com.app.my.skill.model.SkillModeContact;

import common.app.base.model.http.bean.Result;
import common.app.base.model.impl.BaseImpl;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 技能与技能交换的接口：参数原样提交（null 作无参数）
 */
public class SkillImpl extends BaseImpl implements SkillModeContact {

    /**
     * flag：1 添加，0 删除（取消）
     */
    public interface SkillService {
        /** 技能交换帖子（page、keywords） */
        @FormUrlEncoded
        @POST("user/skillexchange/Lists")
        Observable<Result<SkillCenterDataBean>> getSkillCenterData(@FieldMap Map<String, Object> map);

        /** 发布交换（skill_goodat_str、skill_want_str、img_str、remark） */
        @FormUrlEncoded
        @POST("user/skillexchange/Insert")
        Observable<Result> exchangeAdd(@FieldMap Map<String, Object> map);

        /** 删除自己的帖子（skill_exchange_id） */
        @FormUrlEncoded
        @POST("user/skillexchange/Delete")
        Observable<Result> delExchange(@FieldMap Map<String, Object> map);

        /** 回复评论或删除回复（flag、comment_id、content / reply_id），添加时返回回复 id */
        @FormUrlEncoded
        @POST("user/skillexchange/Reply")
        Observable<Result<String>> replyOrDelReplay(@FieldMap Map<String, Object> map);

        /** 点赞或取消（flag、skill_exchange_id） */
        @FormUrlEncoded
        @POST("user/skillexchange/ThumbsUp")
        Observable<Result> zanOrCancelZan(@FieldMap Map<String, Object> map);

        /** 评论或删除评论（flag、skill_exchange_id、content / comment_id），添加时返回评论 id */
        @FormUrlEncoded
        @POST("user/skillexchange/Comment")
        Observable<Result<String>> commentOrDelComment(@FieldMap Map<String, Object> map);

        /** 添加一个自己的技能（skill_name） */
        @FormUrlEncoded
        @POST("user/skill/Add")
        Observable<Result> addSkill(@FieldMap Map<String, Object> map);

        /** 基础（默认）技能 */
        @FormUrlEncoded
        @POST("user/skill/Lists")
        Observable<Result<List<SkillBean>>> getSkillLists(@FieldMap Map<String, Object> map);

        /** 自己的技能 */
        @FormUrlEncoded
        @POST("user/skill/MyLists")
        Observable<Result<List<SkillBean>>> getCanSkillLists(@FieldMap Map<String, Object> map);

        /** 保存自己的技能（skill_str：逗号分隔的技能名） */
        @FormUrlEncoded
        @POST("user/skill/SetMySkill")
        Observable<Result> setCanSkillLists(@FieldMap Map<String, Object> map);
    }

    /**
     * Created once per instance from the inherited mRetrofit, and shared by every call made
     * through this instance.
     */
    private SkillService mService;

    public SkillImpl() {
        // create returns a proxy of SkillService whose relative paths are resolved against the
        // Retrofit base URL.
        mService = mRetrofit.create(SkillService.class);
    }

    private Map<String, Object> params(Map map) {
        return getRequest(map).map;
    }

    /**
     * Each override below is a one-line pass-through. The Observable is cold: creating it sends
     * nothing, and each subscription sends the request again.
     */
    @Override
    public Observable<Result<SkillCenterDataBean>> getSkillCenterData(Map map) {
        return mService.getSkillCenterData(params(map));
    }

    @Override
    public Observable<Result> exchangeAdd(Map map) {
        return mService.exchangeAdd(params(map));
    }

    @Override
    public Observable<Result> delExchange(Map map) {
        return mService.delExchange(params(map));
    }

    @Override
    public Observable<Result> addSkill(Map map) {
        return mService.addSkill(params(map));
    }

    @Override
    public Observable<Result<String>> replyOrDelReplay(Map map) {
        return mService.replyOrDelReplay(params(map));
    }

    @Override
    public Observable<Result> zanOrCancelZan(Map map) {
        return mService.zanOrCancelZan(params(map));
    }

    @Override
    public Observable<Result<String>> commentOrDelComment(Map map) {
        return mService.commentOrDelComment(params(map));
    }

    @Override
    public Observable<Result<List<SkillBean>>> getSkillLists(Map map) {
        return mService.getSkillLists(params(map));
    }

    @Override
    public Observable<Result<List<SkillBean>>> getCanSkillLists(Map map) {
        return mService.getCanSkillLists(params(map));
    }

    @Override
    public Observable<Result> setCanSkillLists(Map map) {
        return mService.setCanSkillLists(params(map));
    }
}
