/*
 * A dialog fragment with a title and one text field that hands the trimmed input to a caller-set
 * callback when OK is pressed. Callers create it through getInstance, which stores the title, the
 * hint and an optional length-limit flag in the arguments. onCreateView reads them back and
 * inflates the binding before calling the base onCreateView, so the fields used by initViews and
 * initEvents are already set by then. onStart sizes the window to 85% of the screen width and
 * gives it a transparent background.
 */
package messager.app.im.ui.dialog.edit;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import common.app.base.base.BaseDialogFragment;

import messager.app.R;
import messager.app.databinding.DialogEditBinding;

/**
 * 编辑对话框
 */
public class EditDialogFragment extends BaseDialogFragment{

    private static final String PARAM_TITLE = "PARAM_TITLE";
    private static final String PARAM_HINT = "PARAM_HINT";
    private static final String PARAM_HAS_LIMIT ="PARAM_HAS_LIMIT";

    private DialogEditBinding mBinding;
    //标题
    private String mTitle;
    private String mHint;
    //是否限制输入长度
    private boolean mHasLimit;
    //点击事件
    private BtOkOnclick mOkOnclick;
    /**
     * Set this before the user can tap OK, because the OK listener calls it without a null check.
     */
    public void setOkOnclick(BtOkOnclick okOnclick) {
        mOkOnclick = okOnclick;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog!=null){
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            //设置控件默认大小
            dialog.getWindow().setLayout((int) (metrics.widthPixels * 0.85),ViewGroup.LayoutParams.WRAP_CONTENT);
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    /**
     * This overload stores no PARAM_HAS_LIMIT, so getBundleData defaults the limit to false.
     */
    public static EditDialogFragment getInstance(String title,String hint){
        EditDialogFragment fragment = new EditDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_TITLE,title);
        bundle.putString(PARAM_HINT,hint);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static EditDialogFragment getInstance(String title,String hint,boolean hasLimit){
        EditDialogFragment fragment = new EditDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_TITLE,title);
        bundle.putString(PARAM_HINT,hint);
        bundle.putBoolean(PARAM_HAS_LIMIT,hasLimit);
        fragment.setArguments(bundle);
        return fragment;
    }

    //获取数据
    private void getBundleData() {
        Bundle arguments = getArguments();
        if (arguments==null){
            // With no arguments the host activity is closed and the fields keep their defaults.
            mActivity.finish();
            return;
        }
        mHasLimit = arguments.getBoolean(PARAM_HAS_LIMIT,false);

        mTitle = arguments.getString(PARAM_TITLE);
        // A missing title or hint becomes an empty string, so setText and setHint receive a
        // non-null value.
        mTitle = (mTitle==null)?"":mTitle;

        mHint = arguments.getString(PARAM_HINT);
        mHint = (mHint==null)?"":mHint;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getBundleData();
        mBinding = DialogEditBinding.inflate(inflater, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return mBinding.getRoot();
    }

    @Override
    protected void initViews() {
        if (mHasLimit){
            // With the limit on, the field cannot be typed past 16 characters.
            mBinding.dialogEditContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        }
        mBinding.editTitle.setText(mTitle);
        mBinding.dialogEditContent.setHint(mHint);
    }

    @Override
    protected void initEvents() {
        mBinding.dialogEditOk.setOnClickListener(view -> {
            String content = mBinding.dialogEditContent.getText().toString().trim();
            // With the limit on, the check runs on the trimmed text. For example, 12 typed
            // characters pass the 16-character filter but are refused here with a message, and the
            // dialog stays open.
            if (mHasLimit&&content.length()>10){
                showMsg(R.string.input_content_too_long);
                return;
            }
            // The callback receives the trimmed text, which may be empty.
            mOkOnclick.onClick(view,content);
            dismiss();
        });
        mBinding.dialogEditCancel.setOnClickListener(view -> {
            dismiss();
        });
    }


    public interface BtOkOnclick {
        void onClick(View view,String content);
    }
}
