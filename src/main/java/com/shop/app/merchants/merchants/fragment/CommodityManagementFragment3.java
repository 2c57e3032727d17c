/*
 * Shows a paged, pull-to-refresh list of products requested with status "0" and runs bulk actions
 * on the rows the user has ticked. The host must call setAllSecletCheckBox before rows are ticked
 * or a list reply arrives, because both write to the CheckBox and TextView it passes in; the host
 * then drives setSelect, setEdit and the three bulk methods. All requests go through one OkHttps
 * client, and replies come back to OnMessageResponse tagged by flag: 1 for the list, 2 for delete,
 * 3 for the is_show change and 4 for the category change. Each successful change reloads the list
 * from page 1.
 */
package com.shop.app.merchants.merchants.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.merchants.adapter.CommodityManagementFragment1Adapter;
import com.shop.app.merchants.merchants.beans.CommodityManagementFragmentBean;
import com.shop.app.merchants.merchants.beans.CommodityManagementFragmentDataBean;
import com.shop.app.merchants.merchants.ui.releases.Releases;

import common.app.ActivityRouter;
import common.app.RxBus;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.RxNotice;
import common.app.my.abstracts.LazyFragmentPagerAdapter;
import common.app.my.interfaces.NoticeListener;
import common.app.my.view.MyAlertDialog;
import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommodityManagementFragment3 extends Fragment implements LazyFragmentPagerAdapter.Laziable, BusinessResponse {

    private ListView listview;
    private List<CommodityManagementFragmentDataBean> datalist = new ArrayList<CommodityManagementFragmentDataBean>();
    private CommodityManagementFragment1Adapter adapter;
    private CheckBox allselectCheckBox;
    private TextView viewTextView1;
    /**
     * Last page requested: getData increments it before posting, so 0 means nothing is loaded yet
     * and the first request asks for page 1.
     */
    private int page = 0;
    /**
     * Flag sent with every list request; OnMessageResponse handles it as case 1.
     */
    private final int TYEP_SHUAXIN = 1;
    private OkHttps httpclient;
    private PullToRefreshLayout ptrl;
    private View yes;
    private NoDataView no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mommoditymanagementfragment1, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        ptrl = ((PullToRefreshLayout) view.findViewById(R.id.refresh_view));
        listview = (ListView) view.findViewById(R.id.list_view);
        yes = view.findViewById(R.id.yes);
        no = (NoDataView) view.findViewById(R.id.no);
    }

    private void initData() {
        // Pull-down restarts from page 1 and pull-up asks for the page after the last one;
        // OnMessageResponse ends both spinners.
        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                RefreshShangpin();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                getData();
            }
        });
        no.setOnNodataViewClickListener(new NoDataView.NodataViewClickListener() {
            @Override
            public void leftClick() {
                Intent intent = ActivityRouter.getIntent(getActivity(),"com.shop.app.mall.Category");
                startActivity(intent);
            }

            @Override
            public void rightClick() {

            }
        });
        adapter = new CommodityManagementFragment1Adapter(getActivity(), datalist);
        adapter.setNoticeListener(new NoticeListener() {
            @Override
            public void setEdit(int position) {
                Intent intent = new Intent(getActivity(), Releases.class);
                intent.putExtra("data", (Serializable) datalist.get(position));
                startActivityForResult(intent,1);
            }

            @Override
            public void setDelete(int position) {
                DeleteDialog(datalist.get(position).getProduct_id());
            }

            @Override
            public void setChecked(int position) {
                // Keeps the external select-all box in step with the rows: it ends up checked only
                // if every row is selected. An empty list skips the loop and also leaves it
                // checked.
                int count = datalist.size();
                boolean alldangou = true;
                for (int i = 0; i < count; i++) {
                    if (!datalist.get(i).isSelect()) {
                        alldangou = false;
                        break;
                    }
                }
                allselectCheckBox.setChecked(alldangou);
            }
        });
        listview.setAdapter(adapter);
        httpclient = new OkHttps(getActivity());
        httpclient.addResponseListener(CommodityManagementFragment3.this);
        // Starts with the list shown; only a first page that comes back with no rows switches to
        // the empty view.
        setmyVisibilitys(true);
        getData();
    }

    public void setAllSecletCheckBox(CheckBox allselectCheckBox, TextView viewTextView1) {
        this.allselectCheckBox = allselectCheckBox;
        this.viewTextView1 = viewTextView1;
    }

    /**
     * Applies one state to every row, for example when the select-all box is ticked, then redraws
     * the list.
     */
    public void setSelect(boolean isChecked) {
        int count = datalist.size();
        for (int i = 0; i < count; i++) {
            datalist.get(i).setSelect(isChecked);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1){
            RefreshShangpin();
        }
    }

    /**
     * The flag is inverted before it reaches the adapter: setEdit(true) calls
     * adapter.setEdit(false).
     */
    public void setEdit(boolean isEdit) {
        adapter.setEdit(!isEdit);
    }

    private void setmyVisibilitys(boolean totyes) {
        if (totyes) {
            yes.setVisibility(View.VISIBLE);
            no.setVisibility(View.GONE);
        } else {
            yes.setVisibility(View.GONE);
            no.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnMessageResponse(int flag, String res) {
        switch (flag) {
            case 1: {
                // A failed list request rolls page back so the same page is asked for again, and
                // ends both spinners with result 1.
                if (null == res) {
                    --page;
                    ptrl.refreshFinish(1);
                    ptrl.loadmoreFinish(1);
                    break;
                }
                CommodityManagementFragmentBean bean = (CommodityManagementFragmentBean) httpclient.getGson().fromJson(res,
                        new TypeToken<CommodityManagementFragmentBean>() {
                        }.getType());
                // The label shows the server's total rather than the number of rows loaded; for
                // example, a total of 7 appends "(7)".
                viewTextView1.setText(getString(R.string.daishenhe) + "(" + bean.getTotal() + ")");
                // Page 1 replaces the list and is the only place the empty view is toggled; later
                // pages are only appended.
                if (page == 1) {
                    datalist.clear();
                    if (bean.getData().size() > 0) {
                        setmyVisibilitys(true);
                    } else {
                        setmyVisibilitys(false);
                    }
                    ptrl.refreshFinish(0);
                } else {
                    ptrl.loadmoreFinish(0);
                }
                datalist.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
            break;
            case 2: {
                // Replies to the delete, is_show and category requests each reload from page 1,
                // but only when they are non-null.
                if (null != res) {
                    RefreshShangpin();
                }
            }
            break;
            case 3:
                if (res != null){
                    // Posted only after the is_show change succeeds, before the reload.
                    RxBus.getInstance().post(new RxNotice(14));
                    RefreshShangpin();
                }
                break;
            case 4:
                if (res!=null){
                    RefreshShangpin();
                }
                break;
        }
    }

    private void getData() {
        // Incrementing first means a refresh (page 0) asks for page 1, and load-more asks for the
        // page after the last one loaded.
        page++;
        String[] keys = {"page","status"};
        String[] values = {"" + page, "0"};
        httpclient.httppost(Common.SHANGPINLIEBIAO, httpclient.getCanshuPaixu(keys,values), true, TYEP_SHUAXIN);
    }

    /**
     * Resetting page to 0 makes the reply take the page-1 path, which clears the list before
     * adding rows.
     */
    public void RefreshShangpin() {
        page = 0;
        getData();
    }

    // 删除商品,id=,隔开
    private void DeleteShangpin(String id) {
        // The reply arrives as flag 2, which triggers a reload.
        String[] keys = { "id" };
        String[] values = { id };
        httpclient.httppost(Common.DELETESHANGPIN, httpclient.getCanshuPaixu(keys,values), true, 2);
    }

    /**
     * Joins the ticked rows' ids with commas and drops the trailing comma; for example, ticked ids
     * 12 and 15 give "12,15". With nothing ticked it shows a toast and sends nothing.
     */
    public void DeleteAllShangpin() {
        int count = datalist.size();
        String id = "";
        for (int i = 0; i < count; i++) {
            if (datalist.get(i).isSelect()) {
                id += datalist.get(i).getProduct_id() + ",";
            }
        }
        if (id.length() > 0) {
            DeleteShangpin(id.substring(0, id.length() - 1));
        } else {
            Toast.makeText(getActivity(), getString(R.string.choose_delete), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the same id joining as DeleteAllShangpin, but posts the ids as id_str with is_show "0"
     * under flag 3.
     */
    public void XiaJiaAllShangpin() {
        int count = datalist.size();
        String id = "";
        for (int i = 0; i < count; i++) {
            if (datalist.get(i).isSelect()) {
                id += datalist.get(i).getProduct_id() + ",";
            }
        }
        if (id.length() > 0) {
            id = id.substring(0, id.length() - 1);
            String is_show = "0";// 0下架
            String[] keys = { "id_str","is_show" };
            String[] values = { id, is_show };
            httpclient.httppost(Common.SHANGXIAJIA, httpclient.getCanshuPaixu(keys,values), true, 3);
        } else {
            Toast.makeText(getActivity(), getString(R.string.choose_xia), Toast.LENGTH_SHORT).show();
        }
    }

    // 商品分类
    public void FenLeiAllShangpin(String scategory_id) {
        // Sends the ticked ids together with the given scategory_id under flag 4; with nothing
        // ticked it shows a toast instead.
        int count = datalist.size();
        String id = "";
        for (int i = 0; i < count; i++) {
            if (datalist.get(i).isSelect()) {
                id += datalist.get(i).getProduct_id() + ",";
            }
        }
        if (id.length() > 0) {
            id = id.substring(0, id.length() - 1);
            String[] keys = { "id_str","scategory_id" };
            String[] values = { id,scategory_id };
            httpclient.httppost(Common.FENLEIZHI, httpclient.getCanshuPaixu(keys,values), true, 4);

        } else {
            Toast.makeText(getActivity(), getString(R.string.choose_fenlei), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for confirmation before deleting one product: Yes sends the delete and closes the
     * dialog, and No only closes it.
     */
    private void DeleteDialog(final String id) {
        final MyAlertDialog dialog = new MyAlertDialog(getActivity(), getString(R.string.sure_deleteproduct));
        dialog.show();
        dialog.setonclick(new MyAlertDialog.Onclick() {

            @Override
            public void Yes() {
                DeleteShangpin(id);
                dialog.dismiss();
            }

            @Override
            public void No() {
                dialog.dismiss();
            }
        });
    }

}
