/*
 * Declares the view and presenter pair for the group manager screen. The presenter loads the
 * manager list for a group id, and the view renders it.
 */
package messager.app.im.ui.fragment.group.manager;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.Friends;

import java.util.List;

public interface QunManagerContract {
    interface View extends BaseFragmentView<Presenter> {
        /**
         * 加载数据
         *
         * @param friendsSelected
         */
        void showGroupInfo(List<Friends> friendsSelected);
    }

    interface Presenter extends BasePresenter {
        /**
         * 成员信息
         */
        void getGroupManager(String groupId);
    }
}
