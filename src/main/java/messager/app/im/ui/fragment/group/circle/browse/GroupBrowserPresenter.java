/*
 * Forwards each request from the group browse screen to ImDataRepository and hands the result back
 * to the view. Each call builds a NextSubscriber, passes it to the repository and adds it to a
 * CompositeDisposable. This lets unsubscribe cancel all pending work before dropping the view.
 * Owner and group lookups use the no-argument subscriber, while article loading and joining pass
 * the view and a hold-on string.
 */
package messager.app.im.ui.fragment.group.circle.browse;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.ImGroup;
import common.app.pojo.ResultList;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import messager.app.R;
import messager.app.im.model.ImDataRepository;
import messager.app.im.pojo.GroupArticleBean;

import org.tigase.messenger.XsyIMClient;

public class GroupBrowserPresenter implements GroupBrowserContract.Presenter {

    private static final String TAG = "DelMemberPresenter";
    private GroupBrowserContract.View mView;
    private ImDataRepository mRepository;
    private CompositeDisposable mDisposable;

    public GroupBrowserPresenter(GroupBrowserContract.View mView) {
        this.mView = mView;
        // Registering with the view here is what gives the fragment its presenter, so construction
        // must happen before any view code calls mPresenter.
        mView.setPresenter(this);
        mRepository = ImDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Pending subscribers are disposed before the view is dropped, so their callbacks do not
        // run against a detached view.
        mDisposable.clear();
        mView = null;
    }

    @Override
    public void getArticles(final String group_id) {
        Map<String, String> map = new HashMap<>();
        // Always requests the first page with at most three articles and reports it as page 1, so
        // the view replaces its list rather than appending.
        map.put("page", "1");
        map.put("group_id", group_id);
        map.put("limit", "3");
        String message = mView.getActivity().getString(R.string.hold_on);
        NextSubscriber<ResultList<GroupArticleBean>> nextSubscriber = new NextSubscriber<ResultList<GroupArticleBean>>(mView, message) {
            @Override
            public void dealData(ResultList<GroupArticleBean> daBeanResultList) {
                // A null result leaves the view untouched.
                if (daBeanResultList != null){
                    List<GroupArticleBean> gps = daBeanResultList.getData();
                    GroupBrowserPresenter.this.mView.showArticles(gps, 1);
                }
            }
        };
        mRepository.getGroupArticles(map, nextSubscriber);
        mDisposable.add(nextSubscriber);

    }

    @Override
    public void getGroupOwnerInfo(String owner_id) {
        NextSubscriber<Friends> nextSubscriber = new NextSubscriber<Friends>() {
            @Override
            public void dealData(Friends group) {
                GroupBrowserPresenter.this.mView.showGroupOwner(group);
            }
        };
        mRepository.getUserInfo(owner_id, nextSubscriber);
        mDisposable.add(nextSubscriber);
    }

    @Override
    public void getGroupInfo(String group_id) {
        NextSubscriber<ImGroup> nextSubscriber = new NextSubscriber<ImGroup>() {
            @Override
            public void dealData(ImGroup group) {
                GroupBrowserPresenter.this.mView.showImGroup(group);
            }
        };
        mRepository.updateOnlineGroupInfo(group_id, nextSubscriber);
        mDisposable.add(nextSubscriber);
    }

    @Override
    public void addGroup(Map<String, String> map, int status) {
        String id_str = XsyIMClient.getInstance().getCurrentUser();
        // 调用服务器接口
        String message = mView.getActivity().getString(R.string.hold_on);
        NextSubscriber<ImGroup> nextSubscriber = new NextSubscriber<ImGroup>(mView, message) {
            @Override
            public void dealData(ImGroup members) {
                GroupBrowserPresenter.this.mView.joinSuccess(members);
            }
        };
        // status is the fragment's join policy (0, 1 or 2). The view branches again on the auth of
        // the group returned here.
        mRepository.addGroupMembers(map,status ,nextSubscriber);
        mDisposable.add(nextSubscriber);
    }

}
