/*
 * Forwards do-not-disturb settings from the fragment to ImDataRepository. The constructor
 * registers the presenter with its view. Each request's subscriber goes into mDisposable, so
 * unsubscribe can clear every outstanding request and drop the view.
 */
package messager.app.im.ui.fragment.setting.item.disturb;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.ImSetting;

import io.reactivex.disposables.CompositeDisposable;

import messager.app.im.model.ImDataRepository;

public class ImSettingDisturbPresenter implements ImSettingDisturbContract.Presenter {
    private ImSettingDisturbContract.View mView;
    private ImDataRepository mImDataRepository;
    private CompositeDisposable mDisposable;

    public ImSettingDisturbPresenter(ImSettingDisturbContract.View view){
        mView = view;
        mView.setPresenter(this);
        mImDataRepository = ImDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mDisposable.clear();
        mView = null;
    }

    /**
     * 设置消息免打扰
     */
    @Override
    public void setDisturb(ImSetting imSetting) {
        // The Boolean result is not used, and dealError is not overridden here, unlike in the
        // notice presenter.
        NextSubscriber<Boolean> result = new NextSubscriber<Boolean>() {

            @Override
            public void dealData(Boolean isSuccess) {

            }

        };
        mImDataRepository.setDisturbPattern(imSetting, result);
        mDisposable.add(result);
    }
}
