/*
 * Contract for the group management screen, in which the presenter loads a group and the view
 * receives the full ImGroup.
 */
package messager.app.im.ui.fragment.group.qunguanli;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.ImGroup;

/**
 *
 * 群管理
 */
public interface QunGuanliContract {
    interface Presenter extends BasePresenter {
        /**
         * 获取群信息
         * @param groupId
         */
        void getGroupInfo(String groupId);
    }

    interface View extends BaseFragmentView<Presenter> {
        /**
         * 显示群组信息
         * @param group
         */
        void showGroupInfo(ImGroup group);

    }
}
