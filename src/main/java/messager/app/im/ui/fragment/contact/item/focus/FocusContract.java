/*
 * Contract pairing a view that redraws the followed-contacts list with a presenter that loads it.
 */
package messager.app.im.ui.fragment.contact.item.focus;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

public interface FocusContract {
    
    interface View extends BaseFragmentView<Presenter> {
        void showData();
    }
    
    interface Presenter extends BasePresenter {
        void getData();
    }
}
