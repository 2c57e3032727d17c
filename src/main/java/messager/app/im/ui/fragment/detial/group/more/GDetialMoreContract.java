/*
 * Contract for the group members screen: the presenter loads or searches a group's members, and
 * the view redraws the list after they change.
 */
package messager.app.im.ui.fragment.detial.group.more;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

public interface GDetialMoreContract {
    interface View extends BaseFragmentView<Presenter> {
        void showMember();
    }

    interface Presenter extends BasePresenter {
        void getMembers(String groupId);
        void searchGroup(String name, String groupId);
    }
}
