/*
 * Process-wide singleton wrapping a serialized PublishSubject. post may be called from any thread;
 * each event reaches only the observers subscribed at that moment, and nothing is replayed to
 * later subscribers.
 */
package common.app;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 进程内事件总线：post 的对象发给当时所有订阅者
 */
public class RxBus {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance.
     */
    private static volatile RxBus mInstance;

    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (mInstance == null) {
            synchronized (RxBus.class) {
                if (mInstance == null) {
                    mInstance = new RxBus();
                }
            }
        }
        return mInstance;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public Observable<Object> toObservable() {
        return mBus;
    }
}
