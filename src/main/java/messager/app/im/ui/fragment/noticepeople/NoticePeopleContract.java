/*
 * Pairs a member-list view that redraws through showMember with a presenter that loads, or
 * searches by keyword, the members of one group.
 */
package messager.app.im.ui.fragment.noticepeople;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

public interface NoticePeopleContract {
    interface View extends BaseFragmentView<NoticePeopleContract.Presenter> {

        void showMember();

    }

    interface Presenter extends BasePresenter {
        void getMembers(final String  groupId);
        void searchGroup(String keywords, String groupId);

    }

}
