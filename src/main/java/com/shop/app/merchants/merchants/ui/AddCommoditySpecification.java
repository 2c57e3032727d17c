/*
 * Lets the merchant enter a product specification name and its values, then posts them for the
 * category id received in the launching intent. The list has a fixed layout: entry 0 is the
 * specification name and every later entry is one value. It starts with two entries and grows by
 * one per tap on the add button. The title bar's right button checks that no entry is empty, then
 * sends the request. Any non-null reply closes the screen with RESULT_OK.
 */
package com.shop.app.merchants.merchants.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.merchants.adapter.AddCommoditySpecificationAdapter;

import common.app.mall.BaseActivity;
import common.app.mall.util.ToastUtil;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加商品规格
 *
 */
public class AddCommoditySpecification extends BaseActivity implements View.OnClickListener, BusinessResponse {

    private TitleBarView titleBarView;//标题
    private ListView listview;//规格值列表
    private AddCommoditySpecificationAdapter adapter;//适配器
    /**
     * The adapter is given this same list, so entries added here show in the list view once it is
     * notified.
     */
    private List<String> listdata = new ArrayList<>();//规格值集合
    private OkHttps httpclient;//网络框架
    private String leimuId;//类目id

    @Override
    public int setView() {
        return R.layout.activity_addcommodityspecification;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarView =  findViewById(R.id.title_bar);
        listview =  findViewById(R.id.listview);
        findViewById(R.id.zengjiaButton).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        leimuId = getIntent().getStringExtra("id");
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                if (isOK()){
                    addData();
                }else {
                    toast("不能为空！");
                }
            }
        });
        listdata.add("");
        listdata.add("");
        adapter = new AddCommoditySpecificationAdapter(this,listdata);
        listview.setAdapter(adapter);
        httpclient = new OkHttps(this);
        httpclient.addResponseListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.zengjiaButton){//增加
            // Adding is allowed while the size is at most 10, so the list tops out at 11 entries:
            // one name plus 10 values.
            if (listdata.size() > 10){
                ToastUtil.showToast("最多增加10个规格值");
            }else{
                listdata.add("");
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 添加商品规格
     */
    private void addData(){
        List<String> list = new ArrayList<>();
        list.addAll(listdata);
        // Dropping index 0 takes the name out, which leaves only the values.
        list.remove(0);
        String str = list.toString();
        // List.toString gives "[Red, Blue]", and cutting off the first and last characters leaves
        // "Red, Blue". That comma-and-space joined string is sent as spec_value_data.
        String guige = str.substring(1,str.length()-1);
        String[] key = {"spec_name","spec_value_data","cid"};
        String[] values = {listdata.get(0),guige,leimuId};
        httpclient.httppost(Common.CHARUGUIGE,httpclient.getCanshuPaixu(key,values),true,1);
    }

    @Override
    public void OnMessageResponse(int ServerNumber, String json) {
        // Any non-null reply counts as success. The body is not inspected.
        if (json != null){
            toast("操作成功！");
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 所有规格名称和规格值是否都不为空
     */
    private boolean isOK(){
        boolean isOK = false;
        int size = listdata.size();
        for(int i=0;i<size;i++){
            // Returns false at the first null or empty entry. The name counts as well as the
            // values.
            if (TextUtils.isEmpty(listdata.get(i))){
                return isOK;
            }
        }
        isOK = true;
        return isOK;
    }
}
