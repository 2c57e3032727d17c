/*
 * Loads collected items from the ImDataRepository singleton and pushes each resulting list to the
 * view. Both requests report through the same showCollects, so whichever response arrives last
 * decides what is shown.
 */
package messager.app.im.ui.fragment.collect;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.ImCollectList;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import messager.app.im.model.ImDataRepository;

public class MyCollectsPresenter implements MyCollectsContract.Presenter {
    private MyCollectsContract.View mView;
    private ImDataRepository mRepository;

    private CompositeDisposable mCompositeDisposable;

    public MyCollectsPresenter(MyCollectsContract.View baseView) {
        mView = baseView;
        // The presenter hands itself to the view right away, so the view can use it as soon as
        // this constructor returns.
        mView.setPresenter(this);
        mRepository = ImDataRepository.getInstance();
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    /**
     * After this call mView is null, so a response that arrives later is ignored in dealData. The
     * repository calls are not added to mCompositeDisposable, so clear() does not cancel them.
     */
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
        mView = null;
    }


    @Override
    public void getCollects(String keyword, String filter) {
        // The keyword and filter go to the repository unchanged; the fragment sends one of them as
        // an empty string, making the call either a keyword search or a type filter.
        mRepository.searchMyCollects(keyword, filter, new NextSubscriber<List<ImCollectList>>() {
            @Override
            public void dealData(List<ImCollectList> list) {
                if (mView == null) {
                    return;
                }
                mView.showCollects(list);
            }
        });
    }

    @Override
    public void getCollects() {
        mRepository.getMyCollects(new NextSubscriber<List<ImCollectList>>() {
            @Override
            public void dealData(List<ImCollectList> list) {
                if (mView == null) {
                    return;
                }
                mView.showCollects(list);
            }
        });
    }
}
