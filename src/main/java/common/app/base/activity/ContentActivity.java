/*
 * Hosts exactly one fragment named by the CLASS extra. initView installs a bare FrameLayout
 * container. On a first launch only, onCreate instantiates the fragment through the
 * FragmentFactory and commits it into that container. Back presses and touches are routed through
 * the current fragment when it is a BaseFragment.
 */
package common.app.base.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import common.app.R;
import common.app.base.base.BaseFragment;
import common.app.mall.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 承载一个 Fragment 的页面：extras 的 "CLASS" 为 Fragment 类名，"DATA"（可无）作为 Fragment 的参数 "PARAM_DATA"，
 * "TYPE" 说明 DATA 的种类；其余 extras 一并作为参数。
 */
public class ContentActivity extends BaseActivity {

    public static final String CLASS = "CLASS";
    public static final String TYPE = "TYPE";
    public static final String DATA = "DATA";

    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_PARCELABLE = 1;
    public static final int TYPE_STRING = 2;
    public static final int TYPE_STRING_LIST = 3;

    @Override
    protected void initView() {
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.framework_content);
        setContentView(container);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the FragmentManager restores the fragment itself, so adding it again
        // would stack a second copy. A finishing activity gets no fragment.
        if (isFinishing() || savedInstanceState != null) {
            return;
        }
        Bundle extras = getIntent().getExtras();
        String fragmentClass = extras == null ? null : extras.getString(CLASS);
        // Without a class name there is nothing to show, so the page closes at once.
        if (fragmentClass == null) {
            finish();
            return;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentClass);
        // Arguments start as a copy of all extras, so CLASS, TYPE and DATA stay visible to the
        // fragment besides PARAM_DATA.
        Bundle args = new Bundle(extras);
        Object data = extras.get(DATA);
        // The branch follows DATA's runtime class, not TYPE. String and ArrayList are tested
        // before the Serializable fallback because both are also Serializable. An ArrayList is
        // assumed to hold strings, as ActivityRouter puts it.
        if (data instanceof String) {
            args.putString(BaseFragment.PARAM_DATA, (String) data);
        } else if (data instanceof ArrayList) {
            args.putStringArrayList(BaseFragment.PARAM_DATA, (ArrayList<String>) data);
        } else if (data instanceof Parcelable) {
            args.putParcelable(BaseFragment.PARAM_DATA, (Parcelable) data);
        } else if (data instanceof Serializable) {
            args.putSerializable(BaseFragment.PARAM_DATA, (Serializable) data);
        }
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously, with its class name as tag. The
        // framework_content container must already be in the layout.
        getSupportFragmentManager().beginTransaction().replace(R.id.framework_content, fragment, fragmentClass).commitNow();
    }

    private Fragment currentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.framework_content);
    }

    @Override
    public void onBackPressed() {
        // For a BaseFragment, super.onBackPressed is not called, so closing the page is left to
        // the fragment.
        Fragment fragment = currentFragment();
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 点在输入框以外时收起软键盘（Fragment 的 needAutoHide 为 true 时）
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Fragment fragment = currentFragment();
            View focus = getCurrentFocus();
            if (fragment instanceof BaseFragment && ((BaseFragment) fragment).needAutoHide() && focus instanceof EditText) {
                Rect rect = new Rect();
                focus.getGlobalVisibleRect(rect);
                // The raw press position is tested against the focused field's visible rectangle.
                // The event is always passed on, so the tap still reaches its target.
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
