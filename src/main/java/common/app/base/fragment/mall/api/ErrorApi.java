/*
 * Sends crash, status, network-check and multipart upload requests through its own Retrofit client
 * instead of the shared HttpMethods instances. Maps go to the service unchanged, with no
 * RequestHelper step, and each Observable runs its request on the IO scheduler when subscribed.
 */
package common.app.base.fragment.mall.api;

import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.model.http.config.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ErrorApi {

    /**
     * In seconds; applied only as the connect timeout, so read and write keep OkHttp's defaults.
     */
    private static final int DEFAULT_TIMEOUT = 5;
    private ErrorService mService;
    private RequestHelper mHelp = new RequestHelper();

    /**
     * Each instance builds a fresh OkHttpClient and Retrofit, so separate ErrorApi objects share
     * no connection pool.
     */
    public ErrorApi() {
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        b.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        Retrofit retrofit = new Retrofit.Builder().client(b.build())//client carries the connect timeout
                .addConverterFactory(HttpMethods.ResponseConvertFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("http://xxxxx.com/v1/").build();

        mService = retrofit.create(ErrorService.class);
    }

    public Observable<Object> pushError(Map<String, Object> map) {
        return mService.pushError(map).subscribeOn(Schedulers.io());
    }

    public Observable<Object> pushAbnormal(Map<String, Object> map) {
        return mService.pushAbnormal(map).subscribeOn(Schedulers.io());
    }

    public Observable<Object> pushPing(Map<String, Object> map) {
        return mService.pushPing(map).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> upDateFile(List<MultipartBody.Part> files) {
        return mService.upDateFile(files).subscribeOn(Schedulers.io());
    }

    /**
     * The bodymap entries become named parts and the files are appended as given, all in one
     * multipart request.
     */
    public Observable<BaseEntity> upFeed(Map<String, RequestBody> bodymap, List<MultipartBody.Part> files) {
        return mService.upFeed(bodymap, files).subscribeOn(Schedulers.io());
    }

}
