/*
 * Searches places by keyword within a city and returns the chosen one to the caller. Each change
 * to the text field runs LocationUtil's POI search on the full field text within cityString. A
 * non-empty result replaces the list; an empty one shows a toast and keeps the old rows. Tapping a
 * row returns latitude, longitude, its name as "address" and its city with RESULT_OK, the extras
 * ChatMapActivity reads for request code 1000.
 */
package common.app.mall;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;

import common.app.R;
import common.app.databinding.ActivityChatSeachMapBinding;
import common.app.mall.util.ToastUtil;
import common.app.utils.LocationUtil;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatMapSeachActivity extends BaseActivity<ActivityChatSeachMapBinding> {
    private PoiSearchAdapter seachAdapter;
    private List<PoiInfo> seachpoiInfos = new ArrayList<>();
    private String cityString;
    private PoiInfo poiSearch;

    @Override
    public int setView() {
        // A window feature must be requested before content is added, so this runs ahead of the
        // base setView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return super.setView();
    }

    @Override
    protected void initView() {
        super.initView();
        SDKInitializer.initialize(getApplicationContext());
        try {
            // A missing extra leaves cityString null; poiSeach later replaces it with a default
            // string resource.
            cityString = getIntent().getStringExtra("cityName");
        } catch (Exception e) {
        }

        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        seachAdapter = new PoiSearchAdapter(this, seachpoiInfos);
        mBinding.mainSearchPois.setAdapter(seachAdapter);

        mBinding.mainSearchPois.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Name and city are concatenated with "" so that a null field is sent as the text
                // "null" instead of a null extra.
                poiSearch = seachpoiInfos.get(position);
                Intent intent = new Intent();
                LogUtil.d("shop", getString(R.string.common_3_7_string_47) + new Gson().toJson(poiSearch));
                intent.putExtra("latitude", poiSearch.location.latitude);
                intent.putExtra("longitude", poiSearch.location.longitude);
                intent.putExtra("address", "" + poiSearch.name);
                intent.putExtra("city", "" + poiSearch.city);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mBinding.mainSearchAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //搜索
                String address = mBinding.mainSearchAddress.getText().toString();
                // Searching runs on every keystroke and reads the whole field, not just the
                // changed span s.
                poiSeach(address);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void poiSeach(String seach) {
        // Null or empty text starts no search. The callback runs later, and its toast names the
        // city and the query that produced no results.
        if (seach != null && !TextUtils.isEmpty(seach)) {
            if (cityString == null)
                cityString = getString(R.string.common_3_7_string_48);
            LocationUtil.setPoi(new LocationUtil.poiSeach() {

                @Override
                public void getPoi(List<PoiInfo> poiInfos) {
                    if (poiInfos != null && poiInfos.size() > 0) {
                        seachpoiInfos.clear();
                        seachpoiInfos.addAll(poiInfos);
                        seachAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast("很抱歉,在" + cityString + getString(R.string.common_3_7_string_49) + seach + getString(R.string.common_3_7_string_50));
                    }
                }
            }, cityString, seach);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard the search field may have opened before the screen goes away.
        closeKeyboard();
    }

    private void closeKeyboard() {
        View localView = getWindow().peekDecorView();
        if (null != localView) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
        }
    }
}
