/*
 * Default IOssCallBack for uploads: it logs each progress value, shows a toast and logs on
 * failure, and does nothing with either success result.
 */
package common.app.utils.oss;

import common.app.mall.util.ToastUtil;
import common.app.utils.LogUtil;

import java.util.List;

public class FileUploadCallBack implements IOssCallBack {
    @Override
    public void progress(int progress) {
        LogUtil.d("logN", "文件上传进度" + progress);
    }

    @Override
    public void failure() {
        ToastUtil.showToast("文件上传失败");
        LogUtil.d("logN", "文件上传失败");
    }

    @Override
    public void success(String url) {

    }

    @Override
    public void success(List<String> url) {

    }
}
