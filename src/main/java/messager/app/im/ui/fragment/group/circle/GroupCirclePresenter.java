/*
 * Turns the group circle screen's requests into repository calls and sends the results back to the
 * view. Those requests are group info, a paged article list with an optional keyword search,
 * pinning or unpinning, deleting articles and changing the group background. Each request builds a
 * NextSubscriber, hands it to ImDataRepository, and then adds it to one CompositeDisposable. That
 * lets unsubscribe clear every pending request in one call before it drops the view. The
 * constructor registers this presenter with the view, so the view can call it right away.
 */
package messager.app.im.ui.fragment.group.circle;

import android.text.TextUtils;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.ImGroup;
import common.app.pojo.ResultList;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

import messager.app.R;
import messager.app.im.model.ImDataRepository;
import messager.app.im.pojo.GroupArticleBean;

public class GroupCirclePresenter implements GroupCircleContract.Presenter{
    private static final String  TAG="DelMemberPresenter";
    private CompositeDisposable mDisposable;
    private GroupCircleContract.View mView;
    private ImDataRepository mRepository;

    public GroupCirclePresenter(GroupCircleContract.View view) {
        mView=view;
        // The view gets its presenter back here, and the repository is a shared instance from
        // getInstance rather than one owned by this presenter.
        view.setPresenter(this);
        mRepository = ImDataRepository.getInstance();
        mDisposable=new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Disposes every subscriber the request methods added before the view reference is
        // cleared, because all their callbacks dereference mView.
        mDisposable.clear();
        mView=null;
    }

    @Override
    public void getGroupInfo(String groupId) {
        NextSubscriber<ImGroup> subscriber=new NextSubscriber<ImGroup>() {
            @Override
            public void dealData(ImGroup imGroup) {
                mView.showImGroup(imGroup);
            }

            @Override
            protected void dealError(Throwable e) {
            }
        };
        mRepository.getSingleGroupInfo(groupId,subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void getArticles(int finalPage, String groupId,String keyword) {
        Map<String ,String> map=new HashMap<>();
        // Page numbers go to the server as decimal strings, for example finalPage 3 becomes "3". A
        // null or empty keyword leaves the "keyword" entry out entirely rather than sending a
        // blank one.
        map.put("page",""+finalPage);
        map.put("group_id",groupId);
        if (!TextUtils.isEmpty(keyword)){
            map.put("keyword",keyword);
        }
        String msg=mView.getActivity().getString(R.string.hold_on);
        // Unlike the other requests, this subscriber is built without the view and hold-on text,
        // so the base class is given nothing to show while loading.
        NextSubscriber<ResultList<GroupArticleBean>> subscriber=new NextSubscriber<ResultList<GroupArticleBean>>(){
            @Override
            public void dealData(ResultList<GroupArticleBean> articleResultList) {
                // The pull state is reset on both success and error, so the refresh indicator
                // stops either way. A null result only resets it and leaves the list unchanged.
                mView.reSetPullState();
                if (articleResultList !=null){
                    // The requested page is passed back with the data, so the view knows which
                    // page these rows belong to.
                    mView.showArticles(articleResultList.getData(),finalPage);
                }
            }

            @Override
            protected void dealError(Throwable e) {
                // Keeps the base class's error handling, then stops the pull indicator as well.
                super.dealError(e);
                mView.reSetPullState();
            }
        };
        mRepository.getGroupArticles(map, subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void setOrCancleTop(String groupId, String articleId, int position) {
        Map<String ,String> map=new HashMap<>();
        map.put("group_id",groupId);
        map.put("id",articleId);
        String msg = mView.getActivity().getString(R.string.hold_on);
        NextSubscriber<Boolean> subscriber=new NextSubscriber<Boolean>(mView,msg) {
            @Override
            public void dealData(Boolean aBoolean) {
                if (aBoolean){
                    mView.showMsg(R.string.g_circle_do_success);
                    mView.setOrCancelTopSuccess(position);
                }else{
                    mView.showMsg(R.string.g_circle_do_fail);
                }
            }
        };
        mRepository.doTopGroupArticle(map, subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void delArticle(String groupId, String articleId, int position) {
        Map<String ,String> map=new HashMap<>();
        map.put("group_id",groupId);
        map.put("id",articleId);
        String msg = mView.getActivity().getString(R.string.hold_on);
        NextSubscriber<Boolean> subscriber=new NextSubscriber<Boolean>(mView,msg) {
            @Override
            public void dealData(Boolean aBoolean) {
                if (aBoolean){
                    // A successful delete reports only the position with no toast, while a failed
                    // one shows the failure message.
                    mView.delArticleSuccess(position);
                }else{
                    mView.showMsg(R.string.g_circle_do_fail);
                }
            }
        };
        mRepository.delGroupArticle(map, subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void setGroupBg(ImGroup group, String groupBg) {
        Map<String ,String> map=new HashMap<>();
        map.put("id",group.groupId);
        map.put("background",groupBg);
        String msg = mView.getActivity().getString(R.string.hold_on);
      // This subscriber is added to mDisposable, so unsubscribe cancels it.
      NextSubscriber<Boolean> subscriber=new NextSubscriber<Boolean>(mView,msg) {
          @Override
          public void dealData(Boolean aBoolean) {
              // A false result is ignored here, so the view is only told when the background
              // change succeeds.
              if (aBoolean){
                  mView.setGroupBgSuccess(groupBg);
              }
          }
      };
      mRepository.setGroupBg(group, groupBg, subscriber);
      mDisposable.add(subscriber);
    }
}
