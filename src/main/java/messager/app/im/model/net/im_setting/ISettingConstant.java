/*
 * Server paths for the blacklist and for reading and writing chat settings.
 */
package messager.app.im.model.net.im_setting;

public interface ISettingConstant {
    String S_GET_BLACK_LIST = "user/fans/ShieldLists";
    String S_GET_SETTING = "chat/chatUser";
    String S_SET_SETTING = "chat/chatUserSet";
}
