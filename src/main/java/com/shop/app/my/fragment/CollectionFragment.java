/*
 * Shows a paged, pull-to-refresh list of collected items of type "0" from CollectionViewModel and
 * lets the user remove entries. getdata sends one page request at a time; replies arrive on the
 * view model's EventData LiveData, where initData uses the tag to replace or append rows for
 * "collect_list" or drop one row for "del_collect". The page, loadpd and listposition fields carry
 * state between these callbacks.
 */
package com.shop.app.my.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;

import androidx.lifecycle.Observer;

import com.shop.app.databinding.Collectionfragment1Binding;
import com.shop.app.mall.CommodityList;
import com.shop.app.my.adapter.CollectionFragment1Adapter;
import com.shop.app.my.beans.Collection1Bean_data;
import com.shop.app.my.beans.Collection1Bean_list;
import com.shop.app.my.fragment.viewmodel.CollectionViewModel;

import common.app.RxBus;
import common.app.base.model.EventData;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseFragment;
import common.app.my.RxNotice;
import common.app.my.abstracts.LazyFragmentPagerAdapter;
import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.ToastView;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends BaseFragment<CollectionViewModel, Collectionfragment1Binding> implements LazyFragmentPagerAdapter.Laziable{

    /**
     * Backs the list; it is cleared only when a page 1 reply arrives, and is otherwise appended to
     * or shortened by one after a delete.
     */
    private List<Collection1Bean_data> allitem = new ArrayList<>();
    private CollectionFragment1Adapter adapter;
    /**
     * Number of the last page requested; 0 means none yet, so the next getdata asks for page 1.
     */
    private int page = 0;
    /**
     * Adapter position of the row whose delete is pending; only the latest is kept, so a second
     * delete before the first reply overwrites it.
     */
    private int listposition;
    private boolean loadpd = true;//上下拉加载控制

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to 0 makes getdata request page 1, whose reply clears and reloads the list on
        // each resume, unless a request is still pending and loadpd blocks it.
        page=0;
        getdata();
    }

    @Override
    public void initView(View view) {


        ((Collectionfragment1Binding)mBinding).yes.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout view) {
                page = 0;
                getdata();

            }

            @Override
            public void onLoadMore(PullToRefreshLayout view) {

                getdata();
            }
        });
        ((Collectionfragment1Binding)mBinding).no.setOnNodataViewClickListener(new NoDataView.NodataViewClickListener() {
            @Override
            public void leftClick() {

                Intent intent = new Intent(getActivity(), CommodityList.class);
                startActivity(intent);
            }

            @Override
            public void rightClick() {

            }
        });

        adapter = new CollectionFragment1Adapter(getActivity(),allitem);
        ((Collectionfragment1Binding)mBinding).yes.listView.setAdapter(adapter);
        adapter.setNotice(new CollectionFragment1Adapter.Notice() {
            @Override
            public void delete(int position,String id) {
                // Remembered for the del_collect reply, which removes the row at this position;
                // "0" is the same type string the list requests use.
                listposition = position;
                viewModel.delCollectById(id,"0");
            }
        });
        ((Collectionfragment1Binding)mBinding).yes.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });


    }

    @Override
    public void initData() {
        viewModel.getData().observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData data) {
                // status 1 means success. Any other status shows data.info, and a failed list
                // request also moves the page counter back and finishes the spinners.
                if(data.status==1){
                    if(data.data==null){
                        // An empty success still re-enables loading and moves page back, so page 2
                        // with null data returns to 1 and the next load-more asks for 2 again;
                        // both spinners finish with code 1.
                        if("collect_list".equals(data.tag)) loadpd = true;
                        page--;
                        ((Collectionfragment1Binding)mBinding).yes.refreshView.refreshFinish(1);
                        ((Collectionfragment1Binding)mBinding).yes.refreshView.loadmoreFinish(1);
                        return;
                    }
                    if(data.tag.equals("collect_list")) {
                        loadpd =true;
                        Collection1Bean_list bean = (Collection1Bean_list) data.data;
                        List<Collection1Bean_data> data2 = bean.getData();
                        // Page 1 means a fresh load: the old rows are dropped and the empty view
                        // is chosen from this reply alone, while later pages only finish the
                        // load-more spinner and append.
                        if (page == 1) {
                            ((Collectionfragment1Binding)mBinding).yes.refreshView.refreshFinish(0);
                            allitem.clear();
                            if (data2.size()>0){
                                setmyVisibilitys(true);
                            }else{
                                setmyVisibilitys(false);
                            }
                        }else{
                            ((Collectionfragment1Binding)mBinding).yes.refreshView.loadmoreFinish(0);
                        }
                        if(data2.size() > 0) {
                            allitem.addAll(data2);
                            adapter.notifyDataSetChanged();
                        }
                    }else if(data.tag.equals("del_collect")){
                        ToastView view = new ToastView(getActivity(), "移除成功！");
                        view.hideImg();
                        view.setGravity(Gravity.CENTER, 0, 0);
                        view.show();
                        // After a successful removal an RxNotice with code 10 is posted on the
                        // RxBus, then the row at listposition is dropped and the empty view is
                        // shown if none remain.
                        RxBus.getInstance().post(new RxNotice(10));
                        allitem.remove(listposition);
                        adapter.notifyDataSetChanged();
                        if (allitem.size()>0){
                            setmyVisibilitys(true);
                        }else{
                            setmyVisibilitys(false);
                        }
                    }
                }else {
                    if("collect_list".equals(data.tag)){
                        loadpd = true;
                        page--;
                        ((Collectionfragment1Binding)mBinding).yes.refreshView.refreshFinish(1);
                        ((Collectionfragment1Binding)mBinding).yes.refreshView.loadmoreFinish(1);
                    }
                    ToastUtil.showToast(data.info);
                }


            }
        });

    }

    /**
     * True shows the list container and hides the no-data view; false does the reverse.
     */
    private void setmyVisibilitys(boolean pd){
        if (pd){
            ((Collectionfragment1Binding) mBinding).yes.getRoot().setVisibility(View.VISIBLE);
            ((Collectionfragment1Binding) mBinding).no.setVisibility(View.GONE);
        }else{
            ((Collectionfragment1Binding) mBinding).yes.getRoot().setVisibility(View.GONE);
            ((Collectionfragment1Binding) mBinding).no.setVisibility(View.VISIBLE);
        }
    }

    private void getdata(){
        // loadpd is cleared when a request is sent and set again only when a collect_list reply
        // arrives, so overlapping refresh and load-more calls are dropped; for example page 2
        // becomes 3 and "3" is sent with type "0".
        if(loadpd) {
            page++;
            viewModel.getCollect1List(page + "", "0");
            loadpd = false;
        }
    }
}
