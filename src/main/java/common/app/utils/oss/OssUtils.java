/*
 * Uploads a local file to Alibaba Cloud OSS using temporary credentials fetched from the app's
 * server. uploadPicByPath goes to getOssInfo, which gets an AliOssInfo through getOnlineAliOssInfo
 * and copies its keys, endpoint and bucket into the shared instance. It then calls push, which
 * builds the object key from getPathName plus an optional prefix and folder and starts an
 * asynchronous put through an OSSClient whose credentialProvider reads the token field. push posts
 * progress, success and failure back on the main thread. Because token, endpoint and bucketName
 * sit on the one shared instance, a later configuration fetch overwrites them for any upload that
 * reads them afterwards.
 */
package common.app.utils.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import common.app.base.model.http.CommonApiRepository;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.pojo.AliOssInfo;
import common.app.utils.AllUtils;
import common.app.utils.LogUtil;

import java.util.Random;
import java.util.TreeMap;

/**
 * 阿里云OSS上传工具类
 */

public class OssUtils {
    private static ClientConfiguration conf;
    private static OSSCredentialProvider credetialProvider;
    private static OSS oss;
    private static OssUtils ossUtils;

    String endpoint = "oss-cn-hangzhou.aliyuncs.com";
    String bucketName = "xsy";

    CommonApiRepository mRepository = CommonApiRepository.getInstance();

    private static final String TAG = "OssUtils";
    /**
     * Configuration cached across all calls; getOnlineAliOssInfo reuses it until it is null or
     * reports isNeedUpdate().
     */
    private static AliOssInfo mAliOssInfo;

    /**
     * Creates the shared instance on the first call; every later call returns that same object.
     */
    public static OssUtils getInstance() {
        if (ossUtils == null) {
            ossUtils = new OssUtils();
            conf = new ClientConfiguration();
            conf.setConnectionTimeout(1000 * 60); // 连接超时
            conf.setSocketTimeout(1000 * 60); // socket 超时
            conf.setMaxConcurrentRequest(9); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数
        }
        return ossUtils;
    }

    /**
     * Starts null and is replaced in getOssInfo before each push; the SDK reaches it only through
     * credentialProvider below.
     */
    OSSFederationToken token = null;
    OSSCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {

        @Override
        public OSSFederationToken getFederationToken() {
            LogUtil.d("logN", "token" + (token == null));
            return token;
        }
    };


    /**
     * 上传本地图片
     *
     * @param context      上下文
     * @param path         资源路径
     * @param customString 自定义名称
     * @param basePath     自定义目录
     * @param callBack     回调
     */

    public void uploadPicByPath(Context context, String path, String customString, String basePath, IOssCallBack callBack) {
        // Nothing is uploaded until the server configuration has been obtained; the actual put
        // happens in push, called from getOssInfo's success path.
        getOssInfo(context, path, customString, basePath, callBack);
    }

    /**
     * 获取服务器的oss配置信息
     *
     * @param callBack  回调
     */
    private void getOnlineAliOssInfo(final OnGetAliOssCallBack callBack) {
        // Only a missing or expiring configuration triggers a network request; otherwise the
        // cached one is passed straight to the callback.
        if (mAliOssInfo == null || mAliOssInfo.isNeedUpdate()) {
            TreeMap<String, Object> params = new TreeMap<>();
            mRepository.getAliOssInfo(params, new ApiNetResponse<AliOssInfo>(null) {
                @Override
                public void onSuccess(AliOssInfo pAliOssInfo) {
                    // A non-null response with statusCode 200 is required before it is cached; any
                    // other status, or null data, becomes an error string for onGetAliOssFail.
                    if (pAliOssInfo != null && pAliOssInfo.getStatusCode() == 200) {
                        mAliOssInfo = pAliOssInfo;
                        if (callBack != null) {
                            callBack.onGetAliOssSuccess(mAliOssInfo);
                        }
                    } else {
                        String errorLogInfo = "alioss 配置获取失败";
                        if (pAliOssInfo != null) {
                            errorLogInfo += " statusCode:" + pAliOssInfo.getStatusCode() +
                                    ", ErrorCode:" + pAliOssInfo.getErrorCode() +
                                    ", ErrorMsg:" + pAliOssInfo.getErrorMessage();
                        } else {
                            errorLogInfo += " data=null";
                        }
                        Log.w(TAG, errorLogInfo);
                        if (callBack != null) {
                            callBack.onGetAliOssFail(errorLogInfo);
                        }
                    }
                }
            });
        } else {
            if (callBack != null) {
                callBack.onGetAliOssSuccess(mAliOssInfo);
            }
        }
    }

    private interface OnGetAliOssCallBack {
        void onGetAliOssSuccess(AliOssInfo aliOssInfo);

        void onGetAliOssFail(String errorLogInfo);
    }


    /**
     * 获取图片上传到阿里云的token
     */
    private void getOssInfo(final Context mContext, final String path, final String customString, final String basePath, final IOssCallBack callBack) {
        getOnlineAliOssInfo(new OnGetAliOssCallBack() {
            @Override
            public void onGetAliOssSuccess(AliOssInfo aliOssInfo) {
                // These assignments must happen before push, because push reads endpoint and
                // bucketName and the SDK pulls token through credentialProvider.
                token = new OSSFederationToken(aliOssInfo.getAccessKeyId(), aliOssInfo.getAccessKeySecret(), aliOssInfo.getSecurityToken(), aliOssInfo.getExpiration());
                endpoint = aliOssInfo.getEndPoint();
                bucketName = aliOssInfo.getBucket();
                push(mContext, path, customString, basePath, callBack);
            }

            @Override
            public void onGetAliOssFail(String errorLogInfo) {
                // The caller's failure() runs directly here, not posted through a main-thread
                // Handler as push does.
                callBack.failure();
            }
        });

    }


    /**
     * 上传图片至阿里云OSS
     *
     * @param mContext     上下文
     * @param path         资源路径
     * @param customString 自定义名称
     * @param basePath     自定义目录
     * @param callBack     回调
     */
    private void push(Context mContext, final String path, String customString, String basePath, final IOssCallBack callBack) {
        // Example: path "/sdcard/a/photo.jpg", customString "avatar" and basePath "user" give
        // "user/avatar_photo_<time><random>.jpg". An empty customString or basePath leaves that
        // part out.
        String pathName = getPathName(path);
        if (!TextUtils.isEmpty(customString)) {
            pathName = customString + "_" + pathName;
        }
        if (!TextUtils.isEmpty(basePath)) {
            pathName = basePath + "/" + pathName;
        }
        if (ossUtils != null) {
            // A new client is built for each upload with the endpoint current at this moment,
            // replacing the static oss field.
            oss = new OSSClient(mContext, endpoint, credentialProvider);
            PutObjectRequest put = new PutObjectRequest(bucketName, pathName, path);
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                    // The SDK reports progress off the main thread, so each update is posted to
                    // the main Looper before reaching the callback.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Converts bytes to a whole percentage, e.g. 512 of 2048 bytes gives
                            // 25.0, reported as 25.
                            callBack.progress((int) ((double) currentSize / totalSize * 100));
                        }
                    });
                }
            });
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    final String url = "https://" + bucketName + "." + endpoint + "/" + request.getObjectKey();
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.success(url);
                        }
                    });
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // Either exception may be null, so each is logged only when present before the
                    // caller is told of the failure.
                    if (clientExcepion != null) {
                        LogUtil.d("logN", "文件上传错误" + clientExcepion.getMessage());
                    }
                    if (serviceException != null) {
                        LogUtil.d("logN", "文件上传错误" + serviceException.getMessage());
                    }
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.failure();
                        }
                    });
                }
            });
        } else {
            // Reached only if getInstance has never set ossUtils. The failure is still delivered
            // on the main thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.failure();
                }
            });
            LogUtil.d("logN", "文件上传错误");
        }
    }


    /**
     * 获取图片在阿里云上的名称
     *
     * @param path 资源路径
     * @return 资源名称
     */
    private String getPathName(String path) {
        // An empty or null path yields an empty name at once, and no random part is generated.
        String result = "";
        if (TextUtils.isEmpty(path)) {
            return result;
        }
        //随机数
        String ran = AllUtils.getTimeJava() + new Random().nextInt(100000);
        /*名称*/
        int slash = path.lastIndexOf("/");
        if (slash != -1) {
            path = path.substring(slash + 1);
        }

        /*后缀*/
        String suffix = "";
        if (!TextUtils.isEmpty(path)) {
            // Splits at the last dot so "a.tar.gz" keeps ".gz" as suffix and "a.tar" as the base.
            // A name with no dot gets no suffix.
            int dot = path.lastIndexOf(".");
            if (dot != -1) {
                suffix = path.substring(dot);
                path = path.substring(0, dot);
            }
        }

        // A file named only ".jpg" leaves an empty base, so the result is "<time><random>.jpg"
        // without a leading underscore.
        if (!TextUtils.isEmpty(path)) {
            result = path + "_" + ran + suffix;
        } else {
            result = ran + suffix;
        }

        return result;
    }

}
