/*
 * Pairs the map view with its presenter; neither adds members to its base interface.
 */
package messager.app.im.ui.fragment.map;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

public interface MapContract {
  interface View extends BaseFragmentView<Presenter> {

  }

  interface Presenter extends BasePresenter {
  }
}
