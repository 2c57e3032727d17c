/*
 * Defines the view and presenter pair for a yearly red-packet record screen: the presenter fetches
 * a page of sent or received records from the last list and a timestamp, and the view shows the
 * merged result.
 */
package messager.app.im.ui.fragment.red_envelopes.all;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

import messager.app.im.pojo.redpacket.RedPactetRList;
import messager.app.im.pojo.redpacket.RedPactetSList;

public interface YearRedPacketContract {

    interface View extends BaseFragmentView<Presenter> {
        void showSendData(RedPactetSList redPactetSList);

        void showReceiveData(RedPactetRList redPactetRList);
    }

    interface Presenter extends BasePresenter {
        void getSendRedPacket(RedPactetSList redPactetSList, long time);

        void getReceiveRedPacket(RedPactetRList redPactetRList, long time);
    }
}
