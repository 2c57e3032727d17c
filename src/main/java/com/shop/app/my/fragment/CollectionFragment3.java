/*
 * Shows a pull-to-refresh, paged list of the user's collected items and lets the user remove them,
 * all through CollectionOfflineViewModel. getdata moves the page counter forward and sends one
 * list request at a time, gated by loadpd. The collectLiveData observer opens the gate again, then
 * clears or extends allitem, which backs the adapter, and switches between the list and the empty
 * view. A delete tapped in the adapter saves its row in listposition, and the delCollectLiveData
 * observer removes that row once a non-null reply comes back.
 */
package com.shop.app.my.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Observer;

import com.shop.app.databinding.Collectionfragment1Binding;
import com.shop.app.my.adapter.CollectionFragment1Adapter;
import com.shop.app.my.beans.Collection1Bean_data;
import com.shop.app.my.beans.Collection1Bean_list;
import com.shop.app.my.fragment.viewmodel.CollectionOfflineViewModel;
import com.shop.app.offlineshop.business.BusinessActivity;

import common.app.RxBus;
import common.app.mvvm.base.BaseFragment;
import common.app.my.RxNotice;
import common.app.my.abstracts.LazyFragmentPagerAdapter;
import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.ToastView;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment3 extends BaseFragment<CollectionOfflineViewModel, Collectionfragment1Binding> implements LazyFragmentPagerAdapter.Laziable {
    
    private CollectionFragment1Adapter adapter;
    /**
     * Handed to the adapter in initView and only changed in place (clear, addAll, remove), each
     * change followed by notifyDataSetChanged.
     */
    private List<Collection1Bean_data> allitem = new ArrayList<>();
    /**
     * Last page requested; 0 means none yet, so the next getdata asks for page 1.
     */
    private int page = 0;
    /**
     * True while no list request is pending; getdata clears it and the list observer sets it
     * again, so repeated pulls send at most one request until a reply arrives.
     */
    private boolean loadpd = true;
    /**
     * Row picked for deletion; the delete observer removes this index from allitem after a
     * successful reply.
     */
    private int listposition;

    

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to 0 makes getdata ask for page 1, whose reply clears and reloads the list
        // each time the fragment resumes; if a request is still pending, getdata does nothing.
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
        adapter = new CollectionFragment1Adapter(getActivity(), allitem);
        adapter.setType(1);
        mBinding.yes.listView.setAdapter(adapter);
        adapter.setNotice(new CollectionFragment1Adapter.Notice() {
            @Override
            public void delete(int position, String id) {
                // Stored because the delete reply carries no position; the observer uses it to
                // drop the matching row.
                listposition =position;
                viewModel.delCollectById(id,"0");
            }
        });
    }

    @Override
    public void initData() {
        viewModel.observe(viewModel.collectLiveData, new Observer<Collection1Bean_list>() {
            @Override
            public void onChanged(Collection1Bean_list data) {
                // Reopens getdata for the next request whether this reply succeeded or failed.
                loadpd = true;
               if(data == null){
                   //请求失败
                   page--;
                   mBinding.yes.refreshView.refreshFinish(PullToRefreshLayout.FAIL);
                   mBinding.yes.refreshView.loadmoreFinish(PullToRefreshLayout.FAIL);
               }else{
                   List<Collection1Bean_data> new_lits = data.getData();
                   // Page 1 (refresh, resume or first load) replaces the list; later pages are
                   // appended below it.
                   if (page == 1) { //如果是第一页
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
                   // An empty later page leaves the list and the visible view unchanged.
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
                if (data == null) {
                    return;
                }
                ToastView toastView = new ToastView(getActivity(), "移除成功！");
                toastView.hideImg();
                toastView.setGravity(Gravity.CENTER, 0, 0);
                toastView.show();
                RxBus.getInstance().post(new RxNotice(10));
                // Removal waits for a non-null reply, so the row stays on screen if the delete
                // request fails.
                allitem.remove(listposition);
                adapter.notifyDataSetChanged();
                if(allitem.size()>0){
                    setmyVisibilitys(true);
                }else{
                    setmyVisibilitys(false);
                }
            }
        });
    }

    /**
     * true shows the list container and hides the empty view; false does the reverse, and the
     * empty view's left button opens BusinessActivity.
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

    private void getdata() {
        if (loadpd) {
            // Example: with page 2 loaded, a load-more sets page to 3 and sends "3" as a string.
            page = page + 1;
            viewModel.getCollect3List(page + "", "0");
            loadpd=false;
        }
    }

}
