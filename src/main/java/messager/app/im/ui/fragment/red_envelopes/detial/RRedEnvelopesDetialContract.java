/*
 * Pairs the red-packet detail screen's view, which renders one RedPacketInfo, with a presenter
 * that loads a single packet by its id.
 */
package messager.app.im.ui.fragment.red_envelopes.detial;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

import messager.app.im.pojo.redpacket.RedPacketInfo;

/**
 * 描述：红包详情
 */
public interface RRedEnvelopesDetialContract {
    interface View extends BaseFragmentView<RRedEnvelopesDetialContract.Presenter> {
        void showData(RedPacketInfo redPacketInfo);
    }

    interface Presenter extends BasePresenter {
        void getRedPacket(String id);
    }
}
