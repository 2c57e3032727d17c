/*
 * Links a presenter and a view for the detail screen of a single transfer. The presenter loads,
 * collects, rejects or resends a transfer by its id. The view renders the loaded TransferInfo and
 * is told when a collection has succeeded.
 */
package messager.app.im.ui.fragment.transfer.detial;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

import messager.app.im.pojo.redpacket.TransferInfo;

public interface TransferDetialContract {

    interface Presenter extends BasePresenter {

        void transferReject(String id, String mSendID, float mBalance, String content);

        void getTransDetial(String id);

        void drawTransfer(String id);

        void sendReceive(String mSendID, String content, float balance, String id);

        void sendEaseTransfer(String mReceiveID, float balance, String s, String id);
    }

    interface View extends BaseFragmentView<Presenter> {

        void showTransDetial(TransferInfo info);

        void senCollectSuccess();
    }
}
