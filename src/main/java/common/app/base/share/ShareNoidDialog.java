/*
 * Share dialog for content with no data id. It keeps ShareDialog's behaviour for the given
 * activity and data, and adds a static helper that routes a Share2Con to the forward page.
 */
package common.app.base.share;

import android.app.Activity;
import android.content.Context;

import common.app.ActivityRouter;
import common.app.base.share.bean.ShareData;
import common.app.im.pojo.Share2Con;
import common.app.my.view.ShareDialog;

/**
 * 没有数据 id 的分享（文章等）：和 ShareDialog 同一个分享面板；分享给站内好友时打开转发页。
 */
public class ShareNoidDialog extends ShareDialog {

    public ShareNoidDialog(Activity activity, ShareData data) {
        super(activity, data);
    }

    /** 打开转发页，把分享内容发给站内联系人 */
    public static void startPContentActivity(Context context, Share2Con share2Con) {
        // The fragment is named only by its class string, so renaming that class breaks this route
        // without any compile error.
        ActivityRouter.startPContentActivity(context, "messager.app.im.ui.fragment.conversion.forward.ForwardFragment", share2Con);
    }
}
