/*
 * Binds a list of field beans to EditText rows and writes every edit straight back into the bean
 * at that row's position. Each row's EditText carries its current position as a tag and owns one
 * TextWatcher, added when the row is first inflated. The watcher reads the tag on each change, so
 * the tag must be updated before any text is set during binding. Outside edit mode, a field whose
 * name matches the merchants_string_0 resource is prefilled with a generated code when its value
 * is empty.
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

import com.shop.app.merchants.R;
import com.shop.app.merchants.merchants.beans.SpecificationsFieldBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SpecificationsEdit_Adapter extends BaseAdapter {

    private List<SpecificationsFieldBean> list;
    private Context context;

    private boolean isEdit;

    public SpecificationsEdit_Adapter(Context context, List<SpecificationsFieldBean> list, boolean isEdit) {
        super();
        this.list = list;
        this.isEdit = isEdit;
        this.context = context;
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.specificationsedit_item_item, parent, false);
            holder.editEditText = (EditText) convertView.findViewById(R.id.editEditText);
            // The tag is set before the watcher is added and is refreshed on reuse below, so
            // writes caused by setText in this bind land on the row now shown.
            holder.editEditText.setTag(position);
            holder.editEditText.addTextChangedListener(new MyTextChangeListener(holder));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.editEditText.setTag(position);
        }
        String remark=null;
        // A require value of exactly "1" marks the field as mandatory; any other value, null
        // included, gets the optional hint.
        if("1".equals(list.get(position).getRequire())){
            remark= context.getString(R.string.must_input_hint);
        }else{
            remark= context.getString(R.string.kexuan_input_hint);
        }
        if(context.getString(R.string.merchants_string_0).equals(list.get(position).getName())){
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            String date = format.format(new Date().getTime());
            // Math.random() lies in [0, 1), so this yields a four-digit number from 1000 to 9999.
            // Appended to the 14-digit timestamp, it forms an 18-character value.
            int a = (int) ((Math.random() * 9 + 1) * 1000);
            if(!isEdit){
                if(TextUtils.isEmpty(list.get(position).getValue())){
                    // This setText fires the watcher, which stores the generated text into the
                    // bean. The value check below then finds it non-empty and keeps it instead of
                    // clearing the field.
                    holder.editEditText.setText(date+a);
                }
            }else {
                if(TextUtils.isEmpty(list.get(position).getValue())){
                    holder.editEditText.setHint(list.get(position).getName() + remark);
                }
            }
        }else{
            holder.editEditText.setHint(list.get(position).getName() + remark);
        }
        if(!TextUtils.isEmpty(list.get(position).getValue())){
            holder.editEditText.setText(list.get(position).getValue());
        }else{
            // Clearing on empty matters because a recycled row may still show the previous bean's
            // text. Through the watcher, this also stores an empty string in the bean.
            holder.editEditText.setText("");
        }
        return convertView;
    }


    private class ViewHolder {
        private EditText editEditText;
    }

    private class MyTextChangeListener implements TextWatcher {
        private ViewHolder holder;

        public MyTextChangeListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int pos = (Integer) holder.editEditText.getTag();
            list.get(pos).setValue(s.toString());
        }
    }
}
