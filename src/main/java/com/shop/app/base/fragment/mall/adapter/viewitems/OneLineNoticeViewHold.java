/*
 * Shows notices in a flipper, one title per page, and opens the notice list activity when the
 * notice body is tapped. bind rebuilds every page from the latest list, and the flipper runs only
 * when there is more than one notice.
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

public class OneLineNoticeViewHold extends BaseViewHolder<List<NoticeBean.DataBean>> {

    private List<NoticeBean.DataBean> mNotifyList = new ArrayList<>();
    private ViewFlipper mViewFlipper;

    public static OneLineNoticeViewHold createInstance(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.one_line_notice_view_item, parent, false);
        return new OneLineNoticeViewHold(itemView);
    }

    /**
     * The tap is attached to the whole body rather than the flipper. It uses the inherited context
     * that bind sets, so it depends on at least one bind having run.
     */
    public OneLineNoticeViewHold(View itemView) {
        super(itemView);
        mViewFlipper = (ViewFlipper) itemView.findViewById(R.id.marquee_view);
        itemView.findViewById(R.id.notice_body).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GongGaoListActivity.class);
            mContext.startActivity(intent);
        });

    }


    @Override
    public void bind(Context context, List<NoticeBean.DataBean> data) {
        // Set before the empty check so the tap still works when the list is empty.
        mContext = context;
        if (data == null || data.size() == 0) {
            return;
        }
        mNotifyList.clear();
        mNotifyList.addAll(data);
        // Removing the old pages first keeps a rebind from adding them twice.
        mViewFlipper.removeAllViews();
        for (int i = 0; i < mNotifyList.size(); i++) {
            View view = View.inflate(context, R.layout.item_one_notify, null);

            ((TextView) view.findViewById(R.id.notify)).setText(mNotifyList.get(i).getTitle());

            mViewFlipper.addView(view);

        }
        // With a single notice there is nothing to flip, so flipping is stopped; two or more
        // notices start automatic flipping.
        if (mNotifyList.size() > 1) {
            mViewFlipper.setAutoStart(true);
            mViewFlipper.startFlipping();
        } else {
            mViewFlipper.setAutoStart(false);
            mViewFlipper.stopFlipping();
        }
    }
}
