/*
 * Shows payment methods in zhifu_item rows, each with a name, a memo and a logo. A non-empty logo
 * string is loaded through GlideUtil. Otherwise the start of the method's type picks one of three
 * bundled images. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.app.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;

import common.app.pojo.RechargeWay;
import common.app.utils.GlideUtil;

import java.util.List;

public class ZhiFuAdapter extends BaseAdapter {
    private List<RechargeWay.PayWal> list;
    private Context context;

    public ZhiFuAdapter(Context context, List<RechargeWay.PayWal> list) {
        this.list = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up once per inflated row and read back from the tag after that.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.zhifu_item, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.memo = (TextView) convertView.findViewById(R.id.memo);
            holder.logo = (ImageView) convertView.findViewById(R.id.logo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RechargeWay.PayWal payWal = list.get(position);
        String logo = payWal.logo;
        holder.name.setText(payWal.name);
        holder.memo.setText(payWal.memo);

        // A non-empty logo always takes precedence over the type-based fallback.
        if (!TextUtils.isEmpty(logo)) {
            GlideUtil.showImg(context, logo, holder.logo);
        } else {
            // Type must be non-null whenever logo is empty, because startsWith is called on it.
            // For example, a type "UnionPay_x" with no logo loads R.mipmap.unionpay. The three
            // prefixes differ in their first letter, so at most one branch runs. A type matching
            // none of them leaves the image view as it was.
            String type = payWal.type;
            if (type.startsWith("WeiXin")) {
                GlideUtil.showImg(context, R.mipmap.weixin, holder.logo);
            }
            if (type.startsWith("ZhiFuBao")) {
                GlideUtil.showImg(context, R.mipmap.alipay, holder.logo);
            }
            if (type.startsWith("UnionPay")) {
                GlideUtil.showImg(context, R.mipmap.unionpay, holder.logo);
            }
        }

        return convertView;


    }

    private class ViewHolder {
        private TextView name, memo;
        private ImageView logo;
    }
}
