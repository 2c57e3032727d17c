/*
 * Lets the user pick delivery regions and sends the choice back to the calling screen as a result.
 * A fixed "all" entry heads the top-level list, followed by the regions loaded through
 * RegionViewModel. Tapping a region fills the second list with that region's children. getCanShu
 * then reads the tapped region and the flagged provinces or cities, builds a comma-joined code
 * string and a matching display string, and returns them to AddLogisticsCost under the extras
 * "name" and "uiname".
 */
package com.shop.app.merchants.merchants.ui.Region;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.Observer;

import com.shop.app.merchants.R;
import com.shop.app.merchants.databinding.ActivityRegionBinding;
import com.shop.app.merchants.merchants.adapter.RegiongridAdapter;
import com.shop.app.merchants.merchants.adapter.YunShengAdapter;
import com.shop.app.merchants.merchants.beans.RegionBean;
import com.shop.app.merchants.merchants.ui.addlogisticscost.AddLogisticsCost;

import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区界面
 */
public class Region extends BaseActivity<RegionViewModel, ActivityRegionBinding> implements View.OnClickListener {


    private RegiongridAdapter adapter;//大区域
    private YunShengAdapter adapters;//某个地区具体的省或者市
    /**
     * Region beans as received from the server; index i here matches index i+1 in daqulist because
     * of the leading "all" entry.
     */
    private List<RegionBean> jsondata = new ArrayList<>();//全部区域数据
    private List<RegionBean> daqulist = new ArrayList<>();//大区域数据
    /**
     * Holds the same child bean objects as the chosen region, so the selection flags on those
     * objects are what getCanShu reads.
     */
    private List<RegionBean> groupData = new ArrayList<>();//二级列表数据
    private int expandFlag = -1;//控制列表的展开

    @Override
    public void initView(View view) {
        super.initView(view);
        mBinding.preservationButton.setOnClickListener(this);
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // The "all" entry starts selected, so saving without tapping anything returns "all".
        daqulist.add(new RegionBean(true,getString(R.string.app_string_329),"all"));
        adapter = new RegiongridAdapter(Region.this, daqulist);
        mBinding.contentView.setAdapter(adapter);

        mBinding.contentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
                // Position 0 is the "all" entry, which has no children; other positions are
                // shifted down by one to index jsondata.
                if (position==0){
                    groupData.clear();
                    adapters.notifyDataSetChanged();
                }else {
                    setData(position-1);
                }

                // Every flag is cleared first, so the toggle below always sets the tapped entry to
                // true and exactly one top-level entry is selected at a time.
                for (int i = 0; i < daqulist.size(); i++) {
                    daqulist.get(i).setSelect(false);
                }
                daqulist.get(position).setSelect((!daqulist.get(position).isSelect()));
                adapter.notifyDataSetChanged();

            }
        });

        adapters = new YunShengAdapter(Region.this, groupData);
        mBinding.explistview.setAdapter(adapters);

    }


    @Override
    public void initData() {
        super.initData();
        /*注册监听*/
        viewModel.observe(viewModel.getDaQu, new Observer<List<RegionBean>>() {
            @Override
            public void onChanged(List<RegionBean> data) {
                // Loaded regions are appended after the "all" entry, each one unselected.
                if (data != null) {
                    jsondata.clear();
                    jsondata.addAll(data);
                    int size = jsondata.size();
                    for (int i = 0; i < size; i++) {
                        RegionBean jsonBean = jsondata.get(i);
                        daqulist.add(new RegionBean(false,jsonBean.getName(),jsonBean.getCode()));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        getData();
    }

    /**
     * 获取全国的大区域
     */
    private void getData() {
        viewModel.getDaQu();

    }

    /**
     * 设置数据
     */
    private void setData(int position) {
        // The existing groupData list is refilled in place because the adapter was built on that
        // list instance.
        groupData.clear();
        RegionBean jsonBean = jsondata.get(position);
        int childSize = jsonBean.getChild().size();
        for (int k = 0; k < childSize; k++) {
            RegionBean listBeen = jsonBean.getChild().get(k);
            groupData.add(listBeen);
        }
        adapters.notifyDataSetChanged();


    }
    /**
     * Display text built alongside the codes in getCanShu; it holds a meaningful value only after
     * that method has run.
     */
    private String cityStr ="";
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.preservationButton) {
            if (jsondata == null) {
                return;
            }
            Intent intent = new Intent(this, AddLogisticsCost.class);
            // getCanShu must run before cityStr is read on the next line, since it fills that
            // field.
            intent.putExtra("name", getCanShu());
            intent.putExtra("uiname", cityStr);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /*获取数据*/
    private String getCanShu() {
        String p = "";
        // Example: region East (code E) selected with provinces A (1) and B (2) flagged gives
        // cityStr "A,B" and p "1,2"; with nothing flagged it gives "East" and "E".
        if (!daqulist.get(0).isSelect()){
            for (int i = 0; i <daqulist.size() ; i++) {
                if (daqulist.get(i).isSelect()) {
                    cityStr = daqulist.get(i).getName();
                    p = daqulist.get(i).getCode();
                    break;
                }
            }
            for (int i = 0; i <groupData.size() ; i++) {
                if (groupData.get(i).isSelect()){
                    // The first flagged item finds no trailing comma and so drops the region-level
                    // name and code; later items append to the list.
                    if (!cityStr.endsWith(",")){
                        cityStr = "";
                        p = "";
                    }
                    cityStr =cityStr+groupData.get(i).getName()+",";
                    p = p + groupData.get(i).getCode()+",";
                }else {
                    //children
                    for (int j = 0; j <groupData.get(i).getChild().size() ; j++) {
                        if (groupData.get(i).getChild().get(j).isSelect()){
                            if (!cityStr.endsWith(",")){
                                cityStr = "";
                                p = "";
                            }
                            cityStr =cityStr+groupData.get(i).getChild().get(j).getName()+",";
                            p = p +groupData.get(i).getChild().get(j).getCode()+",";
                        }
                    }
                }
            }
            // Strips the final comma from both strings; a value with no comma is a bare region
            // name and is left as it is.
            if (cityStr.endsWith(",")){
                cityStr=cityStr.substring(0, cityStr.length() - 1);
                p = p.substring(0, p.length() - 1);
            }

        }else {
            // Selecting "all" overrides any provinces that are flagged.
            cityStr = getString(R.string.app_string_330);
            p = "all";
        }
        return p;
    }
}
