/*
 * A MutableLiveData that tags each posted EventData, keeps the latest value per tag in a map, and
 * wraps every observer so that delivery depends on how the value was posted. postData marks the
 * stream as broadcast and records the value. postSingleData only bumps a counter, so each wrapper
 * forwards that value once. Both call setValue directly, so callers must be on the main thread.
 */
package com.app.base.extend.api;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import common.app.base.model.EventData;

import java.util.HashMap;
import java.util.Map;

public class LiveBusData<T extends EventData> extends MutableLiveData<T> {

	private boolean isSendData;

	private int singleVersion;
	/**
	 * Keyed by tag, so a later postData with the same tag replaces the earlier value.
	 */
	Map<String, Object> map = new HashMap<>();

	public void postData(T data) {
		isSendData = true;
		setValue(data);
		map.put(data.tag, data);
	}

	/**
	 * 单独发一个请求,不通知其他人
	 * 
	 * @param data
	 */
	public void postSingleData(T data) {
		singleVersion++;
		setValue(data);
	}

	@Override
	public void observe(LifecycleOwner owner, Observer<? super T> observer) {
		super.observe(owner, new ObserverWrapper<>(observer));
		// Cleared after registering, so the first dispatch this observer gets goes through the
		// replay branch and receives every stored tag.
		isSendData = false;
	}

	public class ObserverWrapper<T> implements Observer<T> {
		private Observer<T> observer;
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
