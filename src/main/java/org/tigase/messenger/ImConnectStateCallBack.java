/*
 * Lets callers receive the connection state as one of three int codes.
 */
package org.tigase.messenger;

public interface ImConnectStateCallBack {

    public final static int NO_CONNECTED = 0;
    public final static int CONNECTING = 1;
    public final static int CONNECTED = 2;

    public void onStateChange(int state);
}
