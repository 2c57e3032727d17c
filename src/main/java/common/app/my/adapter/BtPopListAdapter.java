/*
 * ListView adapter that builds each row in code as a centered TextView showing one string from the
 * list, reusing convertView.
 */
package common.app.my.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import common.app.R;
import common.app.base.base.BaseListAdapter;

/**
 * 底部弹出菜单的选项：一行一个居中的文字。
 */
public class BtPopListAdapter extends BaseListAdapter<String> {

    public BtPopListAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is assumed to be a TextView made here. Styling is set only once at creation;
        // on reuse, only the text changes.
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(mContext);
            float d = mContext.getResources().getDisplayMetrics().density;
            // A 48 dp minimum height converted to pixels using the screen density; for example,
            // density 3.0 gives 144 px.
            tv.setMinHeight((int) (48 * d));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.default_text_color));
        }
        tv.setText(mList.get(position));
        return tv;
    }
}
