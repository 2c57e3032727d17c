/*
 * Binds browsing-history rows to the history_item layout, each row being either a product (type
 * "0") or a store (any other type), with a date header shown above the first row of each run of
 * equal W_time values. getView fills a recycled ViewHolder, then re-attaches click handlers that
 * open a web product page, the native product screen or the store screen. When
 * setVisibilitys(true) has been called before a redraw, two check boxes appear: one toggles a
 * single row, the other toggles every row sharing that row's W_time. Each toggle edits the beans'
 * check flags in the shared list, redraws the list and calls the optional OnCheckedListener.
 */
package com.shop.app.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.StoreDetails;
import com.shop.app.my.beans.HistoryproductsBean_data;

import common.app.my.Web;
import common.app.utils.GlideUtil;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {
    /**
     * Shared by reference with the caller; check toggles write straight into these beans, so the
     * caller sees selection changes without a copy.
     */
    private List<HistoryproductsBean_data> list;
    private Context context;
    /**
     * Read only inside getView, so a change through setVisibilitys shows only after the list is
     * redrawn, for example through notifyDataSetChanged.
     */
    private boolean checkable = false;
    private OnCheckedListener listener;

    public HistoryAdapter( Context context , List<HistoryproductsBean_data> list) {
        this.list = list;
        this.context = context;
    }

    public void setCheckedListener(OnCheckedListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int index) {
        return list.get(index);
    }

    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        private TextView oldmoney, newmoney, title,time, context;
        private ImageView img,imgtop;
        private CheckBox xuanze,groupCheckBox;
        private LinearLayout allon,titleLinearLayout;
        private Button go;
    }

    /**
     * Despite the name, this switches selection mode on or off rather than changing any view's
     * visibility directly.
     */
    public void setVisibilitys(boolean visibility) {
        this.checkable = visibility;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        final HistoryproductsBean_data item=list.get(position);
        // A recycled view keeps its ViewHolder in the tag, so the findViewById lookups run once
        // per inflated row, not once per bind.
        if (null == view) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(
                    R.layout.history_item, parent, false);
            holder.oldmoney = (TextView) view.findViewById(R.id.oldmoney);
            holder.time = (TextView) view.findViewById(R.id.time);
            holder.xuanze = (CheckBox) view.findViewById(R.id.xuanze);
            holder.img = (ImageView) view.findViewById(R.id.img);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.context = (TextView) view.findViewById(R.id.context);
            holder.newmoney = (TextView) view.findViewById(R.id.newmoney);
            holder.go = (Button) view.findViewById(R.id.go);
            holder.imgtop = (ImageView) view.findViewById(R.id.imgtop);
            holder.allon = (LinearLayout) view.findViewById(R.id.allon);
            holder.titleLinearLayout = (LinearLayout) view.findViewById(R.id.titleLinearLayout);
            holder.groupCheckBox = (CheckBox) view.findViewById(R.id.groupCheckBox);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        // Every branch below resets the visibility and listeners it depends on, because a recycled
        // view may still carry the state of a row of the other type.
        if("0".equals(item.getType())){
            GlideUtil.showImg(context,item.getProduct_image(),holder.img);
            holder.imgtop.setImageResource(R.mipmap.topchanpin);
            holder.title.setText(item.getProduct_name());
            holder.context.setText(item.getProduct_supply_name());
            holder.context.setVisibility(View.VISIBLE);
            holder.newmoney.setVisibility(View.VISIBLE);
            holder.newmoney.setText("¥"+item.getProduct_price());
            holder.oldmoney.setVisibility(View.VISIBLE);
            holder.oldmoney.getPaint().setAntiAlias(true);
            holder.oldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.oldmoney.setText("¥"+item.getProduct_market_price());


            // Listeners are set again on each bind so that the captured item is the row now shown,
            // not the one the recycled view last held.
            holder.go.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-empty active value other than "second" opens the web product page; an
                    // empty or null value, or "second", opens the native CommodityDetails screen
                    // with the data id as productId.
                    if(!TextUtils.isEmpty(item.getActive())&&!"second".equals(item.getActive())){
                        Web.startWebActivity(context,"https://shop.example/wap/#/product/detail/"+item.getData_id(), item.getProduct_name(),null);
                    }else {
                        Intent intent = new Intent(context, CommodityDetails.class);
                        intent.putExtra("productId", item.getData_id());
                        context.startActivity(intent);
                    }
                }
            });
            holder.allon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!TextUtils.isEmpty(item.getActive())&&!"second".equals(item.getActive())){
                        Web.startWebActivity(context,"https://shop.example/wap/#/product/detail/"+item.getData_id(), item.getProduct_name(),null);
                    }else {
                        Intent intent = new Intent(context, CommodityDetails.class);
                        intent.putExtra("productId", item.getData_id());
                        context.startActivity(intent);
                    }
                }
            });
        }else{
            GlideUtil.showImg(context,item.getSupply_logo(),holder.img);
            holder.imgtop.setImageResource(R.mipmap.topdianpu);
            holder.title.setText(item.getSupply_name());
            holder.context.setVisibility(View.GONE);
            holder.newmoney.setVisibility(View.GONE);
            // INVISIBLE here, unlike the GONE used for the other two fields, keeps the
            // struck-through price's space in the layout.
            holder.oldmoney.setVisibility(View.INVISIBLE);

            holder.go.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, StoreDetails.class);
                    intent.putExtra("shopId",item.getSupply_id());
                    context.startActivity(intent);
                }
            });
            holder.allon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, StoreDetails.class);
                    intent.putExtra("shopId",item.getSupply_id());
                    context.startActivity(intent);
                }
            });
        }



        if (checkable) {
            holder.groupCheckBox.setVisibility(View.VISIBLE);
            holder.groupCheckBox.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The clicked row flips first, and the loop then copies its new state to every
                    // row with the same W_time. With times A, A, B and all unchecked, clicking row
                    // 0 checks rows 0 and 1 and leaves row 2 alone.
                    list.get(position).setCheck(!list.get(position).isCheck());
                    //判断同一时间段item一并选中和取消
                    int length=list.size();
                    for (int i = 0; i < length; i++) {
                        // Assumes every bean has a non-null W_time, because equals is called on
                        // the clicked row's value.
                        if (list.get(position).getW_time().equals(list.get(i).getW_time())) {
                            list.get(i).setCheck(list.get(position).isCheck());
                        }
                    }

                    HistoryAdapter.this.notifyDataSetChanged();
                    if (listener != null) {
                        listener.setChecked();
                    }

                }
            });
            holder.xuanze.setVisibility(View.VISIBLE);
            holder.xuanze.setChecked(item.isCheck());
            // The group box mirrors only this row's own flag; group toggles keep all rows of a
            // time in step, but the single-row box below can leave them mixed.
            holder.groupCheckBox.setChecked(item.isCheck());
            holder.xuanze.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Flips this row only, with no effect on others of the same time, then redraws
                    // so both check boxes show the new flag.
                    list.get(position).setCheck(!item.isCheck());
                    HistoryAdapter.this.notifyDataSetChanged();
                    if (listener != null) {
                        listener.setChecked();
                    }

                }
            });

        }else{
            holder.groupCheckBox.setVisibility(View.GONE);
            holder.xuanze.setVisibility(View.GONE);

        }

        // A header shows for row 0 and wherever W_time differs from the row before, so times A, A,
        // B show headers at rows 0 and 2. Rows must already be grouped by time for each date to
        // appear once.
        if (position==0){
            holder.titleLinearLayout.setVisibility(View.VISIBLE);
            holder.time.setText(item.getW_time());
        }else {
            if (position < getCount() && !item.getW_time().equals(list.get(position - 1).getW_time())) {
                holder.titleLinearLayout.setVisibility(View.VISIBLE);
                holder.time.setText(item.getW_time());
            } else {
                holder.titleLinearLayout.setVisibility(View.GONE);
            }
        }

        return view;
    }

    /**
     * Called after every check toggle, with no arguments, so the receiver has to read the check
     * flags from the shared list itself.
     */
    public interface OnCheckedListener {
        public void setChecked();
    }


}
