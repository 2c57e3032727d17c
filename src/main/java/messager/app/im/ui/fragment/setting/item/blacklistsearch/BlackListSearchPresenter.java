/*
 * Runs black-list searches through the shared ImDataRepository and passes each result list to the
 * view it was built with, registering itself on that view in its constructor.
 */
package messager.app.im.ui.fragment.setting.item.blacklistsearch;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.BlackUser;

import java.util.List;

import messager.app.im.model.ImDataRepository;

public class BlackListSearchPresenter implements BlackListSearchContract.Presenter {
    private BlackListSearchContract.View mView;
    private ImDataRepository             mImDataRepository;

    public BlackListSearchPresenter(BlackListSearchContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mImDataRepository = ImDataRepository.getInstance();
    }

    @Override
    public void subscribe() {

    }

    /**
     * Clears the view without cancelling an in-flight search; a result that arrives later is
     * dropped.
     */
    @Override
    public void unsubscribe() {
        mView = null;
    }

    @Override
    public void searchBlackList(String text) {
        // Each call starts a separate repository search that is not stored or cancelled here, so
        // results reach the view in the order the repository delivers them.
        mImDataRepository.searchBlackUser(text, new NextSubscriber<List<BlackUser>>() {
            @Override
            public void dealData(List<BlackUser> user) {
                if (BlackListSearchPresenter.this.mView != null) {
                    BlackListSearchPresenter.this.mView.showBlackList(user);
                }
            }
        });
    }
}
