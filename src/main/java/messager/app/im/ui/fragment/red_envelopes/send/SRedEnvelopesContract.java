package messager.app.im.ui.fragment.red_envelopes.send;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.ImGroup;

import messager.app.im.pojo.redpacket.RedPaketSBack;

/**
 * Contract between the send red packet screen and its presenter.
 */
public interface SRedEnvelopesContract {

    interface View extends BaseFragmentView<Presenter> {
        void toPay(RedPaketSBack redPaketSBack);

        void showGroupInfo(ImGroup imGroup);
    }

    interface Presenter extends BasePresenter {
        void getGroupInfo(String account);

        /**
         * The random variant is given the single amount entered as the total, while the average
         * variant is given the amount multiplied by the count; count stays as the entered text.
         */
        void sendRandomReadPacket(String groupId, String greeting, float amountMoney, String count);

        void sendAvageReadPacket(String groupId, String greeting, float amountMoney, String count);

        /**
         * Called after payment succeeds, with the id returned by the send call, to post the packet
         * message into the chat.
         */
        void sendEaseRandomReadPacket(String groupId, String greeting, String packetId);

        void sendEaseAvageReadPacket(String groupId, String greeting, String packetId);
    }
}
