/*
 * Links the black-list search screen with its presenter: the presenter searches for the given
 * text, and the view receives the matching BlackUser entries.
 */
package messager.app.im.ui.fragment.setting.item.blacklistsearch;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.BlackUser;

import java.util.List;

public interface BlackListSearchContract {
    interface View extends BaseFragmentView<Presenter> {
        void showBlackList(List<BlackUser> list);
    }

    interface Presenter extends BasePresenter {
        void searchBlackList(String text);
    }
}
