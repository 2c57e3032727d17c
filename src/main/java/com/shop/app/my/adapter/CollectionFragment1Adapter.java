/*
 * Binds a list of collected products to rows that show the image, name, price, store name and
 * collection time, plus a delete button and a buy button. Rows are reused through a ViewHolder
 * kept in the view's tag. Every bind resets the text and the listeners, so a recycled row never
 * acts on an earlier item. Delete clicks go to the Notice callback, which setNotice must supply
 * before any delete click. Image and buy clicks both open the product, choosing an offline web
 * page, the native details screen or an online web page from type and the item's active field.
 */
package com.shop.app.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.my.beans.Collection1Bean_data;

import common.app.base.model.http.config.HttpMethods;
import common.app.mall.PaymentOptions;
import common.app.my.Web;
import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionFragment1Adapter extends BaseAdapter {

    private List<Collection1Bean_data> list;
    private Context context;
    private Notice notice;
    /**
     * A value of 1 selects offline products; any other value, including the default 0, takes the
     * online paths in the click handlers.
     */
    private int type;

    public void setNotice(Notice notice) {
        this.notice = notice;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CollectionFragment1Adapter(Context context, List<Collection1Bean_data> list) {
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
        ViewHolder hodler = null;

        // A null convertView means a new row, so it is inflated and its child views are cached in
        // a ViewHolder; otherwise the cached holder is reused.
        if (convertView == null) {
            hodler = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.collectionfragment1_item, parent, false);
            hodler.img = (ImageView) convertView.findViewById(R.id.img);
            hodler.title = (TextView) convertView.findViewById(R.id.title);
            hodler.money = (TextView) convertView.findViewById(R.id.money);
            hodler.delete = (Button) convertView.findViewById(R.id.delete);
            hodler.goumai = (Button) convertView.findViewById(R.id.goumai);
            hodler.name = (TextView) convertView.findViewById(R.id.name);
            hodler.time = (TextView) convertView.findViewById(R.id.time);

            convertView.setTag(hodler);

        } else {
            hodler = (ViewHolder) convertView.getTag();

        }
        final Collection1Bean_data bean_data = list.get(position);
        final String image = bean_data.getImage();
        GlideUtil.showImg(context, image, hodler.img);
        hodler.title.setText(bean_data.getProduct_name());
        // Sell type 2 shows the score label and score, appending ¥ and the cash price only when
        // the price is above zero. Example: score 100 with price 5.00 gives label + "100¥5.00",
        // and price 0 gives label + "100". sell_price must parse as a double, or parseDouble
        // throws.
        if (bean_data.getSell_type() == 2) {
            hodler.money.setText(context.getString(R.string.mall_sorce) + bean_data.getScore());
            if (Double.parseDouble(bean_data.getSell_price()) > 0) {
                hodler.money.setText(context.getString(R.string.mall_sorce) + bean_data.getScore() + "¥" + bean_data.getSell_price());
            }
        } else {
            hodler.money.setText("¥" + bean_data.getSell_price());
        }
        hodler.name.setText(bean_data.getSupply_name());
        hodler.time.setText(AllUtils.times(bean_data.getW_time()));
        // Listeners are set on every bind so that they capture this position and bean, not those
        // of the item the recycled row showed last.
        hodler.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notice.delete(position,bean_data.getProduct_id());
            }
        });
        hodler.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens the offline product page on the base site with a from marker. Other
                // types open the native details screen when active is empty or "second", and a web
                // detail page for any other active value.
                if (type == 1) {
                    Map<String,String> map = new HashMap<>();
                    map.put("from", PaymentOptions.FROM_PAGE_OFFLINE);
                    Web.startWebActivity(context,HttpMethods.BASE_SITE + "/wap/#/offline/productdetail/" + bean_data.getProduct_id(),bean_data.getProduct_name(),map);
                } else {
                    if (TextUtils.isEmpty(bean_data.getActive()) || "second".equals(bean_data.getActive())) {
                        Intent intent = new Intent(context, CommodityDetails.class);
                        intent.putExtra("productId", bean_data.getProduct_id());
                        context.startActivity(intent);
                    } else {
                        Web.startWebActivity(context, "https://shop.example/wap/#/product/detail/" + bean_data.getProduct_id(), bean_data.getProduct_name(), null);
                    }

                }
            }
        });
        // Buy runs the same navigation as the image click rather than starting a purchase
        // directly.
        hodler.goumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    Map<String,String> map = new HashMap<>();
                    map.put("from", PaymentOptions.FROM_PAGE_OFFLINE);
                    Web.startWebActivity(context,HttpMethods.BASE_SITE + "/wap/#/offline/productdetail/" + bean_data.getProduct_id(),bean_data.getProduct_name(),map);
                } else {
                    if (TextUtils.isEmpty(bean_data.getActive()) || "second".equals(bean_data.getActive())) {
                        Intent intent = new Intent(context, CommodityDetails.class);
                        intent.putExtra("productId", bean_data.getProduct_id());
                        context.startActivity(intent);
                    } else {
                        Web.startWebActivity(context, "https://shop.example/wap/#/product/detail/" + bean_data.getProduct_id(), bean_data.getProduct_name(), null);
                    }

                }
            }
        });

        return convertView;
    }

    private class ViewHolder {
        private ImageView img;
        private TextView title, money, name, time;
        private Button delete, goumai;
    }

    /**
     * Callback for the delete button, given the row position and the product id; the adapter
     * itself neither removes the item nor refreshes the list.
     */
    public interface Notice {
        void delete(int position,String productId);
    }
}
