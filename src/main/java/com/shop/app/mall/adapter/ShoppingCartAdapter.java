/*
 * Lists shopping-cart groups, one row per ShoppingCartBean_products entry, each row holding a
 * nested product list driven by an ItemListviewAdapter that is built on every bind. A group
 * checkbox checks or unchecks every product in the group's first delivery list and then asks the
 * host through OnListener.setNotice to refresh. Events from the child adapter (notice, spec
 * toggle, delete) are forwarded to the same listener. The adapter reads the caller's list
 * directly, so the host edits that list and calls notifyDataSetChanged to redraw. setListener must
 * be called before any row is clicked, because the click paths call the listener without a null
 * check.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.mall.bean.ShoppingCartBean_delivery_list;
import com.shop.app.my.beans.ShoppingCartBean_prdouct_list;
import com.shop.app.my.beans.ShoppingCartBean_products;

import common.app.ui.view.NoScrollListView;
import common.app.utils.ContactSellerUtil;

import java.util.List;

public class ShoppingCartAdapter extends BaseAdapter {
    private Context context;
    private List<ShoppingCartBean_products> allItem;
    private OnListener myListener;

    /**
     * Callbacks to the hosting screen: del receives whatever id string the child adapter reports,
     * and setBg receives the child's setGuige flag.
     */
    public interface OnListener {
        void del(String sids);

        //设置通知更新
        void setNotice();

        void setBg(boolean b);
    }

    public void setListener(OnListener myListener) {
        this.myListener = myListener;
    }

    public ShoppingCartAdapter(Context context, List<ShoppingCartBean_products> allItem) {
        this.context = context;
        this.allItem = allItem;
    }

    @Override
    public int getCount() {
        return allItem.size();
    }

    @Override
    public Object getItem(int position) {
        return allItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only a new row is inflated and has its views looked up; the ViewHolder is kept in the
        // tag so recycled rows reuse the cached views.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.shoppingcart_item, parent, false);
            holder.itemlistview = (NoScrollListView) convertView.findViewById(R.id.itemlistview);
            holder.xuanze = (CheckBox) convertView.findViewById(R.id.xuanze);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.tochatBusiness = (TextView) convertView.findViewById(R.id.tochat_business);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ShoppingCartBean_products item = allItem.get(position);
        // The checkbox state is read from the bean on every bind, so a recycled row never shows
        // the previous group's state.
        holder.xuanze.setChecked(item.isGroupIsChecked());
        holder.title.setText(item.getSup_name());

        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.xuanze.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only delivery_list.get(0) is walked, so a group needs at least one delivery
                // entry, and products in later delivery entries keep their state. For example, a
                // checked group with 3 products ends unchecked with all 3 children unchecked.
                if (item.isGroupIsChecked()) {
                    //下面的孩子全不选中
                    int size = item.getDelivery_list().get(0).getProduct_list().size();
                    for (int i = 0; i < size; i++) {
                        item.getDelivery_list().get(0).getProduct_list().get(i).setChildIsChecked(false);
                    }

                    //点击之后把自己设置不选中
                    item.setGroupIsChecked(false);
                } else {
                    //下面的孩子全选中
                    int size = item.getDelivery_list().get(0).getProduct_list().size();
                    for (int i = 0; i < size; i++) {
                        item.getDelivery_list().get(0).getProduct_list().get(i).setChildIsChecked(true);
                    }

                    //点击之后把自己设置选中
                    item.setGroupIsChecked(true);
                }
                myListener.setNotice();
            }
        });

        // A fresh child adapter is made on every bind. It gets the group position and the whole
        // list so it can read and change this group's children itself.
        final ItemListviewAdapter mAdapter = new ItemListviewAdapter(context, position, item.isGroupIsEdit(), allItem);
        holder.itemlistview.setAdapter(mAdapter);
        mAdapter.setListeners(new ItemListviewAdapter.OnListeners() {

            @Override
            public void setNotice(int x) {
                myListener.setNotice();
            }

            @Override
            public void setGuige(boolean b) {
                myListener.setBg(b);
            }

            @Override
            public void del(String sids) {
                myListener.del(sids);
            }
        });

        return convertView;
    }

    /**
     * Contacts the seller using the phone number of the first product in the first delivery list,
     * so both lists must be non-empty.
     */
    public void toChat(ShoppingCartBean_products item) {
        String tel = item.getDelivery_list().get(0).getProduct_list().get(0).getTel();
        ContactSellerUtil.selectChatWay(context, tel, null);
    }

    private class ViewHolder {
        private NoScrollListView itemlistview;
        private CheckBox xuanze;
        private TextView title;
        private TextView tochatBusiness;
    }

}
