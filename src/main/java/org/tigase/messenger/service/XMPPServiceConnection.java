/*
 * Holds the XMPPService taken from a local binder for as long as the binding lasts. getService()
 * returns null before connect, after disconnect, or when the binder is not that service's
 * LocalBinder.
 */
package org.tigase.messenger.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.tigase.messenger.phone.pro.service.XMPPService;

public class XMPPServiceConnection implements ServiceConnection {

    private XMPPService mService = null;

    public XMPPService getService() {
        return mService;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            this.mService = ((XMPPService.LocalBinder) service).getService();
        } catch (Exception e) {
            this.mService = null;
        }

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.mService = null;
    }
}
