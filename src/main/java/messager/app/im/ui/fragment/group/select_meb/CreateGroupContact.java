/*
 * Contract for choosing friends to create a group or invite them to an existing one. The presenter
 * loads and searches friends, creates the group, loads group data and sends invites. The view
 * refreshes its lists, resets its status, lists invited names and moves to the group-name or group
 * screens.
 */
package messager.app.im.ui.fragment.group.select_meb;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.ImGroup;

import java.util.List;

public interface CreateGroupContact {
    interface Presenter extends BasePresenter{

        void getData();
        void createGroup(List<Friends> friends);
        void getGroupData(String groupId);

        void invite2Group(String groupId, List<Friends> friends, int requestCode);

        void searchFriends(String keyWords);
    }

    interface View extends BaseFragmentView<Presenter>{
        void showData();

        void toGroupCon(ImGroup imGroup);

        void toGroupNameFragment(String reMark);

        void showInvite(List<String> names);

        void showSearchData();

        void resetStatus();
    }
}
