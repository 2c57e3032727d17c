/*
 * Sends the logout request for the settings screen and reports the result through logoutResponse,
 * which MySettingActivity observes. On a successful reply it clears the current account locally,
 * signs out of IM, posts true and then empties the cookie store. An exception in any of these
 * steps posts false.
 */
package com.app.my.setting;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.app.ImManager;
import com.app.model.AppApiRepository;

import common.app.AppApplication;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.base.model.http.config.HttpMethods;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.AccountDao;
import common.app.lg4e.entity.Account;
import common.app.mvvm.base.BaseViewModel;

import java.util.List;
import java.util.TreeMap;

//《设置》页面的viewModel，负责登出
public class MySettingViewModel extends BaseViewModel {

    AppApiRepository mRepository;

    //登出响应
    MutableLiveData<Boolean> logoutResponse;

    public MySettingViewModel(Application application) {
        super(application);

        mRepository = AppApiRepository.getInstance();
        logoutResponse = new MutableLiveData<>();
    }

    //登出
    public void logout(){
        TreeMap<String, Object> params = new TreeMap<>();

        // The request carries an empty parameter map, and the Boolean payload is not checked, so
        // any reply that reaches onSuccess starts the local sign-out.
        mRepository.logout(params, new ApiNetResponse<Boolean>(this,true) {
            @Override
            public void onSuccess(Boolean data) {
                try {
                   //重置Account
                   reSetAccount();

                   //IM登出
                    ImManager.getInstance().imLogout();

                    // setValue delivers to active observers at once, so the login screen opens
                    // before the cookies below are cleared; if clearing throws, false follows the
                    // true already delivered.
                    logoutResponse.setValue(true);

                    //清除Cookie
                    HttpMethods.getInstance().getCookieJar().clear();
                    HttpMethods.getInstance().getCookieJar().clearSession();
                } catch (Exception e) {
                   logoutResponse.setValue(false);
                }
            }
        });
    }

    //重置Account
    private void reSetAccount(){
        AccountDao accountDao = DBHelper.getInstance().getAccountDao();
        // Every row flagged Current = "1" is reset in one updateInTx transaction. With no match
        // nothing is written, but the app's login account is still cleared.
        List<Account> accountsList = accountDao.queryBuilder().where(AccountDao.Properties.Current.eq("1")).build()
                .forCurrentThread().list();
        if (accountsList != null && accountsList.size() > 0){
            for (int i = 0; i < accountsList.size(); i++) {
                accountsList.get(i).setCurrent(0);
                accountsList.get(i).setAccessToken("");
            }

            accountDao.updateInTx(accountsList);
        }

        AppApplication.getInstance().clearLoginAccount();
    }
}
