/*
 * Shows the signed-in user's profile and lets them edit the avatar, nickname, gender, birthday,
 * region and address. On start, the view model fetches the user info and fills the bound views.
 * Each tap opens a dialog, picker or another screen, and the choice is written into a separate
 * draft Account rather than the live account. Pressing update sends the draft as a key/value map.
 * On success, the non-empty draft fields are copied into the application's account, which is then
 * saved to the local database on an IO thread.
 */
package com.app.my.personal_info;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.app.R;
import com.app.databinding.ActivityPersonalInfoBinding;
import com.app.my.Address;
import com.app.my.MyQR;
import com.app.my.view.SettingDialog;
import com.app.utils.EmojiUtil;

import common.app.AppApplication;
import common.app.base.base.PermissionListener;
import common.app.base.view.SimpleListDialog;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.AccountDao;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseActivity;
import common.app.my.AreaSelectActivity;
import common.app.my.GalleryActivity;
import common.app.my.localalbum.bean.LocalFile;
import common.app.ui.choosetime.picker.DatePicker;
import common.app.utils.AllUtils;
import common.app.utils.CropImageUtil;
import common.app.utils.FileUtils;
import common.app.utils.GlideUtil;
import common.app.utils.LogUtil;
import common.app.utils.UriUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps two Account objects: a draft that gathers edits and the application's account, which
 * changes only after the server confirms an update.
 */
public class PersonalInfoActivity extends BaseActivity<PersonalInfoViewModel, ActivityPersonalInfoBinding> {
    public static final String KEY_ADDR_PARAMS = "addr";

    /**
     * Draft created in initData and filled by the dialogs, picker, area result and upload
     * callback; fields the user never touched are left out of the request when their getters
     * return null.
     */
    private Account accountEditor;
    /**
     * The application-wide account read in initData; the update observer copies confirmed draft
     * fields into it and then persists it.
     */
    private Account account;

    @Override
    public void initView(View view) {

        super.initView(view);

        // Camera and storage permissions are requested before the photo-source popup is shown; if
        // they are denied, nothing happens.
        mBinding.gerenziliao.setOnClickListener(v -> requestRuntimePermisssions(VIDEO_PERMISSION, new PermissionListener() {
            @Override
            public void onGranted() {
                pop();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
            }
        }));
        // Opens the current avatar full screen as a single remote image; it reads the application
        // account rather than the draft, and does nothing when there is no account or no avatar
        // URL.
        mBinding.head.setOnClickListener(v -> {
            String path = "";
            Account attach = AppApplication.getInstance().getAccount();
            if (attach == null) {
                path = "";
            } else {
                path = attach.ico;
            }
            if (!TextUtils.isEmpty(path)) {
                ArrayList<LocalFile> imgList = new ArrayList<>();
                LocalFile file = new LocalFile();
                file.setIshttp(true);
                file.setOriginalUri(path);
                imgList.add(file);
                Intent intent = new Intent(this, GalleryActivity.class);
                intent.putExtra("position", "1");
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("list", imgList);
                intent.putExtras(bundle);
                intent.putExtra("showDelBtn", false);
                startActivity(intent);
            }
        });
        mBinding.nicheng.setOnClickListener(v -> setNick());
        mBinding.sexLayout.setOnClickListener(view1 -> showSimpleDialog());
        // The picker is built in initData by onYearMonthDayTimePicker, and startDay is filled
        // there by gettime.
        mBinding.brithdayLayout.setOnClickListener(view1 -> {
            if (startDay > 0) {
                picker.show();
            }
        });
        // Asks the area screen for four levels; the chosen area comes back through
        // onActivityResult under REQUEST_CODE_AREA.
        mBinding.addressLayout.setOnClickListener(view1 -> {
            intent = new Intent(this, AreaSelectActivity.class);
            intent.putExtra("useFourLevel", true);
            startActivityForResult(intent, REQUEST_CODE_AREA);
        });

        mBinding.shouhuodizhi.setOnClickListener(view1 -> {
            intent = new Intent(this, Address.class);
            startActivity(intent);
        });

        mBinding.erweima.setOnClickListener(view1 -> {
            intent = new Intent(this, MyQR.class);
            startActivity(intent);
        });

        // The address text is copied into the draft only at submit time, and getText never yields
        // null, so an address, even an empty one, is sent with every update.
        mBinding.btnUpdate.setOnClickListener(view1 -> {
            String address = mBinding.address.getText().toString();
            accountEditor.setAddress(address);
            viewModel.updatePersonalInfo(getMap(accountEditor));
        });
    }

    @Override
    public void initData() {
        super.initData();
        // gettime must run before the picker is built, because the picker's initial selection
        // reads endYear, endtMonth and endtDay.
        gettime();
        accountEditor = new Account();
        account = AppApplication.getInstance().getAccount();
        onYearMonthDayTimePicker(mBinding.tvBrithday);
        getPerson();
        // Copies only non-empty draft fields into the live account, so an empty address that was
        // sent to the server still leaves the stored address unchanged.
        viewModel.observe(viewModel.updatePersonalInfo, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    ToastUtil.showToast(getString(R.string.app_3_7_string_18));
                    if (!TextUtils.isEmpty(accountEditor.getIco())) {
                        account.setIco(accountEditor.getIco());
                    }
                    if (!TextUtils.isEmpty(accountEditor.getGender())) {
                        account.setGender(accountEditor.getGender());
                    }
                    if (!TextUtils.isEmpty(accountEditor.getNickName())) {
                        account.setNickName(accountEditor.getNickName());
                    }
                    if (!TextUtils.isEmpty(accountEditor.getBirthday())) {
                        account.setBirthday(accountEditor.getBirthday());
                    }
                    // The province gates all eight area fields because the area result sets all of
                    // them together.
                    if (!TextUtils.isEmpty(accountEditor.getProvince())) {
                        account.setProvince(accountEditor.getProvince());
                        account.setProvince_code(accountEditor.getProvince_code());
                        account.setCity(accountEditor.getCity());
                        account.setCity_code(accountEditor.getCity_code());
                        account.setCounty(accountEditor.getCounty());
                        account.setCounty_code(accountEditor.getCounty_code());
                        account.setTown(accountEditor.getTown());
                        account.setTown_code(accountEditor.getTown_code());
                    }
                    if (!TextUtils.isEmpty(accountEditor.getAddress())) {
                        account.setAddress(accountEditor.getAddress());
                    }
                    // The live account is replaced application-wide first and then written to the
                    // database in the background.
                    AppApplication.getInstance().setAccount(account);
                    saveLoginAccountToDb(account);
                }
            }
        });

        // The uploaded image URL is shown right away and stored in the draft; it reaches the
        // server only when the update button is pressed.
        viewModel.observe(viewModel.updateHeadImage, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                GlideUtil.showImg(PersonalInfoActivity.this, s, mBinding.head);
                accountEditor.setIco(s);
            }
        });
    }

    /**
     * List position 0 stores gender "0" and position 1 stores "1"; the label shown comes from the
     * matching string resource.
     */
    private void showSimpleDialog() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.app_3_7_string_19));
        list.add(getString(R.string.app_3_7_string_20));
        SimpleListDialog dialog = new SimpleListDialog(PersonalInfoActivity.this, "", list);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        accountEditor.setGender("0");
                        mBinding.tvGander.setText(getString(R.string.app_3_7_string_21));
                        break;
                    case 1:
                        accountEditor.setGender("1");
                        mBinding.tvGander.setText(getString(R.string.app_3_7_string_22));
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Assigned once by onYearMonthDayTimePicker and reused for every birthday tap.
     */
    DatePicker picker;

    /**
     * Only RESULT_OK results are handled: gallery and camera both lead to a 400x400 crop, and the
     * crop returns under CROP_SMALL_PICTURE.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    if (data != null) {
                        cropImageUri(data.getData(), CROP_IMG_WIDTH, CROP_IMG_HEIGHT, CROP_SMALL_PICTURE, false);
                    }
                    break;
                case CROP_SMALL_PICTURE:
                    // The intent is not read here; setImageToView uses the URI saved in
                    // cropImageUri when the crop was started.
                    setImageToView(data);
                    break;
                case TAKE_PICTURE:
                    // The camera writes to the EXTRA_OUTPUT URI, so the file is located through
                    // the saved takePicUri rather than the result intent.
                    if (takePicUri != null) {
                        cropImageUri(takePicUri, CROP_IMG_WIDTH, CROP_IMG_HEIGHT, CROP_SMALL_PICTURE, true);
                    }
                    break;
                case REQUEST_CODE_AREA:
                    if (data != null) {
                        // Builds a "province-city-county-town" label, e.g. names A, B, C, D give
                        // "A-B-C-D", and stores each level's name and id in the draft; the country
                        // member feeds the county fields.
                        mSelectedArea = data.getParcelableExtra("addressInfo");
                        areaName = String.format("%s-%s-%s-%s", mSelectedArea.province.getName(), mSelectedArea.city.getName(),
                                mSelectedArea.country.getName(), mSelectedArea.town.getName());
                        mBinding.tvAddress.setText(areaName);
                        accountEditor.setProvince(mSelectedArea.province.getName());
                        accountEditor.setProvince_code(mSelectedArea.province.getId());
                        accountEditor.setCity(mSelectedArea.city.getName());
                        accountEditor.setCity_code(mSelectedArea.city.getId());
                        accountEditor.setCounty(mSelectedArea.country.getName());
                        accountEditor.setCounty_code(mSelectedArea.country.getId());
                        accountEditor.setTown(mSelectedArea.town.getName());
                        accountEditor.setTown_code(mSelectedArea.town.getId());
                    }
                    break;
            }
        }
    }

    /**
     * Pre-fills the dialog with the shown nickname. Empty input just closes the dialog. Input with
     * emoji shows a toast and returns before dismiss, so the dialog stays open for correction.
     */
    private void setNick() {
        final SettingDialog dialog = new SettingDialog(this, "");
        String nick = mBinding.nick.getText().toString();
        if (!TextUtils.isEmpty(nick)) {
            dialog.setMsg(nick);
        }
        dialog.setPositiveListnner(v -> {
                    String msg = dialog.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        if (EmojiUtil.containsEmoji(msg)) {
                            showResult(getString(R.string.nicename_emoji));
                            return;
                        }
                        mBinding.nick.setText(msg);
                        accountEditor.setNickName(msg);
                    }
                    dialog.dismiss();
                }
        );
        dialog.show();
    }

    /**
     * Keys and getters are paired by array position, so both arrays must stay in the same order
     * and length or values go to the wrong fields.
     */
    private Map<String, String> getMap(Account accountEditor) {
        String[] tmpKey = new String[]{
                "avatar",       //头像
                "nickname",     //昵称
                "sex",          //性别
                "birthday",     //出生年月日
                "province",     //省
                "city",         //市
                "county",       //区
                "town",         //镇
                "province_code",//省编码
                "city_code",    //市编码
                "county_code",  //区编码
                "town_code",    //镇编码
                "address",      //收货地址
        };
        String[] tmpValue = new String[]{
                accountEditor.getIco(),
                accountEditor.getNickName(),
                accountEditor.getGender(),
                accountEditor.getBirthday(),
                accountEditor.getProvince(),
                accountEditor.getCity(),
                accountEditor.getCounty(),
                accountEditor.getTown(),
                accountEditor.getProvince_code(),
                accountEditor.getCity_code(),
                accountEditor.getCounty_code(),
                accountEditor.getTown_code(),
                accountEditor.getAddress(),
        };
        return convertToMap(tmpKey, tmpValue);
    }

    /**
     * Returns a TreeMap sorted by key, and an empty map if either array is null or empty or the
     * lengths differ. Pairs with a null key or value are skipped, e.g. keys {"sex","nickname"}
     * with values {"1", null} give {sex=1}.
     */
    public Map<String, String> convertToMap(String[] keys, String[] values) {
        TreeMap<String, String> map = new TreeMap<>();
        if (keys != null && values != null && keys.length == values.length && keys.length > 0) {
            for (int i = 0; i < keys.length; i++) {
                if (keys[i] != null && values[i] != null)
                    map.put(keys[i], values[i]);
            }
        }
        return map;
    }

    /**
     * The path comes from the URI saved when the crop started; on Android 10 and above it is
     * resolved through FileUtils.getCropFile. The image is then uploaded under the tag "avatar".
     */
    protected void setImageToView(Intent data) {
        String cropImagePath = cropImageUri.getPath();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            cropImagePath = FileUtils.getCropFile(this, cropImageUri).toString();
        }
        viewModel.updateImage("avatar", cropImagePath);
    }

    /**
     * Obtained once, when the activity object is created, and used from the IO thread in
     * saveLoginAccountToDb.
     */
    private AccountDao mAccountDao = DBHelper.getInstance().getAccountDao();

    /**
     * Runs on an IO thread and makes this account the single current row.
     */
    private void saveLoginAccountToDb(Account account) {
        if (account == null) {
            return;
        }

        Observable.fromArray(account)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Account>() {
                    @Override
                    public void accept(Account account) throws Exception {
                        // Matches rows by either inner account or account id; the query runs
                        // before any flags change.
                        List<Account> accountList = mAccountDao.queryBuilder()
                                .whereOr(AccountDao.Properties.InnerAccount.eq(account.getInnerAccount()),
                                        AccountDao.Properties.Account.eq(account.getAccount()))
                                .build().forCurrentThread().list();
                        // Every row flagged current is reset to 0 in one transaction; this happens
                        // even if validation below then fails.
                        List<Account> list = mAccountDao.queryBuilder()
                                .where(AccountDao.Properties.Current.eq("1"))
                                .build().forCurrentThread().list();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setCurrent(0);
                            }
                            mAccountDao.updateInTx(list);
                        }
                        // Creation time is stored in seconds: milliseconds divided by 1000.
                        account.setCreateTime(System.currentTimeMillis() / 1000);

                        if (!validate(account)) {
                            return;
                        }
                        account.setCurrent(1);
                        AppApplication.getInstance().setAccount(account);
                        LogUtil.d("log", "save Account=" + account.toString());
                        // With no match the account is inserted. With one match its id is reused
                        // and the row is updated. With several matches, all of them are deleted
                        // and one new row is inserted.
                        if (null == accountList || accountList.size() == 0) {
                            LogUtil.d("log", "insert account");
                            mAccountDao.insert(account);
                        } else {
                            LogUtil.d("log", "update account");
                            if (accountList.size() == 1) {
                                account.setId(accountList.get(0).getId());
                                mAccountDao.update(account);
                            } else {
                                mAccountDao.deleteInTx(accountList);
                                mAccountDao.insert(account);
                            }
                        }
                    }
                });
    }


    /**
     * Requires five fields to be non-null; empty strings still pass.
     */
    private boolean validate(Account account) {
        if (account == null) {
            return false;
        }
        if (account.getAccessToken() == null) {
            return false;
        }
        if (account.getInnerAccount() == null) {
            return false;
        }
        if (account.getAccount() == null) {
            return false;
        }
        if (account.getNickName() == null) {
            return false;
        }
        if (account.getCreateTime() == null) {
            return false;
        }
        return true;
    }

    /**
     * Reuses one Toast, so a new message replaces the text of the one on screen instead of
     * queueing behind it.
     */
    public void showResult(String msg) {
        if (mToast == null)
            mToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        else
            mToast.setText(msg);
        mToast.show();
    }

    /**
     * Registers the observer, then starts the fetch; showInfo runs for each user info the view
     * model posts.
     */
    private void getPerson() {
        viewModel.observe(viewModel.event, new Observer<UserInfo>() {
            @Override
            public void onChanged(@Nullable UserInfo userInfo) {
                showInfo(userInfo);
            }
        });
        viewModel.getUserinfo();
    }

    private void showInfo(UserInfo userInfo) {
        GlideUtil.showImg(this, userInfo.getLogo(), mBinding.head);
        mBinding.nick.setText(userInfo.getNickname());
        // Sex 0 picks app_3_7_string_23 and any other value picks app_3_7_string_24.
        mBinding.tvGander.setText(getString(userInfo.getSex() == 0 ? R.string.app_3_7_string_23 : R.string.app_3_7_string_24));
        mBinding.mobile.setText(userInfo.getMobile());
        mBinding.address.setText(userInfo.getAddress());
        // The region label is written only when a province is present; otherwise the view keeps
        // its existing text.
        if (!TextUtils.isEmpty(userInfo.getProvince())) {
            mBinding.tvAddress.setText(userInfo.getProvince() + "-" + userInfo.getCity() + "-" + userInfo.getCounty() + "-" + userInfo.getTown());
        }
        mBinding.tvBrithday.setText(AllUtils.getTimeNYR(userInfo.getBirthday()));
        mBinding.userno.setText(userInfo.getUsername());
    }

    /**
     * These request codes (1, 2, 3 and 100) are distinct, so onActivityResult can route each
     * result; the crop output is 400 by 400.
     */
    private final int TAKE_PICTURE = 1;
    private final int CHOOSE_PICTURE = 2;
    private final int CROP_SMALL_PICTURE = 3;
    private final int CROP_IMG_WIDTH = 400;
    private final int CROP_IMG_HEIGHT = 400;

    private final int REQUEST_CODE_AREA = 100;
    private final int REQUEST_CODE_TOWN = 200;
    private AreaSelectActivity.SelectedArea mSelectedTown = null;
    String areaName;
    private AreaSelectActivity.SelectedArea mSelectedArea = null;
    private Uri takePicUri;
    private Uri cropImageUri;
    /**
     * Camera and external storage are requested together before the photo-source popup opens.
     */
    private String[] VIDEO_PERMISSION = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private View popView;
    PopupWindow popupWindow;
    /**
     * Builds the popup and its button listeners on the first call only; later calls just dim the
     * window to 0.5 and show it again, and the dismiss listener restores full opacity.
     */
    final void pop() {
            if (popupWindow == null) {
                if (popView == null) {
                    popView = LayoutInflater.from(this).inflate(R.layout.personaldata_pop, null);
                    popView.findViewById(R.id.btn1).setOnClickListener(view -> {
                        // Kept in a field because the camera result is later located through this
                        // URI in onActivityResult.
                        takePicUri = getSomeUri();//拍照得到的路径

                        Intent i= new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        i.putExtra(MediaStore.EXTRA_OUTPUT,takePicUri);
                        startActivityForResult(i, TAKE_PICTURE);
                        popupWindow.dismiss();
                    });  //拍照上传
                    // Picks from the external images collection, filtered to the image MIME type;
                    // the chosen URI returns in the result intent's data.
                    popView.findViewById(R.id.btn2).setOnClickListener(view -> {
                        Intent innerIntent = new Intent(Intent.ACTION_PICK);
                        innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(innerIntent, CHOOSE_PICTURE);
                        popupWindow.dismiss();
                    });  //从相册选择上传
                    popView.findViewById(R.id.btn_cancel).setOnClickListener(view -> popupWindow.dismiss());
                }
                popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setAnimationStyle(R.style.dialogAnim);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
                AllUtils.backgroundAlpha(0.5f, getWindow());
                popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        AllUtils.backgroundAlpha(1f, getWindow());
                    }
                });
            } else {
                AllUtils.backgroundAlpha(0.5f, getWindow());
                popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
            }

        }

        /**
         * Names the file by the current time in milliseconds under FileUtils.SDPATH and creates
         * the directory if needed; the file itself is not created here.
         */
        private Uri getSomeUri() {
            String uriName = FileUtils.SDPATH + String.valueOf(System.currentTimeMillis()) + ".jpg"; //文件保存路径
            File path = new File(FileUtils.SDPATH);
            if (!path.exists()) { path.mkdirs(); }
            File imageFile = new File(uriName);
            Uri imageUri = UriUtil.getFileUri(PersonalInfoActivity.this, imageFile);//获取Uri

            return imageUri;
        }

    /**
     * 截取Uri
     * @param uri
     * @param outputX
     * @param outputY
     * @param requestCode
     */
    private void cropImageUri(Uri uri, int outputX, int outputY, int requestCode, boolean isCaream) {
        LogUtil.d("zzz",uri.toString()+"     "+uri.getPath());
            // The result is saved in cropImageUri because setImageToView reads it when the crop
            // returns as requestCode; isCaream tells the helper whether the source came from the
            // camera.
            cropImageUri = CropImageUtil.cropImageUri(PersonalInfoActivity.this, uri, outputX, outputY, requestCode, isCaream);
    }

    private Toast mToast;
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endtMonth;
    private int endtDay;
    private String startTimeStr = "";
    private String endTimeStr = "";

    /**
     * Sets both the start and end dates to today. Calendar months are 0-based, so one is added,
     * e.g. January's 0 becomes 1.
     */
    public void gettime() {
        Calendar c = Calendar.getInstance();

        int nowYear = c.get(Calendar.YEAR);
        int nowMonth = c.get(Calendar.MONTH) + 1;
        int nowDay = c.get(Calendar.DAY_OF_MONTH);

        startYear = nowYear;
        startMonth = nowMonth;
        startDay = nowDay;

        endYear = nowYear;
        endtMonth = nowMonth;
        endtDay = nowDay;
        String monthStr = "" + nowMonth;
    }

    /***
     * 选择日期
     *
     * @param view
     */
    public void onYearMonthDayTimePicker(final TextView view) {
        // Initially selects endYear/endtMonth/endtDay, which is today unless a date was picked
        // earlier.
        DatePicker picker = new DatePicker(this, 0);
        this.picker = picker;
        picker.setTopBackgroundColor(getResources().getColor(R.color.default_top_background_color));
        picker.setLineVisible(true);
        picker.setTopLineColor(getResources().getColor(R.color.default_dividing_line));
        picker.setCancelTextColor(getResources().getColor(R.color.default_text_color));
        picker.setSubmitTextColor(getResources().getColor(R.color.default_text_color));
        picker.setTextColor(getResources().getColor(R.color.default_text_color), getResources().getColor(R.color.default_text_color));
        picker.setLineColor(getResources().getColor(R.color.default_dividing_line));

        picker.setSelectedItem(endYear, endtMonth, endtDay);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked parts are parsed into the end fields; the birthday is stored in the
                // draft and shown as "year-month-day", joined from the picker's strings.
                PersonalInfoActivity.this.endYear = Integer.parseInt(year);
                PersonalInfoActivity.this.endtMonth = Integer.parseInt(month);
                PersonalInfoActivity.this.endtDay = Integer.parseInt(day);
                accountEditor.setBirthday(year + "-" + month + "-" + day);
                view.setText(year + "-" + month + "-" + day);
            }
        });
    }

}
