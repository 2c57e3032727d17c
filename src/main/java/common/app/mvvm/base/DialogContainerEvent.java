/*
 * Carries a dialog's message text plus its confirm and cancel click handlers.
 */
package common.app.mvvm.base;

import android.view.View;

public class DialogContainerEvent {
        public String content;
        public View.OnClickListener okBtnListener;
        public View.OnClickListener cancleBtnListener;
}
