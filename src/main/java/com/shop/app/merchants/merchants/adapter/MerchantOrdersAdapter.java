/*
 * Renders merchant orders as cards with store name, status, item count, total including freight,
 * order number and a nested product list. Each bind first resets the status view, the after-sale
 * marker and the action button, then configures them from the refund info and the order status.
 * Card taps and the button on statuses 1 to 5 go back to an OnNoticeListener as a code plus row
 * position: 1 for a card tap, 2 for status 1 and 3 for statuses 2 to 5. On status 0 the button
 * closes the order itself, posting its id and dropping it from the shared list on a non-null
 * response.
 */
package com.shop.app.merchants.merchants.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.interfaces.OnNoticeListener;
import com.shop.app.merchants.merchants.beans.MerchantOrdersallListDataBean;
import com.shop.app.merchants.merchants.ui.Auditing;

import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.NoScrollListView;

import java.math.BigDecimal;
import java.util.List;

public class MerchantOrdersAdapter extends BaseAdapter {

    private List<MerchantOrdersallListDataBean> list;
    private Context context;
    /**
     * Receives action codes with the row position. The click handlers call it directly, so it must
     * be set before any row can be tapped.
     */
    private OnNoticeListener noticeListener;
    /**
     * A new client is created for each confirmed close, so this holds only the most recent
     * request's client.
     */
    private OkHttps httpclient;

    public void setNoticeListener(OnNoticeListener noticeListener) {
        this.noticeListener = noticeListener;
    }

    public MerchantOrdersAdapter(Context context, List<MerchantOrdersallListDataBean> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.merchantordersfragment_item, parent, false);

            viewHolder.listview = (NoScrollListView) convertView.findViewById(R.id.listview);
            viewHolder.nameTextView = (TextView) convertView.findViewById(R.id.nameTextView);
            viewHolder.zhuangtaiTextView = (TextView) convertView.findViewById(R.id.zhuangtaiTextView);
            viewHolder.numTextView = (TextView) convertView.findViewById(R.id.numTextView);
            viewHolder.moneyTextView = (TextView) convertView.findViewById(R.id.moneyTextView);
            viewHolder.yunfeiTextView = (TextView) convertView.findViewById(R.id.yunfeiTextView);
            viewHolder.dingdanhaoTextView = (TextView) convertView.findViewById(R.id.dingdanhaoTextView);
            viewHolder.more = convertView.findViewById(R.id.more);
            viewHolder.bt1Button = (Button) convertView.findViewById(R.id.bt1Button);
            viewHolder.itemLinearLayout = (LinearLayout) convertView.findViewById(R.id.itemLinearLayout);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The handlers below capture this bean, so each one acts on the order bound at this time.
        MerchantOrdersallListDataBean bean = list.get(position);
        // The after-sale marker is hidden and the status view disabled on every bind. A disabled
        // view does not fire its click listener, so a recycled card keeps no tap action from an
        // earlier refund row.
        viewHolder.more.setVisibility(View.GONE);
        viewHolder.zhuangtaiTextView.setEnabled(false);
        viewHolder.nameTextView.setText(bean.getStore_name());
        viewHolder.zhuangtaiTextView.setText(bean.getStatus_str());
        viewHolder.numTextView.setText(context.getString(R.string.app_string_240) + bean.getNumber_total() + context.getString(R.string.jiancount));

        // The shown total is goods plus freight, added as BigDecimal and printed with
        // toPlainString, which avoids exponent form. With decimal strings 99.90 and 10.00 the card
        // shows ¥109.90.
        BigDecimal n1 = new BigDecimal(bean.getSell_price_total());
        BigDecimal n2 = new BigDecimal(bean.getYunfei());
        BigDecimal n3 = n1.add(n2);
        viewHolder.moneyTextView.setText("¥" + n3.toPlainString());
        // Freight is also shown alone, in full-width parentheses, using the raw value rather than
        // the sum.
        viewHolder.yunfeiTextView.setText("（" + context.getString(R.string.youfei) + "¥" + bean.getYunfei() + "）");
        viewHolder.dingdanhaoTextView.setText(context.getString(R.string.no) + bean.getOrder_no());
        // A new product adapter is built on every bind, so the nested list always shows the
        // current order's products.
        viewHolder.listview.setAdapter(new MerchantOrdersItemAdapter(context, bean.getProduct_list()));

        viewHolder.itemLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeListener.setNoticeListener(1, position, "");
            }
        });

        // By default the button is hidden and given grey text and background. The status switch
        // below shows it, and only case 1 overrides the colours.
        viewHolder.bt1Button.setVisibility(View.GONE);
        viewHolder.bt1Button.setTextColor(context.getResources().getColor(R.color.default_text_three_color));
        viewHolder.bt1Button.setBackgroundResource(R.drawable.bg_round_grey_quan);

        //售后
        if (null != bean.getRefund_info()) {
            // When refund info exists, the status text becomes the refund type and is tappable.
            // The tap opens Auditing for a result with request code 1, which requires the context
            // to be an Activity.
            viewHolder.more.setVisibility(View.VISIBLE);
            viewHolder.zhuangtaiTextView.setText(bean.getRefund_info().getRefund_retype_cn());
            viewHolder.zhuangtaiTextView.setEnabled(true);

            viewHolder.zhuangtaiTextView.setOnClickListener(v -> {
                Intent intent = new Intent(context, Auditing.class);
                intent.putExtra("refundid", bean.getRefund_info().getRefund_no());
                intent.putExtra("type", bean.getRefund_info().getRefund_no());
                ((Activity) context).startActivityForResult(intent, 1);

            });
        }
        // The switch runs after the refund block, so a refund row still gets the button for its
        // order status. Unknown statuses leave the button hidden.
        switch (bean.getStatus()) {
            case 0:
                viewHolder.bt1Button.setVisibility(View.VISIBLE);
                viewHolder.bt1Button.setText(context.getString(R.string.app_string_241));
                viewHolder.bt1Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing is confirmed first. On Yes, the dialog is dismissed before the
                        // request is sent.
                        MyAlertDialog myAlertDialog = new MyAlertDialog(context, context.getString(R.string.sure_close));
                        myAlertDialog.show();
                        myAlertDialog.setonclick(new MyAlertDialog.Onclick() {
                            @Override
                            public void Yes() {
                                myAlertDialog.dismiss();
                                httpclient = new OkHttps(context);
                                httpclient.addResponseListener(new BusinessResponse() {
                                    @Override
                                    public void OnMessageResponse(int type, String response) {
                                        // Any non-null response counts as success. The order this
                                        // row was bound to is then removed.
                                        if (response != null) {
                                            Toast.makeText(context, context.getString(R.string.caozuo_success), Toast.LENGTH_SHORT).show();
                                            // Removal is by object rather than by position, so the
                                            // bound order is the one removed even if the list
                                            // shifted since this bind. The caller's list is the
                                            // same object, so it shrinks too.
                                            list.remove(bean);
                                            notifyDataSetChanged();
                                        }
                                    }
                                });
                                // The order id under the key "id" is the only parameter sent with
                                // the close request.
                                String[] keys = {"id"};
                                String[] values = {bean.getId()};
                                String canshu = httpclient.getCanshuPaixu(keys, values);
                                httpclient.httppost(Common.GUANBIDINGDAN, canshu, true, 2);
                            }

                            @Override
                            public void No() {
                                myAlertDialog.dismiss();
                            }
                        });
                    }
                });
                break;
            case 1:
                viewHolder.bt1Button.setVisibility(View.VISIBLE);
                // Only status 1 uses the highlighted background and stress colour. Other statuses
                // keep the grey defaults set above.
                viewHolder.bt1Button.setBackgroundResource(R.drawable.lin_3f8ef7_30_bg);
                viewHolder.bt1Button.setText(context.getString(R.string.app_string_242));
                viewHolder.bt1Button.setTextColor(context.getResources().getColor(R.color.default_stress_color));
                viewHolder.bt1Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noticeListener.setNoticeListener(2, position, "");
                    }
                });
                break;
            // Statuses 2 and 3 share a label. Statuses 2 to 5 all report code 3 and differ only in
            // the button text.
            case 2:
            case 3:
                viewHolder.bt1Button.setVisibility(View.VISIBLE);
                viewHolder.bt1Button.setText(context.getString(R.string.app_string_243));
                viewHolder.bt1Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noticeListener.setNoticeListener(3, position, "");
                    }
                });
                break;
            case 4:
                viewHolder.bt1Button.setVisibility(View.VISIBLE);
                viewHolder.bt1Button.setText(context.getString(R.string.app_string_244));
                viewHolder.bt1Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noticeListener.setNoticeListener(3, position, "");
                    }
                });
                break;
            case 5:
                viewHolder.bt1Button.setVisibility(View.VISIBLE);
                viewHolder.bt1Button.setText(context.getString(R.string.app_string_245));
                viewHolder.bt1Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noticeListener.setNoticeListener(3, position, "");
                    }
                });
                break;
            // Any other status leaves the button hidden from the reset above.
            default:
                break;
        }
        return convertView;
    }

    private class ViewHolder {
        private View more;
        private NoScrollListView listview;
        private TextView nameTextView;
        private TextView zhuangtaiTextView;
        private TextView numTextView;
        private TextView moneyTextView;
        private TextView yunfeiTextView;
        private TextView dingdanhaoTextView;
        private Button bt1Button;
        private Button bt2Button;
        private LinearLayout itemLinearLayout;

    }
}
