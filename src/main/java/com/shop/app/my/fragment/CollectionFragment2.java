/*
 * Shows a paged, pull-to-refresh list of collected items of type "1" from CollectionViewModel,
 * with removal of single entries, following the same request and reply cycle as
 * CollectionFragment. getdata sends one page request at a time, and the observer in initData
 * routes "collect_list" replies to replace or append rows and "del_collect" replies to drop the
 * row saved in listposition. The page, loadpd and listposition fields carry state between these
 * callbacks.
 */
package com.shop.app.my.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Observer;

import com.shop.app.mall.ShopList;
import com.shop.app.my.adapter.CollectionFragment2Adapter;
import com.shop.app.my.beans.Collection2Bean_data;
import com.shop.app.my.beans.Collection2Bean_list;
import com.shop.app.my.fragment.viewmodel.CollectionViewModel;

import common.app.RxBus;
import common.app.base.model.EventData;
import common.app.databinding.Collectionfragment2Binding;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseFragment;
import common.app.my.RxNotice;
import common.app.my.abstracts.LazyFragmentPagerAdapter;
import common.app.my.interfaces.NoticeListener;
import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.ToastView;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment2 extends BaseFragment<CollectionViewModel, Collectionfragment2Binding> implements LazyFragmentPagerAdapter.Laziable{

    /**
     * Rows shown by the list: cleared only when a page 1 reply arrives, otherwise appended to, or
     * shortened by one after a delete.
     */
    private List<Collection2Bean_data> allitem = new ArrayList<>();
    private CollectionFragment2Adapter adapter;
    /**
     * Last page number requested; getdata adds one before sending, so 0 leads to a request for
     * page 1.
     */
    private int page = 0;
    private int listposition;
    private boolean loadpd = true;//上下拉加载控制

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts from page 1, whose reply replaces all rows; if a request is still
        // pending, loadpd keeps getdata from sending another.
        page=0;
        getdata();
    }

    @Override
    public void initView(View view) {
        ((Collectionfragment2Binding)mBinding).yes.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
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
        ((Collectionfragment2Binding)mBinding).no.setOnNodataViewClickListener(new NoDataView.NodataViewClickListener() {
            @Override
            public void leftClick() {

                // The no-data view's left action opens ShopList.
                Intent intent = new Intent(getActivity(), ShopList.class);
                startActivity(intent);
            }

            @Override
            public void rightClick() {

            }
        });



        adapter = new CollectionFragment2Adapter(getActivity(),allitem);
        adapter.setNotice(new NoticeListener() {
            @Override
            public void setEdit(int childPosition) {

            }

            @Override
            public void setChecked(int childPosition) {

            }

            @Override
            public void setDelete(int position) {
                // The position is kept for the del_collect reply; the row's user_id value is what
                // gets sent as the id, with type "1".
                listposition = position;
                viewModel.delCollectById(allitem.get(position).getUser_id(),"1");
            }
        });
        ((Collectionfragment2Binding)mBinding).yes.listView.setAdapter(adapter);
    }

    @Override
    public void initData() {

        viewModel.getData().observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData data) {

                if(data.status==1){
                    if(data.data==null){
                        // A success without data rolls page back so the same page is asked for
                        // next time, for example 3 back to 2, and finishes both spinners with code
                        // 1.
                        page--;
                        if("collect_list".equals(data.tag)){
                            loadpd=true;
                        }
                        ((Collectionfragment2Binding)mBinding).yes.refreshView.refreshFinish(1);
                        ((Collectionfragment2Binding)mBinding).yes.refreshView.loadmoreFinish(1);
                        return;
                    }
                    ((Collectionfragment2Binding)mBinding).yes.refreshView.refreshFinish(0);
                    ((Collectionfragment2Binding)mBinding).yes.refreshView.loadmoreFinish(0);
                    if(data.tag.equals("collect_list")) {
                        loadpd=true;
                        Collection2Bean_list bean = (Collection2Bean_list) data.data;
                        List<Collection2Bean_data> data2 = bean.getData();
                        // Page 1 is a fresh load: old rows are cleared and the empty view follows
                        // this reply alone, while other pages append.
                        if (page == 1) {
                            ((Collectionfragment2Binding)mBinding).yes.refreshView.refreshFinish(0);
                            allitem.clear();
                            if (data2.size()>0){
                                setmyVisibilitys(true);
                            }else{
                                setmyVisibilitys(false);
                            }
                        }else{
                            ((Collectionfragment2Binding)mBinding).yes.refreshView.loadmoreFinish(0);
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
                        // Posts an RxNotice with code 10 on the RxBus before the local row is
                        // removed, then picks the list or empty view from what remains.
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
                    // On failure the message is shown and a failed list request allows the next
                    // one: the page counter moves back and the spinners finish. The loaded rows
                    // stay as they were.
                    if("collect_list".equals(data.tag)){
                        loadpd=true;
                        page--;
                        ((Collectionfragment2Binding)mBinding).yes.refreshView.refreshFinish(1);
                        ((Collectionfragment2Binding)mBinding).yes.refreshView.loadmoreFinish(1);
                    }
                    ToastUtil.showToast(data.info);
                }
            }
        });


    }

    private void getdata(){
        // Sends only when loadpd is set and clears it until a collect_list reply restores it, so
        // overlapping refresh and load-more calls are dropped; page 1 becomes 2 and "2" goes out
        // with type "1".
        if(loadpd) {
            page++;
            viewModel.getCollect2List(page + "", "1");
            loadpd = false;
        }
    }
    /**
     * True shows the list container and hides the no-data view; false does the reverse.
     */
    private void setmyVisibilitys(boolean pd){
        if (pd){
            ((Collectionfragment2Binding) mBinding).yes.getRoot().setVisibility(View.VISIBLE);
            ((Collectionfragment2Binding) mBinding).no.setVisibility(View.GONE);
        }else{
            ((Collectionfragment2Binding) mBinding).yes.getRoot().setVisibility(View.GONE);
            ((Collectionfragment2Binding) mBinding).no.setVisibility(View.VISIBLE);
        }
    }

}
