/*
 * Binds a list of received red-packet records to list rows, one inflated red_packet_year_receive
 * layout per row, showing a name, a formatted balance and a date. getCount treats a null list as
 * empty, and getView reuses recycled rows through a YearRItem holder kept in each row's tag.
 * Records whose type is 2 get a small icon drawn to the right of the name. setRedPactetRRecorder
 * only swaps the list reference, so the owner still has to call notifyDataSetChanged for the list
 * to redraw.
 */
package messager.app.im.ui.fragment.red_envelopes.all.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import messager.app.R;
import messager.app.im.pojo.redpacket.RedPactetRList;

public class YearReceiveAdapter extends BaseAdapter {
    private static final String TAG = "YearReceiveAdapter";
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<RedPactetRList.RedPactetRRecorderItem> mRedPactetRRecorder;

    public YearReceiveAdapter(Context context, List<RedPactetRList.RedPactetRRecorderItem> recorders) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mRedPactetRRecorder = recorders;
    }
    public void setRedPactetRRecorder(List<RedPactetRList.RedPactetRRecorderItem> redPactetRRecorder) {
        mRedPactetRRecorder = redPactetRRecorder;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the adapter can be attached before any records have
        // been loaded.
        return mRedPactetRRecorder == null ? 0 : mRedPactetRRecorder.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no null check here, so this is only safe for positions below getCount(), which
        // the list framework keeps to.
        return mRedPactetRRecorder.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list contents change.
        return position;
    }
    /**
     * Caches the row's three TextViews in the view tag, so findViewById runs once per inflated row
     * rather than on every bind.
     */
    public static class YearRItem {
        TextView mReceiveName;
        TextView mReceiveBalance;
        TextView mReceiveTime;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        YearRItem item;
        RedPactetRList.RedPactetRRecorderItem data = (RedPactetRList.RedPactetRRecorderItem) getItem(position);
        if(view == null) {
            item = new YearRItem();
            // Inflating with a null parent means the layout_* attributes on the XML root are
            // ignored.
            view = mLayoutInflater.inflate(R.layout.red_packet_year_receive, null);
            item.mReceiveName = view.findViewById(R.id.year_receive_itme_name);
            item.mReceiveBalance = view.findViewById(R.id.year_receive_itme_balance);
            item.mReceiveTime = view.findViewById(R.id.year_receive_itme_time);
            view.setTag(item);
        } else {
            item = (YearRItem) view.getTag();
        }
        // Recycled rows may still carry the icon from an earlier type-2 record, which is why the
        // else branch clears it explicitly.
        if(2 == data.mType) {
            // The icon is sized to the name's text size in pixels, so a 42px font gives a 42×42
            // icon.
            setRightDrawable(item.mReceiveName, (int)item.mReceiveName.getTextSize());
        } else {
            item.mReceiveName.setCompoundDrawables(null, null, null, null);
        }

        item.mReceiveName.setText(data.mNmae);
        item.mReceiveBalance.setText(String.format(mContext.getString(R.string.money_unit_format), data.mBalance));

        item.mReceiveTime.setText(data.mDate);
        return view;
    }
    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, hence the py×py square
     * anchored at the origin.
     */
    protected final void setRightDrawable(TextView textView ,int py) {
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.year_receive_nomal);
        drawable.setBounds(0, 0, py, py);
        textView.setCompoundDrawables(null,null, drawable, null);

    }
}
