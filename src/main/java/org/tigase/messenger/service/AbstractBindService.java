/*
 * Starts and binds the XMPPService for a subclass, hands out the per-account Jaxmpp client through
 * one shared connection, and holds back work until the binding completes. Given a non-null
 * context, both bindService overloads start the service and bind mServiceConnection. On connect,
 * the connection first records the service, then calls the subclass hook, then the one-shot
 * callback, then runs and drains the queued jobs. On disconnect the order reverses: the callback,
 * then the subclass hook, and only then is the stored service cleared. startWhenBinded runs a job
 * at once when a service is held; otherwise it queues the job and binds.
 */
package org.tigase.messenger.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;

import org.tigase.messenger.phone.pro.service.XMPPService;

import tigase.jaxmpp.android.Jaxmpp;
import tigase.jaxmpp.core.client.BareJID;

public abstract class AbstractBindService {

    /**
     * One-shot listener. It is cleared after it fires on either connect or disconnect, and each
     * two-argument bindService call with a non-null context replaces it.
     */
    private XmppServiceBindCallBack mXmppServiceBindCallBack;
    private String TAG="logAbstractBindService";
    /**
     * Jobs waiting for the next connect. The list is emptied after each drain, so a job runs at
     * most once.
     */
    private final ArrayList<Runnable> doAfterBind = new ArrayList<Runnable>();

    private final XMPPServiceConnection mServiceConnection = new XMPPServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Runs first so that getService() and getJaxmpp() already return the bound service
            // inside the hook, the callback and the queued jobs.
            super.onServiceConnected(name, service);
            AbstractBindService.this.onXMPPServiceConnected();
            if (mXmppServiceBindCallBack != null) {
                mXmppServiceBindCallBack.onXMPPServiceConnected();
                mXmppServiceBindCallBack = null;
            }
            // The finally clause empties the queue even if a job throws. Jobs after the throwing
            // one are dropped and are not retried on a later connect.
            try {
                for (Runnable job : doAfterBind) job.run();
            }
            finally {
                doAfterBind.clear();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            try {
                if (mXmppServiceBindCallBack != null) {
                    mXmppServiceBindCallBack.onXMPPServiceDisconnected();
                    mXmppServiceBindCallBack = null;
                }
                AbstractBindService.this.onXMPPServiceDisconnected();
            } finally {
                // Sits in finally so the stored service is cleared even when a hook throws. The
                // hooks themselves still see the old service while they run.
                super.onServiceDisconnected(name);
            }
        }
    };

    protected void bindService(Context context) {
        try {
            if (context != null) {
                Intent startServiceIntent = new Intent(context,
                        XMPPService.class);
                // Starting the service before binding keeps it running after this object unbinds.
                context.startService(startServiceIntent);
                context.bindService(startServiceIntent,
                        mServiceConnection, Context.BIND_AUTO_CREATE);
            }
        } catch (Exception e) {
            // Failures are only printed, so the caller gets no signal and no connect callback
            // follows.
            e.printStackTrace();
        }
    }

    protected void bindService(Context context,
                               XmppServiceBindCallBack XmppServiceBindCallBack) {
        try {
            if (context != null) {
                mXmppServiceBindCallBack = XmppServiceBindCallBack;
                Intent startServiceIntent = new Intent(context,
                        XMPPService.class);
                context.startService(startServiceIntent);
                context.bindService(startServiceIntent,
                        mServiceConnection, Context.BIND_AUTO_CREATE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void unbindService(Context context) {
        // Must follow a bind made with this same connection, because Android throws
        // IllegalArgumentException for a connection it does not know.
        context.unbindService(mServiceConnection);
    }

    public Jaxmpp getJaxmpp(final String account) {
        return getJaxmpp(BareJID.bareJIDInstance(account));
    }

    /**
     * Returns null until the connection holds a service; after that it asks the service for the
     * client of the given account.
     */
    public Jaxmpp getJaxmpp(BareJID account) {
        final XMPPService xmppService = mServiceConnection.getService();
        if (xmppService == null) {
            Log.d(TAG, "getJaxmpp() service == null");
            return null;
        }
        return xmppService.getJaxmpp(account);
    }

    public XMPPServiceConnection getServiceConnection() {
        return mServiceConnection;
    }

    /**
     * 冲业务界面执行某项操作 将某项操作放入到doAfterBind中去等待执行 然后bindservice
     * 避免某些操作在onCreate时刻service还没有绑定完成
     * 如 onXMPPServiceConnected也就是get jaxmpp by account为null
     * @param r 要执行的runnable
     * @param context
     */
    protected final void startWhenBinded(Runnable r, Context context) {
        if (getServiceConnection() != null && getServiceConnection().getService() != null) {
            r.run();
        } else {
            // Each call made while unbound issues another start and bind. All queued jobs then run
            // together on the next connect.
            doAfterBind.add(r);
            bindService(context);
        }
    }

    protected abstract void onXMPPServiceConnected();

    protected abstract void onXMPPServiceDisconnected();


    public interface XmppServiceBindCallBack {
        public void onXMPPServiceConnected();

        public void onXMPPServiceDisconnected();
    }

}
