/*
 * Shows the settings screen and sends each row tap to another screen, a dialog or an action.
 * initView fills in the language label, the night-mode switch and the cache-size label, and hands
 * most rows to onClick. initData watches the view model's logoutResponse, which the logout row
 * sets off through viewModel.logout(). Cache size is measured on the calling thread by walking
 * getCacheDir() recursively. Clearing runs doCleanCache on an RxJava io thread, then measures
 * again on the main thread to refresh the label. Night mode and language changes both store the
 * choice and then rebuild the UI: night mode by recreate(), language by restarting the main
 * activity in a fresh task.
 */
package com.app.my.setting;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Observer;

import com.app.R;
import com.app.databinding.ActivityMySettingBinding;
import com.app.lg4e.ui.fragment.login.LoginFragment;
import com.app.my.About;
import com.app.my.Address;
import com.app.my.Security;
import com.app.my.personal_info.PersonalInfoActivity;

import common.app.ActivityRouter;
import common.app.RxBus;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseActivity;
import common.app.my.RxNotice;
import common.app.my.Web;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.TitleBarView;
import common.app.utils.Acache;
import common.app.utils.FileUtils;
import common.app.utils.LanguageUtil;
import common.app.utils.PermissionPageManagement;
import common.app.utils.SpUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;

//设置页面
public class MySettingActivity extends BaseActivity<MySettingViewModel,ActivityMySettingBinding> implements View.OnClickListener {

    @Override
    public void initView(View view) {
        super.initView(view);

        //设置当前语言
        String languageStr = LanguageUtil.getNowLanguageStr(this);
        mBinding.kindsLanguage.setLanguage(languageStr);

        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                 finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // The switch starts from the stored preference, so after recreate() it shows the value the
        // listener below has just saved.
        mBinding.nightStype.setDefaultState(SpUtil.isNightStyle());
        mBinding.nightStype.setSlideListener((isNight, view1) -> {
            // The choice is saved before the mode changes and the activity is recreated; otherwise
            // the rebuilt screen would read the old value for the switch's default state.
            SpUtil.setNightStyle(isNight);

            if (isNight){
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }

            //重建页面以应用主题
            recreate();
        });

        // Measured on the UI thread while the view is built; the label is only refreshed again
        // after a cache clean finishes.
        mBinding.cleanCache.setLanguage(getTotalCacheSize());

        mBinding.userZs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Account cancellation is handled by a web form in the in-app browser, not by this
                // screen's view model.
                Web.startWebActivity(MySettingActivity.this,"http://forms.example/account-cancel",
                        "注销账号",null);
            }
        });


        mBinding.systempower.setOnClickListener(v -> {
            PermissionPageManagement.ApplicationInfo(this);
        });

        // These rows share the activity as their listener, and onClick picks the action by view
        // id, so a row added here also needs a case there.
        mBinding.personInfo.setOnClickListener(this);
        mBinding.addressSetting.setOnClickListener(this);
        mBinding.accountSafe.setOnClickListener(this);
        mBinding.newInformation.setOnClickListener(this);
        mBinding.wuraomoshi.setOnClickListener(this);
        mBinding.chatSetting.setOnClickListener(this);
        mBinding.blackTips.setOnClickListener(this);
        mBinding.kindsLanguage.setOnClickListener(this);
        mBinding.cleanCache.setOnClickListener(this);
        mBinding.about.setOnClickListener(this);
        mBinding.appLogout.setOnClickListener(this);

    }

    @Override
    public void initData() {
        super.initData();

        // Only true acts here; false, which the view model posts when a logout step throws, leaves
        // the user on this screen with no message.
        viewModel.observe(viewModel.logoutResponse, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    // The notice is broadcast before this screen is replaced; the meaning of code
                    // 3 lies with the RxBus subscribers.
                    RxBus.getInstance().post(new RxNotice(3));

                    Intent intent = LoginFragment.getIntent(MySettingActivity.this);
                    startActivity(intent);
                    // Finishing drops the settings screen, so Back from the login screen does not
                    // return to the signed-out account.
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.person_info:
                intent = new Intent(this,PersonalInfoActivity.class);
                startActivity(intent);
                break;

            case R.id.address_setting:
                intent = new Intent(this,Address.class);
                startActivity(intent);
                break;

            case R.id.account_safe:
                intent = new Intent(this,Security.class);
                startActivity(intent);
                break;

            case R.id.new_information:
                // A generic container activity hosts these IM settings screens and receives the
                // fragment's fully qualified class name as a string, so renaming or moving those
                // fragments is not caught at compile time.
                ActivityRouter.startEmptyContentActivity(this,
                        "messager.app.im.ui.fragment.setting.item.notice.ImSettingNoticeFragment");
                break;

            case R.id.wuraomoshi:
                ActivityRouter.startEmptyContentActivity(this,
                        "messager.app.im.ui.fragment.setting.item.disturb.ImSettingDisturbFragment");
                break;

            case R.id.chat_setting:
                ActivityRouter.startEmptyContentActivity(this,
                        "messager.app.im.ui.fragment.setting.item.chat.ImSettingChatFragment");
                break;

            case R.id.black_tips:
                ActivityRouter.startEmptyContentActivity(this,
                        "messager.app.im.ui.fragment.setting.item.blacklist.BlackListFragment");
                break;

            case R.id.kinds_language:
                LanguageUtil.showSettingDialog(this, () -> {
                    //App一次性重启
                    Intent intent1 = ActivityRouter.getMainActivityIntent(MySettingActivity.this);
                    // CLEAR_TASK with NEW_TASK removes every activity in the task and starts the
                    // main activity alone, so all screens are rebuilt in the new language, not
                    // just this one.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                    finish();
                });
                break;

            case R.id.clean_cache:
                showCleanAlert();
                break;

            case R.id.about:
                intent = new Intent(this,About.class);
                startActivity(intent);
                break;

            case R.id.app_logout:
                 logout();
                break;
        }
    }

    //弹出清除缓存对话框
    private void showCleanAlert(){
        MyAlertDialog dialog = new MyAlertDialog(this, getString(R.string.clear_cache_confirm));
        dialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                // cleanCache only starts the background work, so the dialog closes before the
                // files are gone; the toast in cleanCache marks completion.
                cleanCache();
                dialog.dismiss();
            }

            @Override
            public void No() {
                 dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Measures getCacheDir() only; the Acache store and the downloaded package that doCleanCache
     * also removes are not counted. Returns an empty string if measuring or formatting throws.
     */
    public String getTotalCacheSize() {
        String cacheSize ="";
        try {
            cacheSize = getFormatSize(getFolderSize(getCacheDir()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    // 递归计算文件夹大小
    public static long getFolderSize(File file) throws Exception {
        // Adds up file lengths depth first, recursing into subdirectories. listFiles() returns
        // null for a path that is not a readable directory; the exception this causes is caught
        // here, so the method returns the total gathered so far (0 at the top) instead of
        // throwing.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 step by step and formats in the first unit whose value is below 1024, to two
     * decimals rounded half up (mode 4 is BigDecimal.ROUND_HALF_UP). Under 1024 bytes it returns
     * "0K". For example, 1536 bytes gives kiloByte 1.5 and "1.50KB"; 3,145,728 bytes gives
     * megaByte 3.0 and "3.00MB".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
             return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString gives the short decimal text, so BigDecimal rounds that value rather
            // than the exact binary expansion of the double.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, 4).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, 4).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, 4).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, 4).toPlainString() + "TB";
    }

    private void logout(){
         viewModel.logout();
    }

    private void cleanCache() {
        // doCleanCache runs inside the subscribe callback, so the deletions happen on the io
        // scheduler chosen below, not on the UI thread.
        Observable<Boolean> observable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                doCleanCache();
                e.onNext(true);
                e.onComplete();
            }
        });

        observable//这里指定observable的操作是在io线程中执行
                .subscribeOn(Schedulers.io())
                //这里observer和subscriber回调是在main线程中执行
                .observeOn(AndroidSchedulers.mainThread())//这里执行subscribe()中的回调
                .subscribeWith(new io.reactivex.Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Measured again on the main thread, so the label shows what is left after
                        // deletion, e.g. "0K" once the directory holds under 1024 bytes.
                        mBinding.cleanCache.setLanguage(getTotalCacheSize());
                        ToastUtil.showToast(getString(R.string.clean_cache_result));
                    }

                    // If doCleanCache throws, the error arrives here and is ignored: the label
                    // keeps the old size and no toast appears.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs on an io thread from cleanCache and clears three stores in turn: the cache directory's
     * contents, the Acache store, and a downloaded package file at the external storage root.
     */
    private void doCleanCache(){
        //清除缓存目录
        File cacheFile = getCacheDir() ;
        //删除该文件夹下所有文件
        FileUtils.deleteAllFiles(cacheFile) ;

        //清除Acache缓存
        Acache acache = Acache.get(this);
        acache.clear();

        //删除下载的安装包
       String apkName = "app_" + this.getPackageName() + ".apk";
       // Only the fixed name app_<package name>.apk at the storage root is looked for; a package
       // saved elsewhere or under another name is left alone.
       String tmpPath = Environment.getExternalStorageDirectory() + "/" + apkName;
       File file = new File(tmpPath);
       if (file.exists()) {
            file.delete();
       }
    }

}
