/*
 * Saves the two chat switches through ImDataRepository and deletes every conversation with
 * messages from the XsyIMClient chat manager. Each save or clear subscription is added to one
 * CompositeDisposable, which unsubscribe clears before dropping the view. A failed save calls the
 * view to revert the matching switch. A finished clear notifies a content URI so that its
 * observers can refresh.
 */
package messager.app.im.ui.fragment.setting.item.chat;

import android.net.Uri;

import common.app.Injection;
import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.ImSetting;
import common.app.utils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.Set;

import messager.app.R;
import messager.app.im.model.ImDataRepository;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.chat.XsyImConversation;

public class ImSettingChatPresenter implements ImSettingChatContract.Presenter {
    private ImSettingChatContract.View mView;
    private ImDataRepository           mImDataRepository;
    /**
     * Holds every live subscription, so unsubscribe can dispose all of them with one call.
     */
    private CompositeDisposable        mDisposable;

    public ImSettingChatPresenter(ImSettingChatContract.View view) {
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

    @Override
    public void receiver2Voice(ImSetting setting) {
        NextSubscriber<Boolean> nextSubscriber = new NextSubscriber<Boolean>() {

            // Success needs no action, since the switch already shows the new state.
            @Override
            public void dealData(Boolean aBoolean) {

            }

            @Override
            protected void dealError(Throwable throwable) {
                ImSettingChatPresenter.this.mView.setReceiver2Voice();
            }
        };
        // The subscriber goes to the repository and is then registered, so unsubscribe can dispose
        // it while the save is pending.
        mImDataRepository.setReceiver2Voice(setting, nextSubscriber);

        mDisposable.add(nextSubscriber);
    }

    @Override
    public void enter4SendMsg(ImSetting setting) {
        NextSubscriber<Boolean> nextSubscriber = new NextSubscriber<Boolean>() {

            @Override
            public void dealData(Boolean aBoolean) {

            }

            @Override
            protected void dealError(Throwable throwable) {
                ImSettingChatPresenter.this.mView.setEnter4SendMsg();
            }
        };
        mImDataRepository.setEnter4SendMsg(setting, nextSubscriber);
        mDisposable.add(nextSubscriber);

    }

    @Override
    public void clearMsg() {
        // Reads the tip text from the view's context up front, so clearMsg must be called while a
        // view is attached.
        final String disableClickTips = mView.getContext().getString(R.string.delete_conversion_tips);

        Observable<String> observable = Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        Set<Map.Entry<String, XsyImConversation>> entries = XsyIMClient.getInstance()
                                .chatManager()
                                .getAllConversations()
                                .entrySet();
                        for (Map.Entry<String, XsyImConversation> entry : entries) {
                            XsyImConversation conversation = entry.getValue();
                            // Conversations with no messages are left as they are; the others are
                            // deleted with removeMsg set to true.
                            if (conversation.getAllMsgCount() != 0) {
                                delete(conversation.conversationId(), true);
                            }
                        }
                        // A value is emitted before completing, so dealData runs and the provider
                        // change is signalled by this chain.
                        emitter.onNext("");
                        emitter.onComplete();
                    }
                }).compose(RxSchedulers.io_main());

        // The view and tip text go to the NextSubscriber constructor, and the subscriber joins
        // mDisposable so that leaving the screen can dispose the clear.
        NextSubscriber<String> disposable = new NextSubscriber<String>(mView, disableClickTips) {
            @Override
            public void dealData(String o) {
                // Tells ContentResolver observers of the conversation URI that it has changed; the
                // null argument excludes no observer.
                Uri uri = Uri.parse("content://com.zskj.app.notify.provider/conversion");
                ImSettingChatPresenter.this.notifyChange(uri);
            }
        };
        observable.subscribe(disposable);
        mDisposable.add(disposable);
    }

    /**
     * Delegates to the chat manager; account serves as the conversation id, as clearMsg passes
     * conversationId().
     */
    public void delete(String account, boolean removeMsg) {
        XsyIMClient.getInstance().chatManager().deleteConversation(account, removeMsg);
    }

    private void notifyChange(Uri uri) {
        Injection.provideContext().getApplicationContext().getContentResolver().notifyChange(uri, null);
    }
}
