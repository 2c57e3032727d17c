/*
 * Uploads a local file by form POST using a signed policy that the app's server issues per file
 * name. uploadPicByPath hands the path to getOssInfo, which asks getOnlineXsyOssInfo for an
 * XsyOssInfo and passes it to push. push reads oss_type to choose between the "tencentoss" field
 * set and the field set used for every other type. It then calls CommonApiRepository.uploadOSSFile
 * with those fields and the host, and reports host + "/" + key on success. The configuration is
 * fetched again for every upload, and callbacks are invoked directly from the network responses
 * rather than posted to a main-thread Handler.
 */
package common.app.utils.oss;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.google.gson.Gson;

import common.app.base.model.http.CommonApiRepository;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.base.model.http.config.HttpMethods;
import common.app.pojo.TencentOssInfo;
import common.app.pojo.XsyOssDataBean;
import common.app.pojo.XsyOssInfo;
import common.app.utils.AllUtils;
import common.app.utils.FileUtils;
import common.app.utils.LogUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * OSS表单上传工具类
 */

public class XsyOssUtils {
    private static ClientConfiguration conf;
    private static OSSCredentialProvider credetialProvider;
    private static OSS oss;
    private static XsyOssUtils ossUtils;

    String endpoint = "oss-cn-hangzhou.aliyuncs.com";
    String bucketName = "xsy";

    CommonApiRepository mRepository = CommonApiRepository.getInstance();

    private Gson gson= HttpMethods.getInstance().getGson();

    private static final String TAG = "OssUtils";
    /**
     * Holds the most recently fetched configuration; each fetch overwrites it before it is handed
     * to the callback.
     */
    private static XsyOssInfo mAliOssInfo;

    /**
     * Creates the shared instance on the first call; every later call returns that same object.
     */
    public static XsyOssUtils getInstance() {
        if (ossUtils == null) {
            ossUtils = new XsyOssUtils();
            conf = new ClientConfiguration();
            conf.setConnectionTimeout(1000 * 60); // 连接超时
            conf.setSocketTimeout(1000 * 60); // socket 超时
            conf.setMaxConcurrentRequest(9); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数
        }
        return ossUtils;
    }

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
     *  @param path     资源路径
     * @param callBack 回调
     */

    public void uploadPicByPath(String path, IOssCallBack callBack) {
        getOssInfo(path, callBack);
    }

    /**
     * 获取服务器的oss配置信息
     *
     * @param path     文件名
     * @param callBack 回调
     */
    private void getOnlineXsyOssInfo(String path, final OnGetXsyOssCallBack callBack) {
        // The server is asked for a configuration tied to this file name, so no result is cached
        // or reused between uploads.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("file_name",path);
        mRepository.getXsyOssInfo(params, new ApiNetResponse<XsyOssInfo>(null) {
            @Override
            public void onSuccess(XsyOssInfo pAliOssInfo) {
                // Only a null response counts as failure here; no status code is checked before
                // the data is used.
                if (pAliOssInfo != null ) {
                    mAliOssInfo = pAliOssInfo;
                    if (callBack != null) {
                        callBack.onGetXsyOssSuccess(mAliOssInfo);
                    }
                } else {
                    String errorLogInfo = "alioss 配置获取失败 data=null";
                    Log.w(TAG, errorLogInfo);
                    if (callBack != null) {
                        callBack.onGetXsyOssFail(errorLogInfo);
                    }
                }
            }
        });
    }

    private interface OnGetXsyOssCallBack {
        void onGetXsyOssSuccess(XsyOssInfo aliOssInfo);

        void onGetXsyOssFail(String errorLogInfo);
    }


    /**
     * 获取上传配置后上传文件
     */
    private void getOssInfo(final String path, final IOssCallBack callBack) {
        LogUtil.d("zzz","上传文件路径"+path);
        // The server receives only the name that FileUtils.getFileNameOrSuffix derives from the
        // path, while push still gets the full local path to read the file from.
        getOnlineXsyOssInfo(FileUtils.getFileNameOrSuffix(path,false,false), new OnGetXsyOssCallBack() {
            @Override
            public void onGetXsyOssSuccess(XsyOssInfo aliOssInfo) {
                push(path, aliOssInfo, callBack);
            }

            @Override
            public void onGetXsyOssFail(String errorLogInfo) {
                // A failed configuration fetch goes straight to failure(); no upload is attempted.
                callBack.failure();
            }
        });

    }


    /**
     * 上传文件至OSS
     *
     * @param path         资源路径
     * @param info         上传配置
     * @param callBack     回调
     */
    private void push(final String path, XsyOssInfo info, final IOssCallBack callBack) {
        final CommonApiRepository  instance=CommonApiRepository.getInstance();
        final Map<String, Object> params = new TreeMap<>();
        final String host;
        final String key;
        // The type string chooses which form field names are sent. Any value other than
        // "tencentoss" takes the else branch.
        if (info.getOss_type().equals("tencentoss")) {
            // oss_data is serialised back to JSON and parsed into the typed bean, so whatever
            // generic object Gson produced for it can be read through getters.
            final TencentOssInfo tencentOssInfo=gson.fromJson(gson.toJson(info.getOss_data()),TencentOssInfo.class);
            host=tencentOssInfo.getHost();
            key=tencentOssInfo.getKey();
            // In this branch host is sent as a form field as well as being the POST target,
            // alongside policy, key and the q- signing fields.
            params.put("host",tencentOssInfo.getHost());
            params.put("key",tencentOssInfo.getKey());
            params.put("policy",tencentOssInfo.getPolicy());
            params.put("q-ak",tencentOssInfo.getQak());
            params.put("q-sign-algorithm",tencentOssInfo.getQsignalgorithm());
            params.put("q-sign-time",tencentOssInfo.getQsigntime());
            params.put("q-key-time",tencentOssInfo.getQkeytime());
            params.put("q-signature",tencentOssInfo.getQsignature());

        }else {
            final XsyOssDataBean xsyOssDataBean=gson.fromJson(gson.toJson(info.getOss_data()),XsyOssDataBean.class);
            host=xsyOssDataBean.getHost();
            key=xsyOssDataBean.getKey();
            // The else branch sends both access key id fields plus Policy, Signature and key, all
            // taken from the server's response.
            params.put("AWSAccessKeyId",xsyOssDataBean.getAWSAccessKeyId());
            params.put("OSSAccessKeyId",xsyOssDataBean.getOSSAccessKeyId());
            params.put("Policy",xsyOssDataBean.getPolicy());
            params.put("Signature",xsyOssDataBean.getSignature());
            params.put("key",xsyOssDataBean.getKey());
        }
        LogUtil.d("zzz", "文件上传uploadOSSFile");

        // The TreeMap keeps the field names in sorted order when they are handed to uploadOSSFile.
        instance.uploadOSSFile(path, params, host, new ApiNetResponse<String>(null, true) {
            @Override
            public void onSuccess(String resourceUrl) {
                // The reported URL is built from the server-issued host and key, not from the
                // response body. Host H and key K give "H/K".
                callBack.success(host+"/"+key);
            }

            @Override
            public void onFaile(String errorCode, String msg, Throwable httpThrowable) {

                // Logs the throwable's stack trace and then each cause in its chain, so the full
                // failure detail reaches the log before failure() is called.
                LogUtil.d("zzz", httpThrowable.toString());
                StringWriter buf = new StringWriter();
                PrintWriter writer = new PrintWriter(buf);
                httpThrowable.printStackTrace(writer);
                Throwable cause = httpThrowable.getCause();
                while (cause != null) {
                    cause.printStackTrace(writer);
                    cause = cause.getCause();
                }
                writer.close();
                LogUtil.d("zzz", buf.toString());
                callBack.failure();
            }
        });
    }


    /**
     * 获取图片在阿里云上的名称
     *
     * @param path 资源路径
     * @return 资源名称
     */
    private String getPathName(String path) {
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
            int dot = path.lastIndexOf(".");
            if (dot != -1) {
                suffix = path.substring(dot);
                path = path.substring(0, dot);
            }
        }

        if (!TextUtils.isEmpty(path)) {
            result = path + "_" + ran + suffix;
        } else {
            result = ran + suffix;
        }

        return result;
    }

}
