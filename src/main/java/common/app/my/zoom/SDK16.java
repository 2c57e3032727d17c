/*
 * Static pass-through that runs the runnable on the view's next animation frame through
 * View.postOnAnimation.
 */
package common.app.my.zoom;

import android.view.View;

public class SDK16 {

    public static void postOnAnimation(View view , Runnable runnable) {
        view.postOnAnimation(runnable);
    }

}
