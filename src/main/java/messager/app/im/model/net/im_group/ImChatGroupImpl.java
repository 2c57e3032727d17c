/*
 * Wraps each group, membership, invitation and group-article operation as one RequstData call and
 * returns the Observable it yields. Fixed parameters go in as parallel key and value arrays whose
 * indexes must line up. Create, add-member, article and settings calls instead forward a Map the
 * caller builds. Three helpers are used: getResponseBody for every user/groupchat path,
 * getArticleResponseBody for the article paths, and getImResponseBody for the rest. Many methods
 * share one path and differ only in the key they send or a fixed value, and only
 * getGroupIMemberbyId reshapes the response before returning it.
 */
package messager.app.im.model.net.im_group;

import com.google.gson.reflect.TypeToken;

import common.app.im.model.base.RequstData;
import common.app.im.model.entity.BaseImGroup;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.GroupMember;
import common.app.im.model.entity.ImGroup;
import common.app.im.model.entity.ImGroupUnDao;
import common.app.pojo.ResultList;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import messager.app.im.model.net.ImNetContract;
import messager.app.im.pojo.GroupArticleBean;
import messager.app.im.pojo.GroupInvitateInfo;
import messager.app.im.pojo.UnNumBean;

public class ImChatGroupImpl implements ImNetContract.ImChatGroup, IGroupConstant {

    private static final String TAG = "ImChatGroupImpl";

    @Override
    public Observable<ImGroup> groupQrInfo(String id) {
        return RequstData.getImResponseBody(G_INVITATE_QR, new String[]{"id"}, new String[]{id}, ImGroup.class);
    }

    @Override
    public Observable<ImGroupUnDao> groupInfo(final String id) {
        return RequstData.getResponseBody(G_GROUP_INFO, new String[]{"id"}, new String[]{id}, ImGroupUnDao.class);
    }

    @Override
    public Observable<UnNumBean> getUnNum() {
        // Sends no parameters; only the path and the result type are given.
        return RequstData.getImResponseBody(GET_UNNUM, UnNumBean.class);
    }

    @Override
    public Observable<Boolean> updateGroupInfo(String id, String notice) {
        return RequstData.getImResponseBody(G_GROUP_UPDATE, new String[]{"id", "group_notice"}, new String[]{id, notice}, Boolean.class);
    }

    @Override
    public Observable<ImGroup> groupAudit(String inviteId, int isAllow) {
        // isAllow is made into text by string concatenation, so 1 becomes "1". Any int, including
        // a negative one, is sent without a check.
        return RequstData.getResponseBody(G_INVITATE_CONFIRM_AUDIT, new String[]{"invite_id", "is_allow"}, new String[]{inviteId, isAllow + ""}, ImGroup.class);
    }

    @Override
    public Observable<GroupInvitateInfo> invitateInfo(String inviteId) {
        return RequstData.getImResponseBody(G_INVITATE_CONFIRM_DETIAL, new String[]{"invite_id"}, new String[]{inviteId}, GroupInvitateInfo.class);
    }

    @Override
    public Observable<Boolean> groupInvitateOwner(String id) {
        // Sends auth "0". groupMemberInvitate sends "1" and groupfreeInvitate sends "2" to the
        // same G_GROUP_UPDATE path, so the three requests differ only in this value.
        return RequstData.getImResponseBody(G_GROUP_UPDATE, new String[]{"id", "auth"}, new String[]{id, String.valueOf(0)}, Boolean.class);
    }

    @Override
    public Observable<Boolean> groupMemberInvitate(String id) {
        return RequstData.getImResponseBody(G_GROUP_UPDATE, new String[]{"id", "auth"}, new String[]{id, String.valueOf(1)}, Boolean.class);
    }

    @Override
    public Observable<BaseImGroup> getAllGroupOnLine(int page) {
        // The page number is turned into text with String.valueOf, so 2 is sent as "2"; no range
        // is checked.
        return RequstData.getImResponseBody(G_GET_ALLGROUP, new String[]{"page"}, new String[]{String.valueOf(page)}, new TypeToken<BaseImGroup>() {
        });
    }

    @Override
    public Observable<GroupMember> updateMemberGroup(String id, String uid) {
        return RequstData.getImResponseBody(G_MEMBER_SINGLE, new String[]{"id", "uid"}, new String[]{id, uid}, GroupMember.class);
    }

    @Override
    public Observable<Boolean> updateMaster4Group(String gid, String uid) {
        return RequstData.getImResponseBody(G_GROUP_OWNER, new String[]{"gid", "uid"}, new String[]{gid, uid}, Boolean.class);
    }

    @Override
    public Observable<Boolean> groupfreeInvitate(String id) {
        return RequstData.getImResponseBody(G_GROUP_UPDATE, new String[]{"id", "auth"}, new String[]{id, String.valueOf(2)}, Boolean.class);
    }

    @Override
    public Observable<GroupMember> getGroupIMemberbyId(final String id, String idStr) {
        // Requests the member list filtered by id_str, then narrows the result to a single member.
        return RequstData.getImResponseBody(G_GET_GROUP_ALL_MEMBERS, new String[]{"id", "id_str"}, new String[]{id, idStr}, new TypeToken<List<GroupMember>>() {
        }).flatMap(new Function<List<GroupMember>, ObservableSource<GroupMember>>() {
            @Override
            public ObservableSource<GroupMember> apply(List<GroupMember> groupMembers) throws Exception {
                // A null or empty list becomes a new, empty GroupMember rather than no item, so a
                // successful response always yields exactly one value. For a list of three
                // members, only the first in the order received is kept.
                if (groupMembers != null && groupMembers.size() > 0)
                    return Observable.just(groupMembers.get(0));
                else
                    return Observable.just(new GroupMember());
            }
        });
    }

    @Override
    public Observable<List<String>> getGroupIds(String id) {
        return RequstData.getImResponseBody(G_GROUP_IDS, new String[]{"id"}, new String[]{id}, new TypeToken<List<String>>() {
        });
    }

    @Override
    public Observable<Boolean> updateIco(String id, String icoUrl) {
        return RequstData.getImResponseBody(G_GROUP_UPDATE, new String[]{"id", "avatar"}, new String[]{id, icoUrl}, Boolean.class);
    }

    @Override
    public Observable<Boolean> updateBackground(String id, String background) {
        return RequstData.getImResponseBody(G_GROUP_UPDATE, new String[]{"id", "background"}, new String[]{id, background}, Boolean.class);
    }

    @Override
    public Observable<ImGroup> createGroup(Map<String, String> map) {
        return RequstData.getResponseBody(G_CREATE_GROUP, map, ImGroup.class);
    }

    @Override
    public Observable<ImGroup> getSingleGroupInfo(String id) {
        // Sends is_get_member "0" here and "1" in getDetialGroupInfo; otherwise the two requests
        // are identical.
        return RequstData.getImResponseBody(G_GET_SINGLE_GROUP_INFO, new String[]{"id", "is_get_member"}, new String[]{id, String.valueOf(0)}, ImGroup.class);
    }

    @Override
    public Observable<ImGroup> getDetialGroupInfo(String id) {
        return RequstData.getImResponseBody(G_GET_SINGLE_GROUP_INFO, new String[]{"id", "is_get_member"}, new String[]{id, String.valueOf(1)}, ImGroup.class);
    }

    @Override
    public Observable<List<ImGroup>> getJionedGroup(String isIcreate) {
        // is_icreate is forwarded as given, while the no-argument overload below leaves the key
        // out entirely.
        return RequstData.getImResponseBody(G_GET_GROUP_JOIN_GROP, new String[]{"is_icreate"}, new String[]{isIcreate}, new TypeToken<List<ImGroup>>() {
        });
    }

    @Override
    public Observable<List<ImGroup>> getJionedGroup() {
        return RequstData.getImResponseBody(G_GET_GROUP_JOIN_GROP, new TypeToken<List<ImGroup>>() {
        });
    }

    @Override
    public Observable<List<GroupMember>> getAllGroupMembers(String id) {
        return RequstData.getImResponseBody(G_GET_GROUP_ALL_MEMBERS, new String[]{"id"}, new String[]{id}, new TypeToken<List<GroupMember>>() {
        });
    }

    @Override
    public Observable<String> getGroupAvatar(String id) {
        return RequstData.getResponseBody(G_GET_GROUP_AVATAR, new String[]{"id"}, new String[]{id}, String.class);
    }

    @Override
    public Observable<ImGroup> delGroupMembers(String id, String idStr) {
        // leaveGroup sends the same path and keys, so the two requests differ only in what the
        // caller puts in idStr.
        return RequstData.getResponseBody(G_REMOVE_GROUP_MEMBER, new String[]{"id", "id_str"}, new String[]{id, idStr}, ImGroup.class);
    }

    @Override
    public Observable<ImGroup> addGroupMembers(Map<String, String> map) {
        return RequstData.getResponseBody(G_GROUP_ADD_MEMBER, map, ImGroup.class);
    }

    @Override
    public Observable<ImGroup> leaveGroup(String id, String idStr) {
        return RequstData.getResponseBody(G_REMOVE_GROUP_MEMBER, new String[]{"id", "id_str"}, new String[]{id, idStr}, ImGroup.class);
    }

    @Override
    public Observable<Boolean> destoryGroup(String id) {
        // Uses G_LEAVE_GROUP, the user/groupchat/GroupDelete path, with the group id as its only
        // parameter.
        return RequstData.getResponseBody(G_LEAVE_GROUP, new String[]{"id"}, new String[]{id}, boolean.class);
    }

    @Override
    public Observable<Boolean> doShiled(String id) {
        // The group shield and do-not-disturb calls share G_SHIELD_OR_DISTURB. Each sends one flag
        // as "1" or "0", so the other flag is not in the request.
        return RequstData.getImResponseBody(G_SHIELD_OR_DISTURB, new String[]{"id", "is_shield"}, new String[]{id, "1"}, boolean.class);
    }

    @Override
    public Observable<Boolean> updateNickName4Group(String id, String nickName) {
        // Sends only the nickname, so the is_shield and is_not_disturb flags on that group are
        // left as they are.
        return RequstData.getImResponseBody(G_SHIELD_OR_DISTURB, new String[]{"id", "nickname"}, new String[]{id, nickName}, boolean.class);
    }

    @Override
    public Observable<Boolean> doUnShiled(String id) {
        return RequstData.getImResponseBody(G_SHIELD_OR_DISTURB, new String[]{"id", "is_shield"}, new String[]{id, "0"}, boolean.class);
    }

    @Override
    public Observable<Boolean> doDisturb(String id) {
        return RequstData.getImResponseBody(G_SHIELD_OR_DISTURB, new String[]{"id", "is_not_disturb"}, new String[]{id, "1"}, boolean.class);
    }

    @Override
    public Observable<Boolean> doUnDisturb(String id) {
        return RequstData.getImResponseBody(G_SHIELD_OR_DISTURB, new String[]{"id", "is_not_disturb"}, new String[]{id, "0"}, boolean.class);
    }

    @Override
    public Observable<Boolean> updateGroupName(String groupId, String groupName) {
        // Sends name to G_GROUP_UPDATE, the same path used for notice, avatar, background and auth
        // changes.
        return RequstData.getImResponseBody(G_GROUP_UPDATE, new String[]{"id", "name"}, new String[]{groupId, groupName}, boolean.class);
    }

    @Override
    public Observable<Boolean> delGroupArticle(Map map) {
        // The raw Map is handed to getArticleResponseBody as is, so the caller must supply every
        // key the article path needs.
        return RequstData.getArticleResponseBody(G_DEL_ARTICLE, map, boolean.class);
    }

    @Override
    public Observable<ResultList<GroupArticleBean>> getGroupArticles(Map map) {
        return RequstData.getArticleResponseBody(G_GET_ARTICLES, map, new TypeToken<ResultList<GroupArticleBean>>() {
        });
    }

    @Override
    public Observable<ResultList<GroupArticleBean>> getMyGroupArticles(Map map) {
        return RequstData.getArticleResponseBody(G_GET_MY_ARTICLES, map, new TypeToken<ResultList<GroupArticleBean>>() {
        });
    }

    @Override
    public Observable<Boolean> doTopGroupArticle(Map map) {
        return RequstData.getArticleResponseBody(G_DO_TOP_ARTICLE, map, boolean.class);
    }

    @Override
    public Observable<Boolean> updateGroupSet(Map map) {
        // Forwards a caller-built map to the shared update path, so several group fields can be
        // set in one request.
        return RequstData.getImResponseBody(G_GROUP_UPDATE, map, boolean.class);
    }

    @Override
    public Observable<Boolean> groupInvitateType(Map<String, String> map) {
        // G_GROUP_INVITATE_SET holds the same path as G_GROUP_UPDATE, so this request goes where
        // updateGroupSet sends. The result is parsed as Boolean rather than boolean.
        return RequstData.getImResponseBody(G_GROUP_INVITATE_SET, map, Boolean.class);
    }

    @Override
    public Observable<List<Friends>> getGroupManager(String groupId) {
        return RequstData.getImResponseBody(G_GET_SINGLE_GROUP_MANAGER, new String[]{"group_id"}, new String[]{groupId}, new TypeToken<List<Friends>>() {
        });
    }

    @Override
    public Observable<Boolean> memberroleset(String groupId, String id, String setType) {
        // group_id, id and set_type are forwarded unchanged and unchecked.
        return RequstData.getImResponseBody(G_GROUP_ROLE_SET, new String[]{"group_id", "id", "set_type"}, new String[]{groupId, id, setType}, boolean.class);
    }

    @Override
    public Observable<Boolean> memberSpeakSet(String groupId, String idStr, String opt) {
        // This three-key form leaves out mute_time; the overload below adds it between id_str and
        // opt.
        return RequstData.getImResponseBody(G_GROUP_SPEAK_SET, new String[]{"group_id", "id_str", "opt"}, new String[]{groupId, idStr, opt}, boolean.class);
    }

    @Override
    public Observable<List<GroupMember>> memberNotSpeakLists(String groupId) {
        return RequstData.getImResponseBody(G_GROUP_NOTSPEAKLISTS, new String[]{"group_id"}, new String[]{groupId}, new TypeToken<List<GroupMember>>() {
        });
    }

    @Override
    public Observable<Boolean> memberSpeakSet(String groupId, String idStr, String muteTime, String opt) {
        // Same path as the three-argument overload, adding mute_time; all four values are sent as
        // the caller gives them.
        return RequstData.getImResponseBody(G_GROUP_SPEAK_SET, new String[]{"group_id", "id_str", "mute_time", "opt"}, new String[]{groupId, idStr, muteTime, opt}, boolean.class);
    }
}
