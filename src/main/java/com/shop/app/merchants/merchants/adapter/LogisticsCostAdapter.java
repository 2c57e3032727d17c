/*
 * Lists freight templates by name and type hint and, in edit mode, shows delete and edit icons on
 * each row. Row actions go back to a NoticeListener by row position. A delete first asks for
 * confirmation in a dialog, while the edit icon and a tap on the row body report an edit directly.
 * Switching edit mode rebinds the visible rows, so the icons appear or disappear together.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.merchants.R;
import com.shop.app.merchants.merchants.beans.LogisticsCostListBean;

import common.app.my.interfaces.NoticeListener;
import common.app.my.view.MyAlertDialog;

import java.util.List;

public class LogisticsCostAdapter extends BaseAdapter {

    private List<LogisticsCostListBean> list;
    private Context context;
    /**
     * When false, each row's edit container is hidden. It changes only through setEdit.
     */
    private boolean editMode = false;
    private NoticeListener noticeListener;

    public LogisticsCostAdapter(Context context, List<LogisticsCostListBean> list) {
        this.list = list;
        this.context = context;
    }

    public void setNoticeListener(NoticeListener listener) {
        this.noticeListener = listener;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * notifyDataSetChanged makes every visible row rebind with the new mode.
     */
    public void setEdit(boolean b) {
        this.editMode = b;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.logisticscost_item, parent, false);
            viewHolder.edit = (LinearLayout) convertView.findViewById(R.id.edit);
            viewHolder.titleTextView = (TextView) convertView.findViewById(R.id.titleTextView);
            viewHolder.detailTextView = (TextView) convertView.findViewById(R.id.detailTextView);
            viewHolder.deleteImageView = (ImageView) convertView.findViewById(R.id.deleteImageView);
            viewHolder.editImageView = (ImageView) convertView.findViewById(R.id.editImageView);
            viewHolder.editLinearLayout = (LinearLayout) convertView.findViewById(R.id.editLinearLayout);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        LogisticsCostListBean bean = list.get(position);

        // Icon listeners are attached only in edit mode. In view mode they may remain from an
        // earlier bind, but the container is GONE and cannot be tapped.
        if (editMode) {
            viewHolder.edit.setVisibility(View.VISIBLE);

            viewHolder.deleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at this bind goes to the confirmation dialog, and it
                    // reaches the listener only after the user confirms.
                    DeleteDialog(position, bean.getId());
                }
            });
            viewHolder.editImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (noticeListener != null) {
                        noticeListener.setEdit(position);
                    }
                }
            });
        } else {
            viewHolder.edit.setVisibility(View.GONE);
        }

        // The row body reports an edit in either mode, with the same position the edit icon would
        // pass.
        viewHolder.editLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeListener.setEdit(position);
            }
        });

        viewHolder.titleTextView.setText(bean.getFreight_name());
        viewHolder.detailTextView.setText(bean.getFreight_type_hint());

        return convertView;
    }

    /**
     * Shows a confirmation dialog. Yes reports the delete position to the listener, if one is set,
     * and both buttons dismiss the dialog. Nothing is removed from the list here, so the
     * listener's owner has to update the data.
     */
    private void DeleteDialog(int position, String id) {

        MyAlertDialog myAlertDialog = new MyAlertDialog(context, context.getString(R.string.sure_deletedia));
        myAlertDialog.show();

        myAlertDialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                if (noticeListener != null) {
                    noticeListener.setDelete(position);
                }
                myAlertDialog.dismiss();
            }

            @Override
            public void No() {
                myAlertDialog.dismiss();
            }
        });
    }

    private class ViewHolder {
        private LinearLayout edit;
        private TextView titleTextView;
        private TextView detailTextView;
        private ImageView deleteImageView;
        private ImageView editImageView;
        private LinearLayout editLinearLayout;
    }
}
