/*
 * Connects the announcement view to the shared ImDataRepository instance. Each request wraps its
 * callback in a NextSubscriber that gets the view and a "hold on" message, and the callback
 * forwards the loaded group or the save result to the view. subscribe and unsubscribe do nothing,
 * so requests are not tracked or cancelled here.
 */
package messager.app.im.ui.fragment.group.qungonggao;

import android.app.Activity;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.ImGroupUnDao;

import messager.app.R;
import messager.app.im.model.ImDataRepository;

/**
 * @description 群公告
 */
public class QunGongGaoPresenter implements QunGongGaoContract.Presenter {

    QunGongGaoContract.View mView;
    Activity mActivity;
    ImDataRepository imDataRepository;

    /**
     * Registers itself with the view and caches the view's activity, so the view must already be
     * attached to an activity.
     */
    public QunGongGaoPresenter(QunGongGaoContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
        this.mActivity = mView.getActivity();
        imDataRepository = ImDataRepository.getInstance();
    }

    @Override
    public void getGroupInfo(String groupId) {
        // The same wait message is passed with the view to each subscriber.
        String msg = mView.getActivity().getString(R.string.hold_on);
        imDataRepository.groupInfo(groupId, new NextSubscriber<ImGroupUnDao>(mView, msg) {
            @Override
            public void dealData(ImGroupUnDao group) {
                mView.showGroupInfo(group);
            }
        });
    }

    @Override
    public void updateGroupInfo(String groupId, String groupName) {
        String msg = mView.getActivity().getString(R.string.hold_on);
        imDataRepository.updateGroupInfo(groupId, groupName, new NextSubscriber<Boolean>(mView, msg) {
            @Override
            public void dealData(Boolean flag) {
                mView.updateSuccess(flag);
            }
        });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
