/*
 * Base for the pages' ViewModels. The host page passes in its lifecycle owner, and observe() binds
 * LiveData observers to it. Show and dismiss calls become values of loadingEvent, which the host
 * turns into a progress dialog.
 */
package common.app.mvvm.base;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * 页面的 ViewModel：observe 以宿主页面为生命周期观察 LiveData；加载框通过 loadingEvent 交给宿主页面显示。
 */
public class BaseViewModel extends AndroidViewModel {

    /**
     * true 显示加载框，false 关闭
     */
    public final MutableLiveData<Boolean> loadingEvent = new MutableLiveData<>();

    private LifecycleOwner mLifecycleOwner;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        mLifecycleOwner = owner;
    }

    public <T> void observe(LiveData<T> liveData, Observer<? super T> observer) {
        // Without an owner, the observer is added with observeForever and is never removed here,
        // so setLifecycleOwner must be called first.
        if (mLifecycleOwner != null) {
            liveData.observe(mLifecycleOwner, (Observer) observer);
        } else {
            liveData.observeForever((Observer) observer);
        }
    }

    public void showLoadingDialog() {
        setLoading(true);
    }

    public void dismissLoadingDialog() {
        setLoading(false);
    }

    private void setLoading(boolean show) {
        // setValue is only allowed on the main thread. From other threads, postValue queues the
        // value, and several quick posts may collapse into the last one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadingEvent.setValue(show);
        } else {
            loadingEvent.postValue(show);
        }
    }
}
