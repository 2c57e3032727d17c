// Stand-in for the Huawei Scan Kit's ViewfinderView (not served by Maven Central): the live camera
// finder's frame is a device view; here a plain view.
package com.huawei.hms.scankit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
