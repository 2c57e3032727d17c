/*
 * Shows a second pull-to-refresh, paged list of collected entries through
 * CollectionOfflineViewModel and lets the user remove them one by one. getdata sends one
 * getCollect4List request at a time, gated by loadpd. The collect2LiveData observer opens the gate
 * again, clears or extends allitem and chooses between the list and the empty view. A delete
 * request uses the user id of the tapped row. Its reply on delCollectLiveData removes the row
 * saved in listposition, shows a toast and posts an RxNotice on RxBus.
 */
package com.shop.app.my.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Observer;

import com.shop.app.my.adapter.CollectionFragment2Adapter;
import com.shop.app.my.beans.Collection2Bean_data;
import com.shop.app.my.beans.Collection2Bean_list;
import com.shop.app.my.fragment.viewmodel.CollectionOfflineViewModel;
import com.shop.app.offlineshop.business.BusinessActivity;

import common.app.RxBus;
import common.app.databinding.Collectionfragment2Binding;
import common.app.mvvm.base.BaseFragment;
import common.app.my.RxNotice;
import common.app.my.abstracts.LazyFragmentPagerAdapter;
import common.app.my.interfaces.NoticeListener;
import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.ToastView;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment4 extends BaseFragment<CollectionOfflineViewModel,Collectionfragment2Binding> implements LazyFragmentPagerAdapter.Laziable {
    
    private CollectionFragment2Adapter adapter;

    /**
     * Passed to the adapter and only changed in place; each change is followed by
     * notifyDataSetChanged.
     */
    private List<Collection2Bean_data> allitem = new ArrayList<>();
    /**
     * Last page requested; 0 makes the next getdata ask for page 1.
     */
    private int page = 0;
    /**
     * False while a list request is pending, which stops a second pull from sending another one.
     */
    private boolean loadpd = true;
    /**
     * Row the user chose to delete, kept until the delete reply arrives.
     */
    private int listposition;

    @Override
    public void onResume() {
        super.onResume();
        // Forces a reload from page 1 on each resume, provided no earlier request is still
        // pending.
        page = 0;
        getdata();
    }

    @Override
    public void initView(View view) {
        mBinding.yes.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                page = 0;
                getdata();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                getdata();
            }
        });
        mBinding.no.setOnNodataViewClickListener(new NoDataView.NodataViewClickListener() {
            @Override
            public void leftClick() {
                Intent intent = new Intent(getActivity(), BusinessActivity.class);
                startActivity(intent);
            }

            @Override
            public void rightClick() {

            }
        });
        adapter = new CollectionFragment2Adapter(getActivity(), allitem);
        adapter.setType(1);
        // The notice listener is attached before the adapter goes on the ListView; only its
        // setDelete callback acts.
        adapter.setNotice(new NoticeListener() {
            @Override
            public void setDelete(int position) {
                listposition =position;
                // The id sent is the row's getUser_id value, read from allitem before the request,
                // so position must still index the current list.
                String id = allitem.get(position).getUser_id();
                viewModel.delCollectById(id,"1");
            }

            @Override
            public void setChecked(int position) {

            }

            @Override
            public void setEdit(int position) {

            }
        });
        mBinding.yes.listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        viewModel.observe(viewModel.collect2LiveData, new Observer<Collection2Bean_list>() {
            @Override
            public void onChanged(Collection2Bean_list data) {
                // Set first so the next getdata works even after a failed reply.
                loadpd = true;
                if(data == null){
                    // Rolls back the increment from getdata, e.g. failing page 2 returns page to 1
                    // so the next load-more asks for 2 again.
                    page--;
                    mBinding.yes.refreshView.refreshFinish(PullToRefreshLayout.FAIL);
                    mBinding.yes.refreshView.loadmoreFinish(PullToRefreshLayout.FAIL);
                }else{
                    // On any successful reply both indicators are finished, so whichever gesture
                    // started the load is closed.
                    mBinding.yes.refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                    mBinding.yes.refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    //  如果是第一页
                    List<Collection2Bean_data> new_lits = data.getData();
                    // Page 1 clears old rows before adding new ones and picks the visible view
                    // from the reply's size alone.
                    if (page == 1) {
                        mBinding.yes.refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                        allitem.clear();
                        if (new_lits.size() > 0) {
                            setmyVisibilitys(true);
                        } else {
                            setmyVisibilitys(false);
                        }
                    } else {
                        mBinding.yes.refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    }
                    // An empty later page adds nothing and keeps the current view.
                    if (new_lits.size() > 0) {
                        allitem.addAll(new_lits);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        viewModel.observe(viewModel.delCollectLiveData, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                // A null reply leaves the list untouched, so the row stays visible if removal
                // failed.
                if( data !=null) {
                    ToastView toastView = new ToastView(getActivity(), "移除成功！");
                    toastView.hideImg();
                    toastView.setGravity(Gravity.CENTER, 0, 0);
                    toastView.show();
                    RxBus.getInstance().post(new RxNotice(10));
                    // Removes by the index saved in setDelete; if the list was reloaded in
                    // between, that index may point to a different row.
                    allitem.remove(listposition);
                    adapter.notifyDataSetChanged();
                    if(allitem.size()>0){
                        setmyVisibilitys(true);
                    }else{
                        setmyVisibilitys(false);
                    }
                }
            }
        });
    }


    private void getdata() {
        // Example: page 0 after a resume becomes 1 and "1" is sent; loadpd stays false until the
        // observer runs.
        if (loadpd) {
            page = page + 1;
            viewModel.getCollect4List(page + "", "1");
            loadpd=false;
        }
    }

    /**
     * true shows the list and hides the empty view; false shows the empty view, whose left button
     * opens BusinessActivity.
     */
    private void setmyVisibilitys(boolean flag) {
        if (flag) {
            mBinding.yes.getRoot().setVisibility(View.VISIBLE);
            mBinding.no.setVisibility(View.GONE);
        } else {
            mBinding.yes.getRoot().setVisibility(View.GONE);
            mBinding.no.setVisibility(View.VISIBLE);
        }
    }

}
