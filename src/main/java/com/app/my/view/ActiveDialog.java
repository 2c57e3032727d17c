/*
 * Dialog built entirely in its constructor. It inflates the poster layout, loads the bean's image
 * into it with GlideUtil and wires the close button to dismiss.
 */
package com.app.my.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.app.R;
import com.app.databinding.DialogActiveBinding;
import com.app.my.beans.ActiveBean;

import common.app.utils.GlideUtil;

/**
 * 首页活动海报（basic/atvert/GetActive）：显示图片，点关闭按钮关闭
 */
public class ActiveDialog extends Dialog {

    public ActiveDialog(Context context, ActiveBean bean) {
        super(context, R.style.dialogDim);
        DialogActiveBinding binding = DialogActiveBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Tapping outside also dismisses, so the close button is not the only way out.
        setCanceledOnTouchOutside(true);
        // bean must be non-null, and its image is read only once, here.
        GlideUtil.showImg(context, bean.getImage(), binding.activeImg);
        binding.closeDialog.setOnClickListener(v -> dismiss());
    }
}
