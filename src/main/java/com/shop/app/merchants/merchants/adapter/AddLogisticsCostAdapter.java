/*
 * Shows freight-cost rows, one per AddLogisticsCostBean, with column headings taken from a
 * separate title list that setTitleList supplies later. Rows are bound only once that title list
 * holds at least one entry; its size then decides how many heading and charge blocks show, up to
 * four. Row 0 is a fixed default-area row with no delete; other rows can be removed, either after
 * a confirm dialog and a server delete for beans whose isEdit is true, or straight from the list
 * otherwise. Taps on a row's area go to the NoticeListener with the position, and taps on the
 * logistics field open LogisticsCompany.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.merchants.beans.AddLogisticsCostBean;
import com.shop.app.merchants.merchants.beans.FreightTypeClassBean;
import com.shop.app.merchants.merchants.ui.LogisticsCompany;

import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.interfaces.NoticeListener;
import common.app.my.view.MyAlertDialog;

import java.util.List;

/**
 * 添加运费模板
 */
public class AddLogisticsCostAdapter extends BaseAdapter {
	private Context context;
	private NoticeListener noticeListener;
	/**
	 * Created anew for each confirmed delete; the field keeps only the latest client.
	 */
	private OkHttps httpclient;
	private List<AddLogisticsCostBean> list;
	/**
	 * Null until setTitleList is called; while null or empty, getView binds no data.
	 */
	private List<FreightTypeClassBean> titleLsit;

	public void setNoticeListener(NoticeListener noticeListener) {
		this.noticeListener = noticeListener;
	}

	/**
	 * The list is the caller's and is changed in place when rows are deleted.
	 */
	public AddLogisticsCostAdapter(Context context, List<AddLogisticsCostBean> list) {
		this.list = list;
		this.context = context;
	}

	/**
	 * Keeps the given list itself and refreshes, which is what lets rows start binding.
	 */
	public void setTitleList(List<FreightTypeClassBean> list) {
		titleLsit = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.addlogisticscost_item, parent, false);
			viewHolder.checkTextView = (TextView) convertView.findViewById(R.id.checkTextView);
			viewHolder.checkTextViews = (TextView) convertView.findViewById(R.id.checkTextViews);
			viewHolder.redcheckTextView = (TextView) convertView.findViewById(R.id.redcheckTextView);
			viewHolder.wuliuTextView = (TextView) convertView.findViewById(R.id.wuliuTextView);
			viewHolder.diquTextView = (TextView) convertView.findViewById(R.id.diquTextView);
			viewHolder.firstEditText = (EditText) convertView.findViewById(R.id.firstEditText);
			viewHolder.lastEditText = (EditText) convertView.findViewById(R.id.lastEditText);
			viewHolder.deleteTextView = (TextView) convertView.findViewById(R.id.deleteTextView);
			viewHolder.shouzhongEditText = (EditText) convertView.findViewById(R.id.shouzhongEditText);
			viewHolder.cizhongEditText = (EditText) convertView.findViewById(R.id.cizhongEditText);
			viewHolder.check_danweiTextView = (TextView) convertView.findViewById(R.id.check_danweiTextView);
			viewHolder.check_danweisTextView = (TextView) convertView.findViewById(R.id.check_danweisTextView);
			viewHolder.shouzhong_danweiTextView = (TextView) convertView.findViewById(R.id.shouzhong_danweiTextView);
			viewHolder.shoufei = (TextView) convertView.findViewById(R.id.shoufei);
			viewHolder.xufei = (TextView) convertView.findViewById(R.id.xufei);
			viewHolder.shouzhongLinearLayout = (LinearLayout) convertView.findViewById(R.id.shouzhongLinearLayout);
			viewHolder.cizhongLinearLayout = (LinearLayout) convertView.findViewById(R.id.cizhongLinearLayout);
			viewHolder.cizhongLin=(LinearLayout)convertView.findViewById(R.id.cizhonglin);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Without titles, new rows show layout defaults and recycled rows keep whatever they
		// showed before, since nothing below runs.
		if (titleLsit != null && titleLsit.size() >= 1) {
            final AddLogisticsCostBean bean = list.get(position);
            viewHolder.diquTextView.setText(bean.getArea_name());
            // Row 0 always shows the default-area string in place of its own area name and cannot
            // be deleted.
            if (position == 0) {
                viewHolder.deleteTextView.setVisibility(View.GONE);
                viewHolder.diquTextView.setText(context.getString(R.string.app_string_330));
                // A disabled view gets no clicks, so row 0's area tap never reaches the
                // NoticeListener; other rows re-enable it because views are recycled.
                viewHolder.diquTextView.setEnabled(false);
            } else {
                viewHolder.diquTextView.setEnabled(true);
                // Visibility is set both ways because a recycled view may come from row 0 with
                // delete hidden.
                viewHolder.deleteTextView.setVisibility(View.VISIBLE);
                viewHolder.deleteTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {

                        // Beans with isEdit true are deleted on the server by their id before
                        // leaving the list; others are just dropped locally.
                        if (bean.isEdit()) {
                            //提示删除
                            final MyAlertDialog mAlertDialog = new MyAlertDialog(context, context.getString(R.string.sure_delete));
                            mAlertDialog.show();
                            mAlertDialog.setonclick(new MyAlertDialog.Onclick() {
                                @Override
                                public void Yes() {
                                    mAlertDialog.dismiss();
                                    httpclient = new OkHttps(context);
                                    httpclient.addResponseListener(new BusinessResponse() {
                                        @Override
                                        public void OnMessageResponse(int whichApi, String json) {
                                            // Removal happens only on a non-null reply and is by
                                            // object, so it still hits the right bean if the list
                                            // changed while the request ran.
                                            if (json != null) {
                                                Toast.makeText(context, context.getResources().getString(R.string.caozuo_success), Toast.LENGTH_SHORT).show();
                                                list.remove(bean);
                                                notifyDataSetChanged();
                                            }
                                        }
                                    });
                                    // The request sends one parameter, freightExtId, set to the
                                    // bean's id, built by getCanshuPaixu from the parallel key and
                                    // value arrays.
                                    String[] key = {"freightExtId"};
                                    String[] value = {bean.getId()};
                                    String params = httpclient.getCanshuPaixu(key, value);
                                    httpclient.httppost(Common.DELETEMOBAN, params, true, 1);
                                }

                                @Override
                                public void No() {
                                    mAlertDialog.dismiss();
                                }
                            });

                        } else {
                            // Uses the position captured at bind time; the refresh rebinds every
                            // row with fresh positions.
                            list.remove(position);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
            // Both optional blocks are hidden first and reopened by title count, so recycled rows
            // never keep a block from an earlier bind. With three titles, for example, headings 0
            // to 2 are set and cizhongLin shows, while cizhongLinearLayout stays hidden.
            viewHolder.cizhongLin.setVisibility(View.GONE);
            viewHolder.cizhongLinearLayout.setVisibility(View.GONE);

            if (titleLsit.size() > 0) {
                viewHolder.checkTextView.setText(titleLsit.get(0).getTitle());
            }
            if (titleLsit.size() > 1) {
                viewHolder.shoufei.setText(titleLsit.get(1).getTitle());
            }
            if (titleLsit.size() > 2) {
                viewHolder.checkTextViews.setText(titleLsit.get(2).getTitle());
                viewHolder.cizhongLin.setVisibility(View.VISIBLE);
            }
            if (titleLsit.size() > 3) {
                viewHolder.xufei.setText(titleLsit.get(3).getTitle());
                viewHolder.cizhongLinearLayout.setVisibility(View.VISIBLE);
            }
            // Values flow only from bean to view here; no watcher copies typed values back into
            // the bean.
            viewHolder.firstEditText.setText(bean.getFirst());
            viewHolder.lastEditText.setText(bean.getLast());
            viewHolder.shouzhongEditText.setText(bean.getFirst_price());
            viewHolder.cizhongEditText.setText(bean.getLast_price());
            viewHolder.wuliuTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(context, LogisticsCompany.class);
                    context.startActivity(intent);
                }
            });
            viewHolder.diquTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // The NoticeListener must be set before any non-first area is tapped, as it is
                    // called without a null check.
                    noticeListener.setChecked(position);
                }
            });
        }
		return convertView;
	}

	private class ViewHolder {
		private TextView checkTextView;
		private TextView redcheckTextView;// 红色
		private TextView wuliuTextView;// 物流公司选择
		private TextView diquTextView;// 地区
		private EditText firstEditText;// 首重
		private EditText lastEditText;
		private TextView deleteTextView;// 删除
		private TextView check_danweiTextView;
		private TextView check_danweisTextView;
		private TextView checkTextViews;
		private EditText shouzhongEditText;
		private TextView shouzhong_danweiTextView;
		private EditText cizhongEditText;
		private LinearLayout shouzhongLinearLayout;
		private LinearLayout cizhongLinearLayout;
		private TextView shoufei;
		private TextView xufei;
		private LinearLayout cizhongLin;
	}
}
