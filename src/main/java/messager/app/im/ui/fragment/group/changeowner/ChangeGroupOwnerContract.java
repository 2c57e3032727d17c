package messager.app.im.ui.fragment.group.changeowner;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.GroupMember;

import java.util.List;

/**
 * 群主转让
 */

public interface ChangeGroupOwnerContract {
    /**
     * Contract for handing group ownership to another member; the view is refreshed after the
     * presenter fills the shared list.
     */
    interface View extends BaseFragmentView<Presenter> {

        void showMembers();

        void addSuccess();

        void showSearchData();

        /**
         * nickname is the display name of the new owner, used in the success notice.
         */
        void changeSuccess(String nickname);
    }


    interface Presenter extends BasePresenter {
        /**
         * 设置管理员
         *
         * @param groupId     群组id
         * @param mGroupMembers 需要添加的管理员id
         */
        void addManagers(String groupId, List<GroupMember> mGroupMembers);

        /**
         * 搜索群成员
         * @param key 搜索关键字
         * @param groupId 群组id
         */
        void searchFriends(String key,String groupId);


        /**
         * 群主转让
         *
         * @param groupId groupId
         * @param account 对应新群主的account
         * @param nickname 新群主的昵称
         */
        void changeGroupOwner(final String groupId, final String account, String nickname);

        /**
         * 获取全部群成员
         * @param groupId 群组id
         */
        void getAllMember(String groupId);

    }

}
