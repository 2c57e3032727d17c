/*
 * Product list screen that builds a request parameter map from how it was opened, asks a presenter
 * for products and filter options, and shows the results as a list or a grid inside two
 * pull-to-refresh layouts. setView reads the launch intent into paramsMap, initView binds the
 * views, and initData wires the refresh listeners, adapters and filter drawer before creating the
 * presenter and issuing the first loads. Sort tabs, the right-hand filter drawer and the search
 * result each rewrite entries in the same paramsMap and reload, so every request carries all
 * earlier choices. The presenter calls back through the contract's view methods, and isRefresh
 * tells those callbacks which layout's spinner to stop.
 */
package com.shop.app.mall;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.R;
import com.shop.app.mall.adapter.IntegralAdapter;
import com.shop.app.mall.adapter.IntegralAdapters;
import com.shop.app.mall.adapter.ShaiXuanPopListViewViewBinder;
import com.shop.app.mall.adapter.ShaixuanPopGvAdapter;
import com.shop.app.mall.bean.ShaixuanPopBean;
import com.shop.app.mall.shoppingcart.ShoppingCartFragment;
import com.shop.app.ui.multitype.MultiTypeAdapter;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.mall.BaseActivity;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommodityList extends BaseActivity implements View.OnClickListener, CommodityListContract.View {

    private static final String TAG = "CommodityList";
    /*跳转进来时,用于区分是通过那个页面点击跳转进来的;*/
    public static final String FROM_TYPE = "fromActivity";
    /**
     * Launch source read from FROM_TYPE; it decides which keys setView copies into paramsMap. It
     * is null when the extra is absent, and then no branch matches.
     */
    private String fromType = "";
    /*用于适配商家分类,根据名字,对应网络请求参数*/
    public static final String BUSINESS_CLASS = "business_class";
    /*用于商家里面的推荐商品*/
    public static final String BUSINESS_TYPE = "business_type";
    /*首页分类*/
    public static final String CLASS = "class";
    /*品牌*/
    public static final String BRAND = "brand";
    /**
     * INTEGRAL and PRODUCTLISTS are further FROM_TYPE values; KEYWORD is both a FROM_TYPE value
     * and the request key for the search text.
     */
    public static final String INTEGRAL= "integral";
    public static final String PRODUCTLISTS = "productlists";
    public static final String KEYWORD = "keyword";

    /**跳转进入时对应的名字,与请求参数的key名字一致,方便跳转时直接传参*/
    public static final String CID = "cid";//分类
    public static final String SCATE_ID = "scateId";//分类(商家详情本店商品)
    public static final String BRAND_ID = "brand_id";//品牌
    public static final String UID = "uid";//商家id
    public static final String TYPE = "stype";//商品类型
    public static final String RECOMMEND = "recommend";//推荐商品
    public static final String PRODUCT_ID = "product_id";

    public static final String PRICE_START = "priceStart";
    public static final String PRICE_END = "priceEnd";
    /**
     * ORDER carries the field to sort by (LOOK_NUM, SELL_NUM or SELL_PRICE, or no entry for the
     * default tab), and SORT carries the "0" or "1" flag that the price tab toggles.
     */
    public static final String ORDER = "_order";
    public static final String SORT = "_sort";
    /**用于传值*/
    public static final String LOOK_NUM = "look_num";
    public static final String SELL_NUM = "sell_num";
    public static final String SELL_PRICE = "sell_price";

    DrawerLayout drawer_layout;
    RecyclerView listViewDown;
    NoScrollGridView gridViewUp;
    LinearLayout pinpaiTitle, pinpaiAll;
    ImageView pinpaiArrow;

    private ImageView top_img, top_img1, top_img2, top_img3,qiehuan;
    private TextView top_text, top_text1, top_text2, top_text3, seach_text;
    private RelativeLayout havadata;
    private View nodata;
    private PullToRefreshLayout ptrl;
    private PullToRefreshLayout ptrls;
    private GridView gridview;
    private ListView listview;
    private IntegralAdapters adapters;
    private IntegralAdapter adapter;
    private MyProgressDialog myProgressDialog;
    /**
     * True while the list layout ptrl is shown, false while the grid layout ptrls is shown.
     */
    private boolean pd = true;
    private LinearInterpolator lin;
    private Animation operatingAnim;
    /**
     * Set to 3 on the first price-tab tap and never cleared, so every later price tap flips the
     * sort flag.
     */
    private int settoppd = 0;
    /**
     * Value sent under SORT; the other tabs reset it to "0", and only the price tab sets it to
     * "1".
     */
    private String _sort = "0";// 排序方式
    private Intent intent;
    /*请求商品列表的参数, 由跳转来源决定*/
    Map<String,Object> paramsMap = new HashMap<>();
    private LinearLayout linear_shaixuan;
    private CommodityListContract.Presenter mPresenter;

    private boolean popDataIsSet = false;

    MultiTypeAdapter waicengAdapter;
    private ShaixuanPopGvAdapter popGvAdapter;
    private ShaixuanPopBean shaixuanPopBean;

    @Override
    public int setView() {
        // Each FROM_TYPE branch copies only the keys that source needs; an unknown or missing
        // source leaves the map empty apart from SORT.
        if (getIntent() != null) {
            fromType = getIntent().getStringExtra(FROM_TYPE); //区分来自哪里
            LogUtil.i(TAG,fromType);
            if (BUSINESS_CLASS.equals(fromType)) { //商家分类
                String uid = getIntent().getStringExtra(UID);
                // A missing uid becomes an empty string, so the UID key is always present for
                // business-class and search launches.
                paramsMap.put(UID, TextUtils.isEmpty(uid) ? "" : uid);
                paramsMap.put(SCATE_ID, getIntent().getStringExtra(SCATE_ID));
            } else if (BUSINESS_TYPE.equals(fromType)) {//商家推荐商品
                paramsMap.put(UID, getIntent().getStringExtra(UID));
                paramsMap.put(RECOMMEND, getIntent().getStringExtra(RECOMMEND));
            } else if (CLASS.equals(fromType)) {// 首页分类
                paramsMap.put(CID, getIntent().getStringExtra(CID));
            } else if (BRAND.equals(fromType)) { //品牌
                paramsMap.put(BRAND_ID, getIntent().getStringExtra(BRAND_ID));
            } else if (INTEGRAL.equals(fromType)) { // 积分商城
                paramsMap.put(TYPE, "2");
            } else if (KEYWORD.equals(fromType)) {// 搜索
                paramsMap.put(KEYWORD, getIntent().getStringExtra(KEYWORD));
                String uid = getIntent().getStringExtra(UID);
                paramsMap.put(UID, TextUtils.isEmpty(uid) ? "" : uid);
            } else if (PRODUCTLISTS.equals(fromType)) { //参数以json形式整体传入
                String params = getIntent().getStringExtra("params");
                if (params != null && !TextUtils.isEmpty(params)) {
                    try {
                        Gson gson = new Gson();
                        LogUtil.i(TAG, params);
                        // Replaces the whole map with the decoded JSON object, and Gson turns JSON
                        // numbers into Double for Object values. If parsing throws, the earlier
                        // empty map is kept.
                        paramsMap = gson.fromJson(params, new TypeToken<Map<String, Object>>() {}.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            myProgressDialog = new MyProgressDialog(this, "数据加载中...");
            // Added after the branches so that it is also present after the PRODUCTLISTS branch
            // replaces the map.
            paramsMap.put(SORT, _sort);
        }

        return R.layout.activity_commoditylist;
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.back).setOnClickListener(this);

        qiehuan = (ImageView) findViewById(R.id.qiehuan);
        linear_shaixuan = (LinearLayout) findViewById(R.id.shaixuan);
        linear_shaixuan.setOnClickListener(this);
        drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);

        findViewById(R.id.shoping_car).setOnClickListener(this);

        ptrl = findViewById(R.id.refresh_view);
        ptrls = findViewById(R.id.refresh_views);
        listview = (ListView) findViewById(R.id.list_view);
        gridview = (GridView) findViewById(R.id.grid_view);
        top_img = findViewById(R.id.top_img);
        top_img1 = findViewById(R.id.top_img1);
        top_img2 = findViewById(R.id.top_img2);
        top_img3 = findViewById(R.id.top_img3);
        top_text = findViewById(R.id.top_text);
        top_text1 = findViewById(R.id.top_text1);
        top_text2 = findViewById(R.id.top_text2);
        top_text3 = findViewById(R.id.top_text3);
        seach_text = findViewById(R.id.seach_text);

        nodata = findViewById(R.id.nodata);
        havadata = findViewById(R.id.product_data);

        findViewById(R.id.top_text_lin).setOnClickListener(this);
        findViewById(R.id.top_text1_lin).setOnClickListener(this);
        top_text2.setOnClickListener(this);
        findViewById(R.id.top_text3_lin).setOnClickListener(this);

        // 搜索关键字
        String keyword = String.valueOf(paramsMap.get(KEYWORD));
        // String.valueOf above turns a missing entry into the literal text "null", so that text is
        // rejected along with an empty keyword; this relies on setView having filled paramsMap
        // already.
        if (keyword != null && !TextUtils.equals(keyword,"null") && keyword.length() > 0) {
            seach_text.setText(keyword);
        }

        findViewById(R.id.search).setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        // The bean must exist before initDrawerLayout, which passes its brand_list to the brand
        // grid adapter; setPopData later replaces the bean.
        shaixuanPopBean = new ShaixuanPopBean();
        shaixuanPopBean.brand_list = new ArrayList<>();
        shaixuanPopBean.brand_list = new ArrayList<>();

        initDrawerLayout();

        qiehuan.setOnClickListener(this);
        // isRefresh values 1 and 2 mark a refresh or load-more on the list layout, and 3 and 4 the
        // same on the grid layout; the presenter callbacks read them to stop the right spinner.
        // Both layouts reload with the same shared paramsMap.
        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                isRefresh = 1;
                mPresenter.loadData(paramsMap);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                isRefresh = 2;
                mPresenter.loadMoreData(paramsMap);
            }
        });
        ptrls.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                isRefresh = 3;
                mPresenter.loadData(paramsMap);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                isRefresh = 4;
                mPresenter.loadMoreData(paramsMap);
            }
        });

            adapter = new IntegralAdapter(this);
        listview.setAdapter(adapter);

            adapters = new IntegralAdapters(this);
        gridview.setAdapter(adapters);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

        // Created after the listeners are attached, which only read mPresenter when a gesture
        // fires. The filter-property request gets only the category and keyword, and either value
        // may be null.
        mPresenter = new CommodityListPresenter(this,this);
        Map map = new HashMap();
        map.put(CID,paramsMap.get(CID));
        map.put(KEYWORD,paramsMap.get(KEYWORD));
        mPresenter.loadCategoryProperty(map);
        // First product load; isRefresh is still 0 here, so the callback stops no spinner.
        mPresenter.loadData(paramsMap);
    }

    @Override
    public void setPresenter(CommodityListContract.Presenter presenter) {

    }

    @Override
    public void showProductList(List<ProductEntity> products) {
        // isRefresh holds the value from the most recent pull gesture, and 0 means none yet, so no
        // spinner is stopped. The 0 passed to the finish calls marks success, while showError
        // passes 1.
        if (isRefresh == 1){
            ptrl.refreshFinish(0);
        }else if (isRefresh == 2){
            ptrl.loadmoreFinish(0);
        }else if (isRefresh == 3){
            ptrls.refreshFinish(0);
        }else if (isRefresh == 4){
            ptrls.loadmoreFinish(0);
        }

        // Both adapters get the same list, so switching layouts needs no reload; on a null or
        // empty list the adapters are not rebound and only the empty view is shown.
        if (products != null && products.size() > 0) {
            adapter.bindData(products);
            adapters.bindData(products);

            nodata.setVisibility(View.GONE);
            havadata.setVisibility(View.VISIBLE);
        } else {
            nodata.setVisibility(View.VISIBLE);
            havadata.setVisibility(View.GONE);

        }

        adapter.notifyDataSetChanged();
        adapters.notifyDataSetChanged();

    }

    @Override
    public void showError() {
        // Mirrors the spinner handling in showProductList but passes 1 to report failure; the
        // product views are left as they are.
        if (isRefresh == 1){
            ptrl.refreshFinish(1);
        }else if (isRefresh == 2){
            ptrl.loadmoreFinish(1);
        }else if (isRefresh == 3){
            ptrls.refreshFinish(1);
        }else if (isRefresh == 4){
            ptrls.loadmoreFinish(1);
        }
    }

    @Override
    public void setPopData(ShaixuanPopBean popBean) {
        // Requires initDrawerLayout to have created waicengAdapter and popGvAdapter. The brand
        // section is hidden when the bean is null or has no brands, and a null bean gives both
        // adapters empty lists.
        this.shaixuanPopBean = popBean;
        popDataIsSet = true;
        if (shaixuanPopBean != null) {
            if (this.shaixuanPopBean.brand_list == null || this.shaixuanPopBean.brand_list.size() == 0) {
                pinpaiAll.setVisibility(View.GONE);
            } else {
                pinpaiAll.setVisibility(View.VISIBLE);
            }

            waicengAdapter.setItems(this.shaixuanPopBean.props);
            waicengAdapter.notifyDataSetChanged();
            popGvAdapter.setList(this.shaixuanPopBean.brand_list);
        } else {
            pinpaiAll.setVisibility(View.GONE);
            waicengAdapter.setItems(new ArrayList<>());
            popGvAdapter.setList(new ArrayList<>());
        }

    }

    /**
     * Which pull gesture started the current request: 0 none, 1 and 2 list refresh and load-more,
     * 3 and 4 grid refresh and load-more. Only the refresh listeners set it.
     */
    private int isRefresh = 0;
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) { //返回
            finish();
        } else if (id == R.id.qiehuan) { //切换列表显示
            // The icon is swapped and the adapter of the layout being shown is notified; the data
            // is shared between both adapters, so no request is made.
            if (pd) {
                ptrl.setVisibility(View.GONE);
                ptrls.setVisibility(View.VISIBLE);
                qiehuan.setImageResource(R.mipmap.productlist_listview);
                adapters.notifyDataSetChanged();
                pd = false;
            } else {
                ptrls.setVisibility(View.GONE);
                ptrl.setVisibility(View.VISIBLE);
                qiehuan.setImageResource(R.mipmap.productlist_gridview);
                adapter.notifyDataSetChanged();
                pd = true;
            }
        } else if (id == R.id.shaixuan) { // 筛选
            drawer_layout.openDrawer(Gravity.END);
        } else if (id == R.id.top_text_lin) { //综合<无排序>
            // Each sort tab first calls clear to grey out every tab, then highlights itself. The
            // default tab removes ORDER so that no sort field is sent.
            clear();
            top_text.setTextColor(ContextCompat.getColor(this,R.color.default_stress_color));

            _sort = "0";
            paramsMap.remove(ORDER);
            paramsMap.put(SORT,String.valueOf(_sort));
            mPresenter.loadData(paramsMap);
        } else if (id == R.id.top_text1_lin) { //浏览量
            clear();
            top_text1.setTextColor(ContextCompat.getColor(this,R.color.default_stress_color));

            // The views and sales tabs reset the flag to "0" and set ORDER to their own field.
            _sort = "0";
            paramsMap.put(ORDER, LOOK_NUM);
            paramsMap.put(SORT,String.valueOf(_sort));
            mPresenter.loadData(paramsMap);
        } else if (id == R.id.top_text2) { //销量
            clear();
            top_text2.setTextColor(ContextCompat.getColor(this, R.color.default_stress_color));

            _sort = "0";
            paramsMap.put(ORDER, SELL_NUM);
            paramsMap.put(SORT,String.valueOf(_sort));
            mPresenter.loadData(paramsMap);
        } else if (id == R.id.top_text3_lin) { //金额排序
            clear();
            top_text3.setTextColor(ContextCompat.getColor(this, R.color.default_stress_color));
            top_img3.setVisibility(View.VISIBLE);

            // Worked through: the first price tap finds settoppd at 0, so the arrow stays
            // untouched and "0" is sent. Later taps flip it: rotation 0 becomes 180 with _sort
            // "1", and rotation 180 becomes 0 with _sort "0". The pivot is set to the centre so
            // the arrow turns in place.
            if (settoppd == 3) {
                if(top_img3.getRotation()==0){
                    top_img3.setPivotX(top_img3.getWidth() / 2);
                    top_img3.setPivotY(top_img3.getHeight()/2);
                    top_img3.setRotation(180);
                    _sort = "1";
                }else{
                    top_img3.setPivotX(top_img3.getWidth() / 2);
                    top_img3.setPivotY(top_img3.getHeight()/2);
                    top_img3.setRotation(0);
                    _sort = "0";
                }
            }
            settoppd = 3;
            paramsMap.put(ORDER, SELL_PRICE);
            paramsMap.put(SORT,String.valueOf(_sort));
            mPresenter.loadData(paramsMap);
        } else if (id == R.id.search) { // 搜索
            intent = new Intent(this, Search.class);
            intent.putExtra("type", "product");
            // The current text is passed as the search key only when it differs from the mall_143
            // string, and the result comes back to onActivityResult under request code 2000.
            if (!this.getString(R.string.mall_143).equals(seach_text.getText().toString())) {
                intent.putExtra("key", seach_text.getText().toString());
            }
            startActivityForResult(intent, 2000);
        } else if (id == R.id.shoping_car) { //购物车
            // Opens the cart and closes this screen.
            startActivity(ShoppingCartFragment.getIntent(this));
            finish();
        }
    }

    /**
     * Plays one of two rotation animations on v depending on pd; fill-after keeps the view at its
     * final angle once the animation ends.
     */
    private void fanzhuan(View v, boolean pd) {
        if (pd) {
            operatingAnim = AnimationUtils.loadAnimation(this, R.anim.anim_round_rotate1);
        } else {
            operatingAnim = AnimationUtils.loadAnimation(this, R.anim.anim_round_rotate2);
        }
        //设置动画匀速
        lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        operatingAnim.setFillAfter(true);
        if (operatingAnim != null) {
            v.startAnimation(operatingAnim);
        }
    }

    /**
     * Sets all four sort tabs to the unselected colour and hides their arrows; callers then
     * restyle the tab that was tapped.
     */
    private void clear() {
        top_text.setTextColor(ContextCompat.getColor(this, R.color.default_text_three_color));
        top_text1.setTextColor(ContextCompat.getColor(this, R.color.default_text_three_color));
        top_text2.setTextColor(ContextCompat.getColor(this, R.color.default_text_three_color));
        top_text3.setTextColor(ContextCompat.getColor(this, R.color.default_text_three_color));

        top_img.setVisibility(View.INVISIBLE);
        top_img1.setVisibility(View.INVISIBLE);
        top_img2.setVisibility(View.INVISIBLE);
        top_img3.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears the selection flag on every property value and brand but leaves paramsMap alone, so
     * the old filters stay in requests until submit sends new ones. Each prop must have a non-null
     * ext_prop_values list.
     */
    private void resetPopData() {
        if (shaixuanPopBean != null && shaixuanPopBean.props != null) {
            for (int i = 0; i < shaixuanPopBean.props.size(); ++i) {
                for (int j = 0; j < shaixuanPopBean.props.get(i).ext_prop_values.size(); ++j) {
                    shaixuanPopBean.props.get(i).ext_prop_values.get(j).isChoice = false;
                }
            }

            for (int i = 0; shaixuanPopBean.brand_list != null && i < shaixuanPopBean.brand_list.size(); ++i) {
                shaixuanPopBean.brand_list.get(i).isChoice = false;
            }
        }

    }

    /**
     * getPopData builds these, and the submit handler reads them right after.
     */
    private StringBuffer sbProps, sbBrand;

    /**
     * Example: values 1 and 3 chosen under property 5 give "5:1;5:3;", keeping the trailing
     * semicolon.
     */
    private void getPopData() {
        sbProps = new StringBuffer();
        if (shaixuanPopBean != null && shaixuanPopBean.props != null) {
            for (int i = 0; i < shaixuanPopBean.props.size(); ++i) {
                for (int j = 0; j < shaixuanPopBean.props.get(i).ext_prop_values.size(); ++j) {
                    if (shaixuanPopBean.props.get(i).ext_prop_values.get(j).isChoice) {
                        sbProps.append(shaixuanPopBean.props.get(i).pid)
                                .append(":")
                                .append(shaixuanPopBean.props.get(i).ext_prop_values.get(j).vid)
                                .append(";");
                    }
                }
            }
        }

        // Brands are joined with a leading comma that is then removed, e.g. brands 7 and 9 give
        // ",7,9" and then "7,9"; with no brand chosen, or a null bean, the buffer stays empty.
        sbBrand = new StringBuffer();
        if (shaixuanPopBean != null && shaixuanPopBean.brand_list != null) {
            for (int i = 0; i < shaixuanPopBean.brand_list.size(); ++i) {
                if (shaixuanPopBean.brand_list.get(i).isChoice) {
                    sbBrand.append(",").append(shaixuanPopBean.brand_list.get(i).brand_id);
                }
            }

            if (sbBrand.length() > 0) {
                sbBrand.deleteCharAt(0);
            }
        }
    }

    /**
     * Builds the filter drawer: a RecyclerView of property groups, a grid of brands, and the
     * submit and reset buttons, all reading and writing the shared shaixuanPopBean.
     */
    private void initDrawerLayout() {
        waicengAdapter = new MultiTypeAdapter();
        waicengAdapter.register(ShaixuanPopBean.Prop.class, new ShaiXuanPopListViewViewBinder(this));
        popGvAdapter = new ShaixuanPopGvAdapter(this, shaixuanPopBean.brand_list);
        this.listViewDown = (RecyclerView) findViewById(R.id.pop_list_view);
        this.gridViewUp = (NoScrollGridView) findViewById(R.id.pinpai_gv);

        pinpaiTitle = findViewById(R.id.ll_pinpai_title);
        pinpaiAll = findViewById(R.id.ll_pinpai_all);
        pinpaiArrow = findViewById(R.id.pinpai_arrow);

        listViewDown.setLayoutManager(new LinearLayoutManager(this));
        listViewDown.setNestedScrollingEnabled(false);
        listViewDown.setAdapter(waicengAdapter);
        gridViewUp.setAdapter(popGvAdapter);

        // Tapping the brand title shows or hides the brand grid and flips the arrow to match.
        pinpaiTitle.setOnClickListener(view -> {
            if (gridViewUp.getVisibility() == View.GONE) {
                gridViewUp.setVisibility(View.VISIBLE);
                pinpaiArrow.setImageResource(R.mipmap.arrow_up_grey);
            } else {
                pinpaiArrow.setImageResource(R.mipmap.arrow_down_grey);
                gridViewUp.setVisibility(View.GONE);
            }
        });

        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPopData must run first so that sbProps and sbBrand hold the current
                // selection. Prices go in as raw text, possibly empty, and BRAND_ID is overwritten
                // with the chosen brands, replacing any brand id taken from the launch intent.
                getPopData();
                String startP = ((EditText) findViewById(R.id.start_price)).getText().toString();
                String endP = ((EditText) findViewById(R.id.end_price)).getText().toString();
                paramsMap.put(PRICE_END, endP);
                paramsMap.put(PRICE_START, startP);
                paramsMap.put(BRAND_ID, sbBrand.toString());
                Log.i(TAG, "onClick: ppath=======" + sbProps.toString());
                Log.i(TAG, "onClick: sbBrand=======" + sbBrand.toString());
                paramsMap.put("ppath", sbProps.toString());
                paramsMap.put(BRAND_ID, sbBrand.toString());
                mPresenter.loadData(paramsMap);
                drawer_layout.closeDrawer(Gravity.END);
            }
        });

        findViewById(R.id.btChongZhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditText) findViewById(R.id.start_price)).setText("");
                ((EditText) findViewById(R.id.end_price)).setText("");
                // Reset clears the price boxes and all selections and redraws both adapters, but
                // sends no request.
                resetPopData();
                popGvAdapter.notifyDataSetChanged();
                waicengAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showLoading() {
        // setView creates the dialog only when an intent is present.
        myProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        myProgressDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the search request (2000) is handled; other codes and a
        // null data intent are ignored.
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    case 2000:
                        String key = data.getStringExtra(KEYWORD);
                        if (key != null && key.length() > 0) {
                            seach_text.setText(key);
                        } else {
                            seach_text.setText(this.getString(R.string.mall_144));
                        }
                        // A missing or empty key is still stored and replaces the previous
                        // keyword; then products and filter properties are both reloaded for the
                        // new keyword within the current category.
                        paramsMap.put(KEYWORD, key);
                        mPresenter.loadData(paramsMap);

                        Map map = new HashMap();
                        map.put(CID,paramsMap.get(CID));
                        map.put(KEYWORD,key);
                        mPresenter.loadCategoryProperty(map);

                        break;

                }
            }
        }

    }

}
