/*
 * Process-wide singleton that turns each Observable request from SkillModeRepository into a
 * subscription delivering its Result to the caller's Consumer. Every method is a one-line
 * delegation: the map goes unchanged to the same-named SkillModeRepository method, and
 * toSubscribe, inherited from DataRepositoryBase, performs the subscription. Callers obtain it
 * only through getInstance.
 */
package com.app.my.skill.model;

import com.app.my.skill.bean.SkillBean;
import com.app.my.skill.bean.SkillCenterDataBean;

import common.app.base.model.DataRepositoryBase;
import common.app.base.model.http.bean.Result;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class SkillDataRepository extends DataRepositoryBase implements SkillDataContact {

    private final String TAG = "FLoginDataRepository";
    private static SkillDataRepository mDataRepository;
    /**
     * Fetched once in the constructor, so this singleton and the SkillModeRepository singleton
     * pair up for the process.
     */
    private SkillModeRepository mRepository;

    /**
     * Private so the only instance comes from getInstance.
     */
    private SkillDataRepository() {
        mRepository = SkillModeRepository.getInstance();
    }

    /**
     * Double-checked locking: the outer null test skips the lock after creation, and the inner
     * test stops two threads that both saw null from each creating an instance.
     */
    public static SkillDataRepository getInstance() {
        if (null == mDataRepository) {
            synchronized (SkillDataRepository.class) {//保证异步处理安全操作
                if (null == mDataRepository) {
                    mDataRepository = new SkillDataRepository();
                }
            }
        }
        return mDataRepository;
    }

    @Override
    public void getSkillCenterData(Map map, Consumer<Result<SkillCenterDataBean>> observer) {
        toSubscribe(mRepository.getSkillCenterData(map), observer);
    }

    @Override
    public void exchangeAdd(Map map, Consumer<Result> observer) {
        toSubscribe(mRepository.exchangeAdd(map), observer);
    }

    @Override
    public void delExchange(Map map, Consumer<Result> observer) {
        toSubscribe(mRepository.delExchange(map), observer);
    }

    @Override
    public void addSkill(Map map, Consumer<Result> consumer) {
        toSubscribe(mRepository.addSkill(map), consumer);
    }

    @Override
    public void zanOrCancelZan(Map map, Consumer<Result> consumer) {
        toSubscribe(mRepository.zanOrCancelZan(map), consumer);
    }

    @Override
    public void replyOrDelReplay(Map map, Consumer<Result<String>> consumer) {
        toSubscribe(mRepository.replyOrDelReplay(map), consumer);
    }

    @Override
    public void commentOrDelComment(Map map, Consumer<Result<String>> consumer) {
        toSubscribe(mRepository.commentOrDelComment(map), consumer);
    }

    @Override
    public void getSkillLists(Map map, Consumer<Result<List<SkillBean>>> consumer) {
        toSubscribe(mRepository.getSkillLists(map), consumer);
    }

    @Override
    public void getCanSkillLists(Map map, Consumer<Result<List<SkillBean>>> consumer) {
        toSubscribe(mRepository.getCanSkillLists(map), consumer);
    }

    @Override
    public void setCanSkillLists(Map map, Consumer<Result> consumer) {
        toSubscribe(mRepository.setCanSkillLists(map), consumer);
    }
}
