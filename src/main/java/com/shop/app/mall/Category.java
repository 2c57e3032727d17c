/*
 * Two-pane category browser: a list of navigation categories on the left and, on the right, a
 * NewCategotyFragment per category showing that category's subcategories. On start it paints from
 * the Acache disk cache (loadCache) and then fetches the category list (getData). That response
 * picks the selected category, and loadData first shows the category's cached subcategories and
 * then requests fresh ones, which are cached and handed to a fragment. Fragments are created
 * lazily and kept in categotyFragmentMap by category id, so switching categories hides one
 * fragment and shows another. cid, mCategoryBean and mCategotyFragment are shared by the click
 * handler, both observers and the cache helpers, and they describe the current selection.
 */
package com.shop.app.mall;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.R;
import com.shop.app.api.ShopViewModel;
import com.shop.app.databinding.ActivityCategoryBinding;
import com.shop.app.mall.adapter.TitleAdapter;
import com.shop.app.mall.bean.CategoryBean;
import com.shop.app.mall.bean.NewCategoryBean;
import com.shop.app.mall.fragment.NewCategotyFragment;
import com.shop.app.mall.shoppingcart.ShoppingCartFragment;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.mvvm.base.BaseActivity;
import common.app.utils.Acache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Category extends BaseActivity<ShopViewModel, ActivityCategoryBinding> implements View.OnClickListener {

    /**
     * Selected category id from the cid extra. "0" becomes an empty string, and when the category
     * list arrives an empty or null value selects the first category.
     */
    private String cid;
    private List<CategoryBean> mCategoryBean = new ArrayList<>();
    private TitleAdapter titleAdapter;

    private FragmentManager fm;

    /**
     * A fragment is put here by the click handler when it creates one, and by showDatas only once
     * showDate returns true.
     */
    private Map<String, NewCategotyFragment> categotyFragmentMap = new HashMap<>();
    /**
     * Fragment currently shown. The first one is added in initView with no id and takes the id of
     * whichever category showDatas first fills it with.
     */
    private NewCategotyFragment mCategotyFragment = new NewCategotyFragment();

    // http请求是否结束
    private boolean canClick = true;
    // 页码
    private int page = 1;
    private Gson gson = new Gson();
    private List<ProductEntity> mList = new ArrayList<>();
    private List<NewCategoryBean> mCategoryBeanList = new ArrayList<>();


    /**
     * Assigned in loadCache, and both observers and getright use it, so loadCache has to run
     * before getData.
     */
    private Acache mAcache;

    @Override
    public void initParam() {
        super.initParam();
        cid = getIntent().getStringExtra("cid");
        if (cid != null && "0".equals(cid)) {
            cid = "";
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        mBinding.back.setOnClickListener(this);
        mBinding.shoppingcar.setOnClickListener(this);
        mBinding.seachText.setOnClickListener(this);
        fm = getSupportFragmentManager();
        fm.beginTransaction().add(R.id.product_data, mCategotyFragment)
                .commit();
        fm.beginTransaction().show(mCategotyFragment).commit();

        //选中分类
        mBinding.titlelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the category that is already selected does nothing; otherwise only the
                // tapped entry is left with ischoose 1.
                if (mCategoryBean.get(position).getIschoose() == 0) {
                    for (int i = 0; i < mCategoryBean.size(); i++) {
                        mCategoryBean.get(i).setIschoose(0);
                    }
                    mCategoryBean.get(position).setIschoose(1);
                    titleAdapter.notifyDataSetChanged();
                    //切换fragment
                    fm.beginTransaction().hide(mCategotyFragment).commit();
                    // The fragment registered for that id is reused, or a new one is created,
                    // added and registered; this handler itself requests no data for the category.
                    mCategotyFragment = categotyFragmentMap.get(mCategoryBean.get(position).getCategory_id());
                    if (mCategotyFragment == null) {
                        mCategotyFragment = new NewCategotyFragment();
                        mCategotyFragment.setId(mCategoryBean.get(position).getCategory_id());
                        fm.beginTransaction().add(R.id.product_data, mCategotyFragment)
                                .commit();
                        fm.beginTransaction().show(mCategotyFragment).commit();
                        categotyFragmentMap.put(mCategoryBean.get(position).getCategory_id(), mCategotyFragment);
                    } else {
                        fm.beginTransaction().show(mCategotyFragment).commit();
                    }
                }
            }
        });
        /** 首页分类*/
        viewModel.observe(viewModel.getCategoryList, new Observer<List<CategoryBean>>() {
            @Override
            public void onChanged(List<CategoryBean> entity) {
                dismissDialog();
                if (entity != null) {
                    // The fresh list replaces the cached one and is written back under the key
                    // category for the next loadCache.
                    mCategoryBean = entity;
                    mAcache.put("category", gson.toJson(mCategoryBean));
                    if (mCategoryBean != null && mCategoryBean.size() >= 1) {
                        // With a preselected cid, getid marks the matching entry. When nothing
                        // matches, the first category is selected instead and cid moves to it.
                        if (cid != null && cid.length() > 0) {
                            String Acache = getid();
                            if (TextUtils.isEmpty(Acache)) {
                                mCategoryBean.get(0).setIschoose(1);
                                cid = "" + mCategoryBean.get(0).getCategory_id();
                                // In this branch Acache is the empty string, so loading is
                                // requested with the first category's id just assigned to cid.
                                loadData(cid);
                            } else {
                                loadData(cid);
                            }
                        } else {
                            // With no preselected id, the first category is selected and its id
                            // becomes cid.
                            mCategoryBean.get(0).setIschoose(1);
                            String cid1 = "" + mCategoryBean.get(0).getCategory_id();
                            cid = cid1;
                            loadData(cid1);
                        }

                        showLeftCategoryList(mCategoryBean);

                    }
                }
            }
        });

        /* 列表**/
        viewModel.observe(viewModel.getCategoryLists, new Observer<List<NewCategoryBean>>() {
            @Override
            public void onChanged(List<NewCategoryBean> entity) {
                dismissDialog();
                if (entity != null) {
                    mCategoryBeanList = entity;
                    // Cached under categorylistss plus cid. cid is read when the response arrives,
                    // so the key follows the selection at that moment.
                    mAcache.put("categorylistss" + cid, gson.toJson(mCategoryBeanList));
                    showDatas(cid, mCategoryBeanList);
                }
            }
        });

        // The cache is painted first for an immediate display, and then the navigation list is
        // requested.
        loadCache();
        getData();
    }

    /**
     * Resets page, shows any cached content for the id through getright, then requests that
     * category's subcategories; the reply lands in the getCategoryLists observer.
     */
    public void loadData(String cid) {
        page = 1;
        getright(cid);

        Map<String, Object> para = new TreeMap<>();
        para.put("category_id", "" + cid);
        viewModel.getCategoryLists(para);
    }

    /**
     * 请求导航分类列表
     */
    private void getData() {
        Map<String, Object> para = new TreeMap<>();
        para.put("category_id", "0");
        para.put("is_nav", "1");
        para.put("is_tree", "no");
        viewModel.getCategoryList(para);

    }

    /**
     * 取分类缓存
     */

    private void loadCache() {
        mAcache = Acache.get(this);
        String category = mAcache.getAsString("category");
        // Only cached text longer than four characters is parsed.
        if (category != null && category.length() > 4) {
            mCategoryBean = gson.fromJson(category, new TypeToken<List<CategoryBean>>() {
            }.getType());
            if (mCategoryBean != null && mCategoryBean.size() >= 1) {
                // With a cid, the cached subcategories are shown and the matching entry is marked;
                // without one, the first entry is selected and its id becomes cid.
                if (cid != null) {
                    getright(cid);
                    for (int i = 0; i < mCategoryBean.size(); i++) {
                        if (("" + mCategoryBean.get(i).getCategory_id()).equals(cid)) {
                            mCategoryBean.get(i).setIschoose(1);
                            break;
                        }
                    }
                } else {
                    mCategoryBean.get(0).setIschoose(1);
                    cid = "" + mCategoryBean.get(0).getCategory_id();
                    getright(cid);
                }
                showLeftCategoryList(mCategoryBean);
            }
        }
    }

    // 返回与cid相同的分类id并选中，找不到时返回空串
    private String getid() {
        for (int i = 0; i < mCategoryBean.size(); i++) {
            String old = "" + mCategoryBean.get(i).getCategory_id();
            if (old.equals(cid)) {
                mCategoryBean.get(i).setIschoose(1);
                return old;
            }
        }
        return "";
    }

    //取产品缓存
    public void getright(String id) {
        // Reads the subcategory (categorylistss) and product (categoryproduct) cache entries for
        // the id. Only text longer than four characters is parsed, so a missing entry leaves
        // whatever list the field already held.
        String cb = mAcache.getAsString("categorylistss" + id);
        String pl = mAcache.getAsString("categoryproduct" + id);
        if (pl != null && pl.length() > 4) {
            mList = gson.fromJson(pl, new TypeToken<List<ProductEntity>>() {
            }.getType());
        }
        if (cb != null && cb.length() > 4) {
            mCategoryBeanList = gson.fromJson(cb, new TypeToken<List<NewCategoryBean>>() {
            }.getType());
        }
        // Paints when either list is non-empty, but only the subcategory list is passed on to the
        // fragment.
        if ((mList != null && mList.size() != 0) || (mCategoryBeanList != null && mCategoryBeanList.size() != 0)) {
            showDatas(id, mCategoryBeanList);
        }
    }


    public void showDatas(String cid, List<NewCategoryBean> categortlist) {
        // A registered fragment gets the list directly. Otherwise the shown fragment takes the id
        // and is registered only if showDate returns true.
        if (categotyFragmentMap.get(cid) == null) {
            mCategotyFragment.setId(cid);
            boolean istrue = mCategotyFragment.showDate(categortlist);
            if (istrue) {
                categotyFragmentMap.put(cid, mCategotyFragment);
            }
        } else {
            categotyFragmentMap.get(cid).showDate(categortlist);
        }
        canClick = true;
    }

    public void showError() {
        // Resets the flag after a failed request, as showDatas does after a successful one.
        canClick = true;
    }

    public void showLeftCategoryList(List<CategoryBean> categorys) {
        // Null or empty lists are ignored; otherwise they become the current list and the left
        // adapter is rebuilt.
        if ((categorys != null) && (categorys.size() > 0)) {
            mCategoryBean = categorys;
            titleAdapter = new TitleAdapter(this, categorys);
            mBinding.titlelistview.setAdapter(titleAdapter);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.shoppingcar) {
            // The cart is opened through the intent built by ShoppingCartFragment.getIntent.
            startActivity(ShoppingCartFragment.getIntent(this));
        } else if (id == R.id.seach_text) {
            Intent intent4 = new Intent(this, Search.class);
            startActivity(intent4);
        }
    }
}
