/*
 * Subclasses MutableLiveData without adding members, so it behaves exactly like MutableLiveData.
 */
package common.app.mvvm.base;

import androidx.lifecycle.MutableLiveData;

public class LiveDataEvent<T> extends MutableLiveData<T> {
}
