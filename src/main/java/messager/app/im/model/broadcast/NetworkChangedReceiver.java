/*
 * Republishes each received broadcast on the app-wide RxBus as a NetNotices event, carrying the
 * intent's action and its ConnectivityManager network-info extra, so bus subscribers decide what a
 * connectivity change means.
 */
package messager.app.im.model.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Parcelable;

import common.app.RxBus;
import common.app.im.event.NetNotices;

public class NetworkChangedReceiver extends BroadcastReceiver {
    private String TAG = NetworkChangedReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // This is null when the broadcast has no such extra, and it is posted unchanged either
        // way.
        Parcelable parcelableExtra = intent
                .getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);

        RxBus.getInstance().post(new NetNotices(parcelableExtra, action));
    }


}
