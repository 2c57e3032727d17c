/*
 * Binds collected stores to rows that show the logo, name, a five-star rating, a remove button and
 * a clickable body. Rows reuse a ViewHolder stored in the view's tag. The holder also keeps the
 * star images the layout had when the row was first inflated, so each bind can reset all five
 * stars before filling the rated ones. Remove clicks go to the NoticeListener set by setNotice.
 * Body clicks open the store either as an offline web page or as the native store details screen,
 * depending on type.
 */
package com.shop.app.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.mall.StoreDetails;
import com.shop.app.my.beans.Collection2Bean_data;

import common.app.base.model.http.config.HttpMethods;
import common.app.mall.PaymentOptions;
import common.app.my.Web;
import common.app.my.interfaces.NoticeListener;
import common.app.utils.GlideUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionFragment2Adapter extends BaseAdapter {

    private List<Collection2Bean_data> list;
    private Context context;
    private NoticeListener notice;
    private int type;//1为线下店铺
    public void setNotice(NoticeListener notice) {
        this.notice = notice;
    }
    public void setType(int type) {
        this.type = type;
    }

    public CollectionFragment2Adapter(Context context, List<Collection2Bean_data> list) {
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
        if (convertView == null) {
            hodler = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.collectionfragment2_item, parent, false);
            hodler.img = (ImageView) convertView.findViewById(R.id.img);
            hodler.title = (TextView) convertView.findViewById(R.id.title);
            hodler.img1 = (ImageView) convertView.findViewById(R.id.img1);
            hodler.img2 = (ImageView) convertView.findViewById(R.id.img2);
            hodler.img3 = (ImageView) convertView.findViewById(R.id.img3);
            hodler.img4 = (ImageView) convertView.findViewById(R.id.img4);
            hodler.img5 = (ImageView) convertView.findViewById(R.id.img5);
            // These are captured once at inflate time, before any bind changes the images, so they
            // hold the layout's default star drawables.
            hodler.stars = new Drawable[]{hodler.img1.getDrawable(), hodler.img2.getDrawable(), hodler.img3.getDrawable(), hodler.img4.getDrawable(), hodler.img5.getDrawable()};
            hodler.remone = (ImageView) convertView.findViewById(R.id.remone);
            hodler.itemLinearLayout = (LinearLayout) convertView.findViewById(R.id.item);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHolder) convertView.getTag();
        }
        final Collection2Bean_data bean_data = list.get(position);
        final String logo = bean_data.getLogo();
        GlideUtil.showImg(context, logo, hodler.img);
        hodler.title.setText(bean_data.getName());
        // eva must be a numeric string or parseInt throws. Only 1 to 5 set stars, and stars not
        // set here show the layout's original image.
        ImageView[] starViews = {hodler.img1, hodler.img2, hodler.img3, hodler.img4, hodler.img5};
        // Resetting first matters for recycled rows: a row that showed five stars and is rebound
        // to a three-star store would otherwise keep stars four and five filled.
        for (int i = 0; i < starViews.length; i++) {
            starViews[i].setImageDrawable(hodler.stars[i]);
        }
        // Fills the first eva stars with the filled image. Example: eva "3" fills img1 to img3 and
        // leaves img4 and img5 as they were reset.
        switch (Integer.parseInt(bean_data.getEva())) {
            case 1:
                hodler.img1.setImageResource(R.mipmap.pingfen);
                break;
            case 2:
                hodler.img1.setImageResource(R.mipmap.pingfen);
                hodler.img2.setImageResource(R.mipmap.pingfen);
                break;
            case 3:
                hodler.img1.setImageResource(R.mipmap.pingfen);
                hodler.img2.setImageResource(R.mipmap.pingfen);
                hodler.img3.setImageResource(R.mipmap.pingfen);
                break;
            case 4:
                hodler.img1.setImageResource(R.mipmap.pingfen);
                hodler.img2.setImageResource(R.mipmap.pingfen);
                hodler.img3.setImageResource(R.mipmap.pingfen);
                hodler.img4.setImageResource(R.mipmap.pingfen);
                break;
            case 5:
                hodler.img1.setImageResource(R.mipmap.pingfen);
                hodler.img2.setImageResource(R.mipmap.pingfen);
                hodler.img3.setImageResource(R.mipmap.pingfen);
                hodler.img4.setImageResource(R.mipmap.pingfen);
                hodler.img5.setImageResource(R.mipmap.pingfen);
                break;
        }
        // Reports only the row position to setDelete; the adapter does not remove the row itself.
        hodler.remone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notice.setDelete(position);
            }
        });
        hodler.itemLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens the offline supplier page on the base site, keyed by user_id, with
                // a from marker; any other type passes the same user_id as shopId to StoreDetails.
                if (type == 1){
                    Map<String,String> map = new HashMap<>();
                    map.put("from", PaymentOptions.FROM_PAGE_OFFLINE);
                    Web.startWebActivity(context,HttpMethods.BASE_SITE + "/wap/#/offline/supplydetail/" + bean_data.getUser_id(),bean_data.getName(),map);
                }else{
                    Intent intent = new Intent(context, StoreDetails.class);
                    intent.putExtra("shopId",bean_data.getUser_id());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private ImageView img;
        private TextView title;
        private ImageView img1, img2, img3, img4, img5;
        private Drawable[] stars;
        private ImageView remone;
        private LinearLayout itemLinearLayout;
    }
}
