/*
 * Checked exception holding a message, an optional integer code and an untyped payload.
 */
package common.app.im.exception;

public class RemoteServerException extends Exception {

    public Object mData;

    public int getCode() {
        return mCode;
    }

    private int mCode;

    /**
     * Leaves the code at its default, 0.
     */
    public RemoteServerException(String detailMessage) {
        super(detailMessage);
    }

    public RemoteServerException(String detailMessage, int code) {
        super(detailMessage);
        mCode = code;
    }
}
