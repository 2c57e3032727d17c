/*
 * Collects shared constants: three chat-type codes, content URI strings that all start with one
 * base authority and are built by appending path segments, and string keys for extras and message
 * attributes.
 */
package messager.app.im.base;

public interface Constant {
    /**
     * Every URI below is this prefix plus a path, so changing it moves all of them together; it
     * already ends with a slash, so the appended paths start without one.
     */
    String BASE_NOTICE_AUTHORITY = "content://com.zskj.app.notify.provider/";
    /**
     * 单聊
     */
    int CHATTYPE_SINGLE = 1;

    /**
     * 群聊
     */
    int CHATTYPE_GROUP = 2;

    /**
     * 聊天室
     */
    int CHATTYPE_CHATROOM = 3;

    /**
     * 消息通知类别
     */
    String MESG_BASE_NOTICE = BASE_NOTICE_AUTHORITY + "msg/id";

    /**
     * 清空
     */
    String MESG_BASE_CLEAN_NOTICE = BASE_NOTICE_AUTHORITY + "cleanmsg/id";

    /**
     * 刷新
     */
    String MESG_BASE_ICO_REFERSH = BASE_NOTICE_AUTHORITY + "msg/ico/id";
    /**
     * 会话通知类别
     */
    String CONVERSION_BASE_NOTICE = BASE_NOTICE_AUTHORITY + "conversion";

    /**
     * 好友通知 类别
     */
    String FRIENDS_BASE_NOTICE = BASE_NOTICE_AUTHORITY + "friends";
    /**
     * 关注列表 类别
     */
    String FRIENDS_BASE_FOCUS_NOTICE = BASE_NOTICE_AUTHORITY + "friends_focus";

    /**
     * Built from the friends URI, so it reads as that URI followed by /update; the group delete
     * and update URIs below follow the same pattern on the group URI.
     */
    String FRIENDS_UPDATE_NOTICE =  FRIENDS_BASE_NOTICE + "/update" ;

    /**
     * 本地联系人 类别
     */
    String LOCALCONTACT_BASE_NOTICE = BASE_NOTICE_AUTHORITY + "localcontact";

    /**
     * 群组通知 类别
     */
    String GROUP_BASE_NOTICE = BASE_NOTICE_AUTHORITY + "imgroup";

    String GROUP_DEL_NOTICE = GROUP_BASE_NOTICE + "/del";

    String GROUP_UPDATE_NOTICE = GROUP_BASE_NOTICE + "/update";

    /* ---消息特殊属性--- */

    String EXTRA_CHAT_TYPE = "chatType";
    String EXTRA_USER_ID = "userId";

    String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
    String MESSAGE_ATTR_EXPRESSION_ID = "em_expression_id";
    String MESSAGE_ATTR_IS_BIG_EXPRESSION = "em_is_big_expression";
    /**
     * 消息撤回
     */
    String MESSAGE_TYPE_RECALL = "message_recall";

    String MESSAGE_ATTR_AT_MSG = "em_at_list";
    String MESSAGE_ATTR_VALUE_AT_MSG_ALL = "ALL";
}
