/*
 * Shows each cart entry of the caller's list as a row with image, name, spec, prices, quantity and
 * a choice checkbox, and writes quantity changes back to the local cart store. The list is the
 * same object the caller holds, so choice and quantity edits made here are seen directly by the
 * owner. Every tap on a checkbox or quantity button ends in OnListeners.setNotice, which the owner
 * uses to recompute totals.
 */
package com.shop.app.offlineshop.shopingcar;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.R;

import common.app.mall.db.OfflineShopCarEntity;
import common.app.mall.db.OfflineShopCarImpl;
import common.app.ui.view.RegionNumberEditText;
import common.app.utils.GlideUtil;

import java.util.List;

public class OfflineItemListviewAdapter extends BaseAdapter {
	/**
	 * setNotice receives the chosen-row count after a checkbox tap, but the row position after a
	 * quantity change, so implementers should not rely on the argument's meaning.
	 */
	public interface OnListeners {
		void setNotice(int number);
		void setGuige(boolean bb);
	}
	/**
	 * Must be set through setListeners before any row is tapped, because the click handlers call
	 * it without a null check.
	 */
	private OnListeners myListener;
	/**
	 * Stored by reference, not copied, so removals or edits made by the owner show up on the next
	 * notifyDataSetChanged.
	 */
	private List<OfflineShopCarEntity> list;
	private Context context;

	/**
	 * Persists single-entry quantity changes through updOne.
	 */
	OfflineShopCarImpl shopCar = new OfflineShopCarImpl();

	public OfflineItemListviewAdapter(Context context, List<OfflineShopCarEntity> list) {
		this.list = list;
        this.context = context;
	}

	public void setListeners(OnListeners myListener) {
		this.myListener = myListener;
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
	 * Cached in the row's tag so recycled rows skip the findViewById lookups.
	 */
	private class ViewHolder {
		private TextView title;// 商品名称
		private CheckBox xuanze;// 选择框
		private TextView guige;// 规格框
		private RegionNumberEditText number;// 数量
		private ImageView jian;// 减少
		private ImageView jia;// 增加
		private TextView money;
		private TextView oldmoney;// 老价钱
		private ImageView img;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View rowView = convertView;
		// A null convertView means no recycled row is available, so one is inflated and its holder
		// attached.
		if (convertView == null) {
			holder = new ViewHolder();
			rowView = LayoutInflater.from(context).inflate(R.layout.offlineitemlistview_item, parent, false);
			holder.title = (TextView) rowView.findViewById(R.id.title);
			holder.xuanze = (CheckBox) rowView.findViewById(R.id.xuanze);
			holder.guige = (TextView) rowView.findViewById(R.id.guige);
			holder.number = (RegionNumberEditText) rowView.findViewById(R.id.number);
			holder.jian = (ImageView) rowView.findViewById(R.id.jian);
			holder.jia = (ImageView) rowView.findViewById(R.id.jia);
			holder.money = (TextView) rowView.findViewById(R.id.money);
			holder.oldmoney = (TextView) rowView.findViewById(R.id.oldmoney);
			holder.img = (ImageView) rowView.findViewById(R.id.img);
			rowView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

        OfflineShopCarEntity item = list.get(position);
        GlideUtil.showImg(context, item.getProduct_logo(), holder.img);
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

		holder.title.setText(item.getProduct_name());
		holder.guige.setText(item.getExt_name());
		holder.money.setText("¥" + item.getProduct_sellprice());
		holder.oldmoney.setText("¥" + item.getProduct_oldprice());
		holder.oldmoney.getPaint().setAntiAlias(true);
		// Draws the old price struck through to set it apart from the selling price.
		holder.oldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		// Prefixing an empty string turns the int into text, because setText with a bare int would
		// be read as a resource id.
		holder.number.setText("" + item.getNum());

		holder.xuanze.setChecked(item.getChoose());
		holder.guige.setVisibility(View.VISIBLE);

		// Handlers are reattached on every bind so a recycled row acts on its current item, not
		// the one it first showed.
		holder.xuanze.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // Counts all chosen entries after the toggle; for example, with three rows of
                // which two are chosen, ticking the third reports 3.
                int NoSeclecttotal = 0;
				if (item.getChoose()) {
					item.setChoose(false);
				} else {
					item.setChoose(true);
				}
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).getChoose()) {
						NoSeclecttotal++;
					}
				}
                myListener.setNotice(NoSeclecttotal);
			}
		});
		// The count never goes below 1; each accepted tap redraws the list, saves the entry and
		// then notifies the owner.
		holder.jian.setOnClickListener(v -> {
            if (list.get(position).getNum() > 1) {
				list.get(position).setNum(list.get(position).getNum() - 1);
                notifyDataSetChanged();
                shopCar.updOne(list.get(position));  // 更新单挑数据库信息
				myListener.setNotice(position);
            }
        });
		holder.jia.setOnClickListener(v -> {
            // The count is capped at 10000: from 9999 one tap gives 10000, and further taps are
            // ignored.
            if (list.get(position).getNum() < 10000) {
				list.get(position).setNum(list.get(position).getNum() + 1);
                notifyDataSetChanged();
                // 更新单条数据库信息
                shopCar.updOne(list.get(position));
				myListener.setNotice(position);
            }
        });
        return rowView;
    }

}
