/*
 * Loads and searches a group's members for GDetialMoreFragment. It writes the results into the
 * list that the fragment's adapter displays and then asks the view to redraw. Both queries pass
 * through track, which keeps only the newest subscriber in a CompositeDisposable, so unsubscribe
 * cancels whatever request is still pending.
 */
package messager.app.im.ui.fragment.detial.group.more;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.GroupMember;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import messager.app.im.model.ImDataRepository;

public class GDetialMorePresenter implements GDetialMoreContract.Presenter {
    private static final String TAG = "GDetialMorePresenter";
    private GDetialMoreContract.View mView;
    private ImDataRepository mRepository;
    private CompositeDisposable mDisposable;
    /**
     * The fragment's own list, not a copy; results are written into it in place.
     */
    private List<GroupMember> mGroupMembers;
    /**
     * Subscriber of the newest getMembers or searchGroup call; track removes it when the next call
     * starts.
     */
    private NextSubscriber<List<GroupMember>> mLatest;

    public GDetialMorePresenter(GDetialMoreContract.View view, List<GroupMember> groupMembers) {
        mView = view;
        view.setPresenter(this);
        mGroupMembers = groupMembers;
        // Emptied at construction, so the adapter shows no members until the first result arrives.
        groupMembers.clear();
        mRepository = ImDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear disposes the tracked subscriber, so a pending query is cancelled before the view
        // reference is dropped.
        mDisposable.clear();
        mView = null;
    }

    @Override
    public void getMembers(String groupId) {
        NextSubscriber<List<GroupMember>> subscriber = new NextSubscriber<List<GroupMember>>() {
            @Override
            public void dealData(List<GroupMember> groupMembers) {
                // The list is replaced, not appended. An earlier request is disposed when a newer
                // one starts, so only the latest query's result is shown.
                mGroupMembers.clear();
                mGroupMembers.addAll(groupMembers);
                mView.showMember();
            }
        };
        mRepository.getAllGroupMembers(groupId, subscriber);
        track(subscriber);
    }

    @Override 
    public void searchGroup(String name, String groupId){
        NextSubscriber<List<GroupMember>> subscriber = new NextSubscriber<List<GroupMember>>() {
            @Override
            public void dealData(List<GroupMember> groupMembers) {
                // Same in-place replacement as getMembers, so a search result fully replaces the
                // shown list.
                mGroupMembers.clear();
                mGroupMembers.addAll(groupMembers);
                mView.showMember();
            }
        };

        mRepository.searchGroupmember(name, groupId, subscriber);
        track(subscriber);
    }

    /**
     * Each subscriber is tracked so unsubscribe can cancel it; the one it replaces is disposed, so
     * only the latest query's result is shown.
     */
    private void track(NextSubscriber<List<GroupMember>> subscriber) {
        if (mLatest != null) {
            mDisposable.remove(mLatest);
        }
        mLatest = subscriber;
        mDisposable.add(subscriber);
    }
}
