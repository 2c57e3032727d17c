/*
 * Presenter for the privacy settings screen. Its constructor registers itself on the view and
 * takes the shared ImDataRepository instance, while subscribe and unsubscribe do nothing.
 */
package messager.app.im.ui.fragment.setting.item.privacy;

import messager.app.im.model.ImDataRepository;

public class ImSettingPrivacyPresenter implements ImSettingPrivacyContract.Presenter{
    private ImDataRepository mImDataRepository;
    private ImSettingPrivacyContract.View mView;
    public ImSettingPrivacyPresenter(ImSettingPrivacyContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mImDataRepository = ImDataRepository.getInstance();
    }
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

}
