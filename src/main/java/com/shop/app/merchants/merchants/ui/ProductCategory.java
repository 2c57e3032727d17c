/*
 * Lets the user search product categories by name and hands the chosen category's id and name back
 * to the calling screen as the activity result. Search terms typed and submitted are kept as a
 * JSON array in Acache under "historyProductCategory" and shown as a history grid, next to a fixed
 * grid of recommended terms. Searching from the button, a history term or a recommended term all
 * go through SearchLeimuData, which posts the name with task id 1. The reply arrives in
 * OnMessageResponse and refills the list. Tapping a row sets RESULT_OK and closes the screen.
 */
package com.shop.app.merchants.merchants.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.merchants.adapter.HistoryProductCategoryAdapter;
import com.shop.app.merchants.merchants.adapter.ProductCategoryAdapter;
import com.shop.app.merchants.merchants.beans.ProductCategoryBean;
import com.shop.app.merchants.merchants.ui.releases.Releases;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;
import common.app.utils.Acache;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ProductCategory extends BaseActivity implements View.OnClickListener, BusinessResponse {
    private TitleBarView titleBarView;
    private ListView listview;
    private EditText leimuEditText;
    private NoScrollGridView tuijianNoScrollGridView, historyNoScrollGridView;
    private LinearLayout historyLinearLayout;
    /**
     * Search results shown by the list; OnMessageResponse refills this same list in place, so the
     * adapter built on it in initData sees the new rows after notifyDataSetChanged.
     */
    private List<ProductCategoryBean> listdata = new ArrayList<>();
    private ProductCategoryAdapter adapter;
    private OkHttps httpclient;
    private Acache mAcache;
    /**
     * Search terms kept across visits: loaded from the cache in initData, appended to by the
     * search button and written back whole after each append.
     */
    private JSONArray historydata = new JSONArray();

    @Override
    public int setView() {
        return R.layout.activity_productcategory;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarView = findViewById(R.id.title_bar);
        listview = findViewById(R.id.listview);
        leimuEditText = findViewById(R.id.leimuEditText);
        findViewById(R.id.searchButton).setOnClickListener(this);
        tuijianNoScrollGridView = findViewById(R.id.tuijianNoScrollGridView);
        historyNoScrollGridView = findViewById(R.id.historyNoScrollGridView);
        historyLinearLayout = findViewById(R.id.historyLinearLayout);
        findViewById(R.id.shanchuImageView).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // The activity registers itself as listener, so every response of this client arrives in
        // OnMessageResponse.
        httpclient = new OkHttps(this);
        httpclient.addResponseListener(this);
        adapter = new ProductCategoryAdapter(this, listdata);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The intent only carries the chosen category back to the caller through
                // setResult; it is never started. The position indexes listdata, which backs the
                // list's rows.
                Intent intent = new Intent(ProductCategory.this, Releases.class);
                intent.putExtra("id", listdata.get(position).getCid());
                intent.putExtra("name", listdata.get(position).getCname());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mAcache = Acache.get(this);
        // A null result means no stored history, so the history panel keeps the visibility set by
        // the layout.
        JSONArray jsonArray = mAcache.getAsJSONArray("historyProductCategory");
        if (jsonArray != null) {
            historyLinearLayout.setVisibility(View.VISIBLE);
            historydata = jsonArray;
            // Copy of the stored terms taken once; later searches append to historydata but not to
            // this list, so the grid shows only what was stored when the screen opened.
            final List<String> historydatalist = new ArrayList<>();
            for (int i = 0, k = historydata.length(); i < k; i++) {
                try {
                    historydatalist.add(historydata.get(i).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            HistoryProductCategoryAdapter historyadapter = new HistoryProductCategoryAdapter(this, historydatalist);
            historyNoScrollGridView.setAdapter(historyadapter);
            historyNoScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a history term fills the box and searches, but does not append the
                    // term to history again.
                    leimuEditText.setText(historydatalist.get(position));
                    historyLinearLayout.setVisibility(View.GONE);
                    SearchLeimuData(historydatalist.get(position));
                }
            });
        }
        // Eight fixed suggestions from string resources; picking one searches without saving it to
        // history and leaves the history panel as it is.
        final List<String> tuijiandatalist = new ArrayList<>();
        tuijiandatalist.add(getString(R.string.app_string_321));
        tuijiandatalist.add(getString(R.string.app_string_322));
        tuijiandatalist.add(getString(R.string.app_string_323));
        tuijiandatalist.add(getString(R.string.app_string_324));
        tuijiandatalist.add(getString(R.string.app_string_325));
        tuijiandatalist.add(getString(R.string.app_string_326));
        tuijiandatalist.add(getString(R.string.app_string_327));
        tuijiandatalist.add(getString(R.string.app_string_328));
        HistoryProductCategoryAdapter historyadapters = new HistoryProductCategoryAdapter(this, tuijiandatalist);
        tuijianNoScrollGridView.setAdapter(historyadapters);
        tuijianNoScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                leimuEditText.setText(tuijiandatalist.get(position));
                SearchLeimuData(tuijiandatalist.get(position));
            }
        });


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.searchButton) {
            // Trimmed, so a blank or spaces-only entry falls to the toast branch. Each accepted
            // search is appended, even when the same term is already stored.
            String leimu = leimuEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(leimu)) {
                historyLinearLayout.setVisibility(View.GONE);
                historydata.put(leimu);
                mAcache.put("historyProductCategory", historydata);
                SearchLeimuData(leimu);
            } else {
                toast("请输入行业信息！");
            }
        } else if (id == R.id.shanchuImageView) {
            historyLinearLayout.setVisibility(View.GONE);
            // The in-memory array is reset too, so later searches start a new history instead of
            // saving the deleted terms again.
            historydata = new JSONArray();
            mAcache.put("historyProductCategory", "");
        }
    }

    /**
     * taskId is not checked because this screen only posts the search request.
     */
    @Override
    public void OnMessageResponse(int taskId, String jo) {
        if (jo != null) {
            Type type = new TypeToken<List<ProductCategoryBean>>() {
            }.getType();
            // The body is parsed as a list of ProductCategoryBean; for a reply of [] the list is
            // cleared, the toast shows and the list ends up empty.
            List<ProductCategoryBean> gsonlist = httpclient.getGson().fromJson(jo, type);
            listdata.clear();
            listdata.addAll(gsonlist);
            if (listdata.size() == 0) {
                toast("暂无此类目！");
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 搜索
     */
    private void SearchLeimuData(String leimu) {
        // The name goes out as the single field cname, with names and values paired by index,
        // under task id 1.
        String[] parameterName = {"cname"};
        String[] value = {leimu};
        httpclient.httppost(Common.SEARCHLEIMU, httpclient.getCanshuPaixu(parameterName, value), true, 1);
    }


}
