/*
 * Declares one Retrofit call that posts a report as form fields and returns an Observable of the
 * untyped Result.
 */
package com.app.model.net.service;

import common.app.base.model.http.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ExceptionService {
    /**
     * 举报
     */
    @FormUrlEncoded
    @POST("app/report/Report")
    Observable<Result> reportException(@FieldMap Map<String, Object> map);


}
