/*
 * Pairs a fans list view that renders loaded fans with a presenter that fetches them; each side
 * reaches the other only through these interfaces.
 */
package messager.app.im.ui.fragment.contact.item.fans;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

public interface FansContract {
  interface View extends BaseFragmentView<Presenter> {
    /**
     * 显示我的粉丝
     */
    void showData();
  }
  
  interface Presenter extends BasePresenter {
    /**
     * 获取粉丝列表
     */
    void getData();
  }
}
