// Stand-in for a class of the geetest captcha SDK (not served; see com.geetest.sdk.ResponseCallback):
// the SDK binds its data collection to the application; the stand-in collects nothing and only
// keeps whether it is bound.
package com.geetest.sdk.Bind;

import android.content.Context;

public class BindManager {
    private static BindManager instance;
    private boolean bound;

    private BindManager() {
    }

    public static synchronized BindManager getInstance(Context context) {
        if (instance == null) {
            instance = new BindManager();
        }
        return instance;
    }

    public void bind() {
        bound = true;
    }

    public void unbind() {
        bound = false;
    }
}
