/*
 * Declares empty View and Presenter interfaces for new chat; the View is typed to ChatContract's
 * presenter, not this contract's.
 */
package messager.app.im.ui.fragment.new_chat;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

import messager.app.im.ui.fragment.chat.ChatContract;

public class NewChatContract {
    public interface View extends BaseFragmentView<ChatContract.Presenter> {

    }

    public interface Presenter extends BasePresenter {
    }
}
