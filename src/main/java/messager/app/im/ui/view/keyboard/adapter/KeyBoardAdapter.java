/*
 * Binds each grid cell from the "name" entry of its map. Position 11 is the exception: its text
 * button is hidden and the delete image is shown instead.
 */
package messager.app.im.ui.view.keyboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Map;

import common.app.base.base.BaseListAdapter;
import messager.app.databinding.GridItemVirtualKeyboardBinding;

/**
 * 数字键盘的键：每项的 "name" 为键上的文字，位置 11 显示删除键。
 */
public class KeyBoardAdapter extends BaseListAdapter<Map<String, String>> {

    public KeyBoardAdapter(Context context, ArrayList<Map<String, String>> valueList) {
        super(context, valueList);
    }

    public void setValueList(ArrayList<Map<String, String>> valueList) {
        // Replaces the backing list; no refresh is triggered here.
        mList = valueList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemVirtualKeyboardBinding binding = rowBinding(convertView, parent, GridItemVirtualKeyboardBinding::inflate);
        if (position == 11) {
            // Both views' visibility is set in each branch because a recycled cell may come from
            // the other kind of position.
            binding.btnKeys.setVisibility(View.GONE);
            binding.imgDelete.setVisibility(View.VISIBLE);
        } else {
            binding.btnKeys.setVisibility(View.VISIBLE);
            binding.imgDelete.setVisibility(View.GONE);
            binding.btnKeys.setText(mList.get(position).get("name"));
        }
        return binding.getRoot();
    }
}
