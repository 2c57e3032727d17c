/*
 * Creates or edits a freight template made of AddLogisticsCostBean rows, each holding first and
 * additional weights, their prices and a delivery area. The pricing type comes from a server
 * config, which sets the button text and also builds the bottom-sheet chooser; the chosen type's
 * code is kept in yunfeiCode. Tapping a row's area opens Region for a result, and that result is
 * written back into the row remembered in myposition. Saving copies the typed text into the beans,
 * validates them and asks for a name in a dialog. It then sends the rows as JSON through the view
 * model's add or update call, depending on whether editData was passed in.
 */
package com.shop.app.merchants.merchants.ui.addlogisticscost;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.shop.app.merchants.R;
import com.shop.app.merchants.databinding.ActivityAddlogisticscostBinding;
import com.shop.app.merchants.databinding.AddlogisticscostFootviewBinding;
import com.shop.app.merchants.merchants.adapter.AddLogisticsCostAdapter;
import com.shop.app.merchants.merchants.beans.AddLogisticsCostBean;
import com.shop.app.merchants.merchants.beans.FreightTypeBean;
import com.shop.app.merchants.merchants.beans.LogisticsCostListBean;
import com.shop.app.merchants.merchants.beans.LogisticsCostconfigBean;
import com.shop.app.merchants.merchants.ui.Region.Region;

import common.app.base.model.http.config.HttpMethods;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseActivity;
import common.app.my.interfaces.NoticeListener;
import common.app.my.view.SettingDialogs;
import common.app.pojo.BottomListItemBean;
import common.app.ui.view.BottomListDialog;
import common.app.ui.view.TitleBarView;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 新增物流运费
 */
public class AddLogisticsCost extends BaseActivity<AddLogisticsCostViewModel, ActivityAddlogisticscostBinding> implements View.OnClickListener {

    private AddLogisticsCostAdapter adapter;
    /**
     * Rows shown by the adapter and sent as freight_ext; the adapter works on this list instance,
     * so the list is changed in place.
     */
    private List<AddLogisticsCostBean> zhongliangList = new ArrayList<>();
    private AddlogisticscostFootviewBinding footview;
    private BottomListDialog mDialog;
    /**
     * Row whose area is being picked; set before Region is started and read when its result
     * returns.
     */
    private int myposition;
    /**
     * Request code used to match the Region result in onActivityResult.
     */
    private final int TYEP_DAQU = 1;//区域选择
    private String yunfeiCode;//运费类型
    private String freightName = "";//运费模板名称
    /**
     * Template passed under the "freightId" extra when editing; null means a new template, and
     * that chooses the add call over update when saving.
     */
    private LogisticsCostListBean editData = null;

    @Override
    public void initParam() {
        super.initParam();
        intent = getIntent();
        editData = (LogisticsCostListBean) intent.getSerializableExtra("freightId");
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        footview = AddlogisticscostFootviewBinding.inflate(LayoutInflater.from(this));
        adapter = new AddLogisticsCostAdapter(this, zhongliangList);
        adapter.setNoticeListener(new NoticeListener() {
            @Override
            public void setChecked(int position) {
                myposition = position;
                // Typed values are copied into the beans before leaving, so the list holds them
                // when the row is refreshed with the chosen area.
                saveListData();
                intent = new Intent(AddLogisticsCost.this, Region.class);
                startActivityForResult(intent, TYEP_DAQU);

            }

            @Override
            public void setEdit(int position) {

            }

            @Override
            public void setDelete(int position) {

            }
        });
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        mBinding.listview.setAdapter(adapter);
        mBinding.listview.addFooterView(footview.getRoot());
        mBinding.preservationButton.setOnClickListener(this);
        mBinding.jijiafangshi.setOnClickListener(this);
        footview.addLinearLayout.setOnClickListener(this);

    }

    @Override
    public void initData() {
        super.initData();
        viewModel.observe(viewModel.getYunFeiConfig, new Observer<LogisticsCostconfigBean>() {
            @Override
            public void onChanged(LogisticsCostconfigBean data) {
                LogUtil.d("logN",String.valueOf(data));
                if (data!=null&&data.getFreight_type()!=null&&data.getFreight_type().size()>0){
                    List<BottomListItemBean> list = new ArrayList<>();
                    // yunfeiCode is still empty only for a new template, so the first type becomes
                    // the default; when editing, it was set from editData before the request.
                    if (TextUtils.isEmpty(yunfeiCode)){
                        mBinding.jijiafangshi.setText(data.getFreight_type().get(0).getName());
                        yunfeiCode = data.getFreight_type().get(0).getCode();
                        if (data.getFreight_type().get(0).getList().size()>0){
                            mBinding.listview.setVisibility(View.VISIBLE);
                        }
                    }
                    // Dialog items are added in the same order as freight_type, so a dialog
                    // position indexes that list directly in the click handler.
                    for (int i = 0; i < data.getFreight_type().size(); i++) {
                        FreightTypeBean typeBean = data.getFreight_type().get(i);
                        list.add(new BottomListItemBean(typeBean.getName()));
                        if (!TextUtils.isEmpty(yunfeiCode)&&yunfeiCode.equals(typeBean.getCode())){
                            mBinding.jijiafangshi.setText(typeBean.getName());
                            adapter.setTitleList(typeBean.getList());

                        }
                    }
                    mDialog = new BottomListDialog(AddLogisticsCost.this,getString(R.string.app_string_1117), list);
                    mDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            mDialog.dismiss();
                            mBinding.jijiafangshi.setText(data.getFreight_type().get(position).getName());
                            yunfeiCode = data.getFreight_type().get(position).getCode();
                            adapter.setTitleList(data.getFreight_type().get(position).getList());
                            // Types with no title list hide the rows entirely.
                            if (data.getFreight_type().get(position).getList().size()<1){
                                mBinding.listview.setVisibility(View.GONE);
                            }else {
                                mBinding.listview.setVisibility(View.VISIBLE);
                            }

                        }
                    });
                }
            }
        });


        // Rows stay hidden until a type with rows is known, either from editData here or from the
        // config response.
        mBinding.listview.setVisibility(View.GONE);
        if (editData!=null){
            yunfeiCode = ""+editData.getFreight_type();
            mBinding.jijiafangshi.setText(editData.getFreight_type_hint());
            zhongliangList.addAll(editData.getExt_list());
            // For type "0", a blank row of type "0" is added after the copied rows; checkData
            // skips all checks for that type.
            if (!yunfeiCode.equals("0")){
                mBinding.listview.setVisibility(View.VISIBLE);
            }else {
                addList("0");
            }
        }else {
            addList("0");
        }
        // Requested after yunfeiCode is set, so that when editing the response matches the stored
        // type instead of falling back to the first one.
        viewModel.getYunFeiConfig();

        viewModel.observe(viewModel.getAddYunFei, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // true closes the screen with RESULT_OK; false only shows a toast.
                if (aBoolean){
                    setResult(RESULT_OK);
                    finish();
                }else {
                    ToastUtil.showToast(getString(R.string.caozuo_success));
                }
            }
        });
        viewModel.observe(viewModel.getUpdateYunFei, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    setResult(RESULT_OK);
                    finish();
                }else {
                    ToastUtil.showToast(getString(R.string.caozuo_success));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TYEP_DAQU:
                    Bundle b = data.getExtras();
                    // The codes string under "name" decides whether anything was chosen; for
                    // example, codes "1,2" with names "A,B" go into area and area_name of the row
                    // at myposition.
                    if (!TextUtils.isEmpty(b.getString("name"))) {
                        zhongliangList.get(myposition).setArea_name(b.getString("uiname"));
                        zhongliangList.get(myposition).setArea(b.getString("name"));
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.preservationButton) {
            if (checkData()) {
                showEditAlert();
            } else {
                ToastUtil.showToast(getString(R.string.app_string_250));
            }

        } else if (id == R.id.addLinearLayout) {
            addItem();

        } else if (id == R.id.jijiafangshi) {
            // The chooser exists only after the config response arrives, so taps before that do
            // nothing.
            if (mDialog != null) {
                mDialog.show();
            }
        }
    }

    /**
     * Adds a blank row of the given type: "0" for the default first row and "2" for rows added
     * from the footer.
     */
    private void addList(String type){
        AddLogisticsCostBean addLogisticsCostBean = new AddLogisticsCostBean();
        addLogisticsCostBean.setEdit(false);
        addLogisticsCostBean.setId("");
        addLogisticsCostBean.setType(type);
        addLogisticsCostBean.setFirst("");
        addLogisticsCostBean.setFirst_price("");
        addLogisticsCostBean.setLast("");
        addLogisticsCostBean.setLast_price("");
        addLogisticsCostBean.setArea("");
        addLogisticsCostBean.setArea_name("");
        zhongliangList.add(addLogisticsCostBean);
        adapter.notifyDataSetChanged();
    }
    private void addItem() {
        // A new row is added only once every existing row passes checkData.
        if (checkData()) {
            addList("2");
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(getString(R.string.app_string_250));
        }
    }


    private void saveListData() {
        int count = zhongliangList.size();
        for (int i = 0; i < count; i++){
            // getChildAt works by visible position, so list index i is shifted by the first visible
            // position; rows off screen are skipped.
            View view =  mBinding.listview.getChildAt(i + mBinding.listview.getHeaderViewsCount() - mBinding.listview.getFirstVisiblePosition());
            if (view!=null){
                EditText firstEditText = view.findViewById(R.id.firstEditText);
                EditText lastEditText = view.findViewById(R.id.lastEditText);
                EditText shouzhongEditText = view.findViewById(R.id.shouzhongEditText);
                EditText cizhongEditText =view.findViewById(R.id.cizhongEditText);
                // Field mapping: the first and last weights go to first and last, shouzhong goes
                // to first_price and cizhong goes to last_price; rows that are off screen keep
                // their earlier bean values.
                zhongliangList.get(i).setFirst(firstEditText.getText().toString());
                zhongliangList.get(i).setFirst_price(shouzhongEditText.getText().toString());
                zhongliangList.get(i).setLast(lastEditText.getText().toString());
                zhongliangList.get(i).setLast_price(cizhongEditText.getText().toString());
            }
        }
    }
    /*校验数据*/
    private boolean checkData() {
        // Type "0" needs no row data, so it passes without reading the inputs.
        if ("0".equals(yunfeiCode)){
            return true;
        }
        boolean iscompleted = true;//是否填写完成
            saveListData();
        int count = zhongliangList.size();
        for (int i = 0; i < count; i++){
            AddLogisticsCostBean addLogisticsCostBean = zhongliangList.get(i);
            if (TextUtils.isEmpty(addLogisticsCostBean.getFirst())){
                iscompleted = false;
            }
            if (TextUtils.isEmpty(addLogisticsCostBean.getLast())){
                iscompleted = false;
            }
            // Rows of type "0" need no area, so only added rows must have one; prices are not
            // checked.
            if (TextUtils.isEmpty(addLogisticsCostBean.getArea_name())&&!addLogisticsCostBean.getType().equals("0")){
                iscompleted = false;
            }
        }
        return iscompleted;
    }

    /*修改并提示*/
    private void showEditAlert() {
        // This local dialog shadows the field mDialog, which is the pricing-type chooser.
        SettingDialogs mDialog = new SettingDialogs(this,getString(R.string.app_string_250));
        if (!"".equals(freightName)){
            mDialog.setMessge(freightName);
        }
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
                // The text in the dialog's message becomes the template name.
                Preservation(mDialog.getMessge());
            }
        });

    }

    /*保存*/
    private void Preservation(String name) {
        // Every row in zhongliangList is serialized with Gson, including any blank default row.
        String gridBean = new Gson().toJson(zhongliangList);
        if (editData==null){
            // Keys and values are listed in matching order; the update branch adds the template id
            // in front.
            String[] keys = {"freight_name", "freight_type", "freight_ext"};//属性名
            String[] values = {name,yunfeiCode,gridBean};//属性值
            Map<String, String> map = HttpMethods.getInstance().convertToMap(keys, values);
            viewModel.getAddYunFei(map);
        }else {
            String[] keys = {"id", "freight_type", "freight_name", "freight_ext"};//属性名
            String[] values = {editData.getId(),yunfeiCode,name,gridBean};//属性值
            Map<String, String> map = HttpMethods.getInstance().convertToMap(keys, values);
            viewModel.getUpdateYunFei(map);
        }
    }


}
