/*
 * Contract between the group circle screen and its presenter. The presenter loads group info and
 * paged articles, and pins, deletes and sets the group background. It reports back through the
 * View callbacks, which echo the page or list position of the request.
 */
package messager.app.im.ui.fragment.group.circle;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.ImGroup;

import java.util.List;

import messager.app.im.pojo.GroupArticleBean;

public interface GroupCircleContract {

    interface View extends BaseFragmentView<Presenter> {
        void showImGroup(ImGroup mGroup);
        /**
         * page 1 replaces the shown list; higher pages append to it.
         */
        void showArticles(List<GroupArticleBean> list, int page);
        void setOrCancelTopSuccess(int position);
        void delArticleSuccess(int position);
        void setGroupBgSuccess(String bg);
        void reSetPullState();
    }

    interface Presenter extends BasePresenter {
        /**
         * keyword is passed as null when loading the normal paged list.
         */
        void getArticles(int page, String groupId, String keyword);


        void getGroupInfo(String groupID);

        //置顶
        void setOrCancleTop(String groupId,String articleId,int position);

        //删除文章
        void delArticle(String groupId,String articleId,int position);

        //设置群背景
        void setGroupBg(ImGroup imGroup,String urlPath);


    }
}
