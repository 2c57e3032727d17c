package com.shop.app.base.fragment.mall.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import common.app.base.model.EventData;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * LiveData that keeps every event posted through postData, keyed by tag, so that an observer can
 * be replayed each stored event.
 */
public class MallBusData<T extends EventData> extends MutableLiveData<T> {
    private boolean isSendData;
    private int singleVersion;
    /**
     * Keeps the latest event for each tag, so a new event with the same tag replaces the old one.
     * Iteration order is the HashMap's own, not posting order.
     */
    Map<String, Object> map = new HashMap<>();

    /**
     * setValue delivers at once on the main thread; from another thread each value is handed to
     * the main thread and set there, so none is dropped when several arrive before delivery.
     */
    public void postData(T t) {
        isSendData = true;
        if (isMainThread()) {
            setValue(t);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> setValue(t));
        }
        // The event is stored after dispatch and is never removed.
        map.put(t.tag, t);
    }

    protected boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * Delivered once to observers, as singleVersion shows, and not stored for replay.
     */
    public void postSingleData(T t) {
        singleVersion++;
        if (isMainThread()) {
            setValue(t);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> setValue(t));
        }
    }

    /**
     * Each observer is wrapped. Clearing isSendData makes the next non-single delivery replay the
     * stored map instead of the single value.
     */
    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, new ObserverWrapper<>(observer));
        isSendData = false;
    }

    public class ObserverWrapper<T> implements Observer<T> {
        private Observer<T> observer;
        private int seenSingle = singleVersion;

        private ObserverWrapper(Observer<T> observer) {
            this.observer = observer;
        }

        /**
         * isSendData belongs to the outer LiveData; which postSingleData value each observer has
         * seen is kept per observer.
         */
        @Override
        public void onChanged(T t) {
            if (seenSingle != singleVersion) {
                if (observer != null) {
                    observer.onChanged(t);
                }
                // Recorded per observer, so each observer sees a postSingleData value as single
                // once.
                seenSingle = singleVersion;
            } else {
                if (observer != null) {
                    if (isSendData) {
                        observer.onChanged(t); //发送来了数据
                    } else {//没发送数据
                        // Replays every stored tag to this observer, and the value LiveData passed
                        // in is ignored. The unchecked cast relies on postData only storing T.
                        if (map != null && map.size() > 0) {
                            Set<Map.Entry<String, Object>> entries = map.entrySet();
                            for (Map.Entry<String, Object> entry : entries) {
                                observer.onChanged((T) entry.getValue());
                            }
                        }

                    }
                }
            }
        }
    }
}
