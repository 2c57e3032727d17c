/*
 * Binds flash-sale products to list rows, showing the image, title, prices, stock text and a
 * countdown to the sale's start or end. The list is the caller's own instance, so changes to it
 * appear after notifyDataSetChanged. Each bind first moves the product's current_time forward by
 * the whole seconds that have passed since that product was last bound. It then works out the
 * remaining seconds from begin_time and end_time. mTickMarks keeps one monotonic timestamp per
 * product in a WeakHashMap, so an entry can be dropped once its bean is no longer referenced
 * elsewhere.
 */
package com.shop.app.mall.miaosha.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.R;
import com.shop.app.databinding.MiaoshaProductListItemBinding;
import com.shop.app.mall.miaosha.bean.MiaoShaProductBean;

import common.app.base.base.BaseViewHolderList;
import common.app.utils.GlideUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MiaoShaListAdapter extends BaseAdapter {
    private Context mContext;
    private List<MiaoShaProductBean> mList;
    private LayoutInflater mLayoutInflater;
    /**
     * Maps each bean to the elapsedRealtime, in milliseconds, up to which its current_time has
     * already been advanced; elapsedRealtime does not change when the wall clock is adjusted.
     */
    private final Map<MiaoShaProductBean, Long> mTickMarks = new WeakHashMap<>();

    public MiaoShaListAdapter(Context mContext, List<MiaoShaProductBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // A row is inflated only when no recycled view is offered; otherwise the holder kept
            // in the view's tag is reused.
            holder = new ViewHolder(MiaoshaProductListItemBinding.inflate(mLayoutInflater, viewGroup, false));
            view = holder.mBinding.getRoot();
            view.setTag(holder);// 将Holder存储到convertView中
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.mBinding.btnSubmit.setText(mContext.getString(R.string.qumiaosha));
        MiaoShaProductBean orderBean = mList.get(position);
        if (orderBean != null) {
            GlideUtil.showImg(mContext, orderBean.img, holder.mBinding.img);
            holder.mBinding.title.setText(orderBean.title);
            holder.mBinding.newmoney.setText("¥" + orderBean.sell_price);
            holder.mBinding.oldmoney.setText("¥" + orderBean.market_price);
            // setFlags replaces the paint's flags with strike-through alone, and it runs on every
            // bind because views are recycled.
            holder.mBinding.oldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mBinding.blanceCount.setText(mContext.getString(R.string.xiaoshoujian, orderBean.remain + ""));
            // Both stay 0 if a time field is missing or the arithmetic throws, so the row then
            // falls through to the ended text.
            long endTime = 0;
            long beginTime = 0;
            try {
                advanceClock(orderBean);
                // Seconds left, with any fraction dropped by longValue. For example, end_time 1000
                // and current_time 940 give 60.
                endTime = orderBean.end_time.subtract(orderBean.current_time).longValue();
                beginTime = orderBean.begin_time.subtract(orderBean.current_time).longValue();
            } catch (Exception e) {

            }
            // Before the start shows "begins in", during the sale shows "ends in", and otherwise
            // the ended text. current_time goes up by 1 for each elapsed second to drive the countdown.
            if (beginTime > 0) {
                // The bean's clock moves with real elapsed time, not with the number of redraws.
                updateTextView(beginTime, beginTime, holder);
            } else if (endTime > 0) {
                // Passing 0 as beginTime selects the ends-in format.
                updateTextView(0, endTime, holder);
            } else {
                holder.mBinding.time.setText(mContext.getString(R.string.activity_end));
            }
        }
        return view;
    }


    private void updateTextView(long beginTime, long diffTime, ViewHolder holder) {
        // The seconds are narrowed to int and then split into days, hours, minutes and seconds.
        // For example, 90061 becomes 1 day and 01:01:01.
        int lastSecond = Long.valueOf(diffTime).intValue();

        int hour = 0;
        int minute = 0;
        int second = 0;
        int day = 0;

        if (lastSecond >= 60) {
            minute = lastSecond / 60;
            second = lastSecond % 60;
        } else {
            minute = 0;
            second = lastSecond;
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        if (hour >= 24) {
            day = hour / 24;
            hour = hour % 24;

        }

        String day_a = getDoubleStr(day);
        String hour_a = getDoubleStr(hour);
        String minute_a = getDoubleStr(minute);
        String second_a = getDoubleStr(second);
        String timeCount = String.format(mContext.getString(R.string.miao_sha_time_count_down), day_a, hour_a, minute_a, second_a);
        // A positive beginTime switches to the begins-in format, which takes the same four fields.
        if (beginTime > 0) {
            timeCount = String.format(mContext.getString(R.string.miao_sha_time_begin), day_a, hour_a, minute_a, second_a);
        }
        holder.mBinding.time.setText(timeCount);
    }

    private void advanceClock(MiaoShaProductBean bean) {
        long now = SystemClock.elapsedRealtime();
        Long mark = mTickMarks.get(bean);
        // The first bind of a bean only records the time, so its current_time stays as the server
        // sent it.
        if (mark == null) {
            mTickMarks.put(bean, now);
            return;
        }
        // Counts whole seconds only. The mark moves forward by exactly those seconds, so leftover
        // milliseconds carry into the next bind: 2.7 s elapsed adds 2 and leaves 0.7 s pending.
        long seconds = (now - mark) / 1000;
        if (seconds > 0) {
            bean.current_time = bean.current_time.add(BigDecimal.valueOf(seconds));
            mTickMarks.put(bean, mark + seconds * 1000);
        }
    }

    private String getDoubleStr(int time) {
        // Pads to two digits, so 5 becomes "05" and 12 stays "12".
        String time_a = "" + time;
        if (time < 10)
            time_a = "0" + time;
        return time_a;
    }

    /**
     * Wraps the row binding; getView stores it in the row's tag so recycled rows skip inflation.
     */
    static class ViewHolder extends BaseViewHolderList<MiaoshaProductListItemBinding> {


        ViewHolder(MiaoshaProductListItemBinding binding) {
            super(binding);
        }
    }

}
