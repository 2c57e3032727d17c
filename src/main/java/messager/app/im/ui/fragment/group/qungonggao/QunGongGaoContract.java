/*
 * Contract for the group announcement screen: the presenter loads a group and saves edited text,
 * and the view shows the group and reports whether the save worked.
 */
package messager.app.im.ui.fragment.group.qungonggao;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.ImGroupUnDao;

/**
 *
 * 群公告
 */
public interface QunGongGaoContract {
    interface Presenter extends BasePresenter {
        /**
         * 获取群信息
         * @param groupId
         */
        void getGroupInfo(String groupId);

        /**
         * 修改群公告
         * @param groupId
         * @param groupName
         */
        void updateGroupInfo(String groupId, String groupName);
    }

    interface View extends BaseFragmentView<Presenter> {
        /**
         * 显示群组信息
         * @param group
         */
        void showGroupInfo(ImGroupUnDao group);

        /**
         * 修改群公告结果
         * @param flag
         */
        void updateSuccess(Boolean flag);

    }
}
