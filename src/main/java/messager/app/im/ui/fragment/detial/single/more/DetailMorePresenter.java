/*
 * Saves a friend's remark name through ImDataRepository and reports the outcome to the
 * DetailMoreContract view. The constructor registers itself with the view and creates the
 * repository handle and a CompositeDisposable. Each save request's subscriber is added to that
 * container, so unsubscribe can cancel pending saves and drop the view reference.
 */
package messager.app.im.ui.fragment.detial.single.more;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.Friends;

import io.reactivex.disposables.CompositeDisposable;

import messager.app.R;
import messager.app.im.model.ImDataRepository;

public class DetailMorePresenter implements DetailMoreContract.Presenter {
    private static final String TAG=DetailMorePresenter.class.getSimpleName();
    /**
     * ui引用
     */
    private DetailMoreContract.View mView;
    /**
     * 数据层
     */
    private ImDataRepository mRepository;
    private CompositeDisposable mDisposable;

    /**
     * Must be built with a live view, because setPresenter is called on it immediately; this is
     * how the fragment obtains its presenter.
     */
    public DetailMorePresenter(DetailMoreContract.View view) {
        mView=view;
        mView.setPresenter(this);
        mRepository= ImDataRepository.getInstance();
        mDisposable=new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    /**
     * clear() disposes pending save subscribers but keeps the container reusable; after this mView
     * is null, so a callback arriving later would not reach the screen.
     */
    @Override
    public void unsubscribe() {
        mDisposable.clear();
        mView=null;
    }

    @Override
    public void saveRearkName(Friends friends, final String remarkName) {
        NextSubscriber<Boolean> next=new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean s) {
                // On success the friend's field is updated first and only then is the view told to
                // redraw, because setReMarketName reads the name back from that Friends object; on
                // failure the object keeps its old remark.
                if (s){
                    friends.remarkName=remarkName;
                    mView.showMsg(R.string.update_nickName_sucess);
                    mView.setReMarketName();
                }else{
                    mView.showMsg(R.string.update_nickName_fail);
                }
            }
        };
        mRepository.reMarkUserName(friends,remarkName,next);
        // Registered after the call so that unsubscribe can dispose this request if the screen
        // goes away before the repository answers.
        mDisposable.add(next);
    }
}
