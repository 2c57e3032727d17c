/*
 * Pairs the view and presenter interfaces for the forward dialog. The view only receives a
 * presenter. The presenter offers one send call per kind of content, plus a call that passes a
 * fully prepared message through.
 */
package messager.app.im.ui.dialog.forward;

import common.app.base.base.BaseDialogView;
import common.app.base.base.BasePresenter;
import common.app.im.pojo.Share2Con;

import org.tigase.messenger.chat.XsyMessage;

public class ForWardDContract {

    interface View extends BaseDialogView<Presenter> {

    }

    interface Presenter extends BasePresenter {

        void sendText(int chatType, String chatId, String s);

        void sendVideo(int chatType, String chatId, String url, String url1, int duration);

        void sendLocation(int chatType, String chatId, long lat, long lng, String address);

        void sendFile(int chatType, String chatId, String s);

        void sendShare(int chatType, String chatId, Share2Con share2Con);

        void sendImage(int chatType, String chatId, String imgUrl);

        void sendMessage(XsyMessage xsyMessage);
    }
}
