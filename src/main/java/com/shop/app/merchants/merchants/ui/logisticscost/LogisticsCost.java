/*
 * Shows a paged list of logistics cost entries with pull-to-refresh and load-more, plus add, edit
 * and delete. Requests go through LogisticsCostViewModel, and results come back on three LiveData
 * observed in initData: the list page, a delete result and the full entry to edit. The page field
 * is shared between the refresh listener and the list observer, which uses it to choose between
 * replacing and appending rows. Returning from the add or edit screen with RESULT_OK reloads from
 * page 1.
 */
package com.shop.app.merchants.merchants.ui.logisticscost;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.shop.app.merchants.R;
import com.shop.app.merchants.databinding.ActivityLogisticscostBinding;
import com.shop.app.merchants.merchants.adapter.LogisticsCostAdapter;
import com.shop.app.merchants.merchants.beans.LogisticsCostListBean;
import com.shop.app.merchants.merchants.ui.addlogisticscost.AddLogisticsCost;

import common.app.base.model.http.bean.PageData;
import common.app.base.model.http.config.HttpMethods;
import common.app.mvvm.base.BaseActivity;
import common.app.my.interfaces.NoticeListener;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogisticsCost extends BaseActivity<LogisticsCostViewModel, ActivityLogisticscostBinding> implements View.OnClickListener {

    /**
     * Request code for both the add and edit screens; onActivityResult reloads only when this code
     * comes back with RESULT_OK.
     */
    private final int TYEP_SHUAXIN = 1;
    private List<LogisticsCostListBean> listdata = new ArrayList<>();
    private LogisticsCostAdapter adapter;
    /**
     * True means the next toggle turns edit mode on; setEdit passes the current value to the
     * adapter before flipping it.
     */
    private boolean editMode = true;
    private int page = 1;
    /**
     * Index of the row whose delete is pending, read by the del observer to remove the same row
     * once the server answers.
     */
    private int position;

    @Override
    public void initView(View view) {
        super.initView(view);
        mBinding.add.setOnClickListener(this);
        mBinding.guanli.setOnClickListener(this);
        mBinding.ok.setOnClickListener(this);
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        mBinding.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Reset to 1 so the list observer clears the old rows instead of appending to
                // them.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Incremented before the request; the observer undoes this with page-- if the
                // response is null or the request fails.
                page++;
                getData();
            }
        });

        adapter = new LogisticsCostAdapter(this, listdata);
        adapter.setNoticeListener(new NoticeListener() {
            @Override
            public void setEdit(int position) {
                getInfo(position);
            }

            @Override
            public void setDelete(int position) {
                // Stored before the request because the result arrives later in an observer that
                // has no other way to know which row it concerned.
                LogisticsCost.this.position = position;
                del(LogisticsCost.this.position);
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
        viewModel.observe(viewModel.yunfei, new Observer<PageData<LogisticsCostListBean>>() {
            @Override
            public void onChanged(PageData<LogisticsCostListBean> logisticsCostListBeanPageData) {
                if (logisticsCostListBeanPageData != null) {
                    // Page 1 replaces the list and ends a refresh; any other page appends and ends
                    // a load-more. For example, a load-more from page 1 sets page to 2, and the
                    // rows from that response are added after the existing ones.
                    if (1 == page) {
                        mBinding.refreshView.refreshFinish(0);
                        listdata.clear();
                    } else {
                        mBinding.refreshView.loadmoreFinish(0);
                    }

                    // A page whose data is null adds nothing; on page 1 that leaves the list empty
                    // and shows the no-data view.
                    if (logisticsCostListBeanPageData.getData() != null)
                        listdata.addAll(logisticsCostListBeanPageData.getData());

                    if (listdata.size() == 0) {
                        setmyVisibilitys(false);
                    } else {
                        setmyVisibilitys(true);
                    }

                    adapter.notifyDataSetChanged();
                } else {
                    // A null page (a null body or a failed request) rolls page back so the next
                    // load-more asks for the same page again; both finish calls run because either
                    // a refresh or a load-more may be pending.
                    page--;
                    mBinding.refreshView.refreshFinish(1);
                    mBinding.refreshView.loadmoreFinish(1);
                }
            }
        });

        viewModel.observe(viewModel.del, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true removes the row; false leaves the list as it was.
                if (aBoolean) {
                    listdata.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        viewModel.observe(viewModel.getYunFeiInfo, new Observer<LogisticsCostListBean>() {
            @Override
            public void onChanged(LogisticsCostListBean logisticsCostListBean) {
                if (logisticsCostListBean != null) {
                    // intent is inherited from BaseActivity; the whole entry goes under the
                    // freightId key, and the add request code is reused so a saved edit also
                    // reloads the list.
                    intent = new Intent(LogisticsCost.this, AddLogisticsCost.class);
                    intent.putExtra("freightId", logisticsCostListBean);
                    startActivityForResult(intent, TYEP_SHUAXIN);
                }
            }
        });
        getData();
    }

    /**
     * With no rows, the refresh view is hidden and the no view shown in its place.
     */
    private void setmyVisibilitys(boolean flag) {
        if (flag) {
            mBinding.refreshView.setVisibility(View.VISIBLE);
            mBinding.no.setVisibility(View.GONE);
        } else {
            mBinding.refreshView.setVisibility(View.GONE);
            mBinding.no.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add) {
            intent = new Intent(this, AddLogisticsCost.class);
            startActivityForResult(intent, TYEP_SHUAXIN);
        } else if (id == R.id.guanli) {
            setEdit();
        } else if (id == R.id.ok) {
            setEdit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == TYEP_SHUAXIN) {
            page = 1;
            getData();
        }
    }

    private void setEdit() {
        // Receives the value before the toggle: the first press passes true, shows ok and hides
        // edit; the second passes false and restores them.
        adapter.setEdit(editMode);
        if (editMode) {
            mBinding.ok.setVisibility(View.VISIBLE);
            mBinding.edit.setVisibility(View.GONE);
            editMode = false;
        } else {
            mBinding.edit.setVisibility(View.VISIBLE);
            mBinding.ok.setVisibility(View.GONE);
            editMode = true;
        }
    }

    private void getData() {
        // key and str are parallel one-entry arrays, giving a single page parameter such as
        // page=2.
        String[] key = {"page"};
        String[] str = {String.valueOf(page)};
        Map<String, String> map = HttpMethods.getInstance().convertToMap(key, str);
        viewModel.getYunFeiData(map);
    }

    private void del(int position) {
        String[] key = {"id"};
        // Looks up the id at the adapter-reported position; the list must still hold that row, or
        // get throws IndexOutOfBoundsException.
        String[] str = {listdata.get(position).getId()};
        Map<String, String> map = HttpMethods.getInstance().convertToMap(key, str);
        viewModel.delYunFei(map);
    }

    private void getInfo(int position) {
        String[] key = {"id"};
        String[] str = {listdata.get(position).getId()};
        Map<String, String> map = HttpMethods.getInstance().convertToMap(key, str);
        viewModel.getYunFeiInfo(map);
    }
}
