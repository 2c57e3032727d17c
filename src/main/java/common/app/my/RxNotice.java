/*
 * Plain message object for RxBus: an integer type plus an optional string or an optional object,
 * depending on which constructor is used. Receivers branch on mType.
 */
package common.app.my;

/**
 * RxBus 上“我的”模块的通知，接收方按 mType 区分
 */
public class RxNotice {
    public int mType;//通知类型
    public String mData;//附带的文字，如图片路径
    public Object mData2;//附带的对象

    public RxNotice(int type) {
        mType = type;
    }

    public RxNotice(int type, String data) {
        mType = type;
        mData = data;
    }

    public RxNotice(int type, Object data2) {
        mType = type;
        mData2 = data2;
    }

    @Override
    public String toString() {
        return "RxNotice{" + "mType=" + mType + ", mData='" + mData + '\'' + ", mData2=" + mData2 + '}';
    }

}
