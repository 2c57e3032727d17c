/*
 * Declares the view and presenter pair for choosing group members to add or remove as managers.
 * The presenter loads, searches and sets roles, and the view shows the results.
 */
package messager.app.im.ui.fragment.group.manager.select;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

public interface SetManagerContact {
    interface View extends BaseFragmentView<Presenter> {

        void showData();

        void showManagerSucced(boolean b);

        void showSearchData();

    }

    interface Presenter extends BasePresenter {
        void getAllMember(String group_id);

        void searchFriends(String textViewStr, String s);

        void setManager(String group_id, String account, String role);

    }
}
