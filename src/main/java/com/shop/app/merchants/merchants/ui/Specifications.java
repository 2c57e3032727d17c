/*
 * Lets a merchant choose spec values for a product category and fill in per-combination fields
 * such as prices and stock, then hands the result back to the calling screen. initData parses any
 * existing spec_value strings into group/value id pairs and requests the price system (response
 * code SHUAXIN). That response builds the field template and both adapters, then requests the
 * category's spec groups (response code TAKE_QR). The spec response re-selects earlier choices and
 * either rebuilds the combination rows with addValueToItem or fills the batch fields with
 * EditNoguige. The OK button collects values from the rows or the batch fields, depending on the
 * switch, and returns them as JSON plus a parcelable list.
 */
package com.shop.app.merchants.merchants.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.merchants.adapter.SpecificationsAdapter;
import com.shop.app.merchants.merchants.adapter.SpecificationsEditAdapter;
import com.shop.app.merchants.merchants.adapter.SpecificationsEdit_Adapter;
import com.shop.app.merchants.merchants.beans.ChooseSpecIdBean;
import com.shop.app.merchants.merchants.beans.SpecAttributeBean;
import com.shop.app.merchants.merchants.beans.SpecificationsBean;
import com.shop.app.merchants.merchants.beans.SpecificationsEditBean;
import com.shop.app.merchants.merchants.beans.SpecificationsFieldBean;
import com.shop.app.merchants.merchants.beans.SpecificationsTiXiBean;
import com.shop.app.merchants.merchants.beans.SpecificationsTopBean;
import com.shop.app.merchants.merchants.ui.releases.Releases;

import common.app.ActivityRouter;
import common.app.base.view.SlideSwitchButton;
import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.interfaces.NoticeListener;
import common.app.my.view.NoDataView;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.TitleBarView;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品规格细节
 */
public class Specifications extends BaseActivity implements View.OnClickListener, BusinessResponse {
    /**
     * listview shows the spec groups with their selectable values; listviews shows one editable
     * row per built combination.
     */
    private NoScrollListView listview, listviews;
    /**
     * Spec groups from the category response; each child is one selectable value carrying its own
     * select flag.
     */
    private List<SpecificationsBean> listdata = new ArrayList<>();
    /**
     * Combination rows; product_id holds "groupId:valueId" or "g1:v1;g2:v2" and is written out as
     * spec_group.
     */
    private List<SpecificationsEditBean> datas = new ArrayList<>();
    /**
     * Per-row field values in the same order as field; index i lines up with datas index i when
     * onClick builds the JSON.
     */
    private List<List<String>> editlist = new ArrayList<>();
    private Intent intent;
    private NoScrollGridView piliangNoScrollGridView;
    private TitleBarView titleBarView;
    private String leimuId;
    /**
     * Field template from the price system response; it is null until that response arrives, and
     * its values double as the batch inputs.
     */
    private List<SpecificationsFieldBean> field;
    private OkHttps httpclient;
    private SlideSwitchButton have_format;
    private SpecificationsAdapter adapter;
    private SpecificationsEditAdapter adapters;
    private String edit_spec, edit_spec_price;
    /**
     * -1 sends a scanned code to the first batch field; any other value is the row position whose
     * first cell receives it.
     */
    private int index;
    /**
     * Serves both as the QR scan request code and as the response code for the category spec list.
     */
    private final int TAKE_QR = 1;
    /**
     * Serves both as the add-spec request code and as the response code for the price system.
     */
    private final int SHUAXIN = 2;
    private ArrayList<SpecAttributeBean> editSpecListBean = new ArrayList<>();//编辑需要的的数据
    private List<ChooseSpecIdBean> editChooseIdList = new ArrayList<>();//编辑选中需要的的数据
    private NoDataView no;
    private ScrollView dataScrollView;
    private SpecificationsEdit_Adapter piliangAdapter;
    private Gson gson = new Gson();
    private boolean isEdit = false;//是否是编辑商品
    private String sell_type;

    @Override
    public int setView() {
        return R.layout.activity_specifications;
    }

    @Override
    protected void initView() {
        super.initView();

        titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        listview = (NoScrollListView) findViewById(R.id.listview);
        listviews = (NoScrollListView) findViewById(R.id.listviews);
        have_format = (SlideSwitchButton) findViewById(R.id.have_format);
        findViewById(R.id.okButton).setOnClickListener(this);

        dataScrollView = (ScrollView) findViewById(R.id.dataScrollView);
        no = (NoDataView) findViewById(R.id.no);
        piliangNoScrollGridView = (NoScrollGridView) findViewById(R.id.piliangNoScrollGridView);
        findViewById(R.id.piliangButton).setOnClickListener(this);

        findViewById(R.id.saomaTextView).setOnClickListener(this);

        // The switch state also picks the OK path: open uses saveListData on the rows, closed uses
        // noGuige on the batch fields.
        have_format.setSlideListener((isOpen, view) -> {
            if (isOpen) {
                listview.setVisibility(View.VISIBLE);
                listviews.setVisibility(View.VISIBLE);
                findViewById(R.id.piliangButton).setVisibility(View.VISIBLE);
            } else {
                listview.setVisibility(View.GONE);
                listviews.setVisibility(View.GONE);
                findViewById(R.id.piliangButton).setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        intent = getIntent();
        leimuId = intent.getStringExtra("id");
        isEdit = intent.getBooleanExtra("isEdit", false);
        sell_type = intent.getStringExtra("sell_type");
        // Replaces the empty list from the field initializer; getParcelableArrayListExtra returns
        // null when the extra is absent.
        editSpecListBean = intent.getParcelableArrayListExtra("edit_spec_price");
        LogUtil.d("logN", leimuId + "        " + gson.toJson(editSpecListBean));

        if (editSpecListBean != null && editSpecListBean.size() > 0) {
            for (int i = 0; i < editSpecListBean.size(); i++) {
                String spec_value = editSpecListBean.get(i).getSpec_value();//格式为10001:1100000;90090:110001
                if (!TextUtils.isEmpty(spec_value)) {
                    // Each "group:value" part becomes one pair, so "10001:1100000;90090:110001"
                    // yields (10001, 1100000) and (90090, 110001); the spec response later uses
                    // these pairs to re-select values.
                    String[] ids = spec_value.split(";");//10001:1100000;90090:110001
                    for (int j = 0; j < ids.length; j++) {
                        ChooseSpecIdBean bean = new ChooseSpecIdBean();
                        String[] split = ids[j].split(":");//10001:1100000
                        // A part without a colon still adds a bean, with pId and cid left unset.
                        if (split.length >= 2) {
                            bean.setpId(split[0]);
                            bean.setCid(split[1]);
                        }

                        editChooseIdList.add(bean);
                    }
                }

            }
        }

        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {//添加规格

                // On RESULT_OK, onActivityResult calls getJiaGeTiXi, which reloads the fields and
                // then the spec groups.
                Intent it = new Intent(Specifications.this, AddCommoditySpecification.class);
                it.putExtra("id", leimuId);
                startActivityForResult(it, SHUAXIN);

            }
        });
        adapter = new SpecificationsAdapter(this, listdata);
        listview.setAdapter(adapter);
        // Every check change rebuilds all combination rows from the current selections.
        adapter.setNotice(new NoticeListener() {
            @Override
            public void setEdit(int position) {
            }

            @Override
            public void setDelete(int position) {
            }

            @Override
            public void setChecked(int position) {
                addValueToItem();
            }
        });

        httpclient = new OkHttps(this);
        // Network responses arrive in OnMessageResponse, keyed by the code passed to httppost.
        httpclient.addResponseListener(this);
        intent = getIntent();

        // Only the price system is requested here; the spec groups are requested from its
        // response, because addValueToItem needs field and adapters to exist first.
        getJiaGeTiXi();

    }

    /**
     * 编辑无规格商品：关闭规格开关，用第一条数据填充批量字段
     */
    private void EditNoguige() {

        // A closed switch makes the OK button take the noGuige path.
        have_format.setDefaultState(false);

        listview.setVisibility(View.GONE);
        listviews.setVisibility(View.GONE);
        findViewById(R.id.piliangButton).setVisibility(View.GONE);
        if (editSpecListBean != null && editSpecListBean.size() > 0) {
            // Only the first stored entry is used, since a product without specs has a single row.
            SpecAttributeBean specAttributeBean = editSpecListBean.get(0);
            // Matches each field by its key, so a field "stock" receives getStock(); fields with
            // other keys keep their current value.
            for (int i = 0; i < field.size(); i++) {
                String fieldName = field.get(i).getField();

                if ("product_no".equals(fieldName)) {
                    field.get(i).setValue(specAttributeBean.getProduct_no());
                }
                if ("supply_price".equals(fieldName)) {
                    field.get(i).setValue(specAttributeBean.getSupply_price());
                }
                if ("sell_price".equals(fieldName)) {
                    field.get(i).setValue(specAttributeBean.getSell_price());

                }
                if ("market_price".equals(fieldName)) {
                    field.get(i).setValue(specAttributeBean.getMarket_price());

                }
                if ("pv".equals(fieldName)) {
                    field.get(i).setValue(specAttributeBean.getPv());
                }
                if ("coupon".equals(fieldName)) {
                    field.get(i).setValue(specAttributeBean.getCoupon());

                }
                if ("product_weight".equals(fieldName)) {
                    field.get(i).setValue(specAttributeBean.getProduct_weight());

                }
                if ("asset_price".equals(fieldName)) {
                    field.get(i).setValue(specAttributeBean.getAsset_price());

                }
                if ("stock".equals(fieldName)) {
                    field.get(i).setValue(specAttributeBean.getStock());

                }
                if ("delivery_price".equals(fieldName)) {
                    field.get(i).setValue(specAttributeBean.getDelivery_price());
                }

                field.get(i).setValue(field.get(i).getValue());
            }

            // Redraws the batch grid so the restored values appear in its inputs.
            piliangAdapter.notifyDataSetChanged();

        }

    }

    /**
     * 不存在规格 设定固定一条数据
     */
    private boolean noGuige() {
        // Builds one placeholder row with empty name and id, so onClick emits exactly one JSON
        // object from the batch values.
        datas.clear();
        SpecificationsEditBean bean = new SpecificationsEditBean();
        bean.setProduct_name("");
        bean.setProduct_id("");
        datas.add(bean);
        editlist.clear();
        List<String> e = new ArrayList<>();
        int listSize = field.size();
        for (int j = 0; j < listSize; j++) {
            // A field with require "1" and an empty value stops here with a toast; editlist is
            // then left holding no row.
            if (TextUtils.isEmpty(field.get(j).getValue()) && "1".equals(field.get(j).getRequire())) {
                toast(field.get(j).getName() + "未填写！");
                return false;
            }
            e.add(field.get(j).getValue());

        }
        editlist.add(e);
        return true;
    }

    /**
     * Turns the checked values into rows in datas, copying the field template into each, and
     * refills rows that match earlier data from editSpecListBean.
     */
    public void addValueToItem() {
        //规格值数据list
        List<SpecificationsEditBean> value_list = new ArrayList<>();

        // Each checked value becomes a bean carrying its group name, group id, value name and
        // value id.
        for (int i = 0, size_i = listdata.size(); i < size_i; i++) {
            List<SpecificationsTopBean> mList = listdata.get(i).getChild();
            for (int j = 0, size_j = mList.size(); j < size_j; j++) {
                if (mList.get(j).isSelect()) {
                    SpecificationsEditBean bean = new SpecificationsEditBean();
                    bean.setSpec_group_name(listdata.get(i).getName());
                    bean.setSpec_group_id(listdata.get(i).getId());
                    bean.setProduct_name(mList.get(j).getName());
                    bean.setProduct_id(mList.get(j).getId());

                    List<SpecificationsFieldBean> list = new ArrayList<>();

                    // Copies every template field into a new object, so each row holds its own
                    // values and the batch inputs stay separate.
                    for (SpecificationsFieldBean field : field) {
                        SpecificationsFieldBean fields = new SpecificationsFieldBean();
                        fields.setEdit(field.getEdit());
                        fields.setField(field.getField());
                        fields.setName(field.getName());
                        fields.setRequire(field.getRequire());
                        fields.setValue(field.getValue());
                        list.add(fields);
                    }
                    bean.setField(list);

                    value_list.add(bean);
                } else {
                    // An unchecked value drops earlier entries whose spec_value equals
                    // "groupId:valueId", so a restored single-group value is not reapplied after
                    // it is deselected.
                    if (editSpecListBean.size() > 0) {
                        for (int j1 = 0; j1 < editSpecListBean.size(); j1++) {//编辑之前的数据
                            if ((listdata.get(i).getId() + ":" + mList.get(j).getId()).equals(editSpecListBean.get(j1).getSpec_value())) {
                                editSpecListBean.remove(j1);
                            }
                        }

                    }
                }
            }
        }

        //二维数组
        datas.clear();
        // Pairs each value with every later value from a different group, so each row combines
        // exactly two values. With a1, a2 in group A and b1 in group B, this gives rows a1,b1 and
        // a2,b1.
        for (int i = 0; i < value_list.size(); i++) {
            SpecificationsEditBean value_bean_i = value_list.get(i);
            for (int j = i; j < value_list.size(); j++) {
                SpecificationsEditBean value_bean_j = value_list.get(j);
                if (!value_bean_i.getSpec_group_id().equals(value_bean_j.getSpec_group_id())) {
                    Log.d("xccv", "(" + i + "," + j + ")" + value_bean_i.hashCode() + "," + value_bean_i.getField().hashCode());
                    SpecificationsEditBean mBean = new SpecificationsEditBean();
                    mBean.setProduct_name(value_bean_i.getProduct_name() + "," + value_bean_j.getProduct_name());
                    // Uses the same "g:v;g:v" format that initData parses, so the match below can
                    // find earlier rows; the order follows selection order, and "A:a1;B:b1" does
                    // not match "B:b1;A:a1".
                    mBean.setProduct_id(value_bean_i.getSpec_group_id() + ":" + value_bean_i.getProduct_id() + ";" + value_bean_j.getSpec_group_id() + ":" + value_bean_j.getProduct_id());

                    List<SpecificationsFieldBean> list = new ArrayList<>();
                    for (SpecificationsFieldBean field : field) {
                        SpecificationsFieldBean fields = new SpecificationsFieldBean();
                        fields.setEdit(field.getEdit());
                        fields.setField(field.getField());
                        fields.setName(field.getName());
                        fields.setRequire(field.getRequire());
                        fields.setValue(field.getValue());
                        list.add(fields);

                    }
                    mBean.setField(list);
                    datas.add(mBean);
                }

            }
        }

        // Restores earlier values by exact match of spec_value against a row id, then copies each
        // known field key from that entry into the row's own field copies.
        if (editSpecListBean.size() > 0) {
            for (int j = 0; j < datas.size(); j++) {
                for (int k = 0; k < editSpecListBean.size(); k++) {
                    if (editSpecListBean.get(k).getSpec_value().equals(datas.get(j).getProduct_id())) {
                        for (int h = 0; h < datas.get(j).getField().size(); h++) {
                            String fieldName = datas.get(j).getField().get(h).getField();
                            if ("product_no".equals(fieldName)) {
                                Log.d("xccc", datas.get(j).getField().hashCode() + "data(" + j + ")(" + h + ")=(" + k + ")"  + editSpecListBean.get(k).getProduct_no());
                                datas.get(j).getField().get(h).setValue(editSpecListBean.get(k).getProduct_no());
                            }
                            if ("supply_price".equals(fieldName)) {
                                datas.get(j).getField().get(h).setValue(editSpecListBean.get(k).getSupply_price());
                            }
                            if ("sell_price".equals(fieldName)) {
                                datas.get(j).getField().get(h).setValue(editSpecListBean.get(k).getSell_price());

                            }
                            if ("market_price".equals(fieldName)) {
                                datas.get(j).getField().get(h).setValue(editSpecListBean.get(k).getMarket_price());

                            }
                            if ("pv".equals(fieldName)) {
                                datas.get(j).getField().get(h).setValue(editSpecListBean.get(k).getPv());
                            }
                            if ("coupon".equals(fieldName)) {
                                datas.get(j).getField().get(h).setValue(editSpecListBean.get(k).getCoupon());

                            }
                            if ("product_weight".equals(fieldName)) {
                                datas.get(j).getField().get(h).setValue(editSpecListBean.get(k).getProduct_weight());

                            }
                            if ("asset_price".equals(fieldName)) {
                                datas.get(j).getField().get(h).setValue(editSpecListBean.get(k).getAsset_price());

                            }

                            if ("stock".equals(fieldName)) {
                                datas.get(j).getField().get(h).setValue(editSpecListBean.get(k).getStock());

                            }
                            if ("delivery_price".equals(fieldName)) {
                                datas.get(j).getField().get(h).setValue(editSpecListBean.get(k).getDelivery_price());
                            }
                        }

                    }
                }

            }

        }

        // No pair was formed because every checked value sits in one group, or nothing is checked;
        // each checked value then becomes its own row with id "group:value", such as "A:a1".
        if (datas.size() == 0) {
            for (int i = 0, max = value_list.size(); i < max; i++) {
                SpecificationsEditBean bean = value_list.get(i);
                bean.setProduct_name(bean.getProduct_name());
                bean.setProduct_id(bean.getSpec_group_id() + ":" + bean.getProduct_id());
                datas.add(bean);
            }

            // Same restore as above, now for single-value rows.
            if (editSpecListBean.size() > 0) {
                for (int j = 0; j < datas.size(); j++) {
                    for (int k = 0; k < editSpecListBean.size(); k++) {
                        if (editSpecListBean.get(k).getSpec_value().equals(datas.get(j).getProduct_id())) {
                            for (int h = 0; h < datas.get(j).getField().size(); h++) {
                                String fieldName = datas.get(j).getField().get(h).getField();
                                if ("product_no".equals(fieldName)) {
                                    datas.get(j).getField().get(h).setValue(editSpecListBean.get(k).getProduct_no());
                                }
                                if ("supply_price".equals(fieldName)) {
                                    datas.get(j).getField().get(h).setValue(editSpecListBean.get(k).getSupply_price());
                                }
                                if ("sell_price".equals(fieldName)) {
                                    datas.get(j).getField().get(h).setValue(editSpecListBean.get(k).getSell_price());

                                }
                                if ("market_price".equals(fieldName)) {
                                    datas.get(j).getField().get(h).setValue(editSpecListBean.get(k).getMarket_price());

                                }
                                if ("pv".equals(fieldName)) {
                                    datas.get(j).getField().get(h).setValue(editSpecListBean.get(k).getPv());
                                }
                                if ("coupon".equals(fieldName)) {
                                    datas.get(j).getField().get(h).setValue(editSpecListBean.get(k).getCoupon());

                                }
                                if ("product_weight".equals(fieldName)) {
                                    datas.get(j).getField().get(h).setValue(editSpecListBean.get(k).getProduct_weight());

                                }
                                if ("asset_price".equals(fieldName)) {
                                    datas.get(j).getField().get(h).setValue(editSpecListBean.get(k).getAsset_price());

                                }

                                if ("stock".equals(fieldName)) {
                                    datas.get(j).getField().get(h).setValue(editSpecListBean.get(k).getStock());

                                }
                                if ("delivery_price".equals(fieldName)) {
                                    datas.get(j).getField().get(h).setValue(editSpecListBean.get(k).getDelivery_price());
                                }
                            }

                        }
                    }

                }

            }


        }

        // Redraws the combination list; adapters is created in the price system response.
        adapters.notifyDataSetChanged();
    }

    /**
     * 切换数据页面与无数据页面
     */
    private void setmyVisibilitys(boolean a) {
        // true shows the data scroll area; false shows the no-data view.
        if (a) {
            dataScrollView.setVisibility(View.VISIBLE);
            no.setVisibility(View.GONE);
        } else {
            dataScrollView.setVisibility(View.GONE);
            no.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.okButton) {
            boolean isok = false;
            // Collects the values into editlist and checks required fields; a false result keeps
            // the screen open.
            if (have_format.isOpen()) {
                isok = saveListData();
            } else {
                isok = noGuige();
            }

            if (isok) {
                // Builds one object per row, with field keys mapped to editlist values plus
                // spec_group_name and spec_group. For example, one row with a single field "stock"
                // holding "5" gives
                // {"stock":"5","spec_group_name":"Red,L","spec_group":"A:a1;B:b1"}.
                JSONArray array = new JSONArray();
                try {
                    for (int i = 0, size = datas.size(); i < size; i++) {
                        JSONObject obj = new JSONObject();
                        for (int j = 0, field_size = field.size(); j < field_size; j++) {
                            obj.put(field.get(j).getField(), editlist.get(i).get(j));
                        }
                        obj.put("spec_group_name", datas.get(i).getProduct_name());
                        obj.put("spec_group", datas.get(i).getProduct_id());
                        array.put(obj);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String json = array.toString();
                intent = new Intent(this, Releases.class);
                intent.putExtra("spec_price", json);
                Log.i("logN", json);

                editSpecListBean.clear();
                // Re-parses the same JSON into SpecAttributeBean objects, so the caller also
                // receives the rows as a parcelable list.
                editSpecListBean = gson.fromJson(json, new TypeToken<ArrayList<SpecAttributeBean>>() {
                }.getType());

                // An entry whose spec_value came out empty takes its spec_group string, which
                // keeps the "g:v" id available for the next edit.
                for (int i = 0; i < editSpecListBean.size(); i++) {
                    if (TextUtils.isEmpty(editSpecListBean.get(i).getSpec_value())) {
                        editSpecListBean.get(i).setSpec_value(editSpecListBean.get(i).getSpec_group());
                    }
                }

                Log.i("logN", gson.toJson(editSpecListBean));
                intent.putParcelableArrayListExtra("spec_price_value", editSpecListBean);

                // Hands both extras back to the screen that started this one, then closes.
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (v.getId() == R.id.piliangButton) {
            // Copies batch field j into field j of every row; this relies on each row's field list
            // being copied from field in the same order.
            if (datas.size() > 0) {
                for (int i = 0, size = datas.size(); i < size; i++) {
                    for (int j = 0, field_size = field.size(); j < field_size; j++) {
                        datas.get(i).getField().get(j).setValue(field.get(j).getValue());
                    }
                }
                adapters.notifyDataSetChanged();
            } else {
                // The toast appears only when specs are on; with them off, an empty row list is
                // expected.
                if (have_format.isOpen()) toast("请选择规格！");
            }

        } else if (v.getId() == R.id.saomaTextView) {
            // -1 routes the scan result to the first batch field in onActivityResult.
            this.index = -1;
            Intent it = ActivityRouter.getStrContentActivity(this, "common.app.im.ui.fragment.qrcode.QRCodeFragment", "content");
            startActivityForResult(it, TAKE_QR);
        }
    }

    @Override
    public void OnMessageResponse(int what, String text) {
        // An empty response body is ignored for every code.
        if (TextUtils.isEmpty(text)) return;
        switch (what) {
            // Price system response: builds the batch grid and a fresh row adapter, clears rows,
            // then requests the spec groups, so this case always runs before the spec list
            // arrives.
            case SHUAXIN:
                SpecificationsTiXiBean specificationsTiXiBean = httpclient.getGson().fromJson(text, new TypeToken<SpecificationsTiXiBean>() {
                }.getType());
                field = specificationsTiXiBean.getField();

                piliangAdapter = new SpecificationsEdit_Adapter(this, field, false);
                piliangNoScrollGridView.setAdapter(piliangAdapter);
                datas.clear();
                // Row adapter over the shared datas list; isEdit is passed through to it.
                adapters = new SpecificationsEditAdapter(this, datas, isEdit);//商品二维数据
                adapters.setNotice(new NoticeListener() {
                    @Override
                    public void setEdit(int position) {
                        // A row's scan button stores its position, so the result lands in that
                        // row's first cell.
                        index = position;
                        Intent it = ActivityRouter.getStrContentActivity(Specifications.this, "common.app.im.ui.fragment.qrcode.QRCodeFragment", "content");
                        startActivityForResult(it, TAKE_QR);
                    }


                    @Override
                    public void setDelete(int position) {
                    }

                    @Override
                    public void setChecked(int position) {
                    }
                });
                listviews.setAdapter(adapters);

                getGuiGe(leimuId);
                break;
            // Category spec groups response.
            case TAKE_QR://分类规格列表
                List<SpecificationsBean> listTems = httpclient.getGson().fromJson(text, new TypeToken<List<SpecificationsBean>>() {
                }.getType());
                listdata.clear();
                if (listTems != null) {
                    setmyVisibilitys(true);
                    listdata.addAll(listTems);

                    // Re-selects earlier values: a pair (10001, 1100000) marks the child with id
                    // 1100000 in group 10001.
                    for (int a = 0; a < listdata.size(); a++) {

                        for (int b = 0; b < editChooseIdList.size(); b++) {
                            if (listdata.get(a).getId().equals(editChooseIdList.get(b).getpId())) {

                                for (int c = 0; c < listdata.get(a).getChild().size(); c++) {
                                    SpecificationsTopBean specificationsTopBean = listdata.get(a).getChild().get(c);
                                    if (editChooseIdList.get(b).getCid().equals(specificationsTopBean.getId())) {
                                        specificationsTopBean.setSelect(true);

                                    }
                                }
                            }
                        }

                    }

                    //规格值数据list
                    if (!(editSpecListBean != null && editSpecListBean.size() > 0 && TextUtils.isEmpty(editSpecListBean.get(0).getSpec_value()))) {
                        // Stored data whose first entry has an empty spec_value marks a product
                        // without specs, which goes to EditNoguige; otherwise rows are built only
                        // when both fields and groups exist.
                        if (field.size() > 0 && listdata.size() > 0) addValueToItem();
                    } else {
                        EditNoguige();//编辑无规格商品
                    }

                    adapter.notifyDataSetChanged();
                } else {
                    // A null list shows the no-data view in place of the form.
                    setmyVisibilitys(false);
                }

                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A spec was added, so the price system and then the spec groups are loaded again.
                case SHUAXIN:
                    getJiaGeTiXi();
                    break;
                case TAKE_QR://扫二维码
                    // The scan screen returns its text under the "content" key.
                    String content = data.getExtras().getString("content");
                    // -1 writes into the first batch field's value and redraws the batch grid.
                    if (-1 == index) {
                        field.get(0).setValue(content);
                        piliangAdapter.notifyDataSetChanged();
                    } else {
                        // 获得要修改的视图
                        View view = listviews.getChildAt(index);
                        GridView gridView = (GridView) view.findViewById(R.id.gridview);
                        View view1 = gridView.getChildAt(0);
                        EditText editEditText = (EditText) view1.findViewById(R.id.editEditText);
                        editEditText.setText(content);
                    }
                    break;

                default:
                    break;
            }
        }
    }


    private void getGuiGe(String leimuId) {
        // Posts the category id; the response arrives in OnMessageResponse under TAKE_QR.
        String[] orderKey = {"category_id"};
        String[] orderValues = {leimuId};
        httpclient.httppost(Common.FENLEIGUIGE,
                httpclient.getCanshuPaixu(orderKey, orderValues), true, TAKE_QR);


    }

    /**
     * 获取价格体系
     */
    private void getJiaGeTiXi() {
        // The operate type sent depends on isEdit: "edit" when editing, "add" otherwise.
        String operate_type = isEdit ? "edit" : "add";
        String[] orderKey = {"sell_type", "operate_type"};
        String[] orderValues = {sell_type, operate_type};
        httpclient.httppost(Common.GETJIAGETIXI,
                httpclient.getCanshuPaixu(orderKey, orderValues), true, SHUAXIN);

    }


    /**
     * 获取grideview中的值
     */
    private boolean saveListData() {
        // Reads values straight from the on-screen row views, row i from child i and field j from
        // grid cell j, so typed text wins over the datas beans.
        editlist.clear();
        for (int i = 0, size = datas.size(); i < size; i++) {
            // 获得要修改的视图
            View view = listviews.getChildAt(i);
            GridView gridView = view.findViewById(R.id.gridview);
            List<String> list = new ArrayList<>();
            for (int j = 0, field_size = field.size(); j < field_size; j++) {
                View view1 = gridView.getChildAt(j);
                EditText editEditText = view1.findViewById(R.id.editEditText);
                // An empty, trimmed value in a field with require "1" stops the save with a toast
                // naming that field.
                if (TextUtils.isEmpty(editEditText.getText().toString().trim()) && "1".equals(field.get(j).getRequire())) {
                    toast(field.get(j).getName() + "未填写！");
                    return false;
                }
                list.add(editEditText.getText().toString().trim());
            }
            editlist.add(list);
        }

        // Specs switched on with no rows built fail here, so an empty spec list is never returned.
        if (editlist.size() == 0) {
            toast("信息不能为空！");
            return false;
        }
        return true;
    }
}
