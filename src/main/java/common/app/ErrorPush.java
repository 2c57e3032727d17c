/*
 * Collects static helpers for reporting problems. pushFeed builds a signed multipart feedback
 * request from account details, device details, a memo and any existing image files. It sends the
 * request through a shared ErrorApi and reports the outcome to an UpFeedResult on the main thread.
 * pushFeed does nothing while PUSH_ERROR_ENABLE is false, which is its starting value, so the flag
 * must be set first. Other helpers turn a throwable into stack-trace text, read the installed
 * version name, and delete a log.xml file under FileUtils.SDPATH.
 */
package common.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.gson.Gson;

import common.app.base.fragment.mall.api.ErrorApi;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.utils.AllUtils;
import common.app.utils.FileUtils;
import common.app.utils.LogUtil;
import common.app.utils.PhoneUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 错误推送
 * 提交检测异常
 */
public class ErrorPush {
    private static String TAG = ErrorPush.class.getSimpleName();
    /**
     * One ErrorApi instance, shared by every pushFeed call in the process.
     */
    private static ErrorApi mApi = new ErrorApi();
    private static PushState mPushState;
    public static boolean canInsertXML = true;
    /**
     * Gate for pushFeed; while it holds its default false, no request is built or sent.
     */
    public static boolean PUSH_ERROR_ENABLE = false;
    public interface PushState{
        void onComplete(boolean isComplete);
    }

    public static void pushXml(Context context,File file) {

    }

    public static void pushError(Context context, String method) {

    }

    public static void pushPing(Context context, Map<String, Object> map) {
    }

    public static void pushAbnormal(final Context context, int position, final String position_string, String params, final String ip,
                                    final String errorMsg, final String stackTrace, final String deviceNo, String userCode) {

    }

    /**
     * Precondition: path must not be null, because it is iterated directly; an empty list sends
     * the form fields with no image parts. result is called on both outcomes, so it must be
     * non-null once the request finishes.
     */
    public static void pushFeed(Context context, String memo, List<String> path, final UpFeedResult result) {
        String cellPhone = "";
        String referName = "";
        // Checked before any real work, so a disabled push never reads the account or touches the
        // network.
        if (!PUSH_ERROR_ENABLE) {
            return;
        }
        // Any failure while reading the account is swallowed, leaving both values as empty
        // strings.
        try {
            // With a signed-in account its two names are sent; without one, two fixed resource
            // strings are sent instead.
            if (AppApplication.getInstance().getAccount() != null) {
                cellPhone = AppApplication.getInstance().getAccount().getInnerAccount();
                referName = AppApplication.getInstance().getAccount().getAccount();
            } else {
                cellPhone = AppApplication.getInstance().getApplicationContext().getString(R.string.common_string_20);
                referName = AppApplication.getInstance().getApplicationContext().getString(R.string.common_string_21);
            }
        } catch (Exception e) {
        }

        // TreeMap keeps keys sorted, so the JSON hashed into sign is identical to the JSON sent as
        // data, since both come from separate Gson calls on this same map.
        Map<String, Object> hmap = new TreeMap<>();
        try {
            hmap.put("problem_desc", memo);
            hmap.put("refer_name", cellPhone);
            hmap.put("refer_phone", referName);
            hmap.put("occurr_time", AllUtils.getTime());
            // Three PhoneUtil values joined with commas into a single field.
            hmap.put("machine_type", PhoneUtil.getphoneModel() + "," + PhoneUtil.getphoneManufactor() + "," + PhoneUtil.getSystemVersion());
            hmap.put("project_mark", "APP3.0");
        } catch (Exception e) {
            // A failure here leaves the map partly filled, but it is still signed and sent.
            LogUtil.d("logN", "开始提交错误报错了！！！" + Log.getStackTraceString(e));
        }
        // sign is the MD5 of the model name, the method name, the JSON data and a fixed suffix,
        // concatenated in that order. Changing hmap after this line would make sign and data
        // disagree.
        String hashString = AllUtils.getMD5("feedBackService" + "saveFeedAndLog" + new Gson().toJson(hmap) + "SIGN_KEY_PLACEHOLDER");
        Map<String, RequestBody> parameter = new HashMap<>();
        // Each form field is wrapped as its own text/plain body, so it travels as a separate
        // multipart part alongside the files.
        parameter.put("sign", RequestBody.create(MediaType.parse("text/plain"), hashString));
        parameter.put("mark", RequestBody.create(MediaType.parse("text/plain"), "APP3.0"));
        parameter.put("data", RequestBody.create(MediaType.parse("text/plain"), new Gson().toJson(hmap)));
        parameter.put("model", RequestBody.create(MediaType.parse("text/plain"), "feedBackService"));
        parameter.put("method", RequestBody.create(MediaType.parse("text/plain"), "saveFeedAndLog"));

        List<MultipartBody.Part> parts = new ArrayList<>();
        // Paths that do not exist are skipped silently. Every existing file becomes a part named
        // imageFile, so several images share one field name.
        for (String item : path) {
            File file = new File(item);
            if (file.exists()) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                parts.add(MultipartBody.Part.createFormData("imageFile", file.getName(), requestFile));
            }
        }

        // observeOn moves both callbacks to the main thread. The returned subscription is not
        // kept, so the request cannot be cancelled from here.
        mApi.upFeed(parameter, parts).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                // Only status 1 counts as success; any other status passes the server's info text
                // to onFaile.
                if (baseEntity.getStatus() == 1) {
                    LogUtil.d("log", "");
                    result.onSuccess();
                } else {
                    LogUtil.d("log", baseEntity.getInfo());
                    result.onFaile(baseEntity.getInfo());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.d("log", throwable.toString());
                // Network and parsing errors end here; getMessage can return null, so onFaile may
                // receive null.
                result.onFaile(throwable.getMessage());
            }
        });
    }

    /**
     * Overwrites the single static listener, so the last caller to set one wins.
     */
    public static void setmPushState(PushState pushState) {
        mPushState = pushState;
    }

    /**
     * Callback for pushFeed. onSuccess runs on status 1, and onFaile runs with the server info or
     * the error message otherwise.
     */
    public interface UpFeedResult {
        void onSuccess();

        void onFaile(String msg);
    }


    /**
     * 获取错误详情
     */
    public static String getException(Exception e) {
        // The whole trace, including the Caused by sections that printStackTrace writes, is
        // collected in memory and then decoded with the platform default charset.
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        PrintStream printStream = new PrintStream(buf);
        e.printStackTrace(printStream);
        String result = new String(buf.toByteArray());
        // Closing comes after toByteArray has copied the bytes. Any exception from closing the
        // byte buffer is ignored.
        printStream.close();
        try {
            buf.close();
        } catch (Exception e1) {
        }
        return result;
    }

    /**
     * 清理日志文件
     */
    public static void clean() {
        try {
            // Fixed location relative to FileUtils.SDPATH. A missing file, a failed delete or any
            // exception is ignored without notice.
            File file = new File(FileUtils.SDPATH + "/xsy/log.xml");
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Returns the versionName of this app's own package, or an empty string when the lookup throws
     * NameNotFoundException.
     */
    public static String getLocalVersion(Context ctx) {
        String localVersion = "";
        try {
            PackageInfo packageInfo = ctx.getApplicationContext().getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * Writes the top-level trace first, then each cause's full trace in turn, following getCause
     * until it returns null.
     */
    public static String getLog(Context ctx, Throwable ex) {
        StringWriter info = new StringWriter();
        PrintWriter printWriter = new PrintWriter(info);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        // For A caused by B caused by C, the output is A's trace, then B's, then C's.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        String result = info.toString();
        printWriter.close();
        return result;
    }
}
