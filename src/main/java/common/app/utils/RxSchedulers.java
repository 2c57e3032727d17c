/*
 * Ready-made transformers for compose(). subscribeOn chooses where the upstream work runs, and
 * observeOn chooses where downstream callbacks run.
 */
package common.app.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 常用的线程切换。
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> io_main() {
        // The work runs on io, and results arrive on the Android main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> computation_main() {
        return upstream -> upstream.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> computation_computation() {
        // Callbacks stay off the main thread here, so they must not touch views.
        return upstream -> upstream.subscribeOn(Schedulers.computation()).observeOn(Schedulers.computation());
    }
}
