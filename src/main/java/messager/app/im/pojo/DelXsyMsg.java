/*
 * Holds a message together with its chat id and whether that chat is a group; the public fields
 * are set by the constructor.
 */
package messager.app.im.pojo;

import org.tigase.messenger.chat.XsyMessage;

public class DelXsyMsg {
    public XsyMessage mMessage;
    public String cID;
    public boolean mIsGroup;

    public DelXsyMsg(XsyMessage message,String chatID,boolean isGroup) {
        mMessage = message;
        cID = chatID;
        mIsGroup = isGroup;
    }
}
