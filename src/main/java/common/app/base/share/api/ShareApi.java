/*
 * Wraps the Retrofit ShareService in one call that passes the caller's parameters through
 * RequestHelper's map builder and subscribes the request on the IO scheduler.
 */
package common.app.base.share.api;

import common.app.base.fragment.mall.api.RequestHelper;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.model.http.config.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ShareApi {
    private RequestHelper mHelp = new RequestHelper();
    private ShareService mService;

    public ShareApi() {
        // Built from the Retrofit instance held by HttpMethods, so it shares that instance's base
        // URL and client.
        mService = HttpMethods.getInstance().getRetrofit().create(ShareService.class);
    }

    public Observable<BaseEntity> getShare(Map<String, Object> map) {
        Map<String, Object> paramsMap = mHelp.getMapParem(map);
        return mService.getShare(paramsMap)
                .subscribeOn(Schedulers.io());
    }
}
