/*
 * Groups the IM module's local data-access contracts into nested interfaces, one per stored kind:
 * friends, groups, members, friend requests, collected messages, personal collections, settings
 * and blacklist, pictures, phone contacts and search entries. Every method returns an RxJava
 * Observable, so results and failures reach callers through a subscription. Most methods take an
 * owner or dataOwner string; in ImAddNewFriendsImpl, which implements IAddNewFrineds over
 * greenDAO, that string is matched against each row's owner column.
 */
package messager.app.im.model.local;

import common.app.base.model.http.bean.Result;
import common.app.im.model.entity.AddNewFriends;
import common.app.im.model.entity.BlackUser;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.GroupMember;
import common.app.im.model.entity.ImCollectList;
import common.app.im.model.entity.ImGroup;
import common.app.im.model.entity.ImPic;
import common.app.im.model.entity.ImSetting;
import common.app.im.model.entity.LocalContact;
import common.app.im.model.entity.SearchEntity;

import io.reactivex.Observable;

import java.util.List;

import org.tigase.messenger.chat.XsyMessage;

public interface ImLocalContract {

    /**
     * getFriends narrows the owner's list by account, while getAllFriends returns all of it; focus
     * and fans are separate views that share the Friends type.
     */
    interface IFrineds {
        //获取指定账号（owner）的用户列表
        Observable<List<Friends>> getFriends(String account, String owner);

        //获取指定账号（owner）的所有用户
        Observable<List<Friends>> getAllFriends(String owner);

        //获取指定账号（owner）的关注列表
        Observable<List<Friends>> getAllFocus(String owner);

        //获取指定账号（owner）的粉丝列表
        Observable<List<Friends>> getAllFans(String owner);

        //保存服务端获取的用户列表
        Observable<Boolean> saveOnlineFriends(List<Friends> friends, String dataOwner);

        //保存用户
        Observable<Boolean> saveFriend(Friends friend, String dataOwner);

        //更新用户信息
        Observable<Friends> updateUserInfo(Friends friends, String dataOwner);

        //指定账号的用户列表中查询（dataOwner）
        Observable<List<Friends>> searchFriends(String key, String dataOwner);

        //所有用户中查询
        Observable<List<Friends>> searchUser(String key, String dataOwner);

        //搜索关注
        Observable<List<Friends>> searchFocus(String key, String dataOwner);

        /**
         * Emits a single Friends for the account instead of a list.
         */
        Observable<Friends> getLUserInfo(String account, String dataOwner);

        //搜索粉丝
        Observable<List<Friends>> searchFans(String key, String dataOwner);

        /**
         * 添加关注/取消关注
         */
        Observable<Boolean> doFocusChange(String account, int focusType, String dataOwner);
    }

    //群组
    interface IGroup {
        //获取指定账号（owner）的所有群组
        Observable<List<ImGroup>> getAllGroup(String owner);

        //查询组列表
        Observable<List<ImGroup>> searchImGroup(String key, String owner);

        //获取指定account的群列表
        Observable<List<ImGroup>> getGroups(String account, String owner);

        /**
         * Single-group counterpart of getGroups, emitting one ImGroup for the given account
         * string.
         */
        Observable<ImGroup> getGroupById(String account, String owner);

        //删除指定账号的指定群id
        Observable<Boolean> delGroup(String roomJid, String dataOwner);

        //保存群组
        Observable<Boolean> saveGroup(ImGroup group, String dataOwner);

        //保存服务器列表
        Observable<Boolean> saveOnlineGroups(List<ImGroup> group, String dataOwner);

        //根据关键字查询群(网络查询)
        Observable<Result<List<ImGroup>>> searchGroupOnLine(String key, String dataOwner);
    }

    /**
     * Member operations are addressed by roomJid together with dataOwner; getTopGroupMembers takes
     * a key instead, and getUserWalletAddress takes only an account.
     */
    interface IGroupMember {

        //保存成员信息
        Observable<Boolean> saveGroupMember(GroupMember groupMember, String roomJid, String dataOwner);

        //成员
        Observable<Boolean> saveGroupMembers(List<GroupMember> groupMembers
                , String roomJid
                , String dataOwner);

        /**
         * Reads one room's whole member list, which delAllMembers below clears.
         */
        Observable<List<GroupMember>> getAllGroupMember(String roomJid, String dataOwner);

        Observable<Boolean> delAllMembers(String roomJid, String dataOwner);

        Observable<GroupMember> getGroupMember(String account, String roomJid, String dataOwner);

        Observable<List<GroupMember>> searchGroupmember(String key, String roomJid, String dataOwner);

        /**
         * The ids arrive as one String rather than a list, so the implementation sets their
         * separator format.
         */
        Observable<Boolean> delMemberByIds(String ids, String roomJid, String dataOwner);

        Observable<List<GroupMember>> getTopGroupMembers(String key, String dataOwner);

        //获取对方用户的钱包地址
        Observable<Friends> getUserWalletAddress(String account);


    }

    //addNewFriends
    interface IAddNewFrineds {
        /**
         * getAllNewFriends returns all of the owner's request rows, while getNewRequestFriends
         * narrows them; in ImAddNewFriendsImpl that means relation not 1 and isRead not "1",
         * newest first.
         */
        Observable<List<AddNewFriends>> getAllNewFriends(String owner);

        Observable<List<AddNewFriends>> getNewRequestFriends(String owner);

        /**
         * Matches by account within the owner's rows and emits a list.
         */
        Observable<List<AddNewFriends>> getNewFriends(String account, String dataOwner);

        //保存
        Observable<Boolean> updateNewFriendList(List<AddNewFriends> friends, String dataOwner);

        //更新用户信息
        Observable<AddNewFriends> updateNewFriend(AddNewFriends friends, String dataOwner);

        Observable<Boolean> delNewFriend(AddNewFriends friends, String dataOwner);
    }

    /**
     * 收藏消息
     */
    interface ICollectMsgs {
        // 获取收藏消息
        Observable<List<XsyMessage>> getMesseges(String account, String type);

        /**
         * Stores collected messages for an owner, while getMesseges above filters by account and
         * type instead.
         */
        Observable<Boolean> saveMessages(List<XsyMessage> messages, String dataOwner);

    }

    /**
     * 个人收藏
     */
    interface IMyCollectList {
        // 全部查询
        Observable<List<ImCollectList>> getMyCollects(String dataOwner);

        /**
         * Collection type, user and the avar value come in as separate strings beside the
         * messages.
         */
        Observable<Boolean> insertMyCollects(List<XsyMessage> result, String dataOwner, String collect_type, String collect_user, String collect_avar);

        // 删除
        Observable<Boolean> deleteMyCollects(ImCollectList list, String dataOwner);

        // 查询
        Observable<List<ImCollectList>> searchMyCollects(String search, String dataOwner, String type);
    }

    /**
     * Holds a single ImSetting read per owner, plus that owner's blacklist.
     */
    interface ISetting {
        Observable<ImSetting> getImSeeting(String dataOwner);

        Observable<Boolean> updateImSeeting(ImSetting lImSetting, String dataOwner);

        //获取黑名单列表
        Observable<List<BlackUser>> getBlackUser(String dataOwner);

        //保存一组黑名单
        Observable<Boolean> saveBlackUser(List<BlackUser> userList, String dataOwner);

        //获取指定黑名单列表
        Observable<List<BlackUser>> searchBlackUser(String search, String dataOwner);


    }

    /**
     * Pictures are read and deleted by account and owner, but both save methods take only the
     * ImPic.
     */
    interface IPic {
        //获取图片
        Observable<List<ImPic>> getPics(String account, String dataOwner);

        //保存
        Observable<Boolean> savePic(ImPic pic);

        /**
         * Same input as savePic, but it emits an ImPic instead of a Boolean.
         */
        Observable<ImPic> savePicBackPack(ImPic pic);

        //删除图片
        Observable<Boolean> delPics(String account, String dataOwner);
    }

    /**
     * No method here takes an owner argument.
     */
    interface IContact {
        //获取通讯录
        Observable<List<LocalContact>> getAllContacts();

        //保存一些列联系人
        Observable<Boolean> saveContacts(List<LocalContact> contactList);

        Observable<Boolean> saveContact(LocalContact contact);

        //获取已注册联系人
        Observable<List<LocalContact>> getRegisterContact();

        Observable<LocalContact> getContact(String phoneNumber);

    }

    /**
     * Search entries are saved as a batch for an owner and queried by an entity string.
     */
    interface ISearchEntity {
        Observable<Boolean> saveSearchEntity(List<SearchEntity> entities, String dataOwner);

        Observable<List<SearchEntity>> searchEntity(String entity, String dataOwner);
    }
}
