/*
 * Pairs the one-to-one red packet screen with its presenter: the presenter creates and then posts
 * a packet, and the view gets the creation result through toPay.
 */
package messager.app.im.ui.fragment.red_envelopes.send;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

import messager.app.im.pojo.redpacket.RedPaketSBack;

public interface SingleRedEnvelopesContract {
    interface View extends BaseFragmentView<Presenter> {
        void toPay(RedPaketSBack redPaketSBack);
    }

    interface Presenter extends BasePresenter {
        void sendSingeReadPacket(String toChatUsername, String blessing, float amount);
        void sendEaseReadPacket(String toChatUsername, String blessing, String easeId);
    }
}
