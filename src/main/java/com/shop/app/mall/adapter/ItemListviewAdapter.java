/*
 * Shows the products of one shop group in the shopping cart as rows with a check box, a quantity
 * stepper, a spec chooser and a delete button. The constructor picks that group's product list out
 * of the shared cart list allItem. getView binds each row and installs click handlers that edit
 * the row's model in place. A check change recomputes the group's "all checked" flag. A quantity
 * change is posted to the server and is applied to the view and model only when a non-null
 * response comes back. Every change is reported through OnListeners, so setListeners must be
 * called before any row is clicked.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.shop.app.R;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.bean.ProductSpecBean;
import com.shop.app.my.beans.ShoppingCartBean_prdouct_list;
import com.shop.app.my.beans.ShoppingCartBean_products;
import com.shop.app.my.view.SpecificationsPop;
import com.shop.app.pojo.ShopingCarChangeBean;

import common.app.base.model.http.config.HttpMethods;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.Common;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.Web;
import common.app.ui.view.RegionNumberEditText;
import common.app.utils.GlideUtil;

import java.util.List;

public class ItemListviewAdapter extends BaseAdapter {
    /**
     * Index of this adapter's group within allItem; the check and quantity handlers use it to
     * reach the group and its products.
     */
    private int onePosition;
    /**
     * Rows shown by this adapter: the product list of the first delivery entry of group
     * onePosition.
     */
    private List<ShoppingCartBean_prdouct_list> list;
    private List<ShoppingCartBean_products> allItem;
    private Context context;
    private boolean isEdit;


    /**
     * Stores the callback used by every click handler; the handlers call it without a null check.
     */
    public void setListeners(OnListeners myListener) {
        this.myListener = myListener;
    }

    //监听接口
    public interface OnListeners {
        /**
         * Called with the row position after a check toggle or after a quantity change the server
         * has confirmed.
         */
        public void setNotice(int position);

        /**
         * Receives true when the spec popup is opened and false when it is dismissed.
         */
        public void setGuige(boolean b);

        /**
         * Receives the product_ext_id of the row whose delete button was tapped.
         */
        public void del(String id);
    }

    private OnListeners myListener;


    /**
     * one is the group index. allitem.get(one) must have at least one delivery entry, since only
     * the first entry's product list is read.
     */
    public ItemListviewAdapter(Context context, int one, boolean isEdit, List<ShoppingCartBean_products> allitem) {
        this.isEdit = isEdit;
        onePosition = one;
        list = allitem.get(one).getDelivery_list().get(0).getProduct_list();
        allItem = allitem;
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
        ViewHolder holder;
        // Each row is inflated and its views looked up once; a recycled convertView brings its
        // ViewHolder back through the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.itemlistview_item, parent, false);
            holder.title = convertView.findViewById(R.id.title);
            holder.xuanze = convertView.findViewById(R.id.xuanze);
            holder.guige = convertView.findViewById(R.id.guige);
            holder.guiges = convertView.findViewById(R.id.guiges);
            holder.xuanzeguige = convertView.findViewById(R.id.xuanzeguige);
            holder.number = convertView.findViewById(R.id.number);
            holder.jian = convertView.findViewById(R.id.jian);
            holder.jia = convertView.findViewById(R.id.jia);
            holder.money = convertView.findViewById(R.id.money);
            holder.oldmoney = convertView.findViewById(R.id.oldmoney);
            holder.img = convertView.findViewById(R.id.img);
            holder.shoping_car_del = convertView.findViewById(R.id.shoping_car_del);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShoppingCartBean_prdouct_list item = list.get(position);
        GlideUtil.showImg(context, item.getImage(), holder.img);
        // A product whose active value is non-empty and other than "second" opens a web
        // product-detail page built from the product id. Any other product, including one with an
        // empty active, opens CommodityDetails with the id as the "productId" extra.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getActive()) && !"second".equals(item.getActive())) {
                    String url = "https://shop.example/wap/#/product/detail/" + item.getProduct_id();
                    Web.startWebActivity(context, url, item.getProduct_name(),null);
                } else {
                    Intent intent = new Intent(context, CommodityDetails.class);
                    intent.putExtra("productId", item.getProduct_id());
                    context.startActivity(intent);
                }
            }
        });
        holder.title.setText(item.getProduct_name());
        holder.guige.setText(item.getSpec_name());
        holder.guiges.setText(item.getSpec_name());
        // sell_type 2 shows the score after the mall_sorce string and adds the sell price only
        // when it parses above zero. For example, score 100 with price "0" shows just the score,
        // while price "9.90" shows the score then " ¥9.90". sell_price must be a numeric string,
        // or parseDouble throws. The struck-out old price is blank for this type; other types show
        // the sell and market prices with "¥".
        if (item.getSell_type() == 2) {
            holder.money.setText(context.getString(R.string.mall_sorce) + item.getScore());
            if (Double.parseDouble(item.getSell_price()) > 0) {
                holder.money.setText(context.getString(R.string.mall_sorce) + item.getScore() + " ¥" + item.getSell_price());
            }
            holder.oldmoney.setText("");
        } else {
            holder.money.setText("¥" + item.getSell_price());
            holder.oldmoney.setText("¥" + item.getMarket_price());
        }
        holder.oldmoney.getPaint().setAntiAlias(true);//抗锯齿
        holder.oldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
        holder.number.setText(item.getTotal_num());
        holder.xuanze.setChecked(item.isChildIsChecked());
        // guige is always hidden and the spec name is shown in guiges. The spec chooser is visible
        // only when the product has spec entries; INVISIBLE keeps its space otherwise.
        holder.guige.setVisibility(View.GONE);
        if (item.getSpec() != null && item.getSpec().size() > 0) {
            holder.xuanzeguige.setVisibility(View.VISIBLE);
        } else {
            holder.xuanzeguige.setVisibility(View.INVISIBLE);
        }
        // Opens a SpecificationsPop for this row's product in "addcar" mode. The listener gets
        // setGuige(true) right away and setGuige(false) from the popup's dismiss callback.
        holder.xuanzeguige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpecificationsPop pop = new SpecificationsPop(context, list.get(position), null, false, null);
                pop.show("addcar");
                pop.setOnDismissListeners(new SpecificationsPop.OnDismissListeners() {
                    @Override
                    public void setOnDismissListeners(List<ProductSpecBean> specBeans, String str) {
                        myListener.setGuige(false);
                    }
                });
                myListener.setGuige(true);
            }
        });
        // Toggles this product's check state, then counts the checked products so the group flag
        // is set only when all of them are checked. With three products and two checked, the group
        // is unchecked; checking the third makes 3 == 3 and checks the group.
        holder.xuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isChildIsChecked()) {
                    item.setChildIsChecked(false);
                } else {
                    item.setChildIsChecked(true);
                }
                int totalCount = 0;
                for (int i = 0, len = list.size(); i < len; i++) {
                    if (list.get(i).isChildIsChecked()) {
                        totalCount += 1;
                    }
                }
                if (totalCount == list.size()) {
                    allItem.get(onePosition).setGroupIsChecked(true);
                } else {
                    allItem.get(onePosition).setGroupIsChecked(false);
                }
                myListener.setNotice(position);
            }
        });
        // Each bind creates fresh handlers carrying the current position, holder and product, so a
        // recycled row does not keep handlers for its old position.
        holder.jian.setOnClickListener(new OnClicks(position, holder, item));
        holder.jia.setOnClickListener(new OnClicks(position, holder, item));
        // The row is marked checked before its product_ext_id is passed to del.
        holder.shoping_car_del.setOnClickListener(v -> {
            list.get(position).setChildIsChecked(true);
            myListener.del(item.getProduct_ext_id());
        });
        return convertView;
    }

    /**
     * Handles both jian and jia taps for one row. It computes the new quantity, posts it with the
     * row's product_ext_id to Common.EDITGOUWUCHE, and applies the result when the response
     * arrives.
     */
    private class OnClicks implements View.OnClickListener {
        private int position;
        private ShoppingCartBean_prdouct_list item;
        private ViewHolder holder;
        /**
         * A new client is created for every request and replaces this field.
         */
        private OkHttps httpclient;

        private OnClicks(int position, ViewHolder holder, ShoppingCartBean_prdouct_list item) {
            this.position = position;
            this.holder = holder;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The current quantity is read from the text field; an empty or non-numeric entry
            // is ignored.
            int sum;
            try {
                sum = Integer.parseInt(holder.number.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            // jian acts only while the quantity is above 1, so this button cannot take it below 1.
            if (id == R.id.jian) {
                if (sum > 1) {
                    final int finalSum = sum - 1;
                    httpclient = new OkHttps(context);
                    // Nothing changes on screen or in the model until a non-null response arrives.
                    // The response must be a JSON array with at least one element. Its first
                    // element's sell_price replaces the product's price and the money text; then
                    // the number text and total_num take the new quantity and setNotice is fired.
                    httpclient.addResponseListener(new BusinessResponse() {
                        @Override
                        public void OnMessageResponse(int flag, String responseInfo) {
                            if (responseInfo != null) {
                                List<ShopingCarChangeBean> list1 = HttpMethods.getInstance().getGson().fromJson(responseInfo, new TypeToken<List<ShopingCarChangeBean>>() {
                                }.getType());
                                ShopingCarChangeBean bean = list1.get(0);
                                if (bean != null) {
                                    allItem.get(onePosition).getDelivery_list().get(0).getProduct_list().get(position).setSell_price(bean.getSell_price());
                                    holder.money.setText(bean.getSell_price());
                                }
                                holder.number.setText("" + finalSum);
                                allItem.get(onePosition).getDelivery_list().get(0).getProduct_list().get(position).setTotal_num("" + finalSum);
                                myListener.setNotice(position);
                            }
                        }
                    });
                    // The parameter arrays pair by index: "id" carries the product_ext_id and
                    // "num" the quantity after the step.
                    String[] name1 = {"id", "num"};
                    String[] canshu1 = {item.getProduct_ext_id(), "" + finalSum};
                    httpclient.httppost(Common.EDITGOUWUCHE, httpclient.getCanshuPaixu(name1, canshu1), true, 1);
                }
            } else if (id == R.id.jia) {
                // jia acts only while the quantity is below stock_virtual, which must be an
                // integer string. With stock "5", a quantity of 4 sends 5, and a quantity of 5
                // does nothing.
                if (sum < Integer.parseInt(item.getStock_virtual())) {
                    final int finalSum1 = sum + 1;
                    httpclient = new OkHttps(context);
                    // Same response handling as the jian branch, applied with the increased
                    // quantity.
                    httpclient.addResponseListener(new BusinessResponse() {
                        @Override
                        public void OnMessageResponse(int flag, String responseInfo) {
                            if (responseInfo != null) {
                                List<ShopingCarChangeBean> list1 = HttpMethods.getInstance().getGson().fromJson(responseInfo, new TypeToken<List<ShopingCarChangeBean>>() {
                                }.getType());
                                ShopingCarChangeBean bean = list1.get(0);
                                if (bean != null) {
                                    allItem.get(onePosition).getDelivery_list().get(0).getProduct_list().get(position).setSell_price(bean.getSell_price());
                                    holder.money.setText(bean.getSell_price());
                                }
                                holder.number.setText("" + finalSum1);
                                allItem.get(onePosition).getDelivery_list().get(0).getProduct_list().get(position).setTotal_num("" + finalSum1);
                                myListener.setNotice(position);
                            }
                        }
                    });
                    String[] name2 = {"id", "num"};
                    String[] canshu2 = {item.getProduct_ext_id(), "" + finalSum1};
                    httpclient.httppost(Common.EDITGOUWUCHE, httpclient.getCanshuPaixu(name2, canshu2), true, 1);
                }
            }
        }
    }


    /**
     * Views of one row, found once at inflation and kept in the row's tag.
     */
    private class ViewHolder {
        private TextView title;
        private CheckBox xuanze;
        private TextView guige;
        private TextView guiges;
        private RegionNumberEditText number;
        private TextView money;
        private TextView oldmoney;
        private RelativeLayout xuanzeguige;
        private ImageView img;
        private ImageView jian;
        private ImageView jia;
        private ImageView shoping_car_del;
    }
}
