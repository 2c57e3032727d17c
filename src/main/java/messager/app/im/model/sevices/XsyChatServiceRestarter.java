/*
 * Restarts the chat service when a broadcast arrives, passing the name and password read from the
 * intent's PARAM_LG_NAME and PARAM_LG_PWD extras to XsyChatService.startEaseService.
 */
package messager.app.im.model.sevices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class XsyChatServiceRestarter extends BroadcastReceiver {

    public static final String ACTION_NAME = "xsy.restartXsyChatService";

    @Override
    public void onReceive(Context context, Intent intent) {
        XsyChatService.startEaseService(context, intent.getStringExtra("PARAM_LG_NAME"),
                intent.getStringExtra("PARAM_LG_PWD"));
    }
}
