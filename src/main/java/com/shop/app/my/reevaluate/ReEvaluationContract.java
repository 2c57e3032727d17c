/*
 * Defines the contract between the follow-up review screen and its presenter: the view shows
 * loading, success and errors, and the presenter uploads images and submits reviews, returning
 * uploaded URLs through `UploadImgsCallBack`.
 */
package com.shop.app.my.reevaluate;

import android.content.Context;

import com.shop.app.pojo.ReEvaluationData;

import common.app.base.model.http.bean.Result;

import java.util.List;

public interface ReEvaluationContract {
    interface View {
        void showReEvluateProducts();

        void submitSuccess();

        void showLoading(String msg);

        void hideLoading();

        /**
         * `result` may be null; `msg` is a fallback text used when the result has no info.
         */
        void showErrorResult(Result result, String msg);
    }

    interface Presenter {
        void getEvluateProducts();

        void doSubmitOneEvluate(ReEvaluationData.ReEvluateItem reEvluateInfo);

        void doSubmitAllEvluates(List<ReEvaluationData.ReEvluateItem> eva_exts);

        void uploadImgs(Context content, List<String> imgs, UploadImgsCallBack callBack);
    }

    interface UploadImgsCallBack{
        /**
         * Receives the uploaded image URLs in the order the upload returned them.
         */
        void onGetImgs(List<String> getImgs);
    }
}
