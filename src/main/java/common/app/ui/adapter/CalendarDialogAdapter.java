/*
 * Shows a list of strings, such as year or month labels, one text view per row, for a calendar
 * picker dialog. Inflation uses the Context passed in, and each recycled row keeps its ViewHolder
 * in the view tag. Every bind sets the text and also reapplies a 14sp size and a colour read from
 * the app's resources.
 */
package common.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import common.app.R;
import common.app.base.base.BaseViewHolderList;
import common.app.databinding.CalendarYearMonthDialogItemBinding;

import java.util.List;

public class CalendarDialogAdapter extends BaseAdapter {
    /**
     * Held by reference and read on every getCount and getView call, so it must not be null.
     */
    List<String> mList;
    private Context mContext;

    public CalendarDialogAdapter(Context mContext,List<String> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            // The LayoutInflater comes from mContext rather than from the parent, so the adapter
            // needs a live Context for as long as rows are bound.
            mHolder = new ViewHolder(CalendarYearMonthDialogItemBinding.inflate(LayoutInflater.from(mContext),parent,false));

            convertView = mHolder.mBinding.getRoot();
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder)convertView.getTag();
        }
        mHolder.mBinding.text.setText(mList.get(position));
        // Size and colour are set on every bind, not just at inflation, so each row is styled the
        // same whether or not it was recycled.
        mHolder.mBinding.text.setTextSize(14);
        mHolder.mBinding.text.setTextColor(mContext.getResources().getColor(R.color.default_text_two_color));
        return convertView;
    }

    /**
     * Also assigns mBinding directly after the super call, and getView reads that field.
     */
    public static class ViewHolder extends BaseViewHolderList<CalendarYearMonthDialogItemBinding> {

        ViewHolder(CalendarYearMonthDialogItemBinding mBinding) {
            super(mBinding);
            this.mBinding = mBinding;
        }
    }


}
