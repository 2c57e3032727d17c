/*
 * Declares the presenter and view interfaces for the contact screen; neither adds methods beyond
 * its base interface.
 */
package messager.app.im.ui.fragment.contact;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

import messager.app.im.ui.fragment.chat.ChatContract;

public class ContactContract {

    public interface Presenter extends BasePresenter {
    }

    public interface View extends BaseFragmentView<ChatContract.Presenter> {
    }
}
