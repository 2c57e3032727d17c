/*
 * Moves files between the device and the servers: a streamed download that reports percentage
 * progress through an Observable, and single or multi-file multipart uploads. Downloads go through
 * the service built from mRetrofit, while uploads go through the one built from mImRetrofit. Both
 * services are created once per instance, during field initialisation. Uploads add the form fields
 * from getRequest as text/plain parts next to the file parts, then return the service's Observable
 * directly without further handling.
 */
package common.app.model.impl;

import android.text.TextUtils;

import common.app.base.model.http.bean.Request;
import common.app.base.model.http.bean.Result;
import common.app.base.model.impl.BaseImpl;
import common.app.model.net.service.DownUploadService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class DownUploadImpl extends BaseImpl implements DownUploadAble {

    /**
     * Field initialisers run after the BaseImpl constructor returns, so both lines depend on the
     * inherited Retrofit instances being ready by then.
     */
    DownUploadService mDownUploadService = mRetrofit.create(DownUploadService.class);
    DownUploadService mImDownUploadService = mImRetrofit.create(DownUploadService.class);

    @Override
    public Observable<Result<String>> downloadFile(final String url, final String savePath) {
        // Nothing runs until subscription, and execute() blocks, so the subscriber's scheduler
        // decides which thread does the network and disk work; an exception from execute() or from
        // the close calls escapes subscribe and reaches the subscriber as onError.
        return Observable.create(new ObservableOnSubscribe<Result<String>>() {
            @Override
            public void subscribe(ObservableEmitter<Result<String>> emitter) throws Exception {
                Result<String> result = new Result<>();
                Response<ResponseBody> response = mDownUploadService.downloadFile(url).execute();
                if (response != null) {
                    if (response.isSuccessful()) {
                        InputStream is = null;
                        byte[] buf = new byte[4096];
                        int len = 0;
                        FileOutputStream fos = null;
                        // result is reused across the whole copy and emitted only at the end,
                        // after all the per-chunk progress items.
                        ResponseBody body = response.body();
                        File fileTemp = new File(savePath);
                        try {
                            long total = body.contentLength();
                            long sum = 0;
                            is = body.byteStream();
                            fos = new FileOutputStream(fileTemp);
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                result.setStatus(2);
                                // Percentage of bytes so far, truncated: with total 10000 and a
                                // first chunk of 4096 bytes, 4096 * 1.0 / 10000 * 100 = 40.96,
                                // sent as "40".
                                int progress = (int) (sum * 1.0 / total * 100);
                                result.setData(String.valueOf(progress).trim());
                                // A separate Result object is emitted on every chunk, so a
                                // subscriber that keeps the reference keeps that chunk's values.
                                Result<String> progressResult = new Result<>();
                                progressResult.setStatus(2);
                                progressResult.setData(String.valueOf(progress).trim());
                                emitter.onNext(progressResult);
                            }
                            // Status 1 marks success, and the final result still carries the last
                            // progress value as its data.
                            result.setStatus(1);
                            fos.flush();
                        } catch (IOException e) {
                            // A failed read or write ends the loop; progress items already emitted
                            // stay delivered, and the final result reports status 0 with this info
                            // text.
                            result.setStatus(0);
                            result.setInfo("IOException hanppend");
                        } finally {
                            if (is != null) {
                                is.close();
                            }
                            if (fos != null) {
                                fos.close();
                            }
                        }
                    } else {
                        result.setStatus(0);
                        result.setInfo("server contact failed");
                    }
                } else {
                    result.setStatus(0);
                    result.setInfo("response == null");
                }
                // When the branches above finish normally, one final result follows any progress
                // items: status 1 on success, status 0 with an info message otherwise, then
                // completion.
                emitter.onNext(result);
                emitter.onComplete();
            }
        });
    }

    /**
     * Copies the body to savePath in 4096-byte chunks and returns true once flushed, or false if a
     * read or write throws IOException; the outer catch turns an IOException from the close calls
     * in finally into false as well.
     */
    private boolean writeResponseBodyToDisk(String savePath, ResponseBody body) {
        try {
            File futureStudioIconFile = new File(savePath);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    String.valueOf(fileSizeDownloaded / fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }



    @Override
    public Observable<Result<String>> uploadImFile(String module, String path) {
        // The request map holds type = module and formname = "file"; each entry becomes its own
        // text/plain part under the entry's key.
        Request m = getRequest(new String[]{"type","formname"}, new String[]{module,"file"});
        File file = new File(path);
        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // add another part within the multipart request
        Map<String, RequestBody> params = new HashMap<>();
        // Values become text through toString(), so every entry of the map must hold a non-null
        // value.
        for (Map.Entry entry : m.map.entrySet()) {
            RequestBody key = RequestBody.create(MediaType.parse("text/plain"), entry.getValue().toString());
            params.put((String) entry.getKey(), key);
        }
        return mImDownUploadService.uploadImFile(params, body);
    }

    @Override
    public Observable<Result<List<String>>> uploadImFiles(String module, List<String> paths) {
        Request m = getRequest(new String[]{"type","formname"}, new String[]{module,"file"});
        Map<String, RequestBody> params = new HashMap<>();
        for (Map.Entry entry : m.map.entrySet()) {
            RequestBody key = RequestBody.create(MediaType.parse("text/plain"), entry.getValue().toString());
            params.put((String) entry.getKey(), key);
        }
        List<MultipartBody.Part> partList = new ArrayList<>();

        for (String s : paths) {
            // Null or empty paths are skipped, as are paths with no existing file, so partList can
            // be shorter than paths or even empty.
            if (TextUtils.isEmpty(s)) continue;
            File file = new File(s);
            if (file.exists()) {
                // create RequestBody instance from file
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // MultipartBody.Part is used to send also the actual file name
                MultipartBody.Part body = MultipartBody.Part.createFormData("file[]", file.getName(), requestFile);
                // Every part uses the same form name file[], and the parts keep the order of
                // paths.
                partList.add(body);
            }
        }
        return mImDownUploadService.uploadImFiles(params, partList);
    }
}
