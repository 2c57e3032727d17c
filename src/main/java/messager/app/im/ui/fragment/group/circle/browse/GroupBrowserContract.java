/*
 * Declares the presenter and view pair for browsing a group before joining it. The presenter
 * fetches group info, the owner's profile and articles, and submits join requests. The view
 * receives each result through a matching show or join callback.
 */
package messager.app.im.ui.fragment.group.circle.browse;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.ImGroup;

import java.util.List;
import java.util.Map;

import messager.app.im.pojo.GroupArticleBean;

public interface GroupBrowserContract {
    interface  Presenter extends BasePresenter{
        void getArticles(String group_id);
        void getGroupOwnerInfo (String owner_id);
        void getGroupInfo(String group_id);

        void addGroup(Map<String, String> map, int reason);
    }

    interface View extends BaseFragmentView<Presenter>{
        /**
         * A page of 1 tells the view to replace its list rather than append to it.
         */
        void showArticles(List<GroupArticleBean> data, int page);

        void showGroupOwner(Friends friends);
        void showImGroup(ImGroup g);

        void joinSuccess(ImGroup g);
    }
}
