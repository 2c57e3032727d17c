/*
 * Callback for sendMessage: success receives the XsyMessage, and failure carries no details.
 */
package messager.app.im.model.net.im_chat;

import org.tigase.messenger.chat.XsyMessage;

public interface SendResultCallBack {
    void onSuccess(XsyMessage message);

    void onFail();
}
