/*
 * Binds group-buy product beans into list rows, each row caching a data-binding holder, and shows
 * image, title, sale price, struck-through market price, remaining count and a per-row countdown.
 * The countdown comes from the bean's begin, end and current times: before the start it counts
 * down to the start and then to the end, during the sale it counts to the end, otherwise it shows
 * the ended text. Each holder remembers the bean it last bound and its timer, so rebinding the
 * same bean leaves the timer running while binding another bean cancels it first.
 */
package com.shop.app.mall.groupbuy;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.R;
import com.shop.app.databinding.MiaoshaProductListItemBinding;
import com.shop.app.mall.miaosha.bean.MiaoShaProductBean;

import common.app.base.base.BaseViewHolderList;
import common.app.utils.GlideUtil;
import common.app.utils.TimeCountDownUtil;

import java.util.List;

public class GroupBuyAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The list instance is the one passed in, not a copy, so changes made by the owner show after
     * notifyDataSetChanged.
     */
    private List<MiaoShaProductBean> mList;

    public GroupBuyAdapter(Context context, List<MiaoShaProductBean> list) {
        this.mContext = context;
        this.mList = list;
        mLayoutInflater = LayoutInflater.from(context);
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
        // The position doubles as the id, so ids follow row order rather than products.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A new row stores its holder as the root view's tag; a recycled row gets it back from
        // there.
        if (convertView == null) {
            viewHolder = new ViewHolder(MiaoshaProductListItemBinding.inflate(mLayoutInflater, parent, false));
            convertView = viewHolder.mBinding.getRoot();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mBinding.btnSubmit.setText(mContext.getString(R.string.shop_string_45));

        MiaoShaProductBean model = mList.get(position);
        // A null entry skips all product binding and the countdown for this row.
        if (model != null) {
            GlideUtil.showImg(mContext, model.img, viewHolder.mBinding.img);
            viewHolder.mBinding.title.setText(model.title);
            viewHolder.mBinding.newmoney.setText("¥" + model.sell_price);
            viewHolder.mBinding.oldmoney.setText("¥" + model.market_price);
            // setFlags replaces the paint's whole flag set rather than adding strike-through to
            // it.
            viewHolder.mBinding.oldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            viewHolder.mBinding.blanceCount.setText(mContext.getString(R.string.shop_string_46) + model.remain + mContext.getString(R.string.shop_string_47));

            // A row that still shows this product keeps its running countdown; a row recycled for
            // another product stops the earlier one's countdown before starting its own.
            if (viewHolder.model == model) {
                return convertView;
            }
            viewHolder.model = model;
            if (viewHolder.timer != null) {
                viewHolder.timer.cancel();
            }
            // Both gaps start at 0, so if the first subtraction throws, neither is set and the row
            // falls through to the ended text.
            long beginLeftTime = 0;//距离开始时间差
            long endLeftTime = 0;//距离结束时间差
			
				    //假设拼购商为正在进行，或即将开始
					try {
                       endLeftTime = model.end_time.subtract(model.current_time).longValue();//距离结束时间差
                       beginLeftTime = model.begin_time.subtract(model.current_time).longValue();//距离开始时间差

                    } catch (Exception ee) {

                    }
                    // Example: begin 100, end 500, current 40 give a begin gap of 60 and an end
                    // gap of 460, so a start countdown of 60 runs first.
                    if (beginLeftTime > 0) {//即将开始
                        updateTextView(beginLeftTime, endLeftTime, viewHolder);
                    } else if (endLeftTime > 0) {//正在进行中
                        updateTextView(0, endLeftTime, viewHolder);
                    } else {//已结束
                        viewHolder.mBinding.time.setText(mContext.getString(R.string.activity_end));
                    }
					
            	
        }

        return convertView;
    }

    /**
     * A start countdown (timesRemain above 0) runs first and, on finishing, chains into an end
     * countdown over the end gap less the start gap; every call starts a fresh timer, kept on the
     * holder so that binding the row to another product stops it.
     */
    private void updateTextView(final long timesRemain, final long ends, final ViewHolder holder) {
        //倒计时间隔1000
        long times = timesRemain == 0 ? ends : timesRemain;
        // The new timer replaces the holder's reference; when called from onOver the previous
        // timer has already finished.
        holder.timer = new TimeCountDownUtil();
        holder.timer.startCountDown(times, new TimeCountDownUtil.CountDownListener() {
            public void onTik(int day, int hour, int minute, int second) {
                String dayString = getDoubleStr(day);
                String hourString = getDoubleStr(hour);
                String minuteString = getDoubleStr(minute);
                String secondString = getDoubleStr(second);
                // Both texts are built on every tick; timesRemain, fixed for this timer, picks
                // between the start and end wording.
                String text = String.format(mContext.getString(R.string.miao_sha_time_count_down), dayString, hourString, minuteString, secondString);
                String text1 = String.format(mContext.getString(R.string.miao_sha_time_begin), dayString, hourString, minuteString, secondString);
                holder.mBinding.time.setText(timesRemain > 0 ? text1 : text);//如果是之前倒计时，就要改变文字提示
            }

            public void onOver() {
                if (timesRemain > 0) {//提示的即将开始的时间
                    // With the example gaps 60 and 460, the end countdown then runs for 400, the
                    // time left once the sale has begun.
                    updateTextView(0, ends - timesRemain, holder);
                } else {//提示的是距结束的时间
                    holder.mBinding.time.setText(mContext.getString(R.string.activity_end));
                }
            }
        }, 1000);
    }

    /**
     * Pads values below 10 to two digits, so 7 becomes "07" and 12 stays "12".
     */
    private String getDoubleStr(int m) {
        String mString = m + "";
        if (m < 10) {
            mString = "0" + m;
        }
        return mString;
    }

    /**
     * The model is compared by identity, so a reloaded list with new bean objects for the same
     * product restarts that row's countdown.
     */
    static class ViewHolder extends BaseViewHolderList<MiaoshaProductListItemBinding> {
        MiaoShaProductBean model;
        TimeCountDownUtil timer;

        ViewHolder(MiaoshaProductListItemBinding viewDataBinding) {
            super(viewDataBinding);
        }
    }
}
