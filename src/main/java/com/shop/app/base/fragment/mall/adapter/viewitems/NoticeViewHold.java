/*
 * Shows notices in a flipper, two titles per page, and opens the notice list activity when the
 * flipper is tapped. bind rebuilds every page from the latest list. It flips automatically only
 * when there is more than one page.
 */
package com.shop.app.base.fragment.mall.adapter.viewitems;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.base.BaseViewHolder;
import com.shop.app.mall.GongGaoListActivity;

import common.app.base.fragment.mall.model.NoticeBean;

import java.util.ArrayList;
import java.util.List;

public class NoticeViewHold extends BaseViewHolder<List<NoticeBean.DataBean>> {


    /**
     * Keeps a copy of the latest non-empty list; the pages are built from this copy, not from the
     * caller's list.
     */
    private List<NoticeBean.DataBean> mNotifyList = new ArrayList<>();

    private ViewFlipper mViewFlipper;

    public static NoticeViewHold createInstance(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.notice_view_item, parent, false);
        return new NoticeViewHold(itemView);
    }
    /**
     * The tap uses the inherited context field that bind sets, so a tap before the first bind
     * would find no context.
     */
    public NoticeViewHold(View itemView) {
        super(itemView);
        mViewFlipper = (ViewFlipper) itemView.findViewById(R.id.marquee_view);
        mViewFlipper.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GongGaoListActivity.class);
            mContext.startActivity(intent);
        });
    }



    @Override
    public void bind(Context context, List<NoticeBean.DataBean> data) {
        // Assigned before the empty check, so the tap listener has a context even when no notices
        // arrive.
        mContext = context;
        if(data == null || data.size() == 0){
            return;
        }
        mNotifyList.clear();
        mNotifyList.addAll(data);
        mViewFlipper.removeAllViews();
        // each page shows two notices
        for (int i = 0; i < mNotifyList.size(); i++) {
            View view = View.inflate(context, R.layout.item_notify, null);

            ((TextView) view.findViewById(R.id.notify)).setText(mNotifyList.get(i).getTitle());
            TextView title2View = ((TextView) view.findViewById(R.id.notify2));

            if ((i + 1) < mNotifyList.size()) {
                title2View.setVisibility(View.VISIBLE);
                // The pre-increment consumes the second notice of the pair, so the loop's own
                // increment moves on to the next pair.
                title2View.setText(mNotifyList.get(++i).getTitle());
            }else {
                title2View.setVisibility(View.GONE);
            }

            mViewFlipper.addView(view);

        }
        // More than two notices means at least two pages. For example, 3 notices make 2 pages that
        // flip, while 2 notices fill one page and flipping stops.
        if (mNotifyList.size() > 2) {
            mViewFlipper.setAutoStart(true);
            mViewFlipper.startFlipping();
        }else {
            mViewFlipper.setAutoStart(false);
            mViewFlipper.stopFlipping();
        }
    }
}
