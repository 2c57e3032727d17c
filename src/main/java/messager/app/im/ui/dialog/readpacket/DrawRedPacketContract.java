/*
 * Links the red-packet opening view, which is told whether the draw succeeded, with a presenter
 * that draws a packet by id, handling group and one-to-one packets separately.
 */
package messager.app.im.ui.dialog.readpacket;

import common.app.base.base.BaseDialogView;
import common.app.base.base.BasePresenter;

public interface DrawRedPacketContract {
    interface View extends BaseDialogView<Presenter> {
        void toDetial(boolean openSuc);
    }

    interface Presenter extends BasePresenter {

        void draw(String id, boolean isGroup);
    }
}
