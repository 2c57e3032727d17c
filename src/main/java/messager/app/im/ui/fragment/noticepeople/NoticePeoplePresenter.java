/*
 * Fetches a group's members from ImDataRepository, either all of them or filtered by keyword. Each
 * result is copied into the list shared with the view, and then the view is told to redraw. Every
 * request's subscriber is added to one CompositeDisposable, so unsubscribe can cancel them all
 * together.
 */
package messager.app.im.ui.fragment.noticepeople;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.GroupMember;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import messager.app.im.model.ImDataRepository;

public class NoticePeoplePresenter implements NoticePeopleContract.Presenter {
    private static final String TAG = "GDetialMorePresenter";
    private CompositeDisposable mDisposable;
    private List<GroupMember> mGroupMembers;
    private ImDataRepository mRepository;
    private NoticePeopleContract.View mView;

    /**
     * Registers itself with the view through setPresenter and empties the shared list, so a new
     * presenter starts with no members.
     */
    public NoticePeoplePresenter(NoticePeopleContract.View mView, List<GroupMember>  mGroupMembers) {

        this.mView = mView;
        mView.setPresenter(this);
        this.mGroupMembers = mGroupMembers;
        mGroupMembers.clear();
        mRepository = ImDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        if(mDisposable != null){
            mDisposable.dispose();
        }
        this.mView = null;
    }

    @Override
    public void getMembers(String groupId) {
        NextSubscriber<List<GroupMember>> subscriber = new NextSubscriber<List<GroupMember>>() {
            @Override
            public void dealData(List<GroupMember> groupMembers) {
                // Clearing before addAll replaces the rows instead of appending, so repeated loads
                // or searches don't duplicate members; the same holds in searchGroup.
                mGroupMembers.clear();
                mGroupMembers.addAll(groupMembers);
                mView.showMember();
            }
        };
        mRepository.getAllGroupMembers(groupId, subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void searchGroup(String keywords, String groupId) {
        NextSubscriber<List<GroupMember>> subscriber = new NextSubscriber<List<GroupMember>>() {
            @Override
            public void dealData(List<GroupMember> groupMembers) {
                mGroupMembers.clear();
                mGroupMembers.addAll(groupMembers);
                mView.showMember();
            }
        };
        mRepository.searchGroupmember(keywords, groupId,subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void subscribe() {
    }


}
