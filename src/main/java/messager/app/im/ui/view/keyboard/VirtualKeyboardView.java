/*
 * Inflates a grid and backs its KeyBoardAdapter with the single list mValueList, which
 * initValueList_1 and initValueList_2 refill with twelve maps of the form {"name": label}. The
 * list is filled with the decimal-point layout before the adapter is built, so the grid starts as
 * an amount keyboard. The getters hand out the grid and the back layout so callers can attach
 * click handling; this class reacts to no key itself.
 */
package messager.app.im.ui.view.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import messager.app.databinding.LayoutVirtualKeyboardBinding;
import messager.app.im.ui.view.keyboard.adapter.KeyBoardAdapter;

/**
 * 发红包用的数字键盘：12 个键，位置 0-8 为 1-9，9 为小数点（initValueList_2 中为空），10 为 0，11 为删除。
 * getValueList 返回的列表在两种键盘之间切换时原地更新，调用方可以一直持有它。
 */
public class VirtualKeyboardView extends RelativeLayout {

    private final LayoutVirtualKeyboardBinding mBinding;
    /**
     * The adapter is given this same instance, so refilling it changes what the grid reads.
     */
    private final ArrayList<Map<String, String>> mValueList = new ArrayList<>();
    private final KeyBoardAdapter mKeyBoardAdapter;

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = LayoutVirtualKeyboardBinding.inflate(LayoutInflater.from(context), this, true);
        initValueList_1();
        mKeyBoardAdapter = new KeyBoardAdapter(context, mValueList);
        mBinding.gvKeybord.setAdapter(mKeyBoardAdapter);
    }

    /**
     * 金额键盘：带小数点
     */
    public ArrayList<Map<String, String>> initValueList_1() {
        return fill(".");
    }

    /**
     * 个数键盘：没有小数点
     */
    public ArrayList<Map<String, String>> initValueList_2() {
        return fill("");
    }

    private ArrayList<Map<String, String>> fill(String point) {
        // Nothing here asks the adapter to redraw after the labels change.
        mValueList.clear();
        // The loop counter i is one more than the list index, so the branches for i below 10, 10,
        // 11 and 12 fill indexes 0-8, 9, 10 and 11.
        for (int i = 1; i <= 12; i++) {
            Map<String, String> map = new HashMap<>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", point);
            } else if (i == 11) {
                map.put("name", "0");
            } else {
                map.put("name", "");
            }
            mValueList.add(map);
        }
        return mValueList;
    }

    public ArrayList<Map<String, String>> getValueList() {
        return mValueList;
    }

    public KeyBoardAdapter getKeyBoardAdapter() {
        return mKeyBoardAdapter;
    }

    public GridView getGridView() {
        return mBinding.gvKeybord;
    }

    public RelativeLayout getLayoutBack() {
        return mBinding.layoutBack;
    }
}
