/*
 * Defines the two sides of the single-chat "more" screen: the view can refresh the shown remark
 * name, and the presenter saves a new remark name for a friend.
 */
package messager.app.im.ui.fragment.detial.single.more;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.Friends;

public interface DetailMoreContract {
    interface View extends BaseFragmentView<Presenter> {
        /**
        * 设置备注名称
        */
        void setReMarketName();
    }

    interface Presenter extends BasePresenter {
        /**
        * 保存当前的备注名称
        */
        void saveRearkName(Friends friends, final String remarkName);
    }
}
