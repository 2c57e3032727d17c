/*
 * Builds group QR bitmaps off the main thread and either hands them to the view or writes them to
 * public storage. getQrCode renders a bitmap with the default size and shows it. saveQrCode and
 * shareQrCode both run saveImageAndGetPathObservable, which renders a sized bitmap on an io
 * thread, saves it and emits the resulting path; they then switch to the main thread to report
 * that path or start a share. Every subscription goes into one CompositeDisposable, which
 * unsubscribe clears.
 */
package messager.app.im.ui.fragment.detial.group.qr;

import android.graphics.Bitmap;

import common.app.base.share.qr.QrCodeUtils;
import common.app.utils.AllUtils;
import common.app.utils.FileUtils;
import common.app.utils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import messager.app.R;

public class GroupQRPresenter implements GroupQRContract.Presenter {

    private CompositeDisposable mDisposable;
    private GroupQRContract.View mView;
    private static final String SAVEPATH = "xsy";
    private static final String TAG = "QRMessagePresenter";


    public GroupQRPresenter(GroupQRContract.View view) {
        mView = view;
        // Registering here is what gives the view its mPresenter, so the view can call the
        // presenter right after construction.
        mView.setPresenter(this);
        mDisposable = new CompositeDisposable();
    }


    @Override
    public void unsubscribe() {
        // clear disposes the current subscriptions but leaves the composite usable, unlike
        // dispose.
        mDisposable.clear();
        mView = null;
    }

    @Override
    public void subscribe() {

    }


    @Override
    public void getQrCode(final String content) {

        // The content is the group id; QrCodeUtils.getGroupQrCode turns it into the QR text before
        // rendering, and a single bitmap is emitted.
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(final ObservableEmitter<Bitmap> e) throws Exception {
                e.onNext(QrCodeUtils.creatQRCodeImg(QrCodeUtils.getGroupQrCode(content)));
            }
        }).compose(RxSchedulers.io_main()).subscribe(bitmap -> {

            mView.showQrCode(bitmap);

        });

        mDisposable.add(disposable);
    }

    @Override
    public void saveQrCode(String groupId) {

        // A failure in rendering or saving reaches the second callback, which shows the exception
        // message followed by the save-failure string.
        Disposable disposable = this.saveImageAndGetPathObservable(groupId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> mView.showMsg(String.format(mView.getContext().getString(R.string.picture_has_save_to), path)), e -> mView.showMsg(e.getMessage() + mView.getContext().getString(R.string.save_fail_try)));

        mDisposable.add(disposable);
    }

    @Override
    public void shareQrCode(String groupId) {

        Disposable disposable = this.saveImageAndGetPathObservable(groupId).observeOn(AndroidSchedulers.mainThread()).subscribe(path -> mView.sharQrPath(path), e -> mView.showMsg(e.getMessage() + mView.getContext().getString(R.string.share_fail_try)));
        mDisposable.add(disposable);
    }

    public Observable<String> saveImageAndGetPathObservable(final String content) {


        // subscribeOn(Schedulers.io()) at the end applies to this create block, so the resource
        // read, the rendering and the file write all run on an io thread.
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> subscriber) throws Exception {

                // The size comes from reading a dimension resource in pixels and passing it
                // through dip2px; the same value is used for both width and height.
                float dimen = mView.getContext().getResources().getDimension(R.dimen.dimen_30dp);
                int dp_350 = AllUtils.dip2px(mView.getContext(), dimen);

                subscriber.onNext(QrCodeUtils.creatQRCodeImg(QrCodeUtils.getGroupQrCode(content), dp_350, dp_350));
            }
        }).flatMap(new Function<Bitmap, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(Bitmap bitmap){

                // The saved file's path, as returned by FileUtils.fileSaveToPublic, becomes the
                // single String emitted to the callers.
                return Observable.just(FileUtils.fileSaveToPublic(bitmap));
            }
        }).subscribeOn(Schedulers.io());

    }


}
