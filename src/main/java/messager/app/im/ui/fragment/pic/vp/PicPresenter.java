/*
 * Saves images into a folder under the app's external files directory and finds the local file for
 * an image, with Glide doing the loading on background threads. saveImg and getImagPath each keep
 * their subscription in a shared CompositeDisposable. unsubscribe disposes these and then drops
 * the view.
 */
package messager.app.im.ui.fragment.pic.vp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import common.app.AppApplication;
import common.app.utils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import messager.app.R;
import messager.app.im.model.ImDataRepository;

public class PicPresenter implements PicContract.Presenter {

    /**
     * Name of the subfolder under getExternalFilesDir(null). saveImg builds the same path to
     * report it.
     */
    private static final String SAVEPATH = "xsy";
    private PicContract.View mView;
    private ImDataRepository mRepository;
    private CompositeDisposable mDisposable;

    public PicPresenter(PicContract.View queryView) {
        mView = queryView;
        // Registers itself with the view, and the view then calls through it as its presenter.
        mView.setPresenter(this);
        mRepository = ImDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // Pending subscriptions are disposed first, and after that the presenter holds no view.
        mDisposable.clear();
        mView = null;
    }

    @Override
    public void saveImg(String imgUrl, String saveFileName) {
        Disposable disposable = saveImageAndGetPathObservable(imgUrl, saveFileName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uri -> {
                    File folder = new File(AppApplication.getContext().getExternalFilesDir(null), SAVEPATH);
                    // The message names the folder, not the file.
                    mView.showMsg(String.format(mView.getContext().getString(R.string.picture_has_save_to), folder.getAbsolutePath()));
                }, throwable -> mView.showMsg(throwable.getMessage() + mView.getContext().getString(R.string.save_fail_try)));

        mDisposable.add(disposable);
    }

    @Override
    public void getImagPath(String imgUrl) {
        Disposable disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                try {
                    // get() blocks until the download finishes, which Glide does not allow on the
                    // main thread.
                    File target = Glide
                            .with(mView.getContext())
                            .load(imgUrl)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                    String path = target.getAbsolutePath();
                    // An empty string stands for failure here and in the catch below, so showPath
                    // is always called, even when the download failed.
                    if (path == null) {
                        e.onNext("");
                    } else {
                        e.onNext(path);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    e.onNext("");
                }
            }
        })
                .compose(RxSchedulers.io_main())
                .subscribe(path -> mView.showPath(path));
        mDisposable.add(disposable);
    }

    @Override
    public void getGroupAvatar(String gid) {

    }

    /**
     * 保存图片并返回保存路径
     */
    public Observable<Uri> saveImageAndGetPathObservable(String imgUrl, String saveFileName) {
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(final ObservableEmitter<Bitmap> e) throws Exception {
                try {
                    // get() blocks for the full-size bitmap. A failure goes to onError and then to
                    // saveImg's error handler.
                    Bitmap bitmap = Glide
                            .with(mView.getContext())
                            .asBitmap()
                            .load(imgUrl)
                            .centerCrop()
                            .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    e.onNext(bitmap);
                } catch (Exception ex) {
                    e.onError(ex);
                }
            }
        }).flatMap(bitmap -> {
            // This work runs on the io scheduler set by subscribeOn below.
            File folder = new File(AppApplication.getContext().getExternalFilesDir(null), SAVEPATH);
            if (!folder.exists()) {
                // mkdir creates only this last folder, and its result is not checked. A failure
                // shows up when the FileOutputStream below is opened.
                folder.mkdir();
            }
            // A slash would otherwise name a subfolder. For example, "a/b" becomes "a-b.jpg".
            String newFileName = saveFileName.replace('/', '-');
            String appendName = newFileName + ".jpg";
            File imgFile = new File(folder, appendName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(imgFile);
                // Quality 100 is the maximum JPEG quality setting. A failed write, e.g. on a full
                // storage, makes compress return false rather than throw.
                boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                if (!written) {
                    // The file path becomes the exception message, which saveImg puts into its
                    // fail text.
                    throw new IOException(imgFile.getPath());
                }
            } catch (IOException e) {
                // A write error is logged and passed on, so saveImg shows the fail message.
                e.printStackTrace();
                return Observable.<Uri>error(e);
            }
            Uri uri = Uri.fromFile(imgFile);
            // Asks the media scanner to index the new file so that gallery apps can list it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            mView.getContext().sendBroadcast(intent);
            return Observable.just(uri);
        }).subscribeOn(Schedulers.io());
    }
}
