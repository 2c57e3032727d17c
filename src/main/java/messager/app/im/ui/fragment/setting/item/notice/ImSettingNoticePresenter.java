/*
 * Sends each notification toggle to ImDataRepository, one repository call per setting, and rolls
 * the view back when a call fails. All four methods share one shape: build a NextSubscriber whose
 * dealError calls the matching view set* method, ignore the success value, start the request and
 * keep the subscriber in mDisposable. unsubscribe clears that container and drops the view
 * reference.
 */
package messager.app.im.ui.fragment.setting.item.notice;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.ImSetting;

import io.reactivex.disposables.CompositeDisposable;

import messager.app.im.model.ImDataRepository;

public class ImSettingNoticePresenter implements ImSettingNoticeContract.Presenter {
    private ImSettingNoticeContract.View mView;
    private ImDataRepository mImDataRepository;
    private CompositeDisposable mDisposable;

    public ImSettingNoticePresenter(ImSettingNoticeContract.View view) {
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
     * 接收消息提示音
     */
    @Override
    public void rNotice(ImSetting imSetting) {
        // Only the error path does anything; dealData is empty, so after a successful save the
        // switch stays as the user set it.
        NextSubscriber<Boolean> result = new NextSubscriber<Boolean>() {

            @Override
            protected void dealError(Throwable e) {
                // Asks the view to flip the receive switch back because the save failed.
                mView.setrNotice();
            }

            @Override
            public void dealData(Boolean isSuccess) {

            }

        };
        mImDataRepository.setRNotice(imSetting, result);
        // Kept in mDisposable so that unsubscribe disposes it along with any other pending
        // request.
        mDisposable.add(result);
    }

    /**
     * 接收消息显示详情
     */
    @Override
    public void sNotice(ImSetting imSetting) {
        NextSubscriber<Boolean> result = new NextSubscriber<Boolean>() {

            @Override
            protected void dealError(Throwable e) {
                // Flips the show-details switch back.
                mView.setsNotice();
            }

            @Override
            public void dealData(Boolean isSuccess) {

            }

        };


        mImDataRepository.setSNotice(imSetting, result);
        mDisposable.add(result);
    }

    /**
     * 声音
     */
    @Override
    public void voiceAvailable(ImSetting imSetting) {
        NextSubscriber<Boolean> result = new NextSubscriber<Boolean>() {

            @Override
            protected void dealError(Throwable e) {
                // Flips the sound switch back.
                mView.setvoiceAvailable();
            }

            @Override
            public void dealData(Boolean isSuccess) {

            }

        };


        mImDataRepository.setVoiceAvailable(imSetting, result);
        mDisposable.add(result);
    }

    /**
     * 震动
     */
    @Override
    public void vibrateAvailable(ImSetting imSetting) {
        NextSubscriber<Boolean> result = new NextSubscriber<Boolean>() {

            @Override
            protected void dealError(Throwable e) {
                // Flips the vibrate switch back.
                mView.setvibrateAvailable();
            }

            @Override
            public void dealData(Boolean isSuccess) {

            }

        };



        mImDataRepository.setVibrateAvailable(imSetting, result);
        mDisposable.add(result);
    }
}
