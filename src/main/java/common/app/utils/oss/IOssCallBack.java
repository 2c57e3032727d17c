/*
 * Receives upload progress, a failure signal, and the uploaded file's URL or URLs.
 */
package common.app.utils.oss;

import java.util.List;

/**
 * Oss回调
 */

public interface IOssCallBack {
    void progress(int progress);

    void failure();

    void success(String url);

    void success(List<String> url);
}
