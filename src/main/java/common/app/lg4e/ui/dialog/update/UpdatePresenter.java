/*
 * Presenter for the update dialog. It registers itself with the view when constructed and drops
 * its view reference in unsubscribe.
 */
package common.app.lg4e.ui.dialog.update;

/**
 * 版本升级
 */
public class UpdatePresenter implements UpdateContract.Presenter {

    private UpdateContract.View mView;

    public UpdatePresenter(UpdateContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mView = null;
    }

    @Override
    public void getNewApp() {

    }
}
