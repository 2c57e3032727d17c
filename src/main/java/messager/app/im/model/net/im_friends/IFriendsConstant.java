/*
 * Request path strings for friend and follow calls, which ImChatFriendsImpl reads by name through
 * the interface. F_SHIELD_OR_DISTURB serves both the shield flag and the do-not-disturb flag.
 */
package messager.app.im.model.net.im_friends;

public interface IFriendsConstant {
    String DEAL_FRIENDS_FOCUS = "fans/followProcess";
    String F_ALL = "fans/relationlistsmy";//用户所有的好友一次性的获取
    String F_FANS_FRIENDS = "user/fans/FansListsMy";//关注我的
    String F_FLLOW_FRIENDS = "user/fans/FollowListsMy";//我关注的
    String F_FRIENDS = "user/fans/FriendListsMy";//好友列表
    String F_FOCUS_SOMEONE = "fans/follow";//好友关注
    String F_USER_INFO = "fans/fetch";//好友详情
    String F_UPLOAD_LOCAL_CONTACT = "fans/find";//联系人
    String F_REMARKET_NAME = "member/memberRemark";
    String F_SHIELD_OR_DISTURB = "fans/shield";//好友的屏蔽和消息免打扰
    String F_SEARCH = "fans/search";//好友查找
    String GET_THE_OTHER_ONE_STATUS = "fans/getIsFansOnline";
}
