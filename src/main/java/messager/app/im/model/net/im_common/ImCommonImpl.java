/*
 * Implements ImCommon by handing each path from ImCommonConstant, with its parameters and result
 * class, to RequstData.getResponseBody, which returns the Observable.
 */
package messager.app.im.model.net.im_common;

import common.app.base.share.bean.ShareData;
import common.app.im.model.base.RequstData;

import io.reactivex.Observable;

import java.util.Map;

import messager.app.im.model.net.ImNetContract;

public class ImCommonImpl implements ImNetContract.ImCommon {


    @Override
    public Observable<ShareData> getSmsShare() {
        // The values pair with the keys by position, giving type=app and target=android.
        return RequstData.getResponseBody(ImCommonConstant.C_COMMON_SHARE, new String[]{"type", "target"}, new
                String[]{"app", "android"}, ShareData.class);
    }

    @Override
    public Observable<Boolean> addGroupManager(Map<String, String> params) {
        // Forwards the caller's map as the request fields.
        return RequstData.getResponseBody(ImCommonConstant.ADD_GROUP_MANAGERS, params, Boolean.class);
    }

    @Override
    public Observable<Boolean> checkGuidValid() {
        // The parameter argument is null here, unlike addGroupManager, which forwards a map.
        return RequstData.getResponseBody(ImCommonConstant.CHECK_GUID_VALIDATE, null, Boolean.class);
    }
}
