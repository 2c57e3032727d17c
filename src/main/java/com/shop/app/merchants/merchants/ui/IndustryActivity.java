/*
 * Lets the user pick an industry from a list loaded from the server, narrowed by a search box, and
 * returns the choice to the caller. mData keeps the full list, and mSeachData is the filtered list
 * the adapter displays. The text watcher rebuilds mSeachData from mData on each change. Tapping a
 * row returns its id and name with RESULT_OK. The intent extra "name" goes to the adapter.
 */
package com.shop.app.merchants.merchants.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.merchants.adapter.IndustryListAdapter;
import com.shop.app.merchants.merchants.beans.IndustryBean;
import com.shop.app.merchants.merchants.beans.IndustryDataBean;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择行业
 */
public class IndustryActivity extends BaseActivity implements BusinessResponse {

    @Override
    public int setView() {
        return R.layout.activity_industry;
    }

    private TitleBarView titleBarView;
    private GridView gridView;
    private OkHttps httpclient;
    private ListView listview;
    private Intent intent;
    private EditText seach;
    /**
     * Full list from the last response; it is never filtered.
     */
    private List<IndustryDataBean> mData = new ArrayList<>();
    /**
     * This list is shared with mAdapter and changed in place before notifyDataSetChanged, so it
     * must stay the same instance.
     */
    private List<IndustryDataBean> mSeachData = new ArrayList<>();
    private IndustryListAdapter mAdapter;

    @Override
    protected void initView() {
        super.initView();
        titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        gridView = (GridView) findViewById(R.id.gridview);
        listview = (ListView) findViewById(R.id.listview);
        seach = (EditText) findViewById(R.id.seach);
        seach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = seach.getText().toString();
                // This guard ignores typing before the data arrives, which is also while mAdapter
                // is still null.
                if (mData == null || mData.size() < 1) {
                    return;
                }
                mSeachData.clear();
                // Empty text restores every entry. Otherwise String.contains does a case-sensitive
                // substring match, so "ab" keeps "cabin" but drops "Abc".
                if (TextUtils.isEmpty(s1)) {
                    mSeachData.addAll(mData);
                    mAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getName().contains(s1)) {
                            mSeachData.add(mData.get(i));
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The intent is kept so the response handler can read the "name" extra later; the item
        // click replaces it.
        intent = getIntent();
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {

            @Override
            public void rightClick() {

            }

            @Override
            public void leftClick() {
                finish();
            }
        });
        httpclient = new OkHttps(this);
        httpclient.addResponseListener(this);
        getData();
    }

    private void getData() {

        String urlpath = Common.HANGYE;
        String paramasNames[] = {"limit"};
        // A limit of 100 is sent in one call, and nothing here requests further pages.
        String paramasValue[] = {"100"};
        String params = httpclient.getCanshuPaixu(paramasNames, paramasValue);
        httpclient.httppost(urlpath, params, true, 1);
    }

    @Override
    public void OnMessageResponse(int what, String str) {
        // Every non-null response is parsed as the industry list, since this screen sends only one
        // kind of request.
        if (str != null) {
            IndustryBean bean = httpclient.getGson().fromJson(str, new TypeToken<IndustryBean>() {
            }.getType());
            mData.clear();
            mSeachData.clear();
            // Both lists are refilled from the same response, and a new adapter is attached each
            // time one arrives.
            mData.addAll(bean.getData());
            mSeachData.addAll(bean.getData());
            mAdapter = new IndustryListAdapter(this, mSeachData, intent.getStringExtra("name"));
            listview.setAdapter(mAdapter);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes mSeachData, the filtered list being shown, not mData.
                    intent = new Intent(IndustryActivity.this, ApplicationStoreActivity.class);
                    intent.putExtra("id", mSeachData.get(position).getId());
                    intent.putExtra("name", mSeachData.get(position).getName());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }
}
