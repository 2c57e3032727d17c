/*
 * Defines the contract between a contact detail view and its presenter. The fragment implements
 * View and forwards user actions on a Friends record to the Presenter. The Presenter reports
 * results back through View callbacks such as setFriends and showJinYanState.
 */
package messager.app.im.ui.fragment.detial.single;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.Friends;

public interface DetailContract {

    interface View extends BaseFragmentView<Presenter> {

        //设置朋友信息事后会刷新账户显示
        void setFriends(Friends friends);
        /**
         * Receives a jinyan state code, which DetailFragment compares against its JINYAN_STATE
         * constants.
         */
        void showJinYanState(int state);
        void cancelJinYanSuccess();
        void changeDisturbStatus();
        void changeShildStatus(int status);
    }

    interface Presenter extends BasePresenter {

        //获取friend数据
        void getFriendInfo(String id, String gid);

        //获取朋友信息
        void getFriendInfo(String id);

        //设置免打扰
        void doDisturb(Friends friends);

        //取消免打扰
        void unDisturb(Friends friends);

        //设置屏蔽
        void doShiled(Friends friends);

        //取消屏蔽
        void unShiled(Friends friends);

        //添加或者取消好友
        void changeFoucus(Friends friends);

        //设置或者更新朋友信息
        void setFirend(Friends friends);

        //修改备注
        void saveRearkName(Friends friends, String remarkName);

        //查看禁言  状态查询
        void checkJinYanState(String groupId, String userName);

        //取消禁言操作
        void cancelJinYan(String groupId, String userName, String userNick);

        //同意好友请求
        void agreeFriends(Friends friends);

        //删除好友
        void delFriends(Friends friends);
    }
}
