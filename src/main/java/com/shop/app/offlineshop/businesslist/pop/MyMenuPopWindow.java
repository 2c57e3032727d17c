/*
 * Shows a full-screen, single-choice sort menu of ScreenBean.SorterBean entries, filled through
 * bindMenu and drawn by OfflineListPOPAdapter. A tap marks that entry, turns its position into a
 * code string and passes both to the MenuOnItemSelectListener. mSortList and the adapter share the
 * same beans, so flag changes appear after notifyDataSetChanged. A tap on the content view outside
 * the list closes the window, and showPopupWindow toggles it.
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
import com.shop.app.offlineshop.bean.ScreenBean;

import java.util.ArrayList;
import java.util.List;

public class MyMenuPopWindow extends MyPopupWindow {
    private MenuOnItemSelectListener mItemSelectListener;
    private OfflineListPOPAdapter mPOPAdapter;
    /**
     * The code last sent to the listener: "0", "1" or "2".
     */
    private String desc = "";
    private List<ScreenBean.SorterBean> mSortList = new ArrayList<>();

    public void bindMenu(List<ScreenBean.SorterBean> bean) {
        // Null or empty input keeps the earlier menu. Otherwise the caller's list is stored by
        // reference both here and in the adapter.
        if (bean != null && bean.size() > 0) {
            mSortList = bean;
            mPOPAdapter.bindData(bean);
            mPOPAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("ResourceType")
    public MyMenuPopWindow(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View conentView = inflater.inflate(R.layout.shoplist_pop, null);
        setContentView(conentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.POPAnimationPreview);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#66000000"));
        setBackgroundDrawable(dw);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        ListView listView = conentView.findViewById(R.id.listview);
        mPOPAdapter = new OfflineListPOPAdapter(context);
        listView.setAdapter(mPOPAdapter);
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resets every ischoose flag and sets only the tapped one, so exactly one entry is
                // marked.
                for (int i = 0; i < mSortList.size(); i++) {
                    mSortList.get(i).setIschoose(0);
                    if (position == i)
                        mSortList.get(i).setIschoose(1);
                }
                // Positions 0 and 1 get their own codes, and every later position gets "2"; for
                // example, a tap on row 4 sends desc "2".
                if (position == 0)
                    desc = "0";
                else if (position == 1)
                    desc = "1";
                else
                    desc = "2";

                mPOPAdapter.notifyDataSetChanged();
                // The position goes out as the first argument, which the interface names distance.
                // The listener must be set before any tap.
                mItemSelectListener.choose(position, desc);
            }
        });
        // Taps on the content view that the list does not consume dismiss the popup.
        conentView.setOnClickListener(view -> {
            dismiss();
        });
    }


    public interface MenuOnItemSelectListener {
        void choose(int distance, String desc);
    }


    public void setItemListener(MenuOnItemSelectListener listener) {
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
