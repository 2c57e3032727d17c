/*
 * Lists payment rules, each row a rule title above a nested ListView of the wallets that rule
 * allows. On every bind, getView turns the rule's conf_detail entries into PayWallet objects and
 * hands them to a new PayWalletAdatper, and the shared fields mPayWallets and adatper end up
 * pointing at the row bound last. Inside a row, tapping a wallet or its check box unchecks every
 * check box that nested adapter has recorded, checks the tapped one and reports the wallet's index
 * to the NoticeListener given through setNotice.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.shop.app.R;

import common.app.my.interfaces.NoticeListener;
import common.app.pojo.OrderPayRule;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class PaymentOptionsAdapter extends BaseAdapter {

    /**
     * 页面数据
     */
    private List<OrderPayRule.Conf> list;
    private Context context;
    private NoticeListener notice;

    /**
     * Set this before the user taps a wallet, because the inner click handler reads the field at
     * click time; with no listener a tap only changes the check boxes.
     */
    public void setNotice(NoticeListener notice) {
        this.notice = notice;
    }

    public PaymentOptionsAdapter(Context context, List<OrderPayRule.Conf> list) {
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

    /**
     * 支付钱包列表
     */
    private List<OrderPayRule.PayWallet> mPayWallets = new ArrayList<>();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 支付方式列表
        ViewListHolder mViewListHolder = null;
        // A recycled row keeps its rule-title TextView and nested ListView in the tag holder, so
        // the lookups run only once per view.
        if (null == convertView) {
            mViewListHolder = new ViewListHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.pay_wallet_list, parent, false);
            mViewListHolder.ruleName = (TextView) convertView.findViewById(R.id.rule_name);
            mViewListHolder.mListView = (ListView) convertView.findViewById(R.id.listview);
            convertView.setTag(mViewListHolder);
        } else {
            mViewListHolder = (ViewListHolder) convertView.getTag();
        }

        // 设置支付方式
        mViewListHolder.ruleName.setText(list.get(position).title);
        // A new list and a new adapter on each bind keep a recycled row from showing the wallets
        // of the rule it displayed before.
        mPayWallets = new ArrayList<>();
        adatper = new PayWalletAdatper(context, mPayWallets);
        mViewListHolder.mListView.setAdapter(adatper);

        // Only the rule at this position is read, and it fills the list created for this row, so
        // each row shows its own wallets.
        List<OrderPayRule.ConfDetail> mConfDetail = list.get(position).conf_detail;
        // A null or empty conf_detail leaves the nested list empty, so the row shows only the
        // title.
        if (mConfDetail != null && mConfDetail.size() > 0) {
            for (OrderPayRule.ConfDetail mConfDetail2 : mConfDetail) {
                OrderPayRule.PayWallet mPayWallet = new OrderPayRule.PayWallet();
                // The detail's wallet_en code becomes type, which the inner adapter reads to
                // choose a fallback icon when a wallet has no logo.
                mPayWallet.type = mConfDetail2.wallet_en;
                mPayWallet.name = mConfDetail2.wallet_cn;
                mPayWallet.balance = mConfDetail2.balance;
                mPayWallet.ratio = mConfDetail2.ratio;
                mPayWallet.minPayNum = mConfDetail2.limit_min;
                mPayWallet.maxPayNum = mConfDetail2.limit_max;
                mPayWallet.isEdit = mConfDetail2.is_edit;
                mPayWallets.add(mPayWallet);
            }
            // The adapter just created owns this list and is told it changed.
            adatper.notifyDataSetChanged();
        }

        return convertView;
    }

    private class ViewListHolder {
        private TextView ruleName;
        private ListView mListView;
    }

    /**
     * Reassigned on every outer bind, so it refers only to the wallet adapter of the most recently
     * bound row.
     */
    PayWalletAdatper adatper;

    /**
     * 支付方式适配器
     */
    private class PayWalletAdatper extends BaseAdapter {
        /**
         * The same list object the outer getView fills, so entries added there show here once
         * notifyDataSetChanged runs.
         */
        private List<OrderPayRule.PayWallet> list;
        /**
         * Check boxes are collected as rows bind; the click handler unchecks all of them before
         * checking one, which gives single selection within this nested list.
         */
        private List<CheckBox> mCheckBoxes = new ArrayList<>();
        private Context context;
        private NoticeListener notice;

        public PayWalletAdatper(Context context, List<OrderPayRule.PayWallet> list) {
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
            ViewHolder holder = null;
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.pay_wallet_item, parent, false);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.img = (ImageView) convertView.findViewById(R.id.img);
                holder.guanxi = (TextView) convertView.findViewById(R.id.guanxi);
                holder.select = (CheckBox) convertView.findViewById(R.id.select);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            OrderPayRule.PayWallet wallet = list.get(position);
            holder.name.setText(wallet.name);
            holder.guanxi.setText(wallet.memo);
            // A non-empty logo URL is shown as is; only when it is empty does the type prefix pick
            // a bundled icon, with the launcher icon as the last choice.
            String logo = wallet.logo;
            if (!TextUtils.isEmpty(logo)) {
                GlideUtil.showImg(context, logo, holder.img);
            } else {
                String type = wallet.type;
                if (type.startsWith("WeiXin")) {
                    GlideUtil.showImg(context, R.mipmap.weixin, holder.img);
                } else if (type.startsWith("ZhiFuBao")) {
                    GlideUtil.showImg(context, R.mipmap.alipay, holder.img);
                } else {
                    GlideUtil.showImg(context, R.mipmap.ic_launcher, holder.img);
                }
            }
            // add(index, element) inserts at position and shifts later entries right; it does not
            // replace an entry added earlier for the same position.
            mCheckBoxes.add(position, holder.select);
            // The whole row and the check box both get a listener holding the same check box and
            // position, so a tap on either has the same effect.
            convertView.setOnClickListener(new onclick(holder.select, position));
            holder.select.setOnClickListener(new onclick(holder.select, position));
            return convertView;

        }

        /**
         * Each instance remembers the check box and the wallet index it was created for.
         */
        private class onclick implements View.OnClickListener {
            private CheckBox mCheckBox;
            private int position;

            private onclick(CheckBox mCheckBox, int position) {
                this.mCheckBox = mCheckBox;
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                // Unchecking every recorded box first and then checking mCheckBox leaves only the
                // tapped box checked.
                for (CheckBox checkbox : mCheckBoxes) {
                    checkbox.setChecked(false);
                }
                mCheckBox.setChecked(true);
                // the inner listener is never assigned; fall back to the one set on the outer adapter
                NoticeListener listener = notice != null ? notice : PaymentOptionsAdapter.this.notice;
                if (listener != null) {
                    // The position is the wallet's index inside this rule's nested list, not the
                    // rule's row index, so the wallets at index 0 under two different rules report
                    // the same value.
                    listener.setChecked(position);
                }
            }
        }

        private class ViewHolder {
            private ImageView img;
            private TextView name, guanxi;
            private CheckBox select;
        }
    }

}
