/*
 * Event carrying only an integer type, printed by toString for logging.
 */
package common.app.im.event;

/**
 * RxBus 上的普通通知，接收方按 mType 区分
 */
public class Notice {
    public int mType;//通知类型

    public Notice(int type) {
        mType = type;
    }

    @Override
    public String toString() {
        return "Notice{" + "mType=" + mType + '}';
    }

}
