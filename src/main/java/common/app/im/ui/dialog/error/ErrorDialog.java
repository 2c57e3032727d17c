/*
 * A one-button dialog fragment that shows a title and a message and reports an error code when the
 * button is pressed. getBundle builds the argument Bundle, which must be given to setArguments
 * before the dialog is shown. onCreate, code and arg all read those arguments back and fall back
 * to defaults when none are set. onButton is shared with ErrorUrlDialog, which changes only the
 * layout.
 */
package common.app.im.ui.dialog.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import common.app.R;
import common.app.databinding.DialogErrorBinding;

/**
 * 账号异常提示（在别处登录、需要重新登录等）：标题、内容、一个按钮，按钮把错误码交给 IErrorClick。
 */
public class ErrorDialog extends DialogFragment {
    static final String KEY_TITLE = "title";
    static final String KEY_MESSAGE = "message";
    static final String KEY_CANCELABLE = "cancelable";
    static final String KEY_CODE = "code";

    public interface IErrorClick {
        void onClick(int code);
    }

    /**
     * Held only in memory, so after the fragment is re-created it is null and the button simply
     * dismisses the dialog.
     */
    private IErrorClick mIErrorClick;

    /**
     * Only builds the Bundle; nothing takes effect until it is passed to setArguments.
     */
    public static Bundle getBundle(String title, String message, boolean cancelable, int code) {
        Bundle b = new Bundle();
        b.putString(KEY_TITLE, title);
        b.putString(KEY_MESSAGE, message);
        b.putBoolean(KEY_CANCELABLE, cancelable);
        b.putInt(KEY_CODE, code);
        return b;
    }

    public void setIErrorClick(IErrorClick click) {
        mIErrorClick = click;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
        // With no arguments, or no cancelable key, the dialog stays cancelable.
        setCancelable(getArguments() == null || getArguments().getBoolean(KEY_CANCELABLE, true));
    }

    protected int code() {
        // Returns 0 when no arguments were set.
        return getArguments() == null ? 0 : getArguments().getInt(KEY_CODE);
    }

    protected String arg(String key) {
        return getArguments() == null ? null : getArguments().getString(key);
    }

    protected void onButton() {
        // With a listener the dialog stays open; the listener decides what happens next, including
        // dismissing it.
        if (mIErrorClick != null) {
            mIErrorClick.onClick(code());
        } else {
            // Allows state loss so that a tap after the activity has saved its state does not
            // throw.
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogErrorBinding binding = DialogErrorBinding.inflate(inflater, container, false);
        binding.errorTitle.setText(arg(KEY_TITLE));
        binding.errorMessage.setText(arg(KEY_MESSAGE));
        binding.resentCancel.setOnClickListener(v -> onButton());
        return binding.getRoot();
    }
}
