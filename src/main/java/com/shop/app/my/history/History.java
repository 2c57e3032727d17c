/*
 * Shows a paged browsing-history list with an edit mode for multi-select and batch delete. Rows
 * are loaded through HistoryModel and appended to allitem, which HistoryAdapter displays. The
 * counter page and the flag loadpd together allow only one list request at a time: getdata
 * advances page and clears loadpd, and the observer in initEvent reopens loadpd when a response
 * arrives. List and delete results come through the same LiveData and are told apart by the tags
 * "history_list" and "delhistory_byid".
 */
package com.shop.app.my.history;

import android.view.View;
import android.widget.AbsListView;

import com.shop.app.R;
import com.shop.app.databinding.ActivityHistoryBinding;
import com.shop.app.my.adapter.HistoryAdapter;
import com.shop.app.my.beans.HistoryproductsBean;
import com.shop.app.my.beans.HistoryproductsBean_data;
import com.shop.app.my.history.viewmodel.HistoryModel;

import common.app.RxBus;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseActivity;
import common.app.my.RxNotice;
import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class History extends BaseActivity<HistoryModel,ActivityHistoryBinding> implements View.OnClickListener{
    private HistoryAdapter adapter;
    /**
     * Shared with the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<HistoryproductsBean_data> allitem=new ArrayList<>();

    private boolean notEditing = true;//是否非编辑状态
    /**
     * Last requested page; it starts at 0 so the first getdata call asks for page 1. It is reset
     * to 0 before a refresh and stepped back when a list request fails or returns no data.
     */
    private int page=0;
    /**
     * While false, getdata does nothing; the observer sets it back to true on every list response,
     * whether it succeeds, comes back empty or fails.
     */
    private boolean loadpd=true;
    /**
     * Set only by the no-data view's left button; the next onResume then reloads from page 1.
     */
    private boolean resume=false;
    @Override
    public void initView(View view) {
        super.initView(view);
        mBinding.yes.delete.setOnClickListener(this);//删除
        mBinding.yes.quxiao.setOnClickListener(this);//取消
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ordinary returns to this screen keep the current list; only the no-data path triggers a
        // reload here.
        if(resume){
            resume=false;
            page=0;
            getdata();
        }

    }

    @Override
    public void initData() {
        super.initData();

        //顶部标题栏
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                isEdit();
            }
        });

        //没有数据时
        mBinding.no.setOnNodataViewClickListener(new NoDataView.NodataViewClickListener() {
            @Override
            public void leftClick() {
                // Marks the list for a reload from page 1 if this activity resumes, posts an
                // RxNotice on RxBus, then closes.
                resume=true;
                RxBus.getInstance().post(new RxNotice(17));
                finish();
            }
            @Override
            public void rightClick() {
            }
        });




        //刷新加载数据
        mBinding.yes.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {//刷新加载数据
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resetting to 0 makes getdata request page 1, and the page == 1 branch in
                // initEvent then clears the old rows.
                page=0;
                getdata();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Requests the next page only if no list request is still pending.
                getdata();
            }
        });

        adapter=new HistoryAdapter(this,allitem);
        mBinding.yes.listView.setAdapter(adapter);

        adapter.setCheckedListener(new HistoryAdapter.OnCheckedListener() {
            @Override
            public void setChecked() {
                // Counts the checked rows, and select-all is ticked only when every row is
                // checked. For example, 3 rows with 2 checked give j = 2, not 3, so the box is
                // unticked; an empty list gives 0 == 0, so it is ticked.
                int j=0;
                for(int i=0;i<allitem.size();i++){
                    if(allitem.get(i).isCheck())j++;
                }
                if(j==allitem.size()){
                    mBinding.yes.all.setChecked(true);
                }else{
                    mBinding.yes.all.setChecked(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
        mBinding.yes.all.setOnClickListener(this);
        mBinding.yes.listView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) { //当滚动时调用
            }
        });

        initEvent();

        mBinding.yes.refreshView.autoRefresh();

    }

    public void initEvent() {
        viewModel.getData().observe(this, data -> {
            // Status 1 is handled as success; any other status goes to the toast branch below.
            if (data.status == 1) {
                // A success with no payload is handled like a failed load, whatever the tag: page
                // steps back so the same page is asked for again, the gate reopens, and both
                // indicators finish with 1.
                if (data.data == null) {
                    page--;
                    loadpd=true;
                    mBinding.yes.refreshView.refreshFinish(1);
                    mBinding.yes.refreshView.loadmoreFinish(1);
                    return;
                }
                if (data.tag.equals("history_list")) {//商品列表数据
                    loadpd=true;
                    HistoryproductsBean bean = (HistoryproductsBean) data.data;
                    List<HistoryproductsBean_data> list = bean.getList().getData();

                    // Page 1 answers a refresh, so the old rows are dropped and the content or
                    // no-data view is chosen by whether the page has rows. For example, a refresh
                    // returning 0 rows shows the no-data view. Later pages only end the load-more
                    // indicator.
                    if (page == 1) {
                        mBinding.yes.refreshView.refreshFinish(0);
                        allitem.clear();
                        if (list.size() > 0) {
                            setmyVisibilitys(true);
                        } else {
                            setmyVisibilitys(false);
                        }
                    } else {
                        mBinding.yes.refreshView.loadmoreFinish(0);
                    }

                    // An empty later page leaves the rows and the select-all state unchanged.
                    if (list.size() > 0) {
                        allitem.addAll(list);
                        adapter.notifyDataSetChanged();
                        mBinding.yes.all.setChecked(false);
                    }
                }else if(data.tag.equals("delhistory_byid")){
                    // Removes the checked rows locally instead of reloading. The i-- re-checks the
                    // index the next row shifted into: with rows [A✓, B✓, C], A is removed at 0, i
                    // returns to 0, and B, now at 0, is removed next.
                    for(int i=0;i<allitem.size();i++){
                        if(allitem.get(i).isCheck()){
                            allitem.remove(i);
                            i--;
                        }
                    }
                    // Once every row is deleted, page 1 is requested again so the remaining server
                    // rows or the no-data view appear.
                    if(allitem.size()<1){
                        page=0;
                        getdata();
                    }
                    RxBus.getInstance().post(new RxNotice(11));
                    // isEdit toggles, so this closes edit mode when the delete was pressed while
                    // editing.
                    isEdit();
                }

            }else{
                // Any non-1 status shows the server message; a failed list request is rolled back
                // so it can be requested again.
                ToastUtil.showToast(data.info);
                if ("history_list".equals(data.tag)) {
                    page--;
                    loadpd=true;
                    mBinding.yes.refreshView.refreshFinish(1);
                    mBinding.yes.refreshView.loadmoreFinish(1);
                }
            }
        });
    }

    //全部清空
    private void clear(){
        // Unchecks every row and the select-all box together, keeping both in step.
        for(int i=0;i<allitem.size();i++){
            allitem.get(i).setCheck(false);
        }
        adapter.notifyDataSetChanged();
        mBinding.yes.all.setChecked(false);
    }
    //全部选中
    private void select(){
        // Checks every row and ticks select-all.
        for(int i=0;i<allitem.size();i++){
            allitem.get(i).setCheck(true);
        }
        adapter.notifyDataSetChanged();
        mBinding.yes.all.setChecked(true);
    }


    //是否开启/关闭 编辑状态
    private void isEdit(){
        // While notEditing is true, the bottom bar is hidden. Entering edit mode shows it and
        // turns on the adapter's row checkboxes. Both branches clear the selection, so old checks
        // never carry across a mode change.
        if (notEditing){
            mBinding.yes.btm.setVisibility(View.VISIBLE);
            adapter.setVisibilitys(true);
            clear();
            notEditing=false;
        }else{
            mBinding.yes.btm.setVisibility(View.GONE);
            adapter.setVisibilitys(false);
            clear();
            notEditing=true;

        }

    }

    private void getdata() {
        // The counter advances before the request; the observer undoes it on failure or null data.
        // For example, after page 2 is loaded, load-more sets page to 3, and an error brings it
        // back to 2.
        if(loadpd){
            page ++;
            viewModel.getHistoryList(page+"");
            loadpd=false;
        }
    }

    //设置是否显示页面内容
    private void setmyVisibilitys(boolean show){
        // true shows the list layout and hides the no-data view; false does the reverse.
        if(show){
            mBinding.yes.getRoot().setVisibility(View.VISIBLE);
            mBinding.no.setVisibility(View.GONE);
        }else{
            mBinding.yes.getRoot().setVisibility(View.GONE);
            mBinding.no.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //全选
        if (id == R.id.all) {
            // The CheckBox has already toggled when the click is delivered, so its new state
            // decides between selecting and clearing all rows.
            if (mBinding.yes.all.isChecked()) {
                select();
            } else {
                clear();
            }
        //取消
        } else if (id == R.id.quxiao) {
            isEdit();
        //删除
        } else if (id == R.id.delete) {
            // Builds the ids of the checked rows separated by commas; both type branches append
            // the same way. For example, checked ids 5 and 9 give "5,9,", and the trailing comma
            // is cut to "5,9" before delHistoryById.
            int filenum=allitem.size();
            String historyId = "";
            for(int i=0;i<filenum;i++){
                HistoryproductsBean_data file =allitem.get(i);
                if(file.isCheck()){

                    if("0".equals(file.getType())){
                        historyId +=file.getId()+",";
                    }else {
                        historyId +=file.getId()+",";
                    }
                }
            }
            // With nothing checked, no request is sent and a toast asks the user to choose items.
            if(historyId.length()>0){
                String checkId=historyId.substring(0,historyId.length()-1);
                viewModel.delHistoryById(checkId);
            }else{
                ToastUtil.showToast("请选择要删除的商品!!");
            }
        }
    }

}
