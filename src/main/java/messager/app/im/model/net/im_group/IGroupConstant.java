/*
 * Request path strings for group, member, invitation and group-article calls, read by
 * ImChatGroupImpl through the interface. Some constants hold the same text: G_GROUP_INVITATE_SET
 * equals G_GROUP_UPDATE, so editing one does not change the other.
 */
package messager.app.im.model.net.im_group;

public interface IGroupConstant {

    String G_GROUP_IDS = "member/memberListsFlag";
    String G_GET_GROUP_ALL_MEMBERS = "member/memberLists";
    String G_GROUP_INFO = "user/groupchat/GroupInfo";
    String G_GET_GROUP_JOIN_GROP = "group/groupListMy";
    String G_GROUP_ADD_MEMBER = "user/groupchat/MemberAdd";
    String G_GROUP_UPDATE = "group/groupUpdate";
    String G_GET_SINGLE_GROUP_INFO = "group/groupInfo";
    String G_MEMBER_SINGLE = "member/memberSingle";
    String G_REMOVE_GROUP_MEMBER = "user/groupchat/MemberDelete";
    /**
     * ImChatGroupImpl uses this path in destoryGroup, while leaveGroup sends to
     * G_REMOVE_GROUP_MEMBER.
     */
    String G_LEAVE_GROUP = "user/groupchat/GroupDelete";
    String G_GET_GROUP_AVATAR = "user/groupchat/GroupAvatar";
    String G_CREATE_GROUP = "user/groupchat/GroupAdd";
    String G_SHIELD_OR_DISTURB = "group/groupSet";
    String G_GROUP_UPDATE_PHP = "user/groupchat/GroupUpdate";
    String G_INVITATE_CONFIRM_DETIAL = "member/memberInviteInfo";
    String G_INVITATE_CONFIRM_AUDIT = "user/groupchat/MemberInviteAudit";
    String G_GROUP_OWNER = "group/groupOwner";
    String G_GROUP_ROLE_SET = "member/memberroleset";//群组role设置
    String G_INVITATE_QR = "group/chkUserInGroup";
    String G_GET_ALLGROUP = "group/groupListsFav";
    String G_GET_SINGLE_GROUP_MANAGER = "member/managerList";
    /**
     * The four article paths below are sent through RequstData.getArticleResponseBody, not through
     * the helpers used for the other group paths.
     */
    String G_DEL_ARTICLE = "user/grouparticle/Del";
    String G_GET_ARTICLES = "user/grouparticle/Lists";
    String G_GET_MY_ARTICLES = "user/grouparticle/ListsMy";
    String G_DO_TOP_ARTICLE = "user/grouparticle/Top";
    String G_GROUP_SPEAK_SET = "member/memberSpeakSet";//成员禁言设置
    String G_GROUP_NOTSPEAKLISTS = "member/memberNotSpeakLists";//禁言列表
    String G_GROUP_INVITATE_SET = "group/groupUpdate";//群邀请权限设置

    String GET_UNNUM = "group/associative";//获取未关联的关联字段
}
