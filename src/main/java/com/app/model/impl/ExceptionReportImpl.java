/*
 * Reports an app exception to the server: the operate value goes in its own field and the whole
 * info object, serialized with Gson, goes in content, both built into a request map by the
 * inherited getRequest and sent through the Retrofit service.
 */
package com.app.model.impl;

import com.app.model.ModelContact;
import com.app.model.net.service.ExceptionService;
import com.app.pojo.AppExceptionInfo;
import com.google.gson.Gson;

import common.app.base.model.http.bean.Request;
import common.app.base.model.http.bean.Result;
import common.app.base.model.impl.BaseImpl;

import io.reactivex.Observable;

public class ExceptionReportImpl extends BaseImpl implements ModelContact.ExceptionAble {
    ExceptionService mExceptionService = mRetrofit.create(ExceptionService.class);

    @Override
    public Observable<Result> reportException(AppExceptionInfo info) {

        Gson gson = new Gson();

        Request request=getRequest(new String[]{"operate","content"}, new String[]{info.getOperate(),gson.toJson(info)});
        return mExceptionService.reportException(request.map);
    }
}
