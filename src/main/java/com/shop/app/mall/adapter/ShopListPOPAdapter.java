/*
 * Shows a pop-up list of named options and marks the chosen ones with a highlight colour and a
 * visible check image. Views are found with findViewById once per inflated row and cached in a
 * private ViewHolder set as the row's tag. Each bean's chose value decides the styling on every
 * getView.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.mall.bean.POPBean;

import java.util.ArrayList;
import java.util.List;

public class ShopListPOPAdapter extends BaseAdapter {

    /**
     * Empty until bindData is called. bindData only swaps the reference, and getCount calls size()
     * on it, so the list must not be null.
     */
    private List<POPBean> list = new ArrayList<>();
    private Context context;



    public ShopListPOPAdapter(Context context){
        this.context = context;
    }

    /**
     * 绑定数据和adapter
     * @param list 数据源
     */
    public void bindData(List<POPBean> list) {
        this.list = list;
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
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.shoplistpop_item, viewGroup, false);

            mHolder.dianpu = (LinearLayout) convertView.findViewById(R.id.dianpu);
            mHolder.shoplistpopItemName = (TextView) convertView.findViewById(R.id.shoplistpop_item_name);
            mHolder.shoplistpopItemImg = (ImageView) convertView.findViewById(R.id.choose_img);

            convertView.setTag(mHolder);

        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // chose == 0 means not chosen: the default text colour and an INVISIBLE image, which keeps
        // its layout space so the name does not shift. Any other value, such as 1, gives the
        // stress colour and shows the image.
        if (list.get(position).getChose() == 0){
            mHolder.shoplistpopItemName.setTextColor(context.getResources().getColor(R.color.default_text_color));
            mHolder.shoplistpopItemImg.setVisibility(View.INVISIBLE);
        } else {
            mHolder.shoplistpopItemName.setTextColor(context.getResources().getColor(R.color.default_stress_color));
            mHolder.shoplistpopItemImg.setVisibility(View.VISIBLE);
        }
        mHolder.shoplistpopItemName.setText(list.get(position).getName());


        return convertView;
    }

    private class ViewHolder{
        private LinearLayout dianpu;
        private TextView shoplistpopItemName;
        private ImageView shoplistpopItemImg;
    }
}
