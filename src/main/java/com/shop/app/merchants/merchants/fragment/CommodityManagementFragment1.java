/*
 * Lists the merchant's products that are on sale and runs single and batch actions on them. The
 * list is fetched page by page from Common.SHANGPINLIEBIAO with is_show=1 and status=1. All
 * requests go through one OkHttps client, and replies come back to OnMessageResponse, which
 * switches on the integer tag passed with each post. Tag 1 fills the list, while 2 (delete), 3
 * (take down) and 4 (category assignment) reload it from page 1 on success. The methods share the
 * page counter, the datalist that the adapter also holds, and each row's select flag. The host
 * must call setAllSecletCheckBox before any list reply or row check arrives, because the total
 * label and the select-all box are used directly.
 */
package com.shop.app.merchants.merchants.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.merchants.adapter.CommodityManagementFragment1Adapter;
import com.shop.app.merchants.merchants.beans.CommodityManagementFragmentBean;
import com.shop.app.merchants.merchants.beans.CommodityManagementFragmentDataBean;
import com.shop.app.merchants.merchants.ui.releases.Releases;

import common.app.ActivityRouter;
import common.app.RxBus;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.RxNotice;
import common.app.my.abstracts.LazyFragmentPagerAdapter;
import common.app.my.interfaces.NoticeListener;
import common.app.my.view.MyAlertDialog;
import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家端---出售中的商品
 * 商品管理
 */
public class CommodityManagementFragment1 extends Fragment implements LazyFragmentPagerAdapter.Laziable ,BusinessResponse {


	/**
	 * These views belong to the host and arrive through setAllSecletCheckBox; they stay null until
	 * that call.
	 */
	private CheckBox allselectCheckBox;
	private TextView viewTextView1;
	private PullToRefreshLayout ptrl;
	private ListView listview;
	private View yes;
	private NoDataView no;
	/**
	 * The adapter holds this same list instance, so it is cleared and appended in place rather
	 * than replaced. Each row's select flag is the selection the batch actions read.
	 */
	private List<CommodityManagementFragmentDataBean> datalist=new ArrayList<>();
	private CommodityManagementFragment1Adapter adapter;
	/**
	 * Holds the last requested page; 0 means nothing has been requested yet, since getData
	 * increments before posting.
	 */
	private int page=0;
	private OkHttps httpclient;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mommoditymanagementfragment1, container,false);
		// initView must run first, because initData attaches listeners to the views it finds.
		initView(view);
		initData();
		return view;
	}

	private void initView(View view) {
		ptrl= (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
		listview= (ListView) view.findViewById(R.id.list_view);
		yes=view.findViewById(R.id.yes);
		no = (NoDataView) view.findViewById(R.id.no);
	}


	private void initData() {
		
		// Pulling down restarts from page 1 through RefreshShangpin; pulling up asks for the next
		// page without resetting.
		ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				RefreshShangpin();	
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				getData();
				
			}
		});
		
		// The left button of the empty view opens the screen routed under the given class name;
		// the right button does nothing.
		no.setOnNodataViewClickListener(new NoDataView.NodataViewClickListener() {
			@Override
			public void leftClick() {
				Intent it = ActivityRouter.getIntent(getActivity(),"com.shop.app.mall.Category");
				startActivity(it);
			}

			@Override
			public void rightClick() {

			}
		});
		
		adapter=new CommodityManagementFragment1Adapter(getActivity(), datalist);
		adapter.setNoticeListener(new NoticeListener() {
			@Override
			public void setEdit(int position) {
				Intent it=new Intent(getActivity(), Releases.class);
				// position is a row index into datalist, not a product id.
				it.putExtra("data",(Serializable)datalist.get(position));
				// Request code 1 is matched in onActivityResult, which reloads the list after a
				// successful edit.
				startActivityForResult(it, 1);
			}
			
			@Override
			public void setDelete(int position) {
				DeleteDialog(datalist.get(position).getProduct_id());
			}

			@Override
			public void setChecked(int position) {
				// The select-all box ends up checked only when every row is selected; with an
				// empty list the loop never runs, so it ends up checked.
				boolean is =true;
				int size= datalist.size();
				for (int i = 0; i < size; i++) {
					if (datalist.get(i).isSelect()==false) {
						is=false;
						break;
					}
				}
				allselectCheckBox.setChecked(is);
			}
		});
		listview.setAdapter(adapter);

		httpclient=new OkHttps(getActivity());
		httpclient.addResponseListener(this);
		// Shows the list container before the first load; the first page reply switches to the
		// empty view if it has no rows.
		setmyVisibilitys(true);
		getData();
	}
	
	public void setAllSecletCheckBox(CheckBox allselectCheckBox,TextView viewTextView1){
		this.allselectCheckBox=allselectCheckBox;
		this.viewTextView1=viewTextView1;
	}
	/**
	 * 设置全选或不选
	 */
	public void setSelect(boolean b){
		// Driven by the host's select-all box; marks every row and then redraws.
		int size= datalist.size();
		for (int i = 0; i < size; i++) {
			datalist.get(i).setSelect(b);
		}
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads from page 1 only when the edit screen, started with request code 1, returns OK.
		if(resultCode==Activity.RESULT_OK){
			if (requestCode==1) {
				RefreshShangpin();
			}
		}
	}
	
	/**
	 * 设置编辑或完成
	 */
	public void setEdit(boolean b){
		// The adapter gets the negation of b, so setEdit(true) calls adapter.setEdit(false).
		adapter.setEdit(!b);
	}
	private void setmyVisibilitys(boolean is){
		if (is) {
			yes.setVisibility(View.VISIBLE);
			no.setVisibility(View.GONE);
		}else {

			yes.setVisibility(View.GONE);
			no.setVisibility(View.VISIBLE);
		}

	}
	/**
	 * Tag for list requests, matched as the first case below; the other actions use the literal
	 * tags 2, 3 and 4.
	 */
	private final int TYEP_SHUAXIN=1;
	@Override
	public void OnMessageResponse(int type, String responsestr) {
		switch (type) {
		case TYEP_SHUAXIN:
			if (responsestr!=null) {
				CommodityManagementFragmentBean bean=httpclient.getGson().fromJson(responsestr, new TypeToken<CommodityManagementFragmentBean>() {}.getType());

				// page is 1 only on the first load or after a refresh: the label is reset with the
				// total, old rows are cleared, and the list or the empty view is chosen by whether
				// this page has rows. Later pages only end the load-more spinner, and in both
				// cases the rows are appended.
				if (page==1) {

					viewTextView1.setText(getString(R.string.app_string_1148)+"("+bean.getTotal()+")");
					datalist.clear();

					if(bean.getData().size()>0){
						setmyVisibilitys(true);
					}else {
						setmyVisibilitys(false);
					}

					ptrl.refreshFinish(0);

				}else {
					ptrl.loadmoreFinish(0);
				}
				datalist.addAll(bean.getData());
				adapter.notifyDataSetChanged();
		
			
			}else {
				
				// A null reply undoes the increment from getData: a failed page 3 leaves page at
				// 2, so the next pull-up asks for 3 again. Both spinners are stopped because
				// either kind of request may have failed.
				page--;
			    ptrl.refreshFinish(1);  
			    ptrl.loadmoreFinish(1);  
			}
			
			break;

	case 2:
		if (responsestr!=null) {
			RefreshShangpin();
		}
		
		break;
case 3:
if (responsestr!=null) {
	// After a take-down, RxNotice(14) is posted on the RxBus before the reload.
	RxBus.getInstance().post(new RxNotice(14));
	RefreshShangpin();
}

break;
case 4:
if (responsestr!=null) {
	RefreshShangpin();
}
break;
		}
	}

	/**
	 * 商家商品列表接口
	 */
	private void getData(){
		// The increment comes first, so the reset to 0 in RefreshShangpin yields page 1.
		page++;
		String[] keys={"page","is_show","status"};
		String[] values={page+"","1","1"};
		httpclient.httppost(Common.SHANGPINLIEBIAO, httpclient.getCanshuPaixu(keys, values),true,TYEP_SHUAXIN);
	}
	
	/**
	 * 刷新商品列表
	 */
	public void RefreshShangpin(){
		page=0;
		getData();
	}
	/**
	 * 删除商品
	 */
	private void DeleteShangpin(String id_str){
		String[] keys={"id"};
		String[] values={id_str};
		// id_str is either one product id or the comma-joined selection; tag 2 reloads the list on
		// success.
		httpclient.httppost(Common.DELETESHANGPIN, httpclient.getCanshuPaixu(keys, values),true,2);
	}
	/**
	 * 删除选中商品
	 */
	public void DeleteAllShangpin(){
			String mm="";
			int size= datalist.size();
			// Selected ids are joined with commas: ids 12 and 15 give "12,15,", and the trailing
			// comma is cut to "12,15". With nothing selected, no request is sent and a toast asks
			// for a choice.
			for (int i = 0; i < size; i++) {
				if (datalist.get(i).isSelect()==true) {
					mm=mm+datalist.get(i).getProduct_id()+",";
				}
			}
			if (mm.length()>0) {
				mm=mm.substring(0, mm.length()-1);
				DeleteShangpin(mm);
			}else {
				Toast.makeText(getActivity(),getString(R.string.choose_delete),Toast.LENGTH_SHORT).show();
			}
	}
	/**
	 * 下架选中商品
	 */
	public void XiaJiaAllShangpin(){
			String mm="";
			int size= datalist.size();
			for (int i = 0; i < size; i++) {
				if (datalist.get(i).isSelect()==true) {
					mm=mm+datalist.get(i).getProduct_id()+",";
				}
			}
			if (mm.length()>0) {
				mm=mm.substring(0, mm.length()-1);
				// The selected ids are sent with is_show 0; tag 3 handles the reply.
				String[]keys={"id_str","is_show"};
				String[]values={mm,"0"};
				httpclient.httppost(Common.SHANGXIAJIA, httpclient.getCanshuPaixu(keys, values),true,3);
			}else {
				Toast.makeText(getActivity(),getString(R.string.choose_xia),Toast.LENGTH_SHORT).show();
			}
	}
	
	/**
	 * 商品分类指派
	 */
	public void FenLeiAllShangpin(String id){
		String mm="";
		int size= datalist.size();
		for (int i = 0; i < size; i++) {
			if (datalist.get(i).isSelect()==true) {
				mm=mm+datalist.get(i).getProduct_id()+",";
			}
		}
		if (mm.length()>0) {
			mm=mm.substring(0, mm.length()-1);
			// id is the target category, sent as scategory_id together with the selected product
			// ids.
			String[]keys={"id_str","scategory_id"};
			String[]values={mm,id};
			httpclient.httppost(Common.FENLEIZHI, httpclient.getCanshuPaixu(keys, values),true,4);
		}else {
			Toast.makeText(getActivity(),getString(R.string.choose_fenlei),Toast.LENGTH_SHORT).show();
		}
	}
	private void DeleteDialog(final String id){
		// Only Yes sends the delete; both buttons dismiss the dialog.
		final MyAlertDialog dialog =new MyAlertDialog(getActivity(), getString(R.string.sure_deleteproduct));
		dialog.show();
		dialog.setonclick(new MyAlertDialog.Onclick() {
			public void Yes() {
				DeleteShangpin(id);
				dialog.dismiss();
			}
			public void No() {
				dialog.dismiss();
			}
		});	
	} 
}
