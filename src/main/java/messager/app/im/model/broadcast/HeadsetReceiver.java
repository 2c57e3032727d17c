/*
 * Forwards wired-headset plug broadcasts to MediaManager: a "state" extra of 1 calls
 * headsetInOrOut(true), 0 calls it with false, and any other action or state does nothing.
 */
package messager.app.im.model.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import messager.app.im.ui.fragment.emoji.recoder.view.MediaManager;

public class HeadsetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case Intent.ACTION_HEADSET_PLUG:
                // A missing extra defaults to 0, so it is treated as an unplug.
                int state = intent.getIntExtra("state", 0);
                if (state == 1) { //插入耳机
                    MediaManager.headsetInOrOut(true);
                } else if (state == 0) {//拔出耳机
                    MediaManager.headsetInOrOut(false);
                }
                break;
            default:
                return;
        }
    }
}
