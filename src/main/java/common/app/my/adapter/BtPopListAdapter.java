package common.app.my.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import common.app.R;

/**
 * 底部弹出菜单的选项：一行一个居中的文字。
 */
public class BtPopListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> mList;

    public BtPopListAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(mContext);
            float d = mContext.getResources().getDisplayMetrics().density;
            tv.setMinHeight((int) (48 * d));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.default_text_color));
        }
        tv.setText(mList.get(position));
        return tv;
    }
}
