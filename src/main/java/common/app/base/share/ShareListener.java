/*
 * Turns the Tencent IUiListener callbacks into three abstract share methods; onComplete's payload
 * is dropped, and only onError's UiError is passed on.
 */
package common.app.base.share;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public abstract class ShareListener implements IUiListener {
    @Override
    public void onComplete(Object o) {
        shareSuccess();
    }

    @Override
    public void onError(UiError uiError) {
        shareFailure(uiError);
    }

    @Override
    public void onCancel() {
        shareCancel();
    }

    public abstract void shareSuccess();

    public abstract void shareFailure(UiError uiError);

    public abstract void shareCancel();

}
