/*
 * Fetches a group's QR info by posting an id to a group-check endpoint and parsing the reply into
 * an ImGroup, through one lazily created shared instance. Callers either take the Observable or
 * pass an observer, which is subscribed with IO-thread work and main-thread delivery.
 */
package common.app.im.model;

import common.app.im.model.base.RequstData;
import common.app.im.model.entity.ImGroup;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class CommonImDataRepository {

    private final static String TAG = "ImDataRepository";

    private static CommonImDataRepository mDataRepository;

    private CommonImDataRepository() {
    }

    public static CommonImDataRepository getInstance() {
        // The outer check skips the lock once built; the inner check stops a second thread
        // creating another instance.
        if (mDataRepository == null) {
            synchronized (CommonImDataRepository.class) {
                if (mDataRepository == null) {
                    mDataRepository = new CommonImDataRepository();
                }
            }
        }
        return mDataRepository;
    }

    /**
     * Runs upstream work on the IO scheduler and delivers results on the Android main thread.
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void groupQrInfo(String id, DisposableObserver<ImGroup> observer) {
        groupQrInfo(id).compose(io_main()).subscribe(observer);
    }

    public Observable<ImGroup> groupQrInfo(String id) {
        return RequstData
                .getImResponseBody("group/chkUserInGroup",
                        new String[]{"id"},
                        new String[]{id},
                        ImGroup.class);
    }

}
