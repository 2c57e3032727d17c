/*
 * Declares the view and presenter pair for the group invitation screen. The presenter loads
 * invitation details and submits the approval. The view shows those details and reacts once the
 * approval succeeds.
 */
package messager.app.im.ui.fragment.group.invitate;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

import messager.app.im.pojo.GroupInvitateInfo;

public interface GroupInviteContract {
    interface View extends BaseFragmentView<Presenter> {
        /**
         * 显示信息
         */
        void showInvitateInfo(GroupInvitateInfo groupInvitateInfo);

        /**
         * 刷新信息
         */
        void auditSuccess();
    }

    interface Presenter extends BasePresenter {

        void getInvitateInfo(String inviteId);

        void groupAudit(String userAcount, String inviteIds);
    }
}
