/*
 * Defines the view and presenter pair for the collect detail screen. The presenter loads messages
 * from an id string, looks up a contact by bare JID and deletes a collect item. The view receives
 * the messages, the friend info and the delete confirmation.
 */
package messager.app.im.ui.fragment.collect.detail;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.ImCollectList;

import java.util.List;

import org.tigase.messenger.chat.XsyMessage;

public interface CollectDetailContract {
    interface View extends BaseFragmentView<Presenter> {

        void showMessages(List<XsyMessage> emMessage);

        void deleteSuccess();

        void setFirendsInfo(Friends friends);
    }

    interface Presenter extends BasePresenter {

        void getMessages(String msgIds);

        void getContact(String bareJid);

        void deleteCollect(ImCollectList myCollect);
    }
}
