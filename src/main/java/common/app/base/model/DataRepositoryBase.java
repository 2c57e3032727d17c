/*
 * Base for repositories that subscribe an Observable off the main thread and hand its items to a
 * single Consumer.
 */
package common.app.base.model;

import common.app.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 仓库基类：请求在 io 线程执行，结果在主线程交给 consumer；出错时 consumer 收到 null。
 */
public class DataRepositoryBase {

    protected void toSubscribe(Observable observable, Consumer consumer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, (Consumer<Throwable>) throwable -> {
                    LogUtil.e("DataRepositoryBase", String.valueOf(throwable));
                    // Errors are only logged and then become accept(null), so every consumer
                    // passed in must treat a null argument as the failure case.
                    consumer.accept(null);
                });
    }
}
