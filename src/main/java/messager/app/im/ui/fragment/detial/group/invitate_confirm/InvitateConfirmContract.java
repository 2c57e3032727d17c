/*
 * Contract pairing the invite-confirm screen with its presenter: the presenter joins a group by id
 * and hands the resulting ImGroup back to the view.
 */
package messager.app.im.ui.fragment.detial.group.invitate_confirm;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.ImGroup;

public interface InvitateConfirmContract {
    interface View extends BaseFragmentView<Presenter> {
        void addSuccess(ImGroup imGroup);
    }

    interface Presenter extends BasePresenter {
        void enterGroup(String groupId);
    }
}
