/*
 * Bottom dialog listing BottomListItemBean entries under a title, with a close control. The
 * binding is inflated and wired in the constructor, so setOnItemClickListener works before the
 * dialog is shown; the view is attached to the dialog only in onCreate.
 */
package common.app.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;

import java.util.List;

import common.app.R;
import common.app.databinding.BottomListDialogBinding;
import common.app.pojo.BottomListItemBean;
import common.app.ui.adapter.BottomListDialogAdapter;

/**
 * 从底部弹出的选择列表：标题、选项、关闭。
 */
public class BottomListDialog extends Dialog {
    private final BottomListDialogBinding mBinding;

    public BottomListDialog(Context context, String title, List<BottomListItemBean> list) {
        super(context, R.style.ButtomDialogStyle);
        mBinding = BottomListDialogBinding.inflate(LayoutInflater.from(context));
        mBinding.title.setText(title);
        mBinding.listview.setAdapter(new BottomListDialogAdapter(list));
        mBinding.close.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window gravity and size are set after the content view, so the dialog sits at the bottom
        // at full width.
        setContentView(mBinding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Clicks arrive with positions into the list passed to the constructor.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mBinding.listview.setOnItemClickListener(listener);
    }
}
