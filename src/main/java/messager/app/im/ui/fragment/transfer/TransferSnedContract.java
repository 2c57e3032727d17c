/*
 * Contract for the money transfer screen. The presenter loads the recipient, creates a transfer
 * order, and reports the paid order through sendEaseTransfer. The view receives the recipient via
 * showFriends and the created order via showBack.
 */
package messager.app.im.ui.fragment.transfer;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.Friends;

import messager.app.im.pojo.redpacket.RedPaketSBack;

public interface TransferSnedContract {
    interface View extends BaseFragmentView<Presenter>{
        void showFriends(Friends friends);
        void showBack(RedPaketSBack back);
    }

    interface Presenter extends BasePresenter {
        void getFriends(String account);
        void sendTransfer(String account,String balance,String tips);
        void sendEaseTransfer(String account,String balance,String tips,String orderId);
    }
}
