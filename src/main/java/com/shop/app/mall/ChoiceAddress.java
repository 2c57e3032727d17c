/*
 * Lets the user pick one of their addresses and returns its id to the caller as the "id" result
 * extra. getdata asks the view model for the address list. The observer copies each non-null list
 * into the shared data list that the adapter reads and switches between the list and the empty
 * view. Returning from the address screen, or an RxNotice of type 2, triggers getdata again.
 */
package com.shop.app.mall;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.shop.app.api.ShopViewModel;
import com.shop.app.databinding.ActivityChoiceaddressBinding;
import com.shop.app.mall.adapter.ChoiceAddressAdapter;

import common.app.ActivityRouter;
import common.app.mvvm.base.BaseActivity;
import common.app.my.RxNotice;
import common.app.pojo.Address;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ChoiceAddress extends BaseActivity<ShopViewModel, ActivityChoiceaddressBinding> {

	/**
	 * Request code for the screen opened by the title bar's right button; onActivityResult matches
	 * on it to reload the list.
	 */
	private final int TAKE_PICTURES = 1;
	private ChoiceAddressAdapter adapter;
	private List<Address> data = new ArrayList<>();

	public static final String KEY_ADDRESS_ID = "selectAddressID";


	private String addId;

	@Override
	public void initView(View view) {
		super.initView(view);

		// Passed on to the adapter; null when the caller sent no such extra.
		addId = getIntent().getStringExtra(KEY_ADDRESS_ID);


			mBinding.titleBar.setOnTitleBarClickListener(
				new TitleBarView.TitleBarClickListener() {
					@Override
					public void leftClick() {
						// A result is set only when the list is empty, and then with an empty id;
						// otherwise the activity finishes without one, so the caller gets
						// Android's default cancelled result.
						if(data.size() == 0){
							intent = new Intent();
							intent.putExtra("id", "");
							setResult(RESULT_OK, intent);
						}
						finish();
					}

					@Override
					public void rightClick() {
						intent = ActivityRouter.getIntent(ChoiceAddress.this, "com.app.my.Address");
						startActivityForResult(intent, TAKE_PICTURES);
					}
				});

		viewModel.observe(viewModel.getAddressLists, new Observer<List<Address>>() {
			@Override
			public void onChanged(List<Address> addresses) {
				if (addresses != null) {
					// The contents are copied into the same list instance rather than replacing
					// the field, because the adapter was built around that instance.
					data.clear();
					data.addAll(addresses);
					adapter.notifyDataSetChanged();

					if (data.size() == 0) {
						mBinding.nodata.setVisibility(View.VISIBLE);
						mBinding.listview.setVisibility(View.GONE);
					} else {
						mBinding.nodata.setVisibility(View.GONE);
						mBinding.listview.setVisibility(View.VISIBLE);
					}
				}
			}
		});
		getdata();


		adapter = new ChoiceAddressAdapter(ChoiceAddress.this, data,addId);
		mBinding.listview.setAdapter(adapter);
		mBinding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				intent = new Intent();
				intent.putExtra("id", data.get(position).getId());
				setResult(RESULT_OK, intent);
				finish();
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result code triggers a reload, so coming back by the back button still refreshes the
		// list.
		if (requestCode == TAKE_PICTURES) {
			getdata();
		}
	}

	@Override
	public void succeed(Object object) {
		if (object instanceof RxNotice) {
			RxNotice mNotice = (RxNotice) object;
			if (mNotice.mType == 2) {
				getdata();
			}
		}
	}

	private void showError(String error) {
		Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
	}

	private void getdata() {
		// The address request is sent with no parameters.
		TreeMap<String, Object> map = new TreeMap<String, Object>();

		viewModel.getAddressLists(map);
	}


}
