/*
 * Hosts a chain of AreaFragments that drills down from LEVEL_PROVINCE through LEVEL_CITY and
 * LEVEL_COUNTRY to LEVEL_TOWN, then returns the picks as a SelectedArea result. initView picks the
 * starting level from intent extras. Each tap comes back through onFragmentInteraction, which
 * stores the item in mSelectedArea and then either hides the current fragment and pushes the next
 * level onto the back stack, or finishes with RESULT_OK. The useTwoLevel flag stops the chain
 * after LEVEL_CITY, and useFourLevel extends it to LEVEL_TOWN. Title-bar back and the home item
 * pop one level at a time and finish once the stack is empty.
 */
package common.app.my;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import common.app.R;
import common.app.mall.BaseActivity;
import common.app.mall.db.City;
import common.app.ui.view.TitleBarView;

public class AreaSelectActivity extends BaseActivity implements AreaFragment.OnFragmentInteractionListener {

	private TitleBarView titleBarView;
	/**
	 * Empty on purpose: AreaFragment turns an empty parent code into the root code "0".
	 */
	private static final String DEFAULT_PID="";
	private String countryId=null;
	private String cityId=null;
	public static final String KEY_SELECTED_ADDR = "addressInfo";
	public static final String KEY_COUNTRY_ID = "countryId";
	public static final String KEY_CITY_ID = "cityId";
	private SelectedArea mSelectedArea=new SelectedArea();
	/**
	 * These level values are passed to each AreaFragment and come back through
	 * onFragmentInteraction to select the switch branch.
	 */
	public static final int LEVEL_PROVINCE=1;
	public static final int LEVEL_CITY=2;
	public static final int LEVEL_COUNTRY=3;
	public static final int LEVEL_TOWN=4;
	private Fragment oneFragment;
	private Fragment twoFragment;
	private Fragment threeFragment;
	public boolean mUserFourLevel=false;
	public boolean mUserTwoLevel=false;
	public static final String KEY_FOUR_LEVEL="useFourLevel";
	public static final String KEY_TWO_LEVEL="useTwoLevel";

	@Override
	public int setView() {
		return R.layout.activity_area_select;
	}


	@Override
	protected void initView() {
		super.initView();
		countryId=getIntent().getStringExtra(KEY_COUNTRY_ID);
		cityId=getIntent().getStringExtra(KEY_CITY_ID);
		mUserFourLevel=getIntent().getBooleanExtra(KEY_FOUR_LEVEL,false);
		mUserTwoLevel=getIntent().getBooleanExtra(KEY_TWO_LEVEL,false);
		// If both ids are given, countryId wins and the list opens directly at LEVEL_TOWN.
		if (TextUtils.isEmpty(countryId) && TextUtils.isEmpty(cityId)) {
			oneFragment = AreaFragment.newInstance(DEFAULT_PID, 1);
		} else if(!TextUtils.isEmpty(countryId))
		{
			oneFragment = AreaFragment.newInstance(countryId, AreaSelectActivity.LEVEL_TOWN);
		}
		else if(!TextUtils.isEmpty(cityId))
		{
			oneFragment = AreaFragment.newInstance(cityId, AreaSelectActivity.LEVEL_COUNTRY);
		}

		// Uses replace without addToBackStack, so this first list is the base; back from here
		// finishes the activity.
		getSupportFragmentManager().beginTransaction()
		.replace(R.id.content,oneFragment).commit();
		
		titleBarView = (TitleBarView) findViewById(R.id.title_bar);
		titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
			
			@Override
			public void rightClick() {
			}
			
			@Override
			public void leftClick() {
				FragmentManager fragmentManager=getSupportFragmentManager();
				if(fragmentManager.getBackStackEntryCount()==0)
				finish();
				else {
					fragmentManager.popBackStack();
				}
			}
		});
	}



	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId()==android.R.id.home) {
			FragmentManager fragmentManager=getSupportFragmentManager();
			if(fragmentManager.getBackStackEntryCount()>0) {

				fragmentManager.popBackStack();
			}
			else
			{
				finish();
			}
		}
		// Returns true for every item, so every menu selection counts as handled.
		return true;
	}

	@Override
	public void onFragmentInteraction(City item, int level, boolean isSearch) {

		if(item==null)
			return;
		// Begun on every call but committed only in the branches that push a new level.
		FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
		boolean isFinish=false;

		switch (level) {
			case LEVEL_PROVINCE:
				mSelectedArea.province = item;
				if(!isSearch) {
					// Hiding instead of replacing keeps the previous fragment and its rows alive,
					// so popping the stack shows it again unchanged.
					ft.hide(oneFragment);
					twoFragment = AreaFragment.newInstance("" + item.getCode(), AreaSelectActivity.LEVEL_CITY);
					ft.add(R.id.content, twoFragment).addToBackStack(null).commit();
				}
				break;
			case LEVEL_CITY:
				mSelectedArea.city = item;
				// In two-level mode the pick ends at the city.
				if(!mUserTwoLevel) {
					if (!isSearch) {
						ft.hide(twoFragment);
						threeFragment = AreaFragment.newInstance("" + item.getCode(), AreaSelectActivity.LEVEL_COUNTRY);
						ft.add(R.id.content, threeFragment).addToBackStack(null).commit();
					}
				}
				else
					isFinish=true;
				break;
			case LEVEL_COUNTRY:
				mSelectedArea.country = item;
				if(mUserFourLevel) {
					if (!isSearch) {
						// threeFragment is null when the activity started from cityId, because
						// oneFragment is then the LEVEL_COUNTRY list; that is the one to hide.
						ft.hide(threeFragment != null ? threeFragment : oneFragment);
						ft.add(R.id.content, AreaFragment.newInstance("" + item.getCode(), AreaSelectActivity.LEVEL_TOWN)).addToBackStack(null).commit();
					}
				}
				else
					isFinish=true;
				break;
			case LEVEL_TOWN:
				mSelectedArea.town = item;
			    isFinish=true;

		}
		// A search tap finishes at any level, without pushing the next list.
		if(isSearch||isFinish) {
			Intent intent=new Intent();
			// Levels never picked stay null. For example, a start from cityId leaves province and
			// city null, while values from earlier taps stay even after the user backs out of a
			// level.
			intent.putExtra(KEY_SELECTED_ADDR,mSelectedArea);
			setResult(RESULT_OK,intent);
			finish();
		}
	}
	public static class SelectedArea implements Parcelable {
		public City province;
		public City city;
		public City country;
		public City town;
		public SelectedArea() {

		}
		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes the four fields in a fixed order that the Parcel constructor must read back in
		 * the same order.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeParcelable(this.province, flags);
			dest.writeParcelable(this.city, flags);
			dest.writeParcelable(this.country, flags);
			dest.writeParcelable(this.town, flags);
		}

		/**
		 * Reads back province, city, country and town, resolving each with City's class loader.
		 */
		protected SelectedArea(Parcel in) {
			this.province = in.readParcelable(City.class.getClassLoader());
			this.city = in.readParcelable(City.class.getClassLoader());
			this.country = in.readParcelable(City.class.getClassLoader());
			this.town = in.readParcelable(City.class.getClassLoader());
		}

		/**
		 * Required by Parcelable so the result can be rebuilt from the Intent extra.
		 */
		public static final Parcelable.Creator<SelectedArea> CREATOR = new Parcelable.Creator<SelectedArea>() {
			@Override
			public SelectedArea createFromParcel(Parcel source) {
				return new SelectedArea(source);
			}

			@Override
			public SelectedArea[] newArray(int size) {
				return new SelectedArea[size];
			}
		};
	}
}
