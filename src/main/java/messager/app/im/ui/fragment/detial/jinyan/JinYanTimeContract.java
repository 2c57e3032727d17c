/*
 * Pairs a presenter that sets a jinyan time for one group member with a view told when it
 * succeeds.
 */
package messager.app.im.ui.fragment.detial.jinyan;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

public interface JinYanTimeContract {

    interface Presenter extends BasePresenter {
        void setJinYan(String groupId, String targetId, String nickName, long time);
    }

    interface View extends BaseFragmentView<Presenter> {
        void setJinYanSuccess();
    }

}
