/*
 * Shows a full-screen popup with one list of IndustryBean categories, filled by bindData and drawn
 * by OffShopListPOPAdapter. A tap on a row sends its category id and name to the listener set with
 * setItemListener. It then moves the single chose flag to that row and refreshes the adapter. A
 * tap on the content view outside the list closes the window, and showPopupWindow toggles it open
 * and shut.
 */
package com.shop.app.offlineshop.businesslist.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.shop.app.R;
import com.shop.app.mall.adapter.OffShopListPOPAdapter;
import com.shop.app.offlineshop.bean.IndustryBean;

import java.util.List;

public class IndustryPopWindow extends MyPopupWindow {
    private IOnItemSelectListener mItemSelectListener;
    ListView listView;
    private OffShopListPOPAdapter mPOPAdapter;
    /**
     * The same list instance that is given to the adapter; it stays null until bindData receives a
     * non-empty list.
     */
    private List<IndustryBean> list;
    private View conentView;

    public void bindData(List<IndustryBean> list) {
        // Null or empty input is ignored, so the previous list and selection stay on screen.
        if (list == null || list.size() < 1) {
            return;
        }
        this.list = list;
        mPOPAdapter.bindData(list);
        mPOPAdapter.notifyDataSetChanged();
    }


    @SuppressLint("ResourceType")
    public IndustryPopWindow(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.shoplist_pop, null);
        setContentView(conentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.POPAnimationPreview);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#66000000"));
        setBackgroundDrawable(dw);
        // Focusable and outside-touchable, so the back key or a touch outside the window dismisses
        // it, unlike AllIndustryPopWindow.
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        listView = conentView.findViewById(R.id.listview);
        mPOPAdapter = new OffShopListPOPAdapter(context);
        listView.setAdapter(mPOPAdapter);
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener runs before the flags change, so it still sees the previous
                // selection in the beans. It must have been set, and a non-empty list bound,
                // before any tap.
                mItemSelectListener.choose(list.get(position).getCategory_id() + "", list.get(position).getCategory_name());
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChose(0);
                    if (position == i)
                        list.get(i).setChose(1);
                }
                mPOPAdapter.notifyDataSetChanged();
            }
        });
        // The window is full height, so taps on the content view that no list row consumes close
        // the popup.
        conentView.setOnClickListener(view -> {
            dismiss();
        });
    }


    public interface IOnItemSelectListener {
        void choose(String categoryId, String category_name);
    }


    public void setItemListener(IOnItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    public void showPopupWindow(View view) {
        // Below API 24 the window drops down from the anchor; on 24 and above it is placed by
        // showAtLocation just below the anchor.
        if (!this.isShowing()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                this.showAsDropDown(view);
            } else {
                int[] a = new int[2];
                view.getLocationOnScreen(a);
                this.showAtLocation(view, Gravity.NO_GRAVITY, 0, a[1] + view.getHeight());
                this.update();
            }
        } else {
            this.dismiss();
        }


    }
}
