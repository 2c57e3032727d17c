/*
 * Runs the searches for SearchFragment: each method wraps a NextSubscriber around an
 * ImDataRepository query and keeps it in a CompositeDisposable. On delivery it replaces the
 * contents of one of the two lists the fragment passed in at construction, then asks the view to
 * refresh. Friend queries refill mData and call showLocalData or showData, while group queries
 * refill mImGroups and call showData. unsubscribe disposes pending subscribers and drops the view,
 * so no search should be started after it.
 */
package messager.app.im.ui.fragment.search;

import android.text.TextUtils;

import common.app.base.model.http.bean.Result;
import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.ImGroup;
import common.app.utils.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import messager.app.R;
import messager.app.im.model.ImDataRepository;

public class SearchPresenter implements SearchContract.Presenter {
   private static final String TAG = "SearchPresenter";
    /**
     * Set in the constructor and set to null in unsubscribe.
     */
    private SearchContract.View mView =null;
    /**
     * These are the fragment's own list objects, assigned without copying, so every callback
     * changes what the fragment's adapters were built on.
     */
    private List<Friends> mData ;
    private List<ImGroup> mImGroups ;
    private ImDataRepository mRepository =ImDataRepository.getInstance();
    private CompositeDisposable mDisposable;

    public SearchPresenter(SearchContract.View data,List<Friends> datas,List<ImGroup> imGroups)
    {
        mData =datas;
        mView=data;
        mImGroups = imGroups;

        // Clearing here drops any results left on these lists from an earlier search.
        mImGroups.clear();
        mData.clear();
        mView.setPresenter(this);
        mDisposable = new CompositeDisposable();
    }
    @Override
    public void subscribe() {

    }
    @Override
    public void unsubscribe() {
        // Disposes every subscriber added by the search methods before mView is dropped.
        mDisposable.clear();
        mView =null;
    }
    @Override
    public void searchGroup(String query) {
        LogUtil.i(TAG, query);
        NextSubscriber<List<ImGroup>> subscriber = new NextSubscriber<List<ImGroup>>() {
            @Override
            public void dealData(List<ImGroup> imGroups) {
                // Replaces rather than appends, so the list holds only the latest group result.
                mImGroups.clear();
                LogUtil.i(TAG, imGroups.toString());
                mImGroups.addAll(imGroups);
                mView.showData();
            }
        };
        mRepository.searchImGroup(query,subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void searchGroupOnLine(String query) {
        LogUtil.i(TAG, query);
        NextSubscriber<Result<List<ImGroup>>> subscriber = new NextSubscriber<Result<List<ImGroup>>>() {
            @Override
            public void dealData(Result<List<ImGroup>> imGroupResult) {
                // Cleared before the success check; the view is refreshed either way, so a failed
                // response shows the empty list.
                mImGroups.clear();
                LogUtil.i(TAG, imGroupResult.toString());
                if (imGroupResult.isSuccess()&&imGroupResult != null && imGroupResult.getData() != null) {
                    mImGroups.addAll(imGroupResult.getData());
                }
                mView.showData();

            }
        };
        mRepository.searchGroupOnLine(query, subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void inqueryLocalUser(String query) {
        // An empty or null query returns at once and leaves the current results in place.
        if (TextUtils.isEmpty(query)) return;
        NextSubscriber<List<Friends>> nextSubscriber =new NextSubscriber<List<Friends>>() {
            @Override
            public void dealData(List<Friends> users) {
                // A null result keeps the previous list; an empty list clears it, and
                // showLocalData then shows the online row.
                if (users == null)return;
                mData.clear();
                mData.addAll(users);
                mView.showLocalData();
            }
        };
        mRepository.searchLocalFriends(query,nextSubscriber);
        mDisposable.add(nextSubscriber);
    }

    @Override
    public void doSearch(String query) {
        if (TextUtils.isEmpty(query)) return;
        NextSubscriber<List<Friends>> nextSubscriber =new NextSubscriber<List<Friends>>() {
            @Override
            public void dealData(List<Friends> users) {
                if (users == null)return;
                mData.clear();
                mData.addAll(users);
                // Unlike the other friend searches this refreshes through showData, which only
                // notifies the adapter and does not toggle the list or the online row.
                mView.showData();
            }
        };
        mRepository.search(query ,nextSubscriber);
        mDisposable.add(nextSubscriber);
    }

    /**
     * 进行網絡 搜索
     */
    @Override
    public void doOnlineSearch(String query) {
        if (TextUtils.isEmpty(query)) return;
        NextSubscriber<List<Friends>> nextSubscriber =new NextSubscriber<List<Friends>>() {
            @Override
            public void dealData(List<Friends> users) {
                // A null or empty result shows an error message and keeps the previous list
                // instead of clearing it.
                if (users == null|| users.size()<1) {
                    mView.showMsg(R.string.search_online_error);
                    return;
                }
                mData.clear();
                mData.addAll(users);
                // Only a non-empty list gets here, so showLocalData shows the list and hides the
                // online row.
                mView.showLocalData();
            }
        };
        mRepository.search(query ,nextSubscriber);
        mDisposable.add(nextSubscriber);
    }

    @Override
    public void searchFriends(String query) {

        if (TextUtils.isEmpty(query)) return;
        NextSubscriber<List<Friends>> nextSubscriber =new NextSubscriber<List<Friends>>() {
            @Override
            public void dealData(List<Friends> friendses) {
                // Same handling as inqueryLocalUser, but against the friends query.
                if (friendses == null) return;

                mData.clear();
                mData.addAll(friendses);
                mView.showLocalData();
            }
        };
        mRepository.searchFriends(query,nextSubscriber);
        mDisposable.add(nextSubscriber);

    }

    @Override
    public void searchFocus(String query) {
        if (TextUtils.isEmpty(query)) return;
        NextSubscriber<List<Friends>> nextSubscriber =new NextSubscriber<List<Friends>>() {
            @Override
            public void dealData(List<Friends> friendses) {
                if (friendses == null) return;

                mData.clear();
                mData.addAll(friendses);
                mView.showLocalData();
            }
        };
        // The following and fans searches differ from searchFriends only in the repository call.
        mRepository.searchFocus(query,nextSubscriber);
        mDisposable.add(nextSubscriber);
    }

    @Override
    public void searchFans(String query) {
        if (TextUtils.isEmpty(query)) return;
        NextSubscriber<List<Friends>> nextSubscriber =new NextSubscriber<List<Friends>>() {
            @Override
            public void dealData(List<Friends> friendses) {
                if (friendses == null) return;

                mData.clear();
                mData.addAll(friendses);
                mView.showLocalData();
            }
        };
        mRepository.searchFans(query,nextSubscriber);
        mDisposable.add(nextSubscriber);
    }

}
