/*
 * A two-column industry picker shown as a popup: the left list holds top-level industries
 * (AllIndustryBean) through IndustryAdapter, and the right list holds the chosen industry's
 * categories (IndustryBean) through IndustryValuePOPAdapter. bind fills both lists and preselects
 * the first industry's categories. A tap on the left swaps the right list's contents and moves the
 * highlight. A tap on the right marks that category and sends distance, an industry id and a name
 * to the listener. mIndustryId and countyName are shared between the two click handlers, so the
 * left tap, or bind, must come before the right tap.
 */
package com.shop.app.offlineshop.businesslist.pop;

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
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.shop.app.R;
import com.shop.app.base.fragment.mall.api.MallApi;
import com.shop.app.offlineshop.bean.AllIndustryBean;
import com.shop.app.offlineshop.bean.IndustryBean;

import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class AllIndustryPopWindow extends PopupWindow {
    private IOnItemSelectListener mItemSelectListener;
    /**
     * Set by bind and passed back unchanged in every choose callback; nothing else reads it.
     */
    private String distance = "";
    private String mCountyId = "";
    /**
     * Id sent to the listener. It is set to the tapped or first industry's id, and a right-list
     * tap on any row but 0 replaces it with that category's industry_id.
     */
    private String mIndustryId = "";
    /**
     * Name of the current left-list industry. It is sent in place of a category name when row 0 of
     * the right list is picked.
     */
    private String countyName = "";
    private ListView nameList, valueList;
    private MallApi mApi = new MallApi();
    private Context context;
    private IndustryValuePOPAdapter mAdapter;
    private IndustryAdapter mPopAdapter;
    private Gson gson = new Gson();
    /**
     * bind replaces this with the caller's own list, so the choose flags set below are written
     * into the caller's beans.
     */
    List<AllIndustryBean> mSortList = new ArrayList<>();//全行业
    /**
     * The same list instance is handed to mAdapter through bindData. It is cleared and refilled
     * rather than replaced, so the adapter sees each change once notifyDataSetChanged runs.
     */
    List<IndustryBean> mValueList = new ArrayList<>();//全行业
    private View conentView;


    public AllIndustryPopWindow(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.pop_screen_city, null);
        setContentView(conentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.POPAnimationPreview);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#66000000"));
        setBackgroundDrawable(dw);
        // The window is neither focusable nor outside-touchable, so a tap outside does not close
        // it; a second showPopupWindow call dismisses it.
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(true);
        nameList = conentView.findViewById(R.id.name);
        valueList = conentView.findViewById(R.id.value);
        mPopAdapter = new IndustryAdapter(context);
        mAdapter = new IndustryValuePOPAdapter(context);
        nameList.setAdapter(mPopAdapter);
        valueList.setAdapter(mAdapter);
        nameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The industry id is stored first so that a later tap on right-list row 0 reports
                // this industry.
                mIndustryId = mSortList.get(position).getId() + "";
                mValueList.clear();
                //更新全行业
                mValueList.addAll(mSortList.get(position).getCategory_list());
                mAdapter.bindData(mValueList);
                mAdapter.notifyDataSetChanged();
                countyName = mSortList.get(position).getName();
                // Clears every flag and sets only the tapped one, so exactly one industry stays
                // highlighted.
                for (int i = 0; i < mSortList.size(); i++) {
                    mSortList.get(i).setChoose(0);
                    if (i == position)
                        mSortList.get(position).setChoose(1);
                }
                mPopAdapter.notifyDataSetChanged();
            }
        });
        valueList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < mValueList.size(); i++) {
                    mValueList.get(i).setChose(0);
                    if (i == position) {
                        mValueList.get(position).setChose(1);
                    }
                }
                mAdapter.notifyDataSetChanged();
                String name = mValueList.get(position).getCategory_name() + "";
                // Row 0 reports the industry name and keeps mIndustryId from the left list. Any
                // other row reports its own category name and industry_id.
                if (position == 0) {//全区
                    name = countyName;
                } else {
                    mIndustryId = mValueList.get(position).getIndustry_id() + "";
                }
                // setItemListener must have been called before the user taps a row.
                mItemSelectListener.choose(distance, mIndustryId, name);
            }
        });
    }

    //总分类
    public void bind(List<AllIndustryBean> bean, String distance) {
        // Null or empty input leaves both lists as they were. For industries [A, B], the right
        // list shows A's categories and mIndustryId becomes A's id.
        if (bean != null && bean.size() > 0) {
            LogUtil.d("logN", context.getString(R.string.mall_514));
            mSortList = bean;
            this.distance = distance;
            //更新全行业
            mValueList.clear();
            mValueList.addAll(bean.get(0).getCategory_list());
            countyName = mSortList.get(0).getName();
            mIndustryId = mSortList.get(0).getId() + "";
            mAdapter.bindData(mValueList);
            mAdapter.notifyDataSetChanged();
            mPopAdapter.bindData(mSortList);
            mPopAdapter.notifyDataSetChanged();
        }
    }

    public void loadData(String plate) {

    }


    public interface IOnItemSelectListener {
        void choose(String distance, String categoryId, String categoryName);
    }

    public void setItemListener(IOnItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    /**
     * Toggles the window: if it is showing it is dismissed, otherwise it is shown under the
     * anchor. From API 24, an anchor at screen y=300 with height 120 puts the window's top at
     * y=420, starting at x=0.
     */
    public void showPopupWindow(View view) {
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
