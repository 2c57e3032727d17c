/*
 * Event for either a network change or an IM connection state; the two constructors fill different
 * fields.
 */
package common.app.im.event;

import android.os.Parcelable;

/**
 * 网络或 IM 连接状态变化的通知（RxBus）
 */
public class NetNotices {
    public Parcelable mNetworkInfo;//网络变化广播带的网络信息
    public String mAction;//网络变化广播的 action
    public int mImState;//IM 连接状态，0 表示断开；网络广播通知为 -1

    public NetNotices(Parcelable networkInfo, String action) {
        mNetworkInfo = networkInfo;
        mAction = action;
        mImState = -1;
    }

    /**
     * Leaves the network info and action null, so only mImState carries meaning for this kind.
     */
    public NetNotices(int imState) {
        mImState = imState;
    }

    public int getImState() {
        return mImState;
    }

    public Parcelable getNetworkInfo() {
        return mNetworkInfo;
    }

    public String getAction() {
        return mAction;
    }

}
