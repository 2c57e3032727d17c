/*
 * Lists merchant categories and, when edit mode is on, adds a check box per row for multiple
 * selection. setEdit toggles the mode and redraws; checks are stored on each bean, so selection
 * survives scrolling and mode switches. Taps on a title call NoticeListener.setEdit and taps on
 * the arrow call setChecked, both with the row position, so the listener must be set before rows
 * are tapped.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.merchants.R;
import com.shop.app.merchants.merchants.beans.ClassificationBean1;

import common.app.my.interfaces.NoticeListener;

import java.util.List;

/**
 * 商户分类适配器
 */
public class ClassificationAdapter1 extends BaseAdapter {
	private Context context;
	private NoticeListener noticeListener;
	private List<ClassificationBean1.ClassificationDataBean> list;
	/**
	 * Edit-mode flag; false at start, so check boxes stay hidden until setEdit(true).
	 */
	private boolean pd=false;

	public ClassificationAdapter1(Context context, List<ClassificationBean1.ClassificationDataBean> list) {
		this.list = list;
		this.context = context;
	}

	public void setNoticeListener(NoticeListener noticeListener) {
		this.noticeListener = noticeListener;
	}

	@Override
	public int getCount() {
		// The count follows the caller's list directly, so the host must refresh the adapter after
		// changing that list.
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
	public void setEdit(boolean pd){
       this.pd=pd;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.classification_item, parent, false);

			viewHolder.titleTextView = (TextView) convertView.findViewById(R.id.titleTextView);
			viewHolder.goImageView = (ImageView) convertView.findViewById(R.id.goImageView);
			viewHolder.deleteImageView = (ImageView) convertView.findViewById(R.id.deleteImageView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final ClassificationBean1.ClassificationDataBean bean = list.get(position);
		// The image shows the bean's stored check state, so a recycled view is redrawn for the
		// bean it now shows.
		if(pd==true) {
              if(bean.isCheck()){
				  viewHolder.deleteImageView.setImageResource(R.drawable.checkbox_yes);
			  }else{
				  viewHolder.deleteImageView.setImageResource(R.drawable.checkbox_no);

			  }
			viewHolder.deleteImageView.setVisibility(View.VISIBLE);
			viewHolder.deleteImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
                    // Toggles the bean, not the view; the refresh then redraws the image from the
                    // bean.
                    bean.setCheck(!bean.isCheck());
					notifyDataSetChanged();
				}
			});

		}else{
			// Outside edit mode the box is hidden, but the beans keep their check flags.
			viewHolder.deleteImageView.setVisibility(View.GONE);
		}
		viewHolder.titleTextView.setText(bean.getCategory_name());
		viewHolder.titleTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				noticeListener.setEdit(position);
			}
		});
		viewHolder.goImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				noticeListener.setChecked(position);
			}
		});
		return convertView;
	}

	private class ViewHolder {
		private TextView titleTextView;// 标题
		private ImageView goImageView;
		private ImageView deleteImageView;
		}
}
