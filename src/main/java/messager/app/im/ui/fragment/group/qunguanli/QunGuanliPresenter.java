/*
 * Loads a group's detailed information from ImDataRepository and hands it to the view. Each
 * request's subscriber goes into a CompositeDisposable. unsubscribe clears that set and drops the
 * view reference.
 */
package messager.app.im.ui.fragment.group.qunguanli;

import android.app.Activity;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.ImGroup;
import common.app.utils.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

import messager.app.im.model.ImDataRepository;

/**
 * @description 群管理
 */
public class QunGuanliPresenter implements QunGuanliContract.Presenter {

    QunGuanliContract.View mView;
    Activity mActivity;
    ImDataRepository imDataRepository;
    private CompositeDisposable mDisposable;

    public QunGuanliPresenter(QunGuanliContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
        this.mActivity = mView.getActivity();
        imDataRepository = ImDataRepository.getInstance();

        mDisposable = new CompositeDisposable();
    }


    @Override
    public void unsubscribe() {
        // 避免网络请求过程中，退出页面造成的内存泄漏
        mDisposable.clear();
        // Runs after clear, so subscribers have been disposed before the view reference is
        // dropped.
        mView = null;
    }

    @Override
    public void getGroupInfo(String groupId) {
        // The subscriber is built first so the same object can be given to the repository and then
        // tracked for disposal.
        NextSubscriber nextSubscriber = new NextSubscriber<ImGroup>() {
            @Override
            public void dealData(ImGroup group) {
                LogUtil.i("QunGuanliPresenter", group.toString());
                mView.showGroupInfo(group);
            }
        };
        imDataRepository.getDetialGroupInfo(groupId, nextSubscriber);
        // Tracking it lets unsubscribe dispose a request that is still running.
        mDisposable.add(nextSubscriber);
    }


    @Override
    public void subscribe() {
    }
}
