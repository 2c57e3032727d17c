/*
 * Sends form, query and multipart requests through Retrofit and turns each reply into a Result
 * handed to an ApiNetResponse. Each public method builds its parameters, gets a fresh HttpService
 * proxy from useRetrofit() and passes the Observable to deliver. deliver builds the Result type
 * from the callback's generic argument, starts the loading state and parses the JSON; dispatch
 * then subscribes on the io scheduler and routes the outcome on the main thread. uploadOSSFile
 * skips deliver because its reply is raw text, so it starts the loading state itself and wraps the
 * body in a successful Result.
 */
package common.app.base.model.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import common.app.base.model.http.bean.Result;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.base.model.http.config.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 接口仓库基类：toRequestApi 以表单 POST 请求 path（相对 useRetrofit() 的地址，或完整地址），
 * 应答按 ApiNetResponse 的泛型解析为 Result 后回调；上传走 multipart。
 */
public class HttpDataRepositoryBase {

    /**
     * Shared singleton; its OkHttpClient carries the cookie jar, language header and timeouts for
     * every request made here.
     */
    protected HttpMethods mHttpMethods = HttpMethods.getInstance();
    /**
     * Same Gson instance that deliver later fetches from mHttpMethods, since the singleton's Gson
     * field is final.
     */
    protected Gson mGson = mHttpMethods.getGson();

    /**
     * 通用请求
     */
    public interface HttpService {
        @FormUrlEncoded
        @POST
        Observable<JsonObject> post(@Url String url, @FieldMap Map<String, Object> params);

        @GET
        Observable<JsonObject> get(@Url String url, @QueryMap Map<String, Object> params);

        @Multipart
        @POST
        Observable<JsonObject> upload(@Url String url, @PartMap Map<String, RequestBody> params,
                                      @Part List<MultipartBody.Part> files);

        @Multipart
        @POST
        Observable<ResponseBody> uploadRaw(@Url String url, @PartMap Map<String, RequestBody> params,
                                           @Part MultipartBody.Part file);
    }

    /**
     * 子类可换用其他地址的 Retrofit
     */
    protected Retrofit useRetrofit() {
        return mHttpMethods.getRetrofit();
    }

    /**
     * A new proxy is created on every call, so an overridden useRetrofit() takes effect per
     * request with nothing cached.
     */
    private HttpService service() {
        return useRetrofit().create(HttpService.class);
    }

    /**
     * 表单参数：null 值作空串，其余取文本
     */
    private static Map<String, Object> formOf(Map map) {
        // TreeMap keeps keys in alphabetical order; keys that print the same, such as Integer 1
        // and String "1", collapse into one entry, and the one met later in iteration wins.
        // Entries with a null key are dropped.
        Map<String, Object> params = new TreeMap<>();
        if (map != null) {
            for (Object o : map.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                if (entry.getKey() != null) {
                    // Example: {page=2, kw=null} becomes {kw="", page="2"}, with every value a
                    // String.
                    params.put(String.valueOf(entry.getKey()), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
                }
            }
        }
        return params;
    }

    public <T> void toRequestApi(String path, Map map, ApiNetResponse<T> response) {
        deliver(service().post(path, formOf(map)), response);
    }

    /**
     * Sends the same text parameters as the POST form, but in the query string.
     */
    public <T> void toGetApi(String url, Map map, ApiNetResponse<T> response) {
        deliver(service().get(url, formOf(map)), response);
    }

    public <T> void uploadVideoFile(String filePath, String url, ApiNetResponse<T> response) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        File file = new File(filePath);
        // The file is not checked here; if it cannot be read, the failure happens when the body is
        // written on the io thread and reaches onError.
        parts.add(MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        deliver(service().upload(url, new TreeMap<>(), parts), response);
    }

    public void uploadFiles(String url, List<String> paths, ApiNetResponse<List<String>> response) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                // Empty paths and paths with no file behind them are skipped silently, so the
                // server may receive fewer files than were passed.
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                File file = new File(path);
                if (file.exists()) {
                    // Every file is sent under the same part name file[].
                    parts.add(MultipartBody.Part.createFormData("file[]", file.getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data"), file)));
                }
            }
        }
        // If no path survived, the multipart body has no parts at all, which OkHttp refuses to
        // build, and that error reaches onError.
        deliver(service().upload(url, new TreeMap<>(), parts), response);
    }

    /**
     * 表单直传到存储服务 host：先写 params 各字段，最后是文件字段 file；2xx 即成功，onSuccess 收到应答正文
     */
    public void uploadOSSFile(String path, Map params, String host, ApiNetResponse<String> response) {
        // Text fields are added in alphabetical key order because formOf returns a TreeMap; null
        // values become empty strings.
        Map<String, RequestBody> fields = new TreeMap<>();
        for (Map.Entry<String, Object> entry : formOf(params).entrySet()) {
            fields.put(entry.getKey(), RequestBody.create(MediaType.parse("text/plain"), String.valueOf(entry.getValue())));
        }
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // deliver is bypassed here, so the loading state has to be started by hand before
        // subscribing.
        response.dispatchStart();
        dispatch(service().uploadRaw(host, fields, part)
                .map(ResponseBody::string)
                .map(body -> {
                    Result<String> result = new Result<>();
                    // Status 1 makes dispatchResult treat the reply as success and pass the raw
                    // body text to onSuccess.
                    result.setStatus(1);
                    result.setData(body);
                    return result;
                }), response);
    }

    /**
     * 把应答解析为 Result<T>（T 取自回调的泛型参数），在主线程回调
     */
    private <T> void deliver(Observable<JsonObject> observable, ApiNetResponse<T> response) {
        // Example: a callback declared as ApiNetResponse<List<String>> yields
        // Result<List<String>>; when the argument cannot be read, getDataType returns Object and
        // data arrives in Gson's untyped form, such as maps and lists.
        Type type = TypeToken.getParameterized(Result.class, response.getDataType()).getType();
        // Runs on the calling thread before subscribing, so the loading state is shown even if the
        // request fails at once.
        response.dispatchStart();
        // An IOException from parseResult, thrown inside map, ends the stream and reaches the
        // callback's onError rather than onFaile.
        dispatch(observable.map(json -> (Result<T>) HttpMethods.parseResult(mHttpMethods.getGson(), json, type)), response);
    }

    /**
     * 在 io 线程请求，在主线程把 Result 或错误交给 response
     */
    private static <T> void dispatch(Observable<Result<T>> observable, ApiNetResponse<T> response) {
        // The Disposable is not kept, so nothing here cancels a request; the callback runs when
        // the request ends, even if its screen has gone.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Result<T> result) {
                        // A Retrofit call Observable emits at most one item, so each request ends
                        // in one dispatchResult or one dispatchError.
                        response.dispatchResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        response.dispatchError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
