/*
 * Shows a dialog with a title and a message taken from its fragment arguments, plus Cancel and OK
 * buttons. Callers build the arguments with getBundle and may register an InfoClick. onCreateView
 * inflates the binding and reads the arguments before handing over to the base class. initViews
 * puts the text on screen, and initEvents wires OK to run the callback and then dismiss.
 */
package com.app.lg4e.ui.dialog.info;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.databinding.DialogInfoBinding;

import common.app.base.base.BaseDialogFragment;

/**
 * 消息提示弹窗
 */
public class InfoDialog extends BaseDialogFragment {
    private static final String PARAM_TITLE = "PARAM_TITLE";
    private static final String PARAM_MESSAGE = "PARAM_MESSAGE";
    /**
     * Never null after iniData, because a missing argument or missing bundle becomes an empty
     * string.
     */
    private String mTitle, mMesage;
    private InfoClick mInfoClick;

    public InfoDialog() {
    }

    public void setInfoClick(InfoClick infoClick) {
        mInfoClick = infoClick;
    }

    /**
     * Uses the same keys that iniData reads back, so the result is meant to become this dialog's
     * arguments.
     */
    public static Bundle getBundle(String title, String message) {
        Bundle args = new Bundle();
        args.putString(PARAM_TITLE, title);
        args.putString(PARAM_MESSAGE, message);
        return args;
    }

    private void iniData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTitle = bundle.getString(PARAM_TITLE);
            mMesage = bundle.getString(PARAM_MESSAGE);
        }
        mTitle = (mTitle == null) ? "" : mTitle;
        mMesage = (mMesage == null) ? "" : mMesage;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Three quarters of the screen width, e.g. a 1080 px wide display gives 810 px, while
            // the height follows the content.
            int width = (int) (dm.widthPixels * 0.75);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    DialogInfoBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DialogInfoBinding.inflate(inflater, container, false);
        LinearLayout rooView = mBinding.getRoot();
        iniData();
        // Runs after mBinding and both text fields are set, so the base class can already use
        // them.
        super.onCreateView(inflater, container, savedInstanceState);
        return rooView;
    }

    @Override
    protected void initEvents() {
        // Cancel only dismisses and never runs mInfoClick.
        mBinding.infoCancel.setOnClickListener(v -> dismiss());
        mBinding.infoOk.setOnClickListener(v -> {
            // mInfoClick is null when setInfoClick was not called, e.g. after recreation; OK then
            // only dismisses.
            if (mInfoClick != null) {
                mInfoClick.onOkClik();
            }
            dismiss();
        });
    }

    @Override
    protected void initViews() {
        mBinding.infoTitle.setText(mTitle);
        mBinding.infoMessage.setText(mMesage);
    }

    /**
     * 点击回调
     */
    public interface InfoClick {
        void onOkClik();
    }

}
