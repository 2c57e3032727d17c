/*
 * Shows the user's shopping cart as a list grouped by category tab. Ticking rows gives a running
 * price and score total, and the ticked items can be sent to checkout, deleted or added to
 * favourites. Loading runs as a chain: onResume asks the repository for the categories, the
 * category reply builds tabs in initTab, then a tab selection or initTab calls getList, and the
 * list reply refills allitem for the adapter. Every repository reply arrives on the single event
 * channel and is told apart by its tag. Tick state lives on the beans themselves, and
 * setMonryAndTotal rebuilds the checkout totals and id strings from it.
 */
package com.shop.app.mall.shoppingcart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.bean.ShopCarClassBean;
import com.shop.app.base.fragment.mall.api.ApiMallRepository;
import com.shop.app.base.fragment.mall.api.MallApi;
import com.shop.app.base.fragment.mall.api.MallBusData;
import com.shop.app.mall.adapter.ShoppingCartAdapter;
import com.shop.app.mall.bean.ProductExtBean;
import com.shop.app.mall.confirmorder.ConfirmOrderNewActivity;
import com.shop.app.my.Collection;
import com.shop.app.my.beans.ShoppingCartBean;
import com.shop.app.my.beans.ShoppingCartBean_prdouct_list;
import com.shop.app.my.beans.ShoppingCartBean_products;
import com.shop.app.my.beans.ShoppingCartNotice;

import common.app.ActivityRouter;
import common.app.RxBus;
import common.app.base.base.BaseFragment;
import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.model.EventData;
import common.app.base.them.Eyes;
import common.app.mall.util.ToastUtil;
import common.app.my.RxNotice;
import common.app.my.view.MyAlertDialog;
import common.app.my.view.NoDataView;
import common.app.utils.AllUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Cart screen fragment; the base fragment supplies login checks, mActivity and the succeed
 * callback used for spec changes.
 */
public class ShoppingCartFragment extends BaseFragment implements View.OnClickListener {

    private ImageView back;
    private TextView edit;
    private ListView myListView;
    private CheckBox allCheck;
    private Button setTlement;
    private NoDataView noView;
    private View yesView;//全选 编辑计算的整体部分
    private ShoppingCartAdapter adapter;
    private List<ShoppingCartBean_products> allitem = new ArrayList<>();
    private Intent myIntent;
    private LinearLayout editOne;
    private RelativeLayout editTwo;

    /**
     * True means the list is in normal mode and the next tap on the edit button enters edit mode;
     * isEdit(boolean) keeps it as the opposite of the mode it just applied.
     */
    private boolean isEdit = true;
    //结算部分
    private TextView allMoney;
    /**
     * Sum of quantities of ticked rows; settlement only proceeds when it is above zero.
     */
    private int total = 0;
    private String nums = "";//购买数量
    /**
     * Both strings end with a comma, e.g. "2,1," and "7,9,", and the last character is trimmed
     * before they are sent to checkout.
     */
    private String ext_ids = "";//商品主键id
    private DecimalFormat fNum;//double数据精度
    private MyAlertDialog myAlertDialog;
    /**
     * Old spec id and quantity stored by setCart and read back when the spec reply arrives.
     */
    private String product_ext_id = "";
    private String shangpinNum;
    /**
     * Comma-terminated id string built by the delete or favourite button.
     */
    String ids;
    private View view;//全局控件
    private View topview;
    private TabLayout categoryTab;

    /**
     * Replaced by each category reply; its indexes line up with tab positions.
     */
    private List<ShopCarClassBean> classBeans = new ArrayList<>();

    /**
     * Single reply channel handed to every repository call, observed in initEvents.
     */
    public MallBusData<EventData> event = new MallBusData<>();

    private CompositeDisposable mDisposable = new CompositeDisposable();

    private MallApi mApi = new MallApi();

    @Override
    protected boolean isNeedLogin() {
        // Login is only demanded when the fragment is hosted outside the main activity.
        return !ActivityRouter.isInstanceof(getActivity(), "com.app.base.activity.MainActivity");
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.activity_shoppingcart;
    }

    @Override
    protected void initView(View view) {
        topview = view.findViewById(R.id.topview);
        edit = (TextView) view.findViewById(R.id.edit);
        back = (ImageView) view.findViewById(R.id.back);
        myListView = (ListView) view.findViewById(R.id.listview);
        allCheck = (CheckBox) view.findViewById(R.id.all);
        editOne = (LinearLayout) view.findViewById(R.id.one);
        editTwo = (RelativeLayout) view.findViewById(R.id.two);
        allMoney = (TextView) view.findViewById(R.id.allmoney);
        setTlement = (Button) view.findViewById(R.id.settlement);
        this.categoryTab = (TabLayout) view.findViewById(R.id.category_tab);
        yesView = view.findViewById(R.id.yes);
        noView = (NoDataView) view.findViewById(R.id.no);
        view.findViewById(R.id.delete).setOnClickListener(this);
        view.findViewById(R.id.colection).setOnClickListener(this);
        // Status-bar padding is applied in both branches; the window is made translucent and a
        // back button shown only outside the main activity.
        if(ActivityRouter.isInstanceof(getActivity(), "com.app.base.activity.MainActivity")){

            topview.setPadding(0, Eyes.getStatusBarHeight(mActivity), 0, 0);
            back.setVisibility(View.GONE);
        }else{
            back.setVisibility(View.VISIBLE);
            Eyes.setTranslucent(mActivity);
            topview.setPadding(0, Eyes.getStatusBarHeight(mActivity), 0, 0);
        }

        initEvents();
    }

    protected void initEvents() {
        //返回
        back.setOnClickListener((view) -> {
            mActivity.finish();
        });
        //编辑
        edit.setOnClickListener((view) -> {
            // Passing the field in toggles the mode, because isEdit stores the opposite of what it
            // applied.
            isEdit(isEdit);
        });

        noView.setOnNodataViewClickListener(new NoDataView.NodataViewClickListener() {
            @Override
            public void leftClick() {//跳转首页，home
                // Inside the main activity a bus notice is posted instead of starting a new main
                // activity and finishing this one.
                if(ActivityRouter.isInstanceof(getActivity(), ActivityRouter.getMainActivityName())){
                    RxBus.getInstance().post(new RxNotice(17));
                }else {
                    myIntent = ActivityRouter.getMainActivityIntent(mActivity);
                    startActivity(myIntent);
                    mActivity.finish();
                }
            }

            @Override
            public void rightClick() {//收藏跳转
                myIntent = new Intent(getActivity(), Collection.class);
                startActivity(myIntent);
            }
        });

        // Two fixed decimals, e.g. 19.8 becomes "19.80" and 0 becomes "0.00".
        this.fNum = new DecimalFormat("##0.00");
        // The adapter is given this same list object, so the list is updated by clearing and
        // refilling allitem and then notifying.
        this.adapter = new ShoppingCartAdapter(getActivity(), allitem);
        this.myListView.setAdapter(this.adapter);
        this.adapter.setListener(new ShoppingCartAdapter.OnListener() {
            @Override
            public void setNotice() {
                adapter.notifyDataSetChanged();
                // A row tick changed in the adapter, so totals and the select-all box are
                // recalculated.
                setMonryAndTotal();
            }

            @Override
            public void setBg(boolean isAlpha) {
                if (isAlpha) {
                    AllUtils.backgroundAlpha(0.5f, getActivity().getWindow());
                } else {
                    AllUtils.backgroundAlpha(1f, getActivity().getWindow());
                }
            }

            @Override
            public void del(String ids) {
                Delete(ids);
            }
        });
        this.allCheck.setOnClickListener(this);
        this.setTlement.setOnClickListener(this);
        this.categoryTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                int type = 0;
                // Type stays 0 when the tab position has no matching category.
                if (classBeans != null && classBeans.size() > position) {
                    ShopCarClassBean classBean = classBeans.get(position);
                    type = classBean.getType();
                }
                View customView = tab.getCustomView();
                if (customView != null) {
                    ImageView chooseImag = customView.findViewById(R.id.product_choose);
                    chooseImag.setBackgroundResource(R.drawable.shopcar_choose_bg);
                }

                // Ticks are cleared before loading so totals do not carry over from the previous
                // category.
                setChecked(false);

                getList(type);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    ImageView chooseImag = customView.findViewById(R.id.product_choose);
                    chooseImag.setBackgroundResource(R.drawable.shopcar_unchoose_bg);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        event.observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData data) {
                // Status 1 means success; any other status only shows the reply's info text.
                if (data.status == 1) {
                    if (data.data == null) {
                        return;
                    }

                    if (data.tag.equals("shoppingcart_class")) {
                        if (data.data != null) {
                            // initTab rebuilds the tabs from the new categories and loads a list.
                            classBeans = (List<ShopCarClassBean>) data.data;
                            initTab();
                        }
                    } else if (data.tag.equals("shoppingcart_list")) {
                        if (data.data == null) {
                            setMyVisibilitys(false);
                            return;
                        }

                        ShoppingCartBean bean = (ShoppingCartBean) data.data;
                        if (bean != null) {
                            // Cleared in place, not reassigned, because the adapter holds this
                            // list object.
                            allitem.clear();

                            if (bean.getProducts() != null) {
                                allitem.addAll(bean.getProducts());
                            }

                            if (allitem.size() > 0) {
                                edit.setVisibility(View.VISIBLE);
                                setMyVisibilitys(true);
                                adapter.notifyDataSetChanged();
                            } else {
                                edit.setVisibility(View.GONE);
                                setMyVisibilitys(false);
                            }
                        }
                    } else if (data.tag.equals("del_shoppingcart")) {
                        // Ticked rows are removed locally instead of refetching; after each
                        // removal the index and length step back so the element shifted into that
                        // slot is still checked, e.g. ticked rows at 0 and 1 are both removed.
                        int out = allitem.size();
                        for (int i = 0; i < out; i++) {
                            List<ShoppingCartBean_prdouct_list> inList = allitem.get(i).getDelivery_list().get(0).getProduct_list();
                            int len = inList.size();
                            for (int j = 0; j < len; j++) {
                                ShoppingCartBean_prdouct_list _product_list = inList.get(j);
                                if (_product_list.isChildIsChecked()) {
                                    inList.remove(_product_list);
                                    j--;
                                    len--;
                                }
                            }

                            // A group left with no rows is removed the same way, with i and out
                            // stepped back.
                            if (inList.size() == 0) {
                                allitem.remove(i);
                                i--;
                                out--;
                            }
                        }
                        // Leaving edit mode also clears ticks and totals.
                        isEdit(false);
                        ToastUtil.showToast(getString(R.string.caozuo_success));

                        // An emptied cart triggers a category refetch, which reloads the list and
                        // shows the empty view.
                        if (allitem == null || allitem.size() < 1) {
                            ApiMallRepository.getInstance().getShoppingCartClass(event);
                        }
                    } else if (data.tag.equals("edit_shoppingcart")) {
                        if (data.data != null) {
                            isEdit(false);
                            int tabPosition = ShoppingCartFragment.this.categoryTab.getSelectedTabPosition();
                            int type = 0;
                            // getSelectedTabPosition returns -1 when no tab is selected, which
                            // happens when initTab hid the tabs because there were fewer than two
                            // categories. In that case the first category's type is used, or
                            // type 0 when there are none.
                            if (classBeans != null && classBeans.size() > tabPosition && tabPosition != -1) {
                                type = classBeans.get(tabPosition).getType();
                            } else if (classBeans != null && classBeans.size() > 0) {
                                type = classBeans.get(0).getType();
                            }
                            getList(type);
                        }
                    } else if (data.tag.equals("getproduct_guige")) {
                        if (data.data != null) {
                            ProductExtBean bean = (ProductExtBean) data.data;
                            // The edit request carries the stored old spec id and quantity
                            // together with the newly chosen spec id from this reply.
                            setPeid(product_ext_id, shangpinNum, bean.getProduct_ext_id());
                        }
                    }
                }else {
                    ToastUtil.showToast(data.info);
                }
            }
        });
    }


    public static Intent getIntent(Context context) {
        return getEmptyIntent(context, ShoppingCartFragment.class.getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isLogined()){
            //回来之后，将编辑按钮初始化掉
            isEdit(false);

            ApiMallRepository.getInstance().getShoppingCartClass(event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.all) {
            if (allCheck.isChecked()) {
                setChecked(true);
            } else {
                setChecked(false);
            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.delete) {
            // Delete uses product_ext ids; a length above 1 means at least one id plus its
            // trailing comma.
            ids = getIds(false);
            if (ids.length() > 1) {
                showYesNo(0, ids);
            }
        } else if (id == R.id.colection) {
            // Favourites use product ids of the ticked rows.
            ids = getIds(true);
            if (ids.length() > 1) {
                showYesNo(1, ids);
            }
        } else if (id == R.id.settlement) {
            // total above zero means at least one row was ticked, so nums and ext_ids each hold an
            // entry and trimming the last character removes only the comma, e.g. "2,1," becomes
            // "2,1".
            if (total > 0) {
                this.myIntent = new Intent(getActivity(), ConfirmOrderNewActivity.class);
                myIntent.putExtra("nums", nums.substring(0, nums.length() - 1));
                myIntent.putExtra("ext_ids", ext_ids.substring(0, ext_ids.length() - 1));
                myIntent.putExtra("buy_type", 2);
                startActivity(myIntent);
                // Ticks are cleared after leaving for checkout.
                setChecked(false);
            } else {
                ToastUtil.showToast("请选择商品！");
            }
        }
    }

    /**
     * One dialog is reused; its click handler is replaced on every call so Yes acts on this call's
     * type and ids.
     */
    private void showYesNo(int type, String ids) {
        String str;
        if (type == 1) {
            str = "确认收藏选中商品吗?";
        } else {
            str = "确认删除选中商品吗?";
        }
        if (myAlertDialog == null) {
            myAlertDialog = new MyAlertDialog(getActivity(), str);
            myAlertDialog.setTitleGone();
        } else {
            myAlertDialog.setDesc(str);
        }

        myAlertDialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                myAlertDialog.dismiss();
                if (type == 0) {
                    // The trailing comma is trimmed before the request, e.g. "12,15," becomes
                    // "12,15".
                    Delete(ids.substring(0, ids.length() - 1));

                } else {
                    Colection(ids.substring(0, ids.length() - 1));
                }
            }

            @Override
            public void No() {
                myAlertDialog.dismiss();
            }
        });
        myAlertDialog.show();
    }

    /** The ticked rows' product ids (favourites) or their cart ids, the product_ext ids (delete). */
    private String getIds(boolean product) {
        // Empty when nothing is ticked, otherwise each id followed by a comma.
        String ids = "";
        int out = allitem.size();
        for (int i = 0; i < out; i++) {
            // Only the first delivery entry of each group is read, as in every other row loop
            // here.
            List<ShoppingCartBean_prdouct_list> inList = allitem.get(i).getDelivery_list().get(0).getProduct_list();
            int len = inList.size();
            for (int j = 0; j < len; j++) {
                ShoppingCartBean_prdouct_list _product_list = inList.get(j);
                if (_product_list.isChildIsChecked()) {
                    ids += (product ? _product_list.getProduct_id() : _product_list.getProduct_ext_id()) + ",";
                }
            }
        }
        return ids;
    }


    private void initTab() {
        // The tab bar stays hidden unless there are at least two categories.
        categoryTab.removeAllTabs();
        this.categoryTab.setVisibility(View.GONE);
        // With zero or one category no tabs are built and the list loads directly, using the
        // single category's type or 0.
        if (classBeans == null || classBeans.size() < 2) {
            if (classBeans != null && classBeans.size() >= 1) {
                getList(classBeans.get(0).getType());
            } else {
                getList(0);
            }
            return;
        }
        this.categoryTab.setVisibility(View.VISIBLE);

        int size = this.classBeans.size();
        for (int index = 0; index < size; index++) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.shopingcar_class_item, null, false);
            View leftView = view.findViewById(R.id.left_view);
            ImageView chooseImag = view.findViewById(R.id.product_choose);
            TextView categoryNameTx = view.findViewById(R.id.category_name);
            categoryNameTx.setTextColor(getResources().getColorStateList(R.color.shopcar_tab_color));
            chooseImag.setBackgroundResource(R.drawable.shopcar_unchoose_bg);
            categoryNameTx.setText(classBeans.get(index).getName());
            // The first tab starts with the chosen marker; adding the first tab selects it in
            // TabLayout, so the selection listener loads its list.
            if (index == 0) {
                chooseImag.setBackgroundResource(R.drawable.shopcar_choose_bg);
            }
            // The extra left view is shown only on the last tab.
            if (index == classBeans.size() - 1) {
                leftView.setVisibility(View.VISIBLE);
            } else {
                leftView.setVisibility(View.GONE);
            }
            categoryTab.addTab(categoryTab.newTab().setCustomView(view));
        }

        // Up to four tabs share the width; more make the bar scroll.
        if (classBeans.size() <= 4) {
            categoryTab.setTabMode(TabLayout.MODE_FIXED);
        } else {
            categoryTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }


    @Override
    public void succeed(Object data) {
        // A spec-change notice starts the edit chain: spec lookup, then cart edit, then a list
        // reload.
        if (data instanceof ShoppingCartNotice) {
            ShoppingCartNotice str = (ShoppingCartNotice) data;
            setCart(str.product_ext_id, str.chooseid, str.num, str.product_id);
        }
    }

    /**
     * Stores the old spec id and quantity for the spec reply, then requests the product's spec
     * information.
     */
    public void setCart(String product_ext_id, String chooseid, String num, String product_id) {
        this.product_ext_id = product_ext_id;
        this.shangpinNum = num;
        getInfo(product_id, chooseid);
    }

    /**
     * true shows the delete/favourite bar and resets the money text; false shows the settlement
     * bar. Each call marks every group's edit flag, clears all ticks and redraws.
     */
    private void isEdit(boolean isEdit) {
        int out = allitem.size();
        for (int i = 0; i < out; i++) {
            allitem.get(i).setGroupIsEdit(isEdit);
        }
        setChecked(false);

        if (isEdit) {
            editOne.setVisibility(View.GONE);
            editTwo.setVisibility(View.VISIBLE);
            this.isEdit = false;
            edit.setText(getString(R.string.mall_209));
            edit.setTextColor(getResources().getColor(R.color.default_stress_color));
            // Shown as "¥0.00" while editing.
            allMoney.setText("¥" + 0 + ".00");
            setTlement.setText(getString(R.string.mall_jiesuan));

        } else {
            editTwo.setVisibility(View.GONE);
            editOne.setVisibility(View.VISIBLE);
            this.isEdit = true;
            edit.setText(getString(R.string.addr_edit));
            edit.setTextColor(getResources().getColor(R.color.default_text_three_color));
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Ticks or unticks every group and every row, syncs the select-all box, then recalculates
     * totals.
     */
    private void setChecked(boolean isChecked) {
        int out = allitem.size();
        for (int i = 0; i < out; i++) {
            ShoppingCartBean_products product = allitem.get(i);
            product.setGroupIsChecked(isChecked);
            List<ShoppingCartBean_prdouct_list> inList = product.getDelivery_list().get(0).getProduct_list();
            int len = inList.size();
            for (int j = 0; j < len; j++) {
                inList.get(j).setChildIsChecked(isChecked);
            }
        }
        allCheck.setChecked(isChecked);
        setMonryAndTotal();
    }


    /**
     * Rebuilds total, nums and ext_ids from scratch on each call, e.g. rows priced "10" with
     * quantity 2 and "5" with quantity 1, both with score 0, give "¥25.00", total 3 and nums
     * "2,1,".
     */
    public void setMonryAndTotal() {
        total = 0;
        nums = "";
        ext_ids = "";
        float allscore = 0;
        float allsellprice = 0;
        int allselect = 0;
        int out = allitem.size();
        for (int i = 0; i < out; i++) {
            ShoppingCartBean_products product = allitem.get(i);
            if (product.isGroupIsChecked()) {
                allselect++;
            }
            List<ShoppingCartBean_prdouct_list> inList = product.getDelivery_list().get(0).getProduct_list();
            int len = inList.size();
            for (int j = 0; j < len; j++) {
                ShoppingCartBean_prdouct_list _product_list = inList.get(j);
                if (_product_list.isChildIsChecked()) {
                    // Price, score and quantity are stored as strings and parsed for each ticked
                    // row.
                    allsellprice += Float.parseFloat(_product_list.getSell_price()) * Float.parseFloat(_product_list.getTotal_num());
                    allscore += Float.parseFloat(_product_list.getScore()) * Float.parseFloat(_product_list.getTotal_num());
                    //总数量
                    total += Integer.parseInt(_product_list.getTotal_num());
                    nums += _product_list.getTotal_num() + ",";
                    ext_ids += _product_list.getProduct_ext_id() + ",";
                }
            }
        }
        // Score is shown when positive, and the price is added after it only if that is positive
        // too; otherwise only the price is shown.
        if (allscore > 0) {
            allMoney.setText(getString(R.string.mall_sorce) + fNum.format(allscore));
            if (allsellprice > 0) {
                allMoney.setText(getString(R.string.mall_sorce) + fNum.format(allscore) + "¥" + fNum.format(allsellprice));

            }
        } else {
            allMoney.setText("¥" + fNum.format(allsellprice));
        }
        setTlement.setText(getString(R.string.shop_string_48));
        // Select-all is ticked only when every group is ticked and there is at least one group.
        if (allselect == allitem.size() && allselect != 0) {
            allCheck.setChecked(true);
        } else {
            allCheck.setChecked(false);
        }
    }

    //-----------------接口部分----------
    private void getList(int type) {
        if (isLogined()) {
            // The category type is sent as a string and the reply comes back tagged for the list.
            ApiMallRepository.getInstance().getShoppingCartList("" + type, event);
        }
    }

    /**
     * Takes comma-separated product_ext ids, from the dialog or from the adapter's delete
     * callback.
     */
    private void Delete(String product_ext_id) {
        if (!isLogined()) {
            return;
        }
        ApiMallRepository.getInstance().delShoppingCart(product_ext_id, event);
    }

    private void Colection(String favid) {
        Map<String, Object> allParams = new TreeMap<>();
        allParams.put("favType", "0");
        allParams.put("favId", favid + "");
        // The reply is handled on the main thread and only shows a toast on success; the cart list
        // is not reloaded.
        mApi.setFavorite(allParams).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<BaseEntity>(getActivity(), mDisposable) {
                    @Override
                    public void onNexts(BaseEntity data) {
                        if (data.getStatus() == 1) {
                            ToastUtil.showToast(R.string.caozuo_success);
                        }
                    }
                });
    }

    private void setPeid(String product_ext_id, String num, String new_product_ext_id) {
        if (!isLogined()) {
            return;
        }
        // The reply is tagged for the edit branch, which reloads the current category's list.
        ApiMallRepository.getInstance().editShoppingCart(product_ext_id, num, new_product_ext_id, event);
    }

    private void getInfo(String id, String chooseid) {
        if (!isLogined()) {
            return;
        }
        // The reply carries the chosen spec whose id is passed on to setPeid.
        ApiMallRepository.getInstance().getProductGuiGe(id, chooseid, event);
    }

    //展示部分的隐藏和显示
    private void setMyVisibilitys(boolean isList) {
        // true shows the totals bar and edit button; false shows the empty view and hides both.
        if (isList) {
            yesView.setVisibility(View.VISIBLE);
            noView.setVisibility(View.GONE);
            edit.setVisibility(View.VISIBLE);
        } else {
            yesView.setVisibility(View.GONE);
            noView.setVisibility(View.VISIBLE);
            edit.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDisposable != null) {
            // clear leaves the container usable, so a recreated view can add new requests to it.
            mDisposable.clear();
        }

    }
}
