/*
 * Shows a city picker with three sources: the location city passed in by the caller, a hot-city
 * list loaded through the view model, and a letter index that fills the main list from CityImpl's
 * query for the chosen letter. Picking from any source returns the city's name and id as the
 * "cityName" and "cityId" result extras and finishes. Each click handler reads from the list field
 * last bound to its adapter, so a tapped position maps to the row that was shown.
 */
package com.shop.app.mall;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.Observer;

import com.shop.app.api.ShopViewModel;
import com.shop.app.databinding.ActivityChooseCityBinding;
import com.shop.app.mall.adapter.CityListAdapter;
import com.shop.app.mall.adapter.LetterAdapter;

import common.app.mall.db.City;
import common.app.mall.db.CityImpl;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ChooseCityActivity extends BaseActivity<ShopViewModel, ActivityChooseCityBinding> {
	private CityListAdapter hotAdapter;
	private CityListAdapter cityAdapter;
	private LetterAdapter letterAdapter;

	private List<City> hotcityList = new ArrayList<City>();

	/**
	 * The index letters in order; O, U and V are absent, so they are never offered as query keys.
	 */
	private String[] letterArray = {"A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "W", "X",
			"Y", "Z"};
	private List<City> cityList = new ArrayList<City>();

	private List<String> letterList = new ArrayList<String>();

	private String mLocationCity = "";

	private String mLocationCityId = "";

	@Override
	public void initView(View view) {
		super.initView(view);
		// Either value is null if the caller sent no such extra, and that null replaces the
		// empty-string default.
		mLocationCity = getIntent().getStringExtra("LocationCity");
		mLocationCityId = getIntent().getStringExtra("LocationCityId");
		hotAdapter = new CityListAdapter(ChooseCityActivity.this);
		cityAdapter = new CityListAdapter(ChooseCityActivity.this);
		letterAdapter = new LetterAdapter(ChooseCityActivity.this);
		mBinding.hotCityList.setAdapter(hotAdapter);
		mBinding.cityList.setAdapter(cityAdapter);
		mBinding.letterList.setAdapter(letterAdapter);
		mBinding.currentCity.setText(mLocationCity);

		mBinding.currentCity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The explicit ShopList target only labels the result intent; setResult does not
				// start that activity.
				Intent intent = new Intent(ChooseCityActivity.this, ShopList.class);
				intent.putExtra("cityName", mLocationCity);
				intent.putExtra("cityId", mLocationCityId);
				ChooseCityActivity.this.setResult(RESULT_OK, intent);
				finish();
			}
		});


		mBinding.hotCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(ChooseCityActivity.this, ShopList.class);
				intent.putExtra("cityName", hotcityList.get(position).getName());
				// Appending an empty string turns the numeric code into text, so cityId is a
				// String here too, as in the location-city branch.
				intent.putExtra("cityId", hotcityList.get(position).getCode() + "");
				ChooseCityActivity.this.setResult(RESULT_OK, intent);
				finish();
			}
		});

		mBinding.cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Intent intent = new Intent(ChooseCityActivity.this, ShopList.class);
				intent.putExtra("cityName", cityList.get(position).getName());
				intent.putExtra("cityId", cityList.get(position).getCode() + "");

				ChooseCityActivity.this.setResult(RESULT_OK, intent);
				finish();
			}
		});

		mBinding.letterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CityImpl cityImpl = new CityImpl();
				// The field is replaced by the query result before binding, so the city list's
				// click handler looks up positions in the same list the adapter shows.
				cityList = cityImpl.queryCityKey(letterList.get(position));
				cityAdapter.bindData(cityList);
				cityAdapter.notifyDataSetChanged();

				mBinding.chooseLetter.setText(letterList.get(position));
				// The chosen letter is echoed in the chooseLetter view, and its container is made
				// visible.
				mBinding.chooseLetterLin.setVisibility(View.VISIBLE);
			}
		});

		mBinding.titleBar.setOnTitleBarClickListener(
				new TitleBarView.TitleBarClickListener() {
					@Override
					public void leftClick() {
						finish();
					}

					@Override
					public void rightClick() {

					}
				});

		for (int i = 0; i < letterArray.length; i++) {

			letterList.add(letterArray[i]);
		}
		letterAdapter.bindData(letterList);
		letterAdapter.notifyDataSetChanged();


		viewModel.observe(viewModel.getHotCity, new Observer<List<City>>() {
			@Override
			public void onChanged(List<City> cities) {
				if (cities != null) {
					// Null updates are ignored and the previous hot cities stay in place.
					hotcityList = cities;
					hotAdapter.bindData(hotcityList);
					hotAdapter.notifyDataSetChanged();
				}
			}
		});
		TreeMap<String, Object> map = new TreeMap<String, Object>();

		// The hot-city request carries no parameters; its result arrives through the observer
		// registered just above.
		viewModel.getHotCity(map);


	}
}
