/*
 * Declares the view and presenter pair for the local phone-book contact screen: the presenter
 * follows contacts and sends SMS invites, and the view redraws the list.
 */
package messager.app.im.ui.fragment.contact.item.localcontact;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.LocalContact;

public interface LocalContactContract {
    interface Presenter extends BasePresenter {
        void doFocus(LocalContact item) ;
        void sendShare2Phone(String phoneNum);
    }

    interface View extends BaseFragmentView<Presenter> {
        void showData();
    }
}
