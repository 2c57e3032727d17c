/*
 * Lists the merchant's products that have is_show=0 and runs delete, put-on-shelf and category
 * assignment on single or selected rows. The list is fetched page by page through one OkHttps
 * client. Replies come back to OnMessageResponse, switched on the integer tag of each post: 1
 * fills the list, and 2, 3 and 4 reload it from page 1 on success. The page counter, the datalist
 * shared with the adapter, and each row's select flag are the shared state. setAllSecletCheckBox
 * must be called before the first list reply or row check, because the count label and the
 * select-all box are used directly.
 */
package com.shop.app.merchants.merchants.fragment;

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
import com.shop.app.merchants.merchants.adapter.CommodityManagementFragment2Adapter;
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
 * 仓库中的商品
 */
public class CommodityManagementFragment2 extends Fragment  implements LazyFragmentPagerAdapter.Laziable ,BusinessResponse {
	/**
	 * These views are handed in by the host through setAllSecletCheckBox and are null before that
	 * call.
	 */
	private CheckBox allselectCheckBox;
	private TextView viewTextView2;
	private PullToRefreshLayout ptrl;
	private ListView listview;
	private View yes;
	private NoDataView no;
	/**
	 * This is the same instance the adapter renders, so it is only cleared and appended in place,
	 * and row select flags drive the batch actions.
	 */
	private List<CommodityManagementFragmentDataBean> datalist=new ArrayList<>();
	private CommodityManagementFragment2Adapter adapter;
	/**
	 * Holds the last requested page; getData raises it before each post, so 0 leads to page 1.
	 */
	private int page=0;
	private OkHttps httpclient;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mommoditymanagementfragment1, container,false);
		// initView has to run first, because initData wires listeners onto the views it finds.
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
		
		// Pulling down resets to page 1; pulling up fetches the next page.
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
		
		// The empty view's left button opens the screen routed under the given name, and the right
		// button is a no-op.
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
		
		adapter=new CommodityManagementFragment2Adapter(getActivity(), datalist);
		adapter.setNoticeListener(new NoticeListener() {
			
			@Override
			public void setEdit(int position) {
				Intent it=new Intent(getActivity(), Releases.class);
				// position is a row index into datalist.
				it.putExtra("data",(Serializable)datalist.get(position));
				// The edit screen is started with request code 1.
				startActivityForResult(it, 1);
			}
			
			@Override
			public void setDelete(int position) {
				DeleteDialog(datalist.get(position).getProduct_id());
			}

			@Override
			public void setChecked(int position) {
				// The select-all box is checked only if no row is unselected, so it also ends up
				// checked when the list is empty.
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
		// Shows the list container first; the first page reply may switch to the empty view.
		setmyVisibilitys(true);
		getData();
	}

	public void setAllSecletCheckBox(CheckBox allselectCheckBox,TextView viewTextView2){
		this.allselectCheckBox=allselectCheckBox;
			this.viewTextView2=viewTextView2;
	}
	/**
	 * 设置全选或不选
	 */
	public void setSelect(boolean b){
		// Sets every row's flag to b and redraws the list.
		int size= datalist.size();
		for (int i = 0; i < size; i++) {
			datalist.get(i).setSelect(b);
		}
		adapter.notifyDataSetChanged();
	}
	
	
	/**
	 * 设置编辑或完成
	 */
	public void setEdit(boolean b){
		// The adapter receives the opposite of b.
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
	 * Tag for list requests; the action replies use the literal tags 2, 3 and 4.
	 */
	private final int TYEP_SHUAXIN=1;
	@Override
	public void OnMessageResponse(int type, String responsestr) {
		switch (type) {
		case TYEP_SHUAXIN:
			if (responsestr!=null) {
				CommodityManagementFragmentBean bean=httpclient.getGson().fromJson(responsestr, new TypeToken<CommodityManagementFragmentBean>() {}.getType());

				// The label is rewritten with the total on every list reply, not only on page 1.
				viewTextView2.setText(getString(R.string.app_string_1150)+"("+bean.getTotal()+")");

				// On page 1, old rows are cleared and the list or the empty view is chosen by
				// whether the page has rows. Later pages only end the load-more spinner, and in
				// both cases the new rows are appended.
				if (page==1) {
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
				// A null reply rolls page back, so a failed page 2 leaves page at 1 and the next
				// pull-up requests 2 again. Both spinners are stopped because either request kind
				// may be the one that failed.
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
				// After a put-on-shelf, RxNotice(14) is posted on the RxBus before the reload.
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
		page++;
		// Only is_show is sent here, as 0, with no status filter.
		String[] keys={"page","is_show"};
		String[] values={page+"","0"};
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
		// The id may be one product id or a comma-joined list; tag 2 reloads on success.
		httpclient.httppost(Common.DELETESHANGPIN, httpclient.getCanshuPaixu(keys, values),true,2);	
	}
	/**
	 * 删除选中商品
	 */
	public void DeleteAllShangpin(){
			String mm="";
			int size= datalist.size();
			// Selected ids are comma-joined and the last comma is dropped: ids 7 and 9 become
			// "7,9". If nothing is selected, only a toast is shown.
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
				// The selected ids are sent with is_show 1; tag 3 handles the reply.
				String[]keys={"id_str","is_show"};
				String[]values={mm,"1"};
				httpclient.httppost(Common.SHANGXIAJIA, httpclient.getCanshuPaixu(keys, values),true,3);
			}else {
				Toast.makeText(getActivity(),getString(R.string.choose_shang),Toast.LENGTH_SHORT).show();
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
				// id is sent as scategory_id, applied to every selected product id.
				String[]keys={"id_str","scategory_id"};
				String[]values={mm,id};
				httpclient.httppost(Common.FENLEIZHI, httpclient.getCanshuPaixu(keys, values),true,4);
			}else {
				Toast.makeText(getActivity(),getString(R.string.choose_fenlei),Toast.LENGTH_SHORT).show();
			}
	}

	private void DeleteDialog(final String id){
		// The delete is sent only from Yes; both buttons close the dialog.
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
