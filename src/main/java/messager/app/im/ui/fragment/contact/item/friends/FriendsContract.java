/*
 * Pairs a friends-list view that redraws itself through showData with a presenter whose getData
 * loads the friend data.
 */
package messager.app.im.ui.fragment.contact.item.friends;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

public interface FriendsContract {
    interface View extends BaseFragmentView<Presenter> {
        void showData();
    }

    interface Presenter extends BasePresenter {

        void getData();

    }
}
