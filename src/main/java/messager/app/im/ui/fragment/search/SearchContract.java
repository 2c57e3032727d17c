/*
 * Defines the presenter and view interfaces of the search screen: the view passes typed text to
 * the presenter's mode-specific search methods, and the presenter reports back through the view's
 * callbacks to refresh lists or open a friend's details.
 */
package messager.app.im.ui.fragment.search;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.Friends;

public class SearchContract{
    public interface Presenter extends BasePresenter {
        /**
         * The search fragment uses the specific methods below instead of this one.
         */
        @Deprecated
        void doSearch(String data);

        void doOnlineSearch(String data);

        void searchGroup(String data);

        void searchFriends(String data);

        void searchFocus(String data);

        void searchFans(String data);

        void inqueryLocalUser(String content);

        void searchGroupOnLine(String content);
    }

    public interface View extends BaseFragmentView<SearchContract.Presenter> {
        void showData();

        void toDetial(Friends friends);

        void showLocalData();
    }

}
