/*
 * The dialog is built in two steps. The constructor inflates the binding and fills the title and
 * list adapter, so setOnItemClickListener can be called before the dialog is shown. onCreate then
 * sets that binding as content and sizes the window.
 */
package common.app.base.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.List;

import common.app.R;
import common.app.databinding.SimpleListDialogBinding;

/**
 * 居中的文字选项列表，标题为空时不显示标题。
 */
public class SimpleListDialog extends Dialog {
    private final SimpleListDialogBinding mBinding;

    public SimpleListDialog(Context context, String title, List<String> items) {
        super(context, R.style.CommonDialog);
        mBinding = SimpleListDialogBinding.inflate(LayoutInflater.from(context));
        mBinding.title.setText(title);
        // An empty or null title hides the title view; the list is still shown.
        mBinding.title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mBinding.listview.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mBinding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // Width is 80% of the screen width, so 1080 px gives 864 px. Height follows the
            // content. The size is set after setContentView, once the window holds the content.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mBinding.listview.setOnItemClickListener(listener);
    }
}
