/*
 * Dialog with a text field and two buttons. OK passes the trimmed text to the registered callback
 * and closes; cancel only closes.
 */
package messager.app.im.ui.dialog.transfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import messager.app.databinding.FragmentTranferDialogBinding;

/**
 * 填写转账说明的对话框：确定时把输入的文字交给 ShowContent，取消直接关闭。
 */
public class TranferDialogFragment extends DialogFragment {

    public interface ShowContent {
        void setTipsContent(String content);
    }

    private FragmentTranferDialogBinding mBinding;
    /**
     * Plain field set from outside; with none set, OK still closes the dialog but the text is
     * dropped.
     */
    private ShowContent mShowContent;

    public void setShowContent(ShowContent showContent) {
        mShowContent = showContent;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentTranferDialogBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.tarnferCancel.setOnClickListener(v -> dismiss());
        mBinding.tarnferOk.setOnClickListener(v -> {
            if (mShowContent != null) {
                // trim removes surrounding whitespace, so input made only of spaces arrives as an
                // empty string.
                mShowContent.setTipsContent(mBinding.tarnferEd.getText().toString().trim());
            }
            dismiss();
        });
    }
}
