/*
 * Shows a report screen with a header image and name taken from the launching intent, today's
 * income and order count, a line chart fed from income_week, and a grid of seven figures. initData
 * binds an empty grid adapter, registers for responses, sends the report request and sets the
 * chart colours. Each non-null reply is parsed into an OperationReportBean, which feeds the two
 * text fields, initDataPageView for the chart and getColumn for the grid.
 */
package com.shop.app.merchants.merchants.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.merchants.adapter.OperationReportAdapter;
import com.shop.app.merchants.merchants.beans.BusinessColumnBeans;
import com.shop.app.merchants.merchants.beans.OperationReportBean;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.view.CircularImage;
import common.app.pojo.PageViewData;
import common.app.ui.view.LineChartView;
import common.app.ui.view.TitleBarView;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OperationReport extends BaseActivity implements View.OnClickListener, BusinessResponse {
    private TitleBarView titleBarView;
    private Intent intent;
    private GridView gridview;
    private OkHttps httpclient;
    //图表控件
    private LineChartView mLineChartView;
    private List<PageViewData> mDataPageView;
    private List<BusinessColumnBeans> column;//表格数据
    private OperationReportAdapter adapter;//表格适配器
    private CircularImage headimg;
    private TextView nameTextView;
    private TextView jineTextView;
    private TextView dingdanTextView;


    @Override
    public int setView() {
        return R.layout.activity_operationreport;
    }

    @Override
    protected void initView() {
        super.initView();

        titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        gridview = (GridView) findViewById(R.id.content_view);
        mLineChartView = (LineChartView) findViewById(R.id.line_chart_view);
        headimg = (CircularImage) findViewById(R.id.headimg);
        nameTextView = (TextView) findViewById(R.id.nameTextView);
        jineTextView = (TextView) findViewById(R.id.jineTextView);
        dingdanTextView = (TextView) findViewById(R.id.dingdanTextView);
    }

    @Override
    protected void initData() {
        super.initData();

        intent = getIntent();
        GlideUtil.showImg(this,intent.getStringExtra("img"),headimg);
        nameTextView.setText(intent.getStringExtra("name"));

        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {

            @Override
            public void rightClick() {
            }

            @Override
            public void leftClick() {
                finish();
            }
        });
        // The adapter is built on this list, and getColumn later refills this same list object
        // instead of replacing it.
        column = new ArrayList<>();
        adapter = new OperationReportAdapter(this, column);

        gridview.setAdapter(adapter);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {
            }
        });
        // The only request is sent with flag 1, and its reply arrives in OnMessageResponse.
        httpclient = new OkHttps(this);
        httpclient.addResponseListener(this);
        getBaoBiaoInfo();




        // This list must exist before a reply reaches initDataPageView, which clears and refills
        // it.
        mDataPageView = new ArrayList<>();
        // Eight colours are passed in a fixed order, and each inline note names the role of the
        // colour at that position.
        mLineChartView.setPaints(Color.argb(0XFF, 225, 250, 250),//坐标颜色
                Color.argb(0xFF, 234, 234, 250),//背景颜色
                Color.argb(0XFF, 74, 208, 204),//网格颜色
                Color.argb(0XFF, 105, 210, 249),//点击后柱状背景
                Color.argb(0xFF, 203, 203, 203),//竖线颜色
                Color.argb(0xFF, 255, 255, 255),//白点颜色
                Color.argb(0xFF, 105, 210, 249),//线颜色
                Color.argb(0xFF, 105, 210, 249));//网格内斜线颜色
    }
    private void getColumn(OperationReportBean bean){
        // Clears and rebuilds the seven cells in a fixed order, each pairing a label string, an
        // icon and one bean figure turned into text by string concatenation; notifyDataSetChanged
        // then redraws the grid from the refilled list.
        column.clear();
        column.add(new BusinessColumnBeans("",getString(R.string.app_string_314),R.mipmap.yunyingbaobiao1,""+bean.getBrowse_product_today()));
        column.add(new BusinessColumnBeans("",getString(R.string.app_string_315),R.mipmap.yunyingbaobiao2,""+bean.getFavorite_today()));
        column.add(new BusinessColumnBeans("",getString(R.string.app_string_316),R.mipmap.yunyingbaobiao3,""+bean.getCart_today()));
        column.add(new BusinessColumnBeans("",getString(R.string.app_string_317),R.mipmap.yunyingbaobiao5,""+bean.getWait_pay()));
        column.add(new BusinessColumnBeans("",getString(R.string.app_string_318),R.mipmap.yunyingbaobiao6,""+bean.getWait_send()));
        column.add(new BusinessColumnBeans("",getString(R.string.app_string_319),R.mipmap.yunyingbaobiao7,""+bean.getIncome_yestoday()));
        column.add(new BusinessColumnBeans("",getString(R.string.app_string_320),R.mipmap.yunyingbaobiao8,""+bean.getIncome_today()));
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化图表数据
     */
    private void initDataPageView(Map<String,String>map) {
        mDataPageView.clear();
        Set<String> keys = map.keySet();
        // One point per map entry, in the order the key set yields; for example key "Mon" with
        // value "12.5" becomes a point of height 12.5 labelled Mon. A value that is not a number
        // makes Float.parseFloat throw NumberFormatException.
        for (String key: keys){
            System.out.println("key:" + key);
            System.out.println(map.get(key).toString());
            mDataPageView.add(new PageViewData(0,Float.parseFloat(map.get(key).toString()), key)); // 有第一个参数的构造函数-->横坐标数据  纵坐标数据  显示的名称
        }


        mLineChartView.setDataTotal(mDataPageView);
    }

    @Override
    public void OnMessageResponse(int flag, String jo) {
        // There is no flag check, so every non-null reply is read as a report; this matches the
        // single request sent with flag 1.
        if (jo != null) {
            OperationReportBean bean = httpclient.getGson().fromJson(jo, new TypeToken<OperationReportBean>() {
            }.getType());
            // Prefixing with "" turns the numeric figures into text for setText.
            jineTextView.setText(""+bean.getIncome_today());
            dingdanTextView.setText(""+bean.getOrder_today());

            initDataPageView(bean.getIncome_week());
            getColumn(bean);
        }
    }
    /**
     * 请求网络拿到所有的数据
     */

    private void getBaoBiaoInfo() {
        httpclient.httppost(Common.SHANGJIASHUJUBAOBIAO, httpclient.getCanshuPaixu(), true, 1);
    }


    @Override
    public void onClick(View arg0) {
    }

}
