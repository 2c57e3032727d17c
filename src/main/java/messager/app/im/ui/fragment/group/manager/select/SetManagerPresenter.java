/*
 * Loads, searches and changes the roles of a group's members for SetManagerFragment, going through
 * ImDataRepository with NextSubscriber callbacks. Results are cleared and refilled in place in the
 * list objects the fragment passed in, then the view is told to redraw. The add/remove flag set at
 * construction drives both the sort of the full list and the role filter on search results.
 */
package messager.app.im.ui.fragment.group.manager.select;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.GroupMember;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import messager.app.im.model.ImDataRepository;
import messager.app.im.utils.SortUtil;

/**
 * 添加管理员/移除
 */
public class SetManagerPresenter implements SetManagerContact.Presenter {

    private static final String TAG = "CreateGroupPresenter";
    private SetManagerContact.View mView;
    private ImDataRepository mRepository;
    private List<GroupMember> mFriendsList;
    private List<GroupMember> mSearchFriendsList;

    private CompositeDisposable mDisposable;
    private boolean isAdd; //添加true，移除false


    public SetManagerPresenter(SetManagerContact.View view, List<GroupMember> friends, List<GroupMember> searchFriends, boolean add) {
        mView = view;
        // Registers with the view at once, so the fragment can use its presenter straight after
        // constructing this object.
        mView.setPresenter(this);
        mFriendsList = friends;
        mSearchFriendsList = searchFriends;

        mRepository = ImDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
        isAdd = add;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mDisposable.clear();
        // After this, callbacks still pending through setManager do not reach mView, because
        // that subscriber is added to mDisposable and disposed by clear().
        mView = null;
    }

    @Override
    public void getAllMember(String group_id) {
        NextSubscriber<List<GroupMember>> nextSubscriber = new NextSubscriber<List<GroupMember>>() {
            @Override
            public void dealData(List<GroupMember> datas) {

                // Sorting takes the mode flag. The sorted result replaces the shared list's
                // contents before showData redraws.
                SortUtil.sortGroupMemeber(datas, isAdd).subscribe(item -> {
                    mFriendsList.clear();
                    mFriendsList.addAll(item);
                    mView.showData();

                });
            }
        };
        mRepository.getAllGroupMembers(group_id, nextSubscriber);

        mDisposable.add(nextSubscriber);
        mDisposable.add(nextSubscriber);
    }

    @Override
    public void setManager(String group_id, String account, String role) {

        NextSubscriber<Boolean> nextSubscriber = new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean data) {
                // Passes each request's Boolean straight to the view, and the fragment may have
                // several of these requests in flight at once.
                mView.showManagerSucced(data);
            }
        };
        mRepository.memberroleset(group_id, account, role, nextSubscriber);
        mDisposable.add(nextSubscriber);
    }

    @Override
    public void searchFriends(String textViewStr, String group_id) {
        NextSubscriber<List<GroupMember>> nextSubscriber = new NextSubscriber<List<GroupMember>>() {
            @Override
            public void dealData(List<GroupMember> datas) {
                mSearchFriendsList.clear();
                for (int i = 0; i < datas.size(); i++) {
                    GroupMember m = datas.get(i);

                    // Members with role "0" are dropped in both modes; add mode also drops role
                    // "2", and remove mode also drops role "1". For example, results with roles
                    // "0", "1" and "2" keep only "1" when adding and only "2" when removing.
                    if (isAdd) {

                        if (!m.role.equals("0") && !m.role.equals("2")) {
                            mSearchFriendsList.add(m);
                        }
                    } else {
                        if (!m.role.equals("0") && !m.role.equals("1")) {

                            mSearchFriendsList.add(m);
                        }
                    }


                }
                mView.showSearchData();
            }
        };
        mRepository.searchGroupmember(textViewStr, group_id, nextSubscriber);

        mDisposable.add(nextSubscriber);
        mDisposable.add(nextSubscriber);
    }
}
