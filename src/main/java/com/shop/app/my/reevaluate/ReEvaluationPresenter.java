/*
 * Turns follow-up review items into repository calls and reports the outcome to the view. It
 * submits either one item as form parameters or a list wrapped in `ReEvaluationData`, and it
 * uploads images to the "evaluation" folder through `FileUtils`. Each call shows the loading
 * dialog first and hides it in its completion callback.
 */
package com.shop.app.my.reevaluate;

import android.content.Context;
import android.text.TextUtils;

import com.shop.app.R;
import com.shop.app.model.MallDataRepository;
import com.shop.app.pojo.ReEvaluationData;

import common.app.AppApplication;
import common.app.utils.FileUtils;
import common.app.utils.oss.FileUploadCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReEvaluationPresenter implements ReEvaluationContract.Presenter {
    private ReEvaluationContract.View mView;
    MallDataRepository mRepository = MallDataRepository.getInstance();

    public ReEvaluationPresenter(ReEvaluationContract.View view) {
        mView = view;
    }

    @Override
    public void getEvluateProducts() {
        mView.showReEvluateProducts();
    }

    @Override
    public void doSubmitOneEvluate(ReEvaluationData.ReEvluateItem reEvluateInfo) {
        //封装成map
        Map<String, String> params = new HashMap<>();
        // Sent as flat form fields; a null or empty `zhui_img` becomes an empty string, so the key
        // is always present.
        params.put("eval_id", reEvluateInfo.eval_id);
        params.put("zhui_content", reEvluateInfo.zhui_content);
        if (TextUtils.isEmpty(reEvluateInfo.zhui_img)){
            params.put("zhui_img", "");
        }else {
            params.put("zhui_img", reEvluateInfo.zhui_img);
        }
        mView.showLoading(null);
        mRepository.submitOneReEvaluation(params, result -> {
            mView.hideLoading();
            // A null result counts as a failure and falls back to the `mall_431` message.
            if (result != null && result.isSuccess()){
                mView.submitSuccess();
            }else {
                mView.showErrorResult(result,
                        AppApplication.getInstance().getApplicationContext().getString(R.string.mall_431));
            }
        });
    }

    @Override
    public void doSubmitAllEvluates(List<ReEvaluationData.ReEvluateItem> eva_exts) {
        ReEvaluationData data = new ReEvaluationData();
        // The list is sent as the `eva_exts` field of one request, so every item succeeds or fails
        // with a single result.
        data.eva_exts = eva_exts;
        mView.showLoading(null);
        mRepository.submitAllReEvaluations(data, result -> {
            mView.hideLoading();
            if (result != null && result.isSuccess()) {
                mView.submitSuccess();
            } else {
                // On failure, `showErrorResult` shows the server's info if present and otherwise
                // the `mall_432` message.
                mView.showErrorResult(result,
                        AppApplication.getInstance().getApplicationContext().getString(R.string.mall_432));
            }
        });
    }

    @Override
    public void uploadImgs(Context content, List<String> imgs, ReEvaluationContract.UploadImgsCallBack callBack) {
        // Shows the loading dialog; the success callback hides it and passes the returned URL list
        // to `callBack`, which lets the activity move on to the next batch.
        mView.showLoading(null);
        FileUtils.fileUpload(content, "evaluation",
                imgs, new FileUploadCallBack() {
                    @Override
                    public void success(List<String> localimgs) {
                        mView.hideLoading();
                        callBack.onGetImgs(localimgs);
                    }
                });


    }
}
