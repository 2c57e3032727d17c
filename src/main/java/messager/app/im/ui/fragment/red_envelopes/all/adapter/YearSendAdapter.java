/*
 * Binds a list of sent red-packet records to list rows built from red_packet_year_send. Each row
 * shows the balance, a type label, the date and a received/total count. Rows are recycled through
 * a YearSItem holder stored in the view tag, and a null list counts as zero rows. Replacing the
 * list with setRedPactetSRecorders does not notify the list, so the owner has to call
 * notifyDataSetChanged afterwards.
 */
package messager.app.im.ui.fragment.red_envelopes.all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import messager.app.R;
import messager.app.im.pojo.redpacket.RedPactetSList;

public class YearSendAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<RedPactetSList.RedPactetSRecorderItem> mRedPactetSRecorders;

    /**
     * Stores only the reference; rows already on screen keep their old data until the adapter is
     * notified.
     */
    public void setRedPactetSRecorders(List<RedPactetSList.RedPactetSRecorderItem> redPactetSRecorders) {
        mRedPactetSRecorders = redPactetSRecorders;
    }

    public YearSendAdapter(Context context, List<RedPactetSList.RedPactetSRecorderItem> recorders) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mRedPactetSRecorders = recorders;
    }

    @Override
    public int getCount() {
        // Returning zero for a null list keeps getView and getItem from ever being asked for a
        // row.
        return mRedPactetSRecorders == null ? 0 : mRedPactetSRecorders.size();
    }

    @Override
    public Object getItem(int position) {
        return mRedPactetSRecorders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * These fields are public, unlike the receive adapter's holder, but they play the same role as
     * a per-row cache of looked-up views.
     */
    public static class YearSItem {
        public TextView mSendType;
        public TextView mSendBalance;
        public TextView mSendTime;
        public TextView mSendCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        YearSItem item;
        if(view == null) {
            item = new YearSItem();
            // A null parent here means the root's layout_* attributes from the XML are not
            // applied.
            view = mLayoutInflater.inflate(R.layout.red_packet_year_send, null);
            item.mSendType = view.findViewById(R.id.year_send_item_type);
            item.mSendBalance = view.findViewById(R.id.year_send_item_balance);

            item.mSendTime = view.findViewById(R.id.year_send_item_time);
            item.mSendCount = view.findViewById(R.id.year_send_item_count);
            view.setTag(item);
        } else {
            item = (YearSItem) view.getTag();
        }
        // The record is fetched only after the holder is resolved, so every field below is
        // rewritten on each bind and recycled rows keep no stale text.
        RedPactetSList.RedPactetSRecorderItem data = (RedPactetSList.RedPactetSRecorderItem) getItem(position);
        item.mSendBalance.setText(String.format(mContext.getString(R.string.money_unit_format), data.mBalance));
        // Type 2 is labelled with avage_balance; every other type falls back to normal_balance.
        item.mSendType.setText(2 == data.mType ? R.string.avage_balance : R.string.normal_balance);
        item.mSendTime.setText(data.mDate);
        // The get_finished_red_packet prefix appears only when the received count equals the total
        // count; otherwise the prefix is the empty string.
        String temp = data.mAmountCount == data.mCountRec ? mContext.getString(R.string.get_finished_red_packet) : "";
        // For example, 3 claimed out of 5 gives "3/5" followed by the count_unit text, while 5 out
        // of 5 gives the finished prefix followed by "5/5" and the unit.
        item.mSendCount.setText(temp + String.valueOf(data.mCountRec) + "/" + String.valueOf(data.mAmountCount) + mContext.getString(R.string.count_unit));
        return view;
    }
}
