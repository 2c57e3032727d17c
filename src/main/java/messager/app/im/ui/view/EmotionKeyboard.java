/*
 * Builder-style controller. with creates it, the set and bind calls store views and attach
 * listeners, and build hides the panel and forces resize mode with the keyboard hidden. Button
 * handlers use the measured keyboard height to decide whether the keyboard is up. When it is, the
 * content view's height is pinned, the keyboard and panel are swapped, and weight 1 is restored
 * 200 ms later. Measured keyboard heights are saved to preferences, and showEmotionLayout falls
 * back to PreferenceManager.keyBoardHeight when nothing can be measured.
 */
package messager.app.im.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import common.app.utils.PreferenceManager;

/**
 * 聊天输入栏的表情面板与软键盘切换：表情按钮和发送（加号）按钮打开或收起面板，打开面板时收起软键盘，
 * 面板高度取上次量得的软键盘高度；切换时锁住内容区高度，避免界面跳动。
 */
public class EmotionKeyboard {

    /**
     * 表情按钮点击后回调；isShow 为 true 表示面板已打开
     */
    public interface EButtonOnClickListener {
        void onClick(boolean softInputShown, boolean isShow);
    }

    /**
     * 发送（加号）按钮点击回调；返回 true 表示已作为发送处理，返回 false 时打开面板
     */
    public interface ESendOnClickListener {
        boolean onClick(View view);
    }

    /**
     * Preference key under which the measured keyboard height is written.
     */
    private static final String KEY_SOFT_INPUT_HEIGHT = "keyBoardHeight";

    private Activity mActivity;
    private InputMethodManager mInputManager;
    private View mEmotionLayout;
    private EditText mEditText;
    private View mContentView;
    private EButtonOnClickListener mEButtonOnClick;
    private ESendOnClickListener mESendOnClick;

    /**
     * Private, so instances come only from with, which sets the activity and input manager that
     * the other methods rely on.
     */
    private EmotionKeyboard() {
    }

    public static EmotionKeyboard with(Activity activity) {
        EmotionKeyboard keyboard = new EmotionKeyboard();
        keyboard.mActivity = activity;
        keyboard.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return keyboard;
    }

    public EmotionKeyboard setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }

    public EmotionKeyboard bindToContent(View contentView) {
        mContentView = contentView;
        return this;
    }

    public EmotionKeyboard bindToEditText(EditText editText) {
        mEditText = editText;
        // Takes focus at bind time so that later showSoftInput calls target this field.
        mEditText.requestFocus();
        mEditText.setOnTouchListener((v, event) -> {
            // Tapping the field while the panel is open hides the panel and brings the keyboard
            // back, with the content height pinned during the swap.
            if (event.getAction() == android.view.MotionEvent.ACTION_UP && isEmotionShown()) {
                lockContentHeight();
                hideEmotionLayout(true);
                unlockContentHeightDelayed();
            }
            // Returning false lets the EditText still handle the touch to place the cursor and
            // take focus.
            return false;
        });
        return this;
    }

    public EmotionKeyboard bindToEmotionButton(View emotionButton) {
        emotionButton.setOnClickListener(v -> {
            // Read before anything changes, so the callback reports the keyboard state at the
            // moment of the click.
            boolean softShown = isSoftInputShown();
            if (isEmotionShown()) {
                lockContentHeight();
                // true reopens the keyboard in the panel's place.
                hideEmotionLayout(true);
                unlockContentHeightDelayed();
                if (mEButtonOnClick != null) {
                    mEButtonOnClick.onClick(softShown, false);
                }
            } else {
                openEmotion(softShown);
                if (mEButtonOnClick != null) {
                    mEButtonOnClick.onClick(softShown, true);
                }
            }
        });
        return this;
    }

    public EmotionKeyboard bindToSend(View sendButton) {
        sendButton.setOnClickListener(v -> {
            // A listener returning true consumes the click. With no listener, every click opens
            // the panel, and if the panel is already open it is shown again rather than closed.
            if (mESendOnClick != null && mESendOnClick.onClick(v)) {
                return;
            }
            openEmotion(isSoftInputShown());
        });
        return this;
    }

    public EmotionKeyboard setEButtonOnClick(EButtonOnClickListener listener) {
        mEButtonOnClick = listener;
        return this;
    }

    public EmotionKeyboard setESendOnClick(ESendOnClickListener listener) {
        mESendOnClick = listener;
        return this;
    }

    public EmotionKeyboard build() {
        // 面板在点表情或加号按钮时才打开
        if (mEmotionLayout != null) {
            mEmotionLayout.setVisibility(View.GONE);
        }
        // ALWAYS_HIDDEN keeps the keyboard down when the window gains focus; ADJUST_RESIZE resizes
        // the window for the keyboard instead of panning it.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        hideSoftInput();
        return this;
    }

    private void openEmotion(boolean softShown) {
        // With the keyboard up, pinning stops the content from taking the keyboard's space before
        // the panel appears; with the keyboard down there is no space change to cover, so nothing
        // is pinned.
        if (softShown) {
            lockContentHeight();
            showEmotionLayout();
            unlockContentHeightDelayed();
        } else {
            showEmotionLayout();
        }
    }

    /**
     * 返回键：面板打开时先收起面板
     */
    public boolean interceptBackPress() {
        // Returns true when the press was used to close the panel, so the caller should not handle
        // it further; the keyboard is not reopened here.
        if (isEmotionShown()) {
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }

    public boolean isEmotionShown() {
        // isShown also requires every ancestor to be visible and the view to be attached, not only
        // this view's own visibility flag.
        return mEmotionLayout != null && mEmotionLayout.isShown();
    }

    private void showEmotionLayout() {
        if (mEmotionLayout == null) {
            return;
        }
        // The height is taken from the live keyboard measurement, then the stored preference, then
        // 260dp (780 px at density 3).
        int softInputHeight = getSupportSoftInputHeight();
        if (softInputHeight <= 0) {
            softInputHeight = PreferenceManager.keyBoardHeight(mActivity);
        }
        if (softInputHeight <= 0) {
            softInputHeight = (int) (260 * mActivity.getResources().getDisplayMetrics().density);
        }
        // The keyboard is hidden only after measuring, because a measurement taken afterwards
        // would read 0.
        hideSoftInput();
        ViewGroup.LayoutParams lp = mEmotionLayout.getLayoutParams();
        if (lp != null) {
            // Skipped when the view has no layout params yet; it is then shown at its own height.
            lp.height = softInputHeight;
            mEmotionLayout.setLayoutParams(lp);
        }
        mEmotionLayout.setVisibility(View.VISIBLE);
    }

    public void hideEmotionLayout(boolean showSoftInput) {
        // The visibility check avoids a redundant change; the keyboard branch below runs either
        // way.
        if (mEmotionLayout != null && mEmotionLayout.getVisibility() == View.VISIBLE) {
            mEmotionLayout.setVisibility(View.GONE);
        }
        if (showSoftInput) {
            showSoftInput();
        }
    }

    private void lockContentHeight() {
        // Pinning applies only to a LinearLayout child sized by weight; content in other parents
        // is left alone.
        if (mContentView == null || !(mContentView.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
        // Freezes the current pixel height and drops the weight so the swap does not resize the
        // content. There is no requestLayout here; the params take effect at the next layout pass,
        // which the swap triggers.
        params.height = mContentView.getHeight();
        params.weight = 0.0F;
    }

    private void unlockContentHeightDelayed() {
        if (mEditText == null) {
            return;
        }
        // Only the weight goes back to 1; the pinned pixel height stays in the params. The 200 ms
        // delay gives the keyboard and panel swap time to settle first.
        mEditText.postDelayed(() -> {
            if (mContentView != null && mContentView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) mContentView.getLayoutParams()).weight = 1.0F;
                mContentView.requestLayout();
            }
        }, 200L);
    }

    public void showSoftInput() {
        if (mEditText == null) {
            return;
        }
        mEditText.requestFocus();
        // Posted so the request runs on a later message-loop turn, after requestFocus has been
        // processed.
        mEditText.post(() -> mInputManager.showSoftInput(mEditText, 0));
    }

    public void hideSoftInput() {
        if (mEditText != null) {
            mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    public boolean isSoftInputShown() {
        // Any measured height above a fifth of the screen counts as an open keyboard.
        return getSupportSoftInputHeight() > 0;
    }

    /**
     * 可见区域之下被软键盘占去的高度；量到时记下，供下次打开面板用
     */
    private int getSupportSoftInputHeight() {
        Rect r = new Rect();
        View decor = mActivity.getWindow().getDecorView();
        decor.getWindowVisibleDisplayFrame(r);
        int screenHeight = decor.getRootView().getHeight();
        // Example: a root height of 2400 and a visible bottom of 1500 give 900, which is above
        // 480, so it is stored and returned. A 100 px navigation-bar gap stays below the threshold
        // and gives 0.
        int softInputHeight = screenHeight - r.bottom;
        if (softInputHeight > screenHeight / 5) {
            // Written on every successful measurement, including the checks made through
            // isSoftInputShown.
            PreferenceManager.edit(mActivity).putInt(KEY_SOFT_INPUT_HEIGHT, softInputHeight).apply();
            return softInputHeight;
        }
        return 0;
    }
}
