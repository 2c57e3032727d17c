/*
 * Shows the merchant's categories under one parent id and lets the user add, rename and delete
 * them. Every server call goes through one OkHttps client with a request number. Request 1 loads
 * the list. Requests 2, 3 and 4 are add, delete and rename, and each reloads the list when the
 * reply is the literal "true". Tapping a row opens another instance of this activity for that
 * row's children. In select mode, picking a row returns its id and name, and each level passes
 * that result up and closes, until the first caller gets it.
 */
package com.shop.app.merchants.merchants.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.merchants.adapter.ClassificationAdapter1;
import com.shop.app.merchants.merchants.beans.ClassificationBean1;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.interfaces.NoticeListener;
import common.app.my.view.MyAlertDialog;
import common.app.my.view.NoDataView;
import common.app.my.view.SettingDialogs;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类管理
 */
public class Classification extends BaseActivity implements View.OnClickListener, BusinessResponse {

    private TitleBarView titleBarView;//标题栏
    private ListView listview;//列表
    private NoDataView no;//没数据
    private Button ok;//完成
    private LinearLayout edit;//编辑
    private ClassificationAdapter1 adapter;//列表适配器
    private List<ClassificationBean1.ClassificationDataBean> listData = new ArrayList<>();//数据集合
    /**
     * True means the next setEdit call turns edit mode on. The value is handed to the adapter
     * before it flips, so it always holds the opposite of the current mode.
     */
    private boolean pd = true;//是否可编辑分类
    private OkHttps httpclient;//网络框架
    /**
     * "0" is used when no parent_id extra is given, which marks the top level.
     */
    private String parent_id = "0";//请求参数
    /**
     * Taken from the first loaded item. Only levels 0 and 1 open a child screen, so a tap on any
     * other level does nothing.
     */
    private int ceng = 0;//分类层级
    private Intent intent;//intent对象
    private boolean isSelect = false;//是否是下单选择的分类
    /**
     * Request code for a child level. Only a result with this code is passed back up the chain.
     */
    private final int FENLEI = 7; //创建订单选择分类请求码

    @Override
    public int setView() {
        return R.layout.activity_classification;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        listview = (ListView) findViewById(R.id.list_view);
        ok = (Button) findViewById(R.id.ok);
        edit = (LinearLayout) findViewById(R.id.edit);
        findViewById(R.id.add).setOnClickListener(this);
        findViewById(R.id.fenlei).setOnClickListener(this);
        no = (NoDataView) findViewById(R.id.no);
    }

    @Override
    protected void initData() {
        super.initData();
        intent = getIntent();
        isSelect = intent.getBooleanExtra("pd", false);//是否是下单选择的分类
        // The top level is started without parent_id and keeps the default id and title. Child
        // levels get both extras from setChecked.
        if (!TextUtils.isEmpty(intent.getStringExtra("parent_id"))) { //如果不是初始化的分类数据
            parent_id = intent.getStringExtra("parent_id");
            titleBarView.setText(intent.getStringExtra("title"));
        }
        ok.setOnClickListener(this);
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        adapter = new ClassificationAdapter1(this, listData);
        adapter.setNoticeListener(new NoticeListener() {
            @Override
            public void setEdit(int position) {
                // In select mode the row's edit action picks the category instead of renaming it.
                // Its id goes back under "parent_id" and its name under "name".
                if (isSelect) { //如果是下单选择的分类
                    intent = new Intent();
                    intent.putExtra("parent_id", listData.get(position).getCategory_id());
                    intent.putExtra("name", listData.get(position).getCategory_name());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showEditAlert(position);
                }
            }

            @Override
            public void setDelete(int position) {

            }

            @Override
            public void setChecked(int position) { //进入下一级分类
                switch (ceng) {
                    case 0:
                        intent = new Intent(Classification.this, Classification.class);
                        intent.putExtra("parent_id", listData.get(position).getCategory_id());
                        intent.putExtra("title", listData.get(position).getCategory_name());
                        // The select flag is passed down, so every deeper level also returns a
                        // pick instead of editing.
                        intent.putExtra("pd", isSelect);
                        startActivityForResult(intent, FENLEI);
                        break;
                    case 1:
                        intent = new Intent(Classification.this, Classification.class);
                        intent.putExtra("parent_id", listData.get(position).getCategory_id());
                        intent.putExtra("title", listData.get(position).getCategory_name());
                        intent.putExtra("pd", isSelect);
                        startActivityForResult(intent, FENLEI);
                        break;
                }
            }
        });
        listview.setAdapter(adapter);
        httpclient = new OkHttps(this);
        httpclient.addResponseListener(this);
        // The list stays hidden and the no-data view shows until request 1 returns at least one
        // item.
        setmyVisibilitys(false);
        getData();//获取分类数据
    }

    /**
     * 设置无数据View的显示与隐藏
     */
    private void setmyVisibilitys(boolean p) {
        if (p) {
            listview.setVisibility(View.VISIBLE);
            no.setVisibility(View.GONE);
        } else {
            listview.setVisibility(View.GONE);
            no.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.add) {//添加分类
            showEditAlert();
        } else if (id == R.id.fenlei) {//分类管理
            setEdit();
        } else if (id == R.id.ok) {//完成
            // Joins the ids of the checked rows with commas. For example, checked ids 5 and 8 give
            // "5,8,", and the trailing comma is cut to send "5,8". With nothing checked, the tap
            // just leaves edit mode.
            String s = "";
            for (int i = 0; i < listData.size(); i++) {//获取点击删除的分类的id
                if (listData.get(i).isCheck()) {
                    s += listData.get(i).getCategory_id() + ",";
                }
            }
            if (s.length() > 0) {
                DeleteAlert(s.substring(0, s.length() - 1));
            } else {
                setEdit();
            }
        }

    }

    /**
     * 编辑分类
     */
    private void setEdit() {
        // The adapter gets the mode being switched to, and the visible button is swapped to match.
        adapter.setEdit(pd);
        if (pd) {
            ok.setVisibility(View.VISIBLE);
            edit.setVisibility(View.GONE);
            pd = false;
        } else {
            edit.setVisibility(View.VISIBLE);
            ok.setVisibility(View.GONE);
            pd = true;
        }
    }

    /**
     * 设置添加分类名称
     */
    private void showEditAlert() {
        final SettingDialogs mDialog = new SettingDialogs(this, getString(R.string.app_string_301));
        mDialog.show();
        mDialog.setOnNegativeClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setOnPositiveClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // The dialog text is sent as the new name under this screen's parent_id. The list
                // is reloaded only once the server answers "true".
                addData(mDialog.getMessge());//添加分类数据
            }
        });
    }

    /**
     * 网络请求回调方法
     */
    @Override
    public void OnMessageResponse(int ServerNumber, String json) {
        // Null or empty replies are ignored for all four request numbers, so a failed call leaves
        // the list as it was.
        if (!TextUtils.isEmpty(json)) {
            switch (ServerNumber) {
                case 1://获取分类数据
                    ClassificationBean1 bean1 = httpclient.getGson().fromJson(json, new TypeToken<ClassificationBean1>() {
                    }.getType());
                    // The list is replaced, not appended to, and it is refilled in place so the
                    // adapter keeps the same reference.
                    listData.clear();
                    listData.addAll(bean1.getData());
                    if (listData.size() == 0) {
                        setmyVisibilitys(false);
                    } else {
                        // All rows on one screen are taken to share a level, so only the first
                        // row's level is read.
                        ceng = listData.get(0).getCeng();
                        setmyVisibilitys(true);
                    }
                    adapter.notifyDataSetChanged();//更新列表
                    break;
                case 2:/// 添加分类数据
                    // Success is the bare body "true". Any other body leaves the current list in
                    // place.
                    if ("true".equals(json)) {
                        getData();//获取分类数据
                    }
                    break;
                case 3: //删除分类数据
                    if ("true".equals(json)) {
                        getData();//获取分类数据
                    }
                    break;
                case 4: ///编辑分类
                    if ("true".equals(json)) {
                        getData();//获取分类数据
                    }
                    break;
            }
        }
    }


    /**
     * 获取分类数据
     */
    private void getData() {
        String[] key = {"parent_id", "tree"};
        // "tree" is always "no", so only the direct children of parent_id are requested.
        String[] value = {parent_id, "no"};
        httpclient.httppost(Common.SHANGJIAFENLEI, httpclient.getCanshuPaixu(key, value), true, 1);
    }

    /**
     * 添加分类数据
     */
    private void addData(String s) {
        String[] key = {"category_name", "parent_id"};
        String[] value = {s, parent_id};
        httpclient.httppost(Common.ADDSHANGJIAFENLEI, httpclient.getCanshuPaixu(key, value), true, 2);
    }

    /**
     * 删除分类
     */
    private void DeleteAlert(final String id) {
        final MyAlertDialog dialog = new MyAlertDialog(this, "确认删除?");
        dialog.show();
        dialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                dialog.dismiss();
                // The dialog only opens from the finish button while edit mode is on, so this call
                // turns edit mode off before the delete request goes out.
                setEdit();//设置分类管理
                String[] key = {"id"};
                String[] value = {id};
                httpclient.httppost(Common.DELETESHANGJIAFENLEI, httpclient.getCanshuPaixu(key, value), true, 3);
            }

            @Override
            public void No() {
                dialog.dismiss();
            }
        });
    }

    /**
     * 修改分类名称
     */
    private void showEditAlert(final int position) {
        final SettingDialogs mDialog = new SettingDialogs(this, getString(R.string.app_string_302));
        mDialog.show();
        mDialog.setOnNegativeClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setOnPositiveClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                String[] key = {"id", "category_name"};
                // The row is looked up by the position captured when the dialog opened. The name
                // typed in the dialog is sent as the new name.
                String[] value = {listData.get(position).getCategory_id(), mDialog.getMessge()};
                httpclient.httppost(Common.EDITSHANGJIAFENLEI, httpclient.getCanshuPaixu(key, value), true, 4);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chosen category is forwarded to this screen's own caller, and this level closes. If
        // data is null, this level stays open.
        if (requestCode == FENLEI && RESULT_OK == resultCode) { //创建订单选择分类请求码
            if (data != null) {
                setResult(resultCode, data);
                finish();
            }
        }
    }
}
