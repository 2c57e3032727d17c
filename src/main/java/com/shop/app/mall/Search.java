/*
 * A keyword search screen whose search target and exit behaviour come from the launching intent.
 * setView reads the type extra into type and records the caller in from. These two values decide
 * whether seach starts a list activity or returns the keyword as a result. History is kept in
 * default SharedPreferences as a JSON list of at most 20 keywords, oldest first, and is shown
 * newest first. initData reloads that history and re-attaches the listeners on every onResume. The
 * type popup can switch type between product and shop before searching.
 */
package com.shop.app.mall;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.R;
import com.shop.app.mall.adapter.SeachHistoryListAdapter;
import com.shop.app.offlineshop.businesslist.OffLineShopList2;

import common.app.mall.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 *
 */
public class Search extends BaseActivity implements View.OnClickListener {
    /**
     * KEY_* are intent extra names. The TYPE_* values are what the type extra may hold, and they
     * are matched by the switch in seach.
     */
    public final static String KEY_KEYWORDS = "key";
    public final static String KEY_TYPE = "type";
    public final static String KEY_SHOW_POP_LAYOUT = "showPop";
    public final static String KEY_INPUT_KEYWORD = "keyword";
    public final static String TYPE_PRODUCT = "product";
    public final static String TYPE_SHOP = "shop";
    public final static String TYPE_OFFLINE = "offline";
    public final static String TYPE_SKILL = "skill";
    public final static String TYPE_SKILL_GOODS = "TYPE_SKILL_goods";
    public static final String TYPE_SKILL_GOODS_UP = "TYPE_SKILL_goods_up";
    public final static String TYPE_COMMON = "commonSearch";

    private SharedPreferences prefs;
    private Gson gson;
    private Intent intent;
    private TextView seactType;
    private SeachTypePopWindow mPop;
    private EditText seachEdit;
    private ListView seachHistoryList;
    private SeachHistoryListAdapter mAdapter;
    private RelativeLayout mPopLayout;
    /**
     * Records the calling context. For product and shop searches it decides between returning a
     * result and starting a new list screen.
     */
    private String from = "other";
    private String type = TYPE_PRODUCT;
    private String mIndustryId;
    private List<String> seachList = new ArrayList<String>();
    private List<String> showlist = new ArrayList<String>();
    private String key = "";
    private String businessId = "";
    /**
     * Defaults to true and is turned off either by the showPop extra or by the common search type.
     */
    public boolean mShowPop = true;

    @Override
    public int setView() {
        // Reads the literal "type" extra, which is the same string as KEY_TYPE.
        if (getIntent() != null && getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra(KEY_TYPE);
            // The mapping is: shop becomes shop, product becomes productdlist, and offline becomes
            // offline and also keeps the industry id. Any other type leaves from at its initial
            // other.
            if (type != null && type.equals(TYPE_SHOP)) {
                from = TYPE_SHOP;
            } else if (type.equals(TYPE_PRODUCT)) {
                from = "productdlist";
            } else if (type.equals(TYPE_OFFLINE)) {
                from = TYPE_OFFLINE;
                mIndustryId = getIntent().getStringExtra("mIndustryId");
            }
        } else {
            from = "other";
        }
        // The keyword to prefill, if any. businessId is only forwarded for product searches.
        key = getIntent().getStringExtra(KEY_KEYWORDS);
        businessId = getIntent().getStringExtra("businessId");
        mShowPop = getIntent().getBooleanExtra(KEY_SHOW_POP_LAYOUT, true);
        if (type.equals(TYPE_COMMON)) {
            mShowPop = false;
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        gson = new Gson();
        // The popup is built here, but its listener is attached in initData.
        mPop = new SeachTypePopWindow(this);
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        super.initView();
        seactType = (TextView) findViewById(R.id.seact_type);
        seachEdit = (EditText) findViewById(R.id.seach_edit);
        // Skips both a missing keyword and the literal text "null".
        if (key != null && !"null".equals(key)) {
            seachEdit.setText(key);
        }
        seachHistoryList = (ListView) findViewById(R.id.seach_history_list);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.search).setOnClickListener(this);
        findViewById(R.id.clean_history).setOnClickListener(this);
        findViewById(R.id.seact_type).setOnClickListener(this);
        mAdapter = new SeachHistoryListAdapter(this);
        seachHistoryList.setAdapter(mAdapter);
        // Shop and offline searches show a different label in the type selector.
        if (type.equals(TYPE_SHOP) || type.equals(TYPE_OFFLINE)) {
            seactType.setText(getString(R.string.mall_189));
        }
        mPopLayout = (RelativeLayout) findViewById(R.id.pop_layout);
        if (!mShowPop) {
            mPopLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the history and re-binds the listeners each time the screen returns to the
        // foreground.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // The stored value is a JSON array of strings, oldest first. An empty or missing value
        // leaves the list empty.
        String seachList2 = prefs.getString("seachHistory", "");
        showlist.clear();
        if (seachList2 != null && seachList2.trim().length() > 0) {
            seachList = gson.fromJson(seachList2, new TypeToken<List<String>>() {
            }.getType());
            // Reverses the stored order for display. For example, stored [a, b, c] shows c, b, a.
            for (int i = seachList.size() - 1; i >= 0; i--) {
                showlist.add(seachList.get(i));
            }
            mAdapter.bindData(showlist);
            mAdapter.notifyDataSetChanged();
        }

        mPop.setItemListener(new SeachTypePopWindow.IOnItemSelectListener() {
            @Override
            public void choose(int position) {
                mPop.dismiss();
                // Index 0 switches to product search, and anything else switches to shop. from is
                // not changed, so if a product caller switches to shop, seach starts ShopList
                // instead of returning a result.
                if (position == 0) {
                    type = TYPE_PRODUCT;
                    seactType.setText(getString(R.string.mall_190));
                } else {
                    type = TYPE_SHOP;
                    seactType.setText(getString(R.string.mall_191));
                }
            }
        });
        seachHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes showlist, the reversed list, which is the same order the rows
                // are displayed in.
                seachEdit.setText(showlist.get(position));
                seach();
            }
        });
        seachEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.ACTION_DOWN || keyCode == EditorInfo.IME_ACTION_SEARCH
                        || keyCode == EditorInfo.IME_ACTION_DONE) {
                    seach();
                }
                // Returning true consumes every editor action, whether or not it started a search.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.search) {
            seach();
        } else if (id == R.id.clean_history) {
            // Clearing stores an empty JSON array, so later reads find no entries.
            seachList.clear();
            showlist.clear();
            mAdapter.notifyDataSetChanged();
            prefs.edit().putString("seachHistory", gson.toJson(seachList)).apply();
        } else if (id == R.id.seact_type) {
            // Offline searches keep their type, so the selector popup is not opened.
            if (TYPE_OFFLINE.equals(from)) return;
            mPop.showPopupWindow(seactType);
        }
    }

    /**
     * 搜索事件
     */
    private void seach() {
        // This local key shadows the field of the same name.
        String key = seachEdit.getText().toString().trim();
        if (key.length() > 0) {
            // Removes every earlier copy of the keyword. The i-- compensates for the shift after
            // each removal, so with [a, b, a] and key a, only [b] remains before a is re-added.
            for (int i = 0; i < seachList.size(); i++) {
                if (seachList.get(i).equals(key)) {
                    seachList.remove(i);
                    i--;
                }
            }
            seachList.add(key);
            // Keeps at most 20 entries. Adding a 21st drops the oldest at index 0.
            if (seachList.size() > 20) {
                seachList.remove(0);
            }
            prefs.edit().putString("seachHistory", gson.toJson(seachList)).apply();
        }
        // The switch runs even when the keyword is empty, so an empty search still navigates or
        // returns, but history is left unchanged.
        switch (type) {
            case TYPE_PRODUCT:
                // 商品

                intent = new Intent(this, CommodityList.class);
                intent.putExtra("fromActivity", "keyword");
                intent.putExtra(KEY_INPUT_KEYWORD, key);
                intent.putExtra("uid", businessId);
                // When opened from a product list, the intent is returned to that caller as the
                // result instead of being started.
                if ("productdlist".equals(from)) {
                    setResult(RESULT_OK, intent);
                } else {
                    startActivity(intent);
                }
                finish();
                break;
            case TYPE_SHOP:
                // 店铺
                intent = new Intent(this, ShopList.class);
                intent.putExtra(KEY_INPUT_KEYWORD, key);
                if (TYPE_SHOP.equals(from)) {
                    setResult(RESULT_OK, intent);
                } else {
                    startActivity(intent);
                }
                finish();
                break;
            // Offline searches always open a new list screen, whatever the caller.
            case TYPE_OFFLINE:
                // 线下店铺
                intent = new Intent(this, OffLineShopList2.class);
                intent.putExtra(KEY_INPUT_KEYWORD, key);
                intent.putExtra("mIndustryId", mIndustryId);
                startActivity(intent);
                finish();
                break;
            // Skill-goods, skill and common searches only return the keyword to the caller.
            case TYPE_SKILL_GOODS:
                intent = new Intent();
                intent.putExtra(KEY_INPUT_KEYWORD, key);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case TYPE_SKILL:
                // 技能
                intent = new Intent();
                intent.putExtra(KEY_INPUT_KEYWORD, key);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case TYPE_COMMON:
                intent = new Intent();
                intent.putExtra(KEY_INPUT_KEYWORD, key);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // TYPE_SKILL_GOODS_UP and any other unmatched type do nothing, and the screen stays
            // open.
            default:
                break;
        }
    }

}
