/*
 * Shows one level of a store's category tree, which the view model loads for businessId and
 * parent_id. The root level uses parent_id "0", while deeper levels get parent_id and a title from
 * the launching intent. The result arrives on the view model's LiveData tagged "all_category" and
 * replaces listData in place, and the adapter shares that list. A tap either opens another
 * instance of this screen for the chosen category or opens CommodityList, depending on the level
 * value ceng.
 */
package com.shop.app.mall.allcategory;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.shop.app.databinding.ActivityAllCategoriesBinding;
import com.shop.app.mall.CommodityList;
import com.shop.app.mall.allcategory.viewmodel.AllCategoryModel;
import com.shop.app.merchants.adapter.ClassificationAdapter;
import com.shop.app.merchants.beans.ClassificationBean;

import common.app.base.model.EventData;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseActivity;
import common.app.my.interfaces.NoticeListener;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有分类
 */
public class AllCategoriesActivity extends BaseActivity<AllCategoryModel, ActivityAllCategoriesBinding> {

    private ClassificationAdapter adapter;
    private String businessId;


    private List<ClassificationBean.ClassificationDataBean> listData = new ArrayList<>();
    /**
     * Root-level default, which is overridden when the intent carries a non-empty parent_id.
     */
    private String parent_id = "0";
    /**
     * Level of the last loaded items, taken from the first item. It stays 0 until data arrives, so
     * taps before then go to the product list.
     */
    private int ceng = 0;

    @Override
    public void initView(View mView) {
        super.initView(mView);
        intent = getIntent();
        businessId = getIntent().getStringExtra("businessId");
        // Without a business id the screen closes before any view is set up, and the return skips
        // the rest of setup.
        if (businessId == null) {
            finish();
            return;
        }
        // The title is only set on sub-level instances, which are the ones launched with a
        // parent_id.
        if (!TextUtils.isEmpty(intent.getStringExtra("parent_id"))) {
            parent_id = intent.getStringExtra("parent_id");
            mBinding.titleBar.setText(intent.getStringExtra("title"));
        }

        //返回点击事件
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        adapter = new ClassificationAdapter(this, listData);
        adapter.setNoticeListener(new NoticeListener() {
            @Override
            public void setEdit(int position) {
                // Drill-down rule: when ceng is 2 or more, the tapped category opens as a new
                // level of this screen; when it is 1 or less, its products are listed. For
                // example, ceng 2 reopens this activity with that category as parent_id.
                if (ceng > 1) {
                    // This reuses the activity's intent field for the new screen's intent.
                    intent = new Intent(AllCategoriesActivity.this, AllCategoriesActivity.class);
                    intent.putExtra("parent_id", listData.get(position).getCategory_id());
                    intent.putExtra("title", listData.get(position).getCategory_name());
                    intent.putExtra("businessId", businessId);
                    startActivity(intent);
                } else {
                    //跳转到商品列表
                    Intent intent = new Intent(AllCategoriesActivity.this, CommodityList.class);
                    intent.putExtra("fromActivity", "business_class");
                    intent.putExtra("scateId", listData.get(position).getCategory_id() + "");
                    intent.putExtra("uid", businessId);
                    startActivity(intent);
                }
            }

            @Override
            public void setDelete(int position) {

            }

            @Override
            public void setChecked(int position) {

            }
        });
        mBinding.listView.setAdapter(adapter);
    }


    @Override
    public void initData() {
        super.initData();
        getData();
        initEvent();
    }

    public void initEvent() {
        viewModel.getData().observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData data) {
                // Status 1 means success; any other status only shows the info message as a toast.
                if (data.status == 1) {
                    // A successful response with no payload is ignored and the current list stays
                    // as it is.
                    if (data.data == null) {
                        return;
                    }
                    if (data.tag.equals("all_category")) {
                        ClassificationBean mBean = (ClassificationBean) data.data;
                        // The list is cleared and refilled rather than replaced, because the
                        // adapter holds this same list object.
                        listData.clear();
                        listData.addAll(mBean.getData());
                        if (listData.size() == 0) {
                            setmyVisibilitys(false);
                        } else {
                            // Only the first item's level is read, and it then governs taps on
                            // every row.
                            ceng = listData.get(0).getCeng();
                            setmyVisibilitys(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showToast(data.info);
                }
            }
        });
    }

    /**
     * Switches between the list and the "no" empty view so that exactly one of them is visible.
     */
    private void setmyVisibilitys(boolean is) {
        if (is) {
            mBinding.listView.setVisibility(View.VISIBLE);
            mBinding.no.setVisibility(View.GONE);
        } else {
            mBinding.listView.setVisibility(View.GONE);
            mBinding.no.setVisibility(View.VISIBLE);
        }
    }

    private void getData() {
        // Requests the children of parent_id for this store; with the default "0" this is the top
        // level.
        viewModel.getAllCategory(businessId, parent_id);
    }
}
