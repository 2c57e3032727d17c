/*
 * Presenter for message settings whose subscribe and unsubscribe both do nothing.
 */
package messager.app.im.ui.fragment.setting;

public class ImSettingPresenter implements ImSettingContract.Presenter {

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
