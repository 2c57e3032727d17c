/*
 * Process-wide singleton that forwards every request in SkillModeContact to one SkillImpl and
 * returns its Observable untouched. It sits between SkillDataRepository, which subscribes to these
 * Observables, and SkillImpl, which builds them, so the implementation behind it is chosen only by
 * the mSkillModeContact initializer.
 */
package com.app.my.skill.model;

import com.app.my.skill.bean.SkillBean;
import com.app.my.skill.bean.SkillCenterDataBean;
import com.app.my.skill.model.impl.SkillImpl;

import common.app.base.model.http.bean.Result;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class SkillModeRepository implements SkillModeContact {

    private static SkillModeRepository mModelRepository;
    /**
     * Assigned once by the field initializer, so the single repository instance keeps one
     * SkillImpl for its lifetime.
     */
    SkillModeContact mSkillModeContact = new SkillImpl();

    private SkillModeRepository() {
    }

    /**
     * Same double-checked locking as SkillDataRepository.getInstance: the lock is taken only while
     * no instance exists yet.
     */
    public static SkillModeRepository getInstance() {
        if (null == mModelRepository) {
            synchronized (SkillModeRepository.class) {//保证异步处理安全操作
                if (null == mModelRepository) {
                    mModelRepository = new SkillModeRepository();
                }
            }
        }
        return mModelRepository;
    }

    @Override
    public Observable<Result<SkillCenterDataBean>> getSkillCenterData(Map map) {
        return mSkillModeContact.getSkillCenterData(map);
    }

    @Override
    public Observable<Result> exchangeAdd(Map map) {
        return mSkillModeContact.exchangeAdd(map);
    }

    @Override
    public Observable<Result> delExchange(Map map) {
        return mSkillModeContact.delExchange(map);
    }

    @Override
    public Observable<Result> addSkill(Map map) {
        return mSkillModeContact.addSkill(map);
    }

    @Override
    public Observable<Result<String>> replyOrDelReplay(Map map) {
        return mSkillModeContact.replyOrDelReplay(map);
    }

    @Override
    public Observable<Result> zanOrCancelZan(Map map) {
        return mSkillModeContact.zanOrCancelZan(map);
    }

    @Override
    public Observable<Result<String>> commentOrDelComment(Map map) {
        return mSkillModeContact.commentOrDelComment(map);
    }

    @Override
    public Observable<Result<List<SkillBean>>> getSkillLists(Map map) {
        return mSkillModeContact.getSkillLists(map);
    }

    @Override
    public Observable<Result<List<SkillBean>>> getCanSkillLists(Map map) {
        return mSkillModeContact.getCanSkillLists(map);
    }

    @Override
    public Observable<Result> setCanSkillLists(Map map) {
        return mSkillModeContact.setCanSkillLists(map);
    }
}
