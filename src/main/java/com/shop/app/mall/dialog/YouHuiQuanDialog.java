/*
 * Shows coupons in a half-screen bottom dialog and reports the first checked one. The setters
 * return this, so a caller can chain newInstance, setList, setChooseQuanListener and showDialog.
 * setList works before or after the view exists: onCreateView binds whatever mList holds, and
 * setList rebinds the adapter once it exists. Each QuanBean's isCheck flag holds its checked
 * state, and the confirm button scans mList in order.
 */
package com.shop.app.mall.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.shop.app.R;
import com.shop.app.databinding.DialogBottomQuanlistBinding;
import com.shop.app.mall.adapter.QuanAdapter;
import com.shop.app.mall.bean.QuanBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单页的优惠券选择：底部弹出单选列表，点"确定"把勾选的券交给 ChooseQuanListener
 */
public class YouHuiQuanDialog extends DialogFragment {
    /**
     * Never null: it starts empty, and setList replaces a null argument with a new list. The
     * confirm loop and bindData therefore always get a list.
     */
    private List<QuanBean> mList = new ArrayList<>();
    private ChooseQuanListener mListener;
    /**
     * Stays null until onCreateView runs. setList checks it to decide whether to push new data
     * into the list at once or leave it for onCreateView.
     */
    private QuanAdapter mAdapter;

    public interface ChooseQuanListener {
        void choose(QuanBean quanBean);
    }

    public static YouHuiQuanDialog newInstance() {
        return new YouHuiQuanDialog();
    }

    public YouHuiQuanDialog showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
        return this;
    }

    public YouHuiQuanDialog setList(List<QuanBean> list) {
        mList = list == null ? new ArrayList<>() : list;
        if (mAdapter != null) {
            mAdapter.bindData(mList);
            mAdapter.notifyDataSetChanged();
        }
        return this;
    }

    public YouHuiQuanDialog setChooseQuanListener(ChooseQuanListener listener) {
        mListener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Uses the ButtomDialogStyle theme. The title feature is dropped here, before any content
        // is set, because requestWindowFeature must come before content is added.
        Dialog dialog = new Dialog(requireContext(), R.style.ButtomDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogBottomQuanlistBinding binding = DialogBottomQuanlistBinding.inflate(inflater, container, false);
        binding.tvTitle.setText(R.string.shop_choose_quan);
        mAdapter = new QuanAdapter(getContext());
        mAdapter.bindData(mList);
        binding.listView.setAdapter(mAdapter);
        binding.btWanCheng.setOnClickListener(v -> {
            // Takes only the first checked coupon, even if several are checked. If none is
            // checked, the listener is not called and the dialog still closes.
            for (QuanBean bean : mList) {
                if (bean.isCheck()) {
                    if (mListener != null) {
                        mListener.choose(bean);
                    }
                    break;
                }
            }
            dismiss();
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The dialog is half the screen height in pixels; a 1920 px tall screen gives 960 px.
            // This is set in onStart because the dialog's window exists by then.
            params.height = getResources().getDisplayMetrics().heightPixels / 2;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }
}
