/*
 * Wraps the version endpoint: each call passes the caller's parameters through
 * RequestHelper.getMapParem, then returns the service's Observable, which subscribes on the RxJava
 * io scheduler.
 */
package common.app.base.fragment.mall.api;

import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.model.http.config.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class VerApi {

    private RequestHelper mHelp = new RequestHelper();

    /**
     * The service proxy is built from the shared Retrofit instance each time a VerApi is
     * constructed.
     */
    private VerService mService =
            HttpMethods.getInstance().getRetrofit()
                    .create(VerService.class);

    public Observable<BaseEntity> getVersion(Map<String, Object> param) {
        Map<String, Object> map = mHelp.getMapParem(param);
        return mService.getVersion(map).subscribeOn(Schedulers.io());
    }
}
