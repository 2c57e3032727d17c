/*
 * MVP contract for the remove-members screen: the presenter loads, searches and deletes members,
 * and the view refreshes its list or closes after a successful delete.
 */
package messager.app.im.ui.fragment.detial.group.del;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.GroupMember;

import java.util.List;

public interface DelMemberContract {
    interface View extends BaseFragmentView<Presenter> {
        /**
         * Called after the presenter has refilled the list the view shares with it.
         */
        void showMembers();

        void showSearchData();

        void deleteSuccess();
    }

    interface Presenter extends BasePresenter {
        void getAllMember(String gid);

        void deleteMembers(String gid, List<GroupMember> groupMembers);

        void searchFriends(String key, String groupId);
    }


}
