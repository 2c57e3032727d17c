package common.app.model.net.service;

import common.app.base.model.http.bean.Result;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 文件下载与上传
 */
public interface DownUploadService {

    //下载文件（完整地址）
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    //上传单个文件，data 为文件地址
    @Multipart
    @POST("file/Upload")
    Observable<Result<String>> uploadImFile(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    //上传多个文件，data 为文件地址列表
    @Multipart
    @POST("file/Uploads")
    Observable<Result<List<String>>> uploadImFiles(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> files);
}
