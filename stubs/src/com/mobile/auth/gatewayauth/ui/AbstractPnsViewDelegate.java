// Stand-in for Aliyun one-tap phone login's AbstractPnsViewDelegate (not served by Maven
// Central): sets up the views of a custom auth page layout once it is inflated. The stand-in never
// shows an auth page (see PhoneNumberAuthHelper), so it never calls onViewCreated.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);

    /** The auth page's view with this id: none, as there is no auth page. */
    public View findViewById(int id) {
        return null;
    }
}
