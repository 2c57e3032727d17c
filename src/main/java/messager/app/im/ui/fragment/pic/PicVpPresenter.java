/*
 * Holds the picture list shared with PicVpFragment along with the view, and registers itself as
 * the view's presenter when constructed.
 */
package messager.app.im.ui.fragment.pic;

import common.app.im.model.entity.ImPic;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import messager.app.im.model.ImDataRepository;

public class PicVpPresenter implements PicVpContract.Presenter {

    private static final String TAG = "PicVpPresenter";
    private ImDataRepository mImDataRepository;
    private CompositeDisposable mDisposable;
    private List<ImPic> mImPics;
    private PicVpContract.View mView;

    public PicVpPresenter(List<ImPic> mImPics,PicVpContract.View mView) {
        this.mImPics = mImPics;
        this.mView = mView;
        mView.setPresenter(this);
        this.mImDataRepository = ImDataRepository.getInstance();
        mDisposable = new CompositeDisposable();

    }
    @Override
    public void unsubscribe() {
        // clear disposes the current subscriptions but, unlike dispose, leaves the container
        // usable for later additions; the view reference is then dropped.
        mDisposable.clear();
        mView=null;
    }

    @Override
    public void getPic(String chatId) {
    }

    @Override
    public void subscribe() {

    }

}
