/*
 * Declares the presenter and view pair for a group details screen. The Presenter takes group
 * actions: fetching info and members, blocking, joining, leaving or destroying, do-not-disturb,
 * renaming, icon and background changes, invitation rules, muting everyone and view permission.
 * The View receives the outcomes of these actions. BaseFragmentView binds the View to its
 * Presenter.
 */
package messager.app.im.ui.fragment.detial.group;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.GroupMember;
import common.app.im.model.entity.ImGroup;

/**
 * Contract
 */
public interface GDetialContract {

    interface Presenter extends BasePresenter {


        /**
         * 获取群成员
         *
         * @param groupId
         */
        void getOnlineGroupInfo(String groupId);


        void getGroupInfo(String groupId);


        void isBlocked(String groupId);

        void blockGroupMessage(ImGroup group);

        void unblockGroupMessage(ImGroup group);

        /**
         * 是否添加
         */
        void isAdd(String groupId);

        /**
         * 添加群
         */
        void addGroup(String groupId, int type);

        void exitGroup(String groupId);

        void destroyGroup(String groupId);


        void disturbingGroup(ImGroup imGroup);

        void unDisturbingGroup(ImGroup imGroup);


        void updateGrouNmae(int type, String gname, ImGroup imGroup);

        void updateBackground(ImGroup mGroup, String netFile);

        /**
         * Marked deprecated, so new callers should use the narrower update methods declared next
         * to it.
         */
        @Deprecated
        void updateGroup(ImGroup imGroup);

        void updateIco(ImGroup mGroup, String netFile);


        void setCanFriend(ImGroup group, boolean add_friends);

        void refershUserInfo(String userid, String callBackKey);


        void updateNickName4Group(String groupId, String nickName);

        void groupfreeInvitate(String groupId);

        void groupInvitateOwner(String groupId);

        void groupMemberInvitate(String groupId);


        void setAllJinYan(ImGroup group, boolean allnospeak);

        void setAuthSee(ImGroup mGroup, int checkIndex);
    }

    /**
     * Callbacks that the presenter uses to pass results back to the screen.
     */
    interface View extends BaseFragmentView<Presenter> {


        void showGroupInfo(ImGroup imGroup);


        void addSuccess(ImGroup entity);

        void setBlocked(boolean isBlocked);


        /**
         * 显示
         */
        void showGroupMember(GroupMember groupMember);


        void showGroupSate(int disturbnig);

        void setCanFriend(boolean canFriend);


        void showUpdateNickName4Group(String newChatName);

        void showOwnerInvitate();


        void showFreeInvitate();


        void showOnlyOwnerInvitate();

        void setAllJinYan(boolean result, boolean isopen);

        void setAuthSeeSuccess(boolean authsee);
    }

}
