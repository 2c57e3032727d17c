/*
 * Binds an editable list of strings to a ListView, one row per entry, and writes edits straight
 * back into that same list. Rows 0 and 1 carry fixed required labels for the specification name
 * and value and cannot be removed; each later row shows a delete icon that drops its entry. A
 * TextWatcher attached once per inflated row reads the row's current position from the EditText
 * tag, so the tag must be refreshed on every bind before text is set.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.merchants.R;

import java.util.List;

/**
 * 添加商品-规格适配器
 */
public class AddCommoditySpecificationAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list, changed in place by typing and by deletes, so the host reads final values
     * from it rather than from the adapter.
     */
    private List<String> list;

    public AddCommoditySpecificationAdapter(Context context, List<String> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // The inflate and the watcher happen only for a new row view; a recycled view keeps its
        // one watcher, which is why only the tag is refreshed in the else branch.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.addcommodityspecification_item, viewGroup, false);

            viewHolder.deleteImageView = (ImageView) convertView.findViewById(R.id.deleteImageView);
            viewHolder.nameTextView = (TextView) convertView.findViewById(R.id.nameTextView);
            viewHolder.valueEditText = (EditText) convertView.findViewById(R.id.valueEditText);


            // The position tag is what the row's single watcher writes to; recycled rows get it
            // reset below so edits land on the entry now shown.
            viewHolder.valueEditText.setTag(Integer.valueOf(position));
            viewHolder.valueEditText.addTextChangedListener(new MyTextChangeListener(viewHolder));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.valueEditText.setTag(Integer.valueOf(position));
        }

        if (position < 2) {
            if (position == 0) {
                viewHolder.nameTextView.setText("*规格名：");
            } else {
                viewHolder.nameTextView.setText("*规格值：");
            }
            viewHolder.deleteImageView.setVisibility(View.GONE);
        } else {
            viewHolder.deleteImageView.setVisibility(View.VISIBLE);
            viewHolder.deleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removing shifts every later entry down by one; the refresh rebinds rows so
                    // their tags and captured positions match the new indices.
                    list.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
        // setText fires afterTextChanged, which writes the shown text back at the tagged position;
        // a null entry therefore becomes an empty string after its first bind.
        if (!android.text.TextUtils.isEmpty(list.get(position))) {
            viewHolder.valueEditText.setText(list.get(position));
        } else {
            viewHolder.valueEditText.setText("");
        }
        return convertView;
    }

    private class MyTextChangeListener implements TextWatcher {

        private ViewHolder holder;

        public MyTextChangeListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The tag was stored as an Integer, so the cast unboxes it to the row's current index.
            int postion = (int) holder.valueEditText.getTag();
            list.set(postion, editable.toString());
        }
    }

    private class ViewHolder {
        private ImageView deleteImageView;
        private EditText valueEditText;
        private TextView nameTextView;
    }

}
