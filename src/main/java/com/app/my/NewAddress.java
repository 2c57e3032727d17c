/*
 * Lets the user create or edit a delivery address with a four-level area. An Address passed under
 * KEY_ADDR_PARAMS switches the screen to edit mode and prefills the form; otherwise the name and
 * mobile come from the logged-in account. The area comes back from AreaSelectActivity in
 * onActivityResult, and refreshAddress validates the form and writes it into mAddress. update or
 * add then sends mAddress through DataRepository, and on success posts RxNotice(2) and finishes.
 */
package com.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.R;
import com.app.model.DataRepository;
import com.google.gson.Gson;

import common.app.AppApplication;
import common.app.RxBus;
import common.app.base.model.http.bean.Result;
import common.app.lg4e.entity.Account;
import common.app.mall.BaseActivity;
import common.app.mall.db.City;
import common.app.my.AreaSelectActivity;
import common.app.my.RxNotice;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.TitleBarView;
import common.app.utils.FastClickUtils;

import io.reactivex.functions.Consumer;

import java.util.regex.Pattern;

public class NewAddress extends BaseActivity implements View.OnClickListener {
    private TitleBarView titleBarView;
    private Intent intent;
    public static final String KEY_ADDR_PARAMS = "addr";

    /**
     * Area returned by the picker. It stays null until one is chosen, and once set it takes
     * precedence over the area stored in mAddress.
     */
    private AreaSelectActivity.SelectedArea mSelectedArea = null;

    private MyProgressDialog Progress;

    private final int REQUEST_CODE_AREA = 100;
    private final int REQUEST_CODE_TOWN = 200;
    private boolean edit = false;
    /**
     * The existing address in edit mode, or null when adding. refreshAddress overwrites or creates
     * it before each submit, so it is the object sent to the repository.
     */
    private common.app.pojo.Address mAddress;
    private TextView dizhi;
    private EditText name,mobile,detail;
    @Override
    protected void initView() {

        Bundle b = getIntent().getExtras();
        if (b != null) mAddress = b.getParcelable(KEY_ADDR_PARAMS);
        // Edit mode is decided once, from whether an address was passed, and it selects update
        // over add on submit.
        if (mAddress != null) edit = true;
        new Gson();
        super.initView();
        titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        dizhi = (TextView) findViewById(R.id.dizhi);
        name = (EditText) findViewById(R.id.name);
        mobile = (EditText) findViewById(R.id.mobile);
        detail = (EditText) findViewById(R.id.detail);


        if (edit){
            titleBarView.setText(getString(R.string.addr_edit_title));
            // Reads all four area names of the passed address directly, joined with hyphens.
            String address = mAddress.getProvince().getName()+ "-" +mAddress.getCity().getName() + "-" +
                    mAddress.getCounty().getName()+ "-" +mAddress.getTown().getName();
            dizhi.setText(address);
            name.setText(mAddress.getName());
            mobile.setText(mAddress.getMobile());
            detail.setText(mAddress.getDetail());
        }else {
            titleBarView.setText(getString(R.string.addr_add));
            Account account = AppApplication.getInstance().getAccount();
            if (account != null) {
                if (!TextUtils.isEmpty(account.name)) name.setText(account.name);
                if (!TextUtils.isEmpty(account.account)) mobile.setText(account.account);
            }
        }

        // Created at the end of initView; update and add show and dismiss it.
        Progress=new MyProgressDialog(this,getResources().getString(R.string.hold_on));
    }

    @Override
    protected void initData() {
        super.initData();
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        findViewById(R.id.dizhi).setOnClickListener(this);
        findViewById(R.id.xinzeng).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dizhi:
                intent = new Intent(this, AreaSelectActivity.class);
                intent.putExtra("useFourLevel", true);
                startActivityForResult(intent, REQUEST_CODE_AREA);
                break;
            case R.id.xinzeng:
                // Drops repeated fast taps and sends nothing unless refreshAddress accepts the
                // form.
                if (FastClickUtils.isFastClick()) return;
                boolean b = refreshAddress();
                if (!b) return;

                if (edit) update();
                else add();
                break;
            default:
                break;
        }
    }


    /**
     * Returns true only after every check passes and mAddress holds the form values; each failure
     * shows a message and returns false. The limit counts characters of the trimmed detail, so 100
     * passes and 101 is rejected.
     */
    private boolean refreshAddress() {
        String n = name.getText().toString().trim();
        String m = mobile.getText().toString().trim();
        String d = detail.getText().toString().trim();

        if (d.length()>100) {
            toast("字数超出限制！");
            return false;
        }
        City p,c,co,t;
        p=null;
        c=null;
        co=null;
        t=null;
        if (mSelectedArea != null) {
            p = mSelectedArea.province;
            c = mSelectedArea.city;
            co = mSelectedArea.country;
            t = mSelectedArea.town;
        } else if (mAddress != null) {
            p = mAddress.getProvince();
            c = mAddress.getCity();
            co = mAddress.getCounty();
            t = mAddress.getTown();
        }

        // All four levels must be present, or the user is asked to pick an area. If they are
        // present, any empty text field or empty level id fails with the area error message.
        if (p != null && c != null && co != null && t != null) {
            if (TextUtils.isEmpty(n) ||  TextUtils.isEmpty(m) || TextUtils.isEmpty(d) ||
                    TextUtils.isEmpty(p.getId()) || TextUtils.isEmpty(c.getId())
                    || TextUtils.isEmpty(co.getId()) ||TextUtils.isEmpty(t.getId())) {
                showResult("地区信息错误");
                return false;
            }
            // Accepts exactly eleven digits starting with 1. A ten-digit number, or one starting
            // with another digit, fails.
            Pattern pattern = Pattern.compile("^1[0-9]{10}$");
            boolean flag = pattern.matcher(m).matches();
            if (!flag) {
                showResult(getString(R.string.phone_pattern_err));
                return false;
            }
            // Fields are written in place, so mAddress keeps the edited values even if the later
            // request fails.
            if (mAddress == null) mAddress = new common.app.pojo.Address();
            mAddress.setName(n);
            mAddress.setMobile(m);
            mAddress.setDetail(d);
            mAddress.setProvince(p);
            mAddress.setCity(c);
            mAddress.setCounty(co);
            mAddress.setTown(t);

            return true;
        } else {
            showResult("请选择地区");
            return false;
        }
    }

    private void update() {
        DataRepository instance = DataRepository.getInstance();
        // The callback dismisses the progress dialog first. A null result then closes nothing else
        // and shows no message, while a failure shows the server's info and keeps the screen open.
        Consumer<common.app.base.model.http.bean.Result> resultConsumer= result -> {
            Progress.dismiss();
            if (result != null) {
                if (result.isSuccess()) {
                    showResult(getString(R.string.addr_edit_success));
                    RxBus.getInstance().post(new RxNotice(2));
                    finish();
                }else showResult(result.getInfo());
            }
        };
        Progress.show();
        instance.updateAddr(mAddress,resultConsumer);
    }

    /**
     * Same flow as update, but calls addAddr and shows the add-success message.
     */
    private void add() {
        DataRepository instance = DataRepository.getInstance();
        Consumer<common.app.base.model.http.bean.Result> resultConsumer= result -> {
            Progress.dismiss();
            if (result != null) {
                if (result.isSuccess()) {
                    showResult(getString(R.string.addr_add_success));
                    RxBus.getInstance().post(new RxNotice(2));
                    finish();
                }else showResult(result.getInfo());
            }
        };
        Progress.show();
        instance.addAddr(mAddress,resultConsumer);
    }


    // Receives the area picked in AreaSelectActivity.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_AREA && resultCode == RESULT_OK && data != null) {
            // Show the picked four-level area.
            mSelectedArea = data.getParcelableExtra("addressInfo");
            // Uses the same hyphen-joined format as the edit-mode label in initView.
            String fullName = String.format("%s-%s-%s-%s", mSelectedArea.province.getName(), mSelectedArea.city.getName(), mSelectedArea.country.getName(),mSelectedArea.town.getName());
            dizhi.setText(fullName);
        }
    }

    @Override
    public int setView() {
        return R.layout.activity_newaddress;
    }
}
