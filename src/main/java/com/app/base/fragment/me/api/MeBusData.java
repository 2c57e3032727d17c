/*
 * The same tagged, replaying LiveData pattern as LiveBusData, but callable from any thread. On the
 * main thread it calls setValue at once; on any other thread it posts the setValue call to the
 * main looper. postData records each value by tag for replay to new observers. postSingleData only
 * advances a counter so that each wrapper forwards that value once.
 */
package com.app.base.fragment.me.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import common.app.base.model.EventData;

import java.util.HashMap;
import java.util.Map;

public class MeBusData<T extends EventData> extends MutableLiveData<T> {

    private boolean isSendData;
    private int singleVersion;
    Map<String, Object> map = new HashMap<>();

    public void postData(T data) {
        isSendData = true;
        // 主线程直接设置，子线程则投递到主线程
        if (isMainThread()) {
            setValue(data);
        } else {
            // The map entry below is written at once on the calling thread, before this deferred
            // setValue runs on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> setValue(data));
        }
        map.put(data.tag, data);
    }

    protected boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * 单独发一个请求,不通知其他人
     * @param data
     */
    public void postSingleData(T data) {
        // The counter rises before setValue, so at dispatch time every wrapper's seenSingle
        // differs and the value is forwarded. Example: wrappers hold 3, the counter becomes 4,
        // each forwards and stores 4, and the next postData then finds the two equal.
        singleVersion++;
        // 主线程直接设置，子线程则投递到主线程
        if (isMainThread()) {
            setValue(data);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> setValue(data));
        }
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, new ObserverWrapper<>(observer));
        // Reset after registering, so the initial dispatch of the current value to a new observer
        // takes the replay branch and delivers every stored tag, not just the last value.
        isSendData = false;
    }

    public class ObserverWrapper<T> implements Observer<T> {
        private Observer<T> observer;
        /**
         * Copied from the outer instance when the wrapper is built, so single posts made before
         * this observer registered are not treated as pending.
         */
        private int seenSingle = singleVersion;

        private ObserverWrapper(Observer<T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(@Nullable T t) {
            // Recorded per wrapper, so each observer sees a postSingleData value as single once.
            if (seenSingle != singleVersion) {
                if (observer != null) {
                    observer.onChanged(t);
                }
                seenSingle = singleVersion;
            } else {
                if (observer != null) {
                    if (isSendData) {
                        observer.onChanged(t);
                    } else {
                        if (map != null && map.size() > 0) {
                            for (Map.Entry<String, Object> entry : map.entrySet()) {
                                observer.onChanged((T) entry.getValue());
                            }
                        }
                    }
                }
            }
        }
    }

}
