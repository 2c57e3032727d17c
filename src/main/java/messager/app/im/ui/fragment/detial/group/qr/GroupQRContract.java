/*
 * Pairs a presenter that builds, saves or shares a group's QR code by group id with a view that
 * shows the bitmap or shares a saved file path.
 */
package messager.app.im.ui.fragment.detial.group.qr;

import android.graphics.Bitmap;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

public interface GroupQRContract {


    interface Presenter extends BasePresenter {

        void getQrCode(String groupId);

        void saveQrCode(String groupId);

        void shareQrCode(String groupId);

    }

    interface View extends BaseFragmentView<Presenter> {

        void showQrCode(Bitmap bitmap);
        void sharQrPath(String path);
    }

}
