/*
 * Contract for the file-transfer backend: downloading a URL to a save path, and uploading one or
 * many local paths under a module, each returned as an Observable of Result.
 */
package common.app.model.impl;

import common.app.base.model.http.bean.Result;

import io.reactivex.Observable;

import java.util.List;

public interface DownUploadAble {

    Observable<Result<String>> downloadFile(String url, String savePath);

    Observable<Result<String>> uploadImFile(String module, String path);

    Observable<Result<List<String>>> uploadImFiles(String module, List<String> paths);
}
