package messager.app.im.ui.view.keyboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Map;

import messager.app.databinding.GridItemVirtualKeyboardBinding;

/**
 * 数字键盘的键：每项的 "name" 为键上的文字，位置 11 显示删除键。
 */
public class KeyBoardAdapter extends BaseAdapter {

    private final Context mContext;
    private ArrayList<Map<String, String>> mValueList;

    public KeyBoardAdapter(Context context, ArrayList<Map<String, String>> valueList) {
        mContext = context;
        mValueList = valueList;
    }

    public void setValueList(ArrayList<Map<String, String>> valueList) {
        mValueList = valueList;
    }

    @Override
    public int getCount() {
        return mValueList == null ? 0 : mValueList.size();
    }

    @Override
    public Object getItem(int position) {
        return mValueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemVirtualKeyboardBinding binding;
        if (convertView == null) {
            binding = GridItemVirtualKeyboardBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (GridItemVirtualKeyboardBinding) convertView.getTag();
        }
        if (position == 11) {
            binding.btnKeys.setVisibility(View.GONE);
            binding.imgDelete.setVisibility(View.VISIBLE);
        } else {
            binding.btnKeys.setVisibility(View.VISIBLE);
            binding.imgDelete.setVisibility(View.GONE);
            binding.btnKeys.setText(mValueList.get(position).get("name"));
        }
        return convertView;
    }
}
