/*
 * Pairs the update dialog's view with its presenter, whose one extra operation is getNewApp.
 */
package common.app.lg4e.ui.dialog.update;

import common.app.base.base.BaseDialogView;
import common.app.base.base.BasePresenter;

public class UpdateContract {

    public interface View extends BaseDialogView<Presenter> {}

    public interface Presenter extends BasePresenter {

        void getNewApp();
    }
}
