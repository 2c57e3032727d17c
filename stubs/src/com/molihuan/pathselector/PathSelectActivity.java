// Part of the PathSelector stand-in (see PathSelector): the selector's screen, declared in the
// app's manifest; it shows the fragment that PathSelector's builder set up.
package com.molihuan.pathselector;

import android.app.Activity;
import android.os.Bundle;

import com.molihuan.pathselector.fragment.impl.PathSelectFragment;

public class PathSelectActivity extends Activity {
    static PathSelectFragment pending;
    private PathSelectFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = pending;
        pending = null;
        if (fragment == null) {
            finish();
            return;
        }
        setContentView(fragment.attach(this));
    }

    @Override
    public void onBackPressed() {
        if (fragment == null || !fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
