/*
 * Runs the message searches for the conversation search screen against the conversation's local
 * message database and resolves sender names and avatars for result rows. Each search wraps
 * searchMsgFromDB in an Observable composed with RxSchedulers.io_main. The hits are written into
 * the list shared with the fragment and adapter, and then showData is called. Every subscription
 * goes into mCompositeDisposable, which unsubscribe clears before it drops the view.
 */
package messager.app.im.ui.fragment.con_search;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.Friends;
import common.app.im.utils.ShowImageUtils;
import common.app.utils.LogUtil;
import common.app.utils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.im.model.ImDataRepository;
import messager.app.im.pojo.NameIco;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.chat.XsyImConversation;
import org.tigase.messenger.chat.XsyMessage;

public class ConversionSearchPresenter implements ConversionSearchContract.Presenter {
    private ConversionSearchContract.View mView;
    /**
     * This is the same list object that the fragment and ConSearchAdapter hold. It is only cleared
     * and refilled in place, never reassigned, so the adapter sees each new page.
     */
    private List<XsyMessage> mEMMessageList;
    private ImDataRepository mRepository;
    private CompositeDisposable mCompositeDisposable;
    public ConversionSearchPresenter(ConversionSearchContract.View view, List<XsyMessage> mEMMessages){
        mView = view;
        view.setPresenter(this);
        this.mEMMessageList =mEMMessages;
        mRepository = ImDataRepository.getInstance();
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
        mView = null;
    }

    @Override
    public void getSearchContent(String sessionId, String content) {
        Disposable subscriber = Observable.create(new ObservableOnSubscribe<List<XsyMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<XsyMessage>> emitter) throws Exception {
                try {
                    // A new search starts from the current time and looks upward, with a limit of
                    // 50 hits.
                    List<XsyMessage> emMessageList = XsyIMClient.getInstance().
                            chatManager().getConversation(sessionId).
                            searchMsgFromDB(content.trim(), System.currentTimeMillis(), 50 ,null,
                                    XsyImConversation.EMSearchDirection.UP);
                    emitter.onNext(emMessageList);
                    emitter.onComplete();

                } catch (Exception e) {
                    e.printStackTrace();

                    List<XsyMessage> emMessageList = new ArrayList<>();
                    emitter.onNext(emMessageList);
                    emitter.onComplete();
                }
            }


        }).compose(RxSchedulers.io_main()).subscribe(list -> {
                    // The result replaces the whole list even when it is empty, unlike the paging
                    // searches.
                    mEMMessageList.clear();
                    mEMMessageList.addAll(list);
                    LogUtil.i("ConversionSearchFragment", list.size() + "");
                    mView.showData();
                });
        mCompositeDisposable.add(subscriber);

    }
    @Override
    public void getUpSearchContent(String sessionId, String content, long msgTime) {
        // Looks upward from msgTime, which the fragment takes from a hit near the top of the
        // current page, again with a limit of 50 hits.
        Disposable subscriber =Observable.create(new ObservableOnSubscribe<List<XsyMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<XsyMessage>> emitter) throws Exception {
                // Unlike getSearchContent, exceptions are not caught here, so an error reaches the
                // error handler of the subscribe call.
                List<XsyMessage> emMessageList = XsyIMClient.getInstance().
                       chatManager().getConversation(sessionId).
                       searchMsgFromDB(content.trim(), msgTime, 50 ,null, XsyImConversation.EMSearchDirection.UP);
                emitter.onNext(emMessageList);
                emitter.onComplete();
            }
        }).compose(RxSchedulers.io_main()).subscribe(list -> {
                    // A page of 0 or 1 hits leaves the current list and screen unchanged; for
                    // example, a single hit keeps the previous 50.
                    if (list.size() > 1) {
                        mEMMessageList.clear();
                        mEMMessageList.addAll(list);
                        mView.showData();
                    }
                    LogUtil.i("ConversionSearchFragment", list.size() + "");
                }, Throwable::printStackTrace);
        mCompositeDisposable.add(subscriber);

    }
    @Override
    public void getDownSearchContent(String sessionId, String content, long msgTime) {
        // Works like getUpSearchContent but searches DOWN from msgTime. There is no try block, so
        // errors go to printStackTrace in the subscribe call.
        Disposable subscriber =Observable.create(new ObservableOnSubscribe<List<XsyMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<XsyMessage>> emitter) throws Exception {
                List<XsyMessage> emMessageList = XsyIMClient.getInstance().
                        chatManager().getConversation(sessionId).
                        searchMsgFromDB(content.trim(), msgTime, 50 ,null, XsyImConversation.EMSearchDirection.DOWN);
                emitter.onNext(emMessageList);
                emitter.onComplete();
            }
        }).compose(RxSchedulers.io_main()).subscribe(list -> {
                    // The same rule as the upward page applies: fewer than two hits keep what is
                    // shown.
                    if (list.size() > 1) {
                        mEMMessageList.clear();
                        mEMMessageList.addAll(list);
                        mView.showData();
                    }
                    LogUtil.i("ConversionSearchFragment", list.size() + "");
                }, Throwable::printStackTrace);
        mCompositeDisposable.add(subscriber);

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void showNameIco(TextView conSearchTxt, ImageView conSearchIco, XsyMessage message, ArrayMap<String, NameIco> nameIco) {
        // Looks up the sender with getUserInfo and fills the row's name and avatar when the answer
        // arrives.
        NextSubscriber<Friends> subscriber = new NextSubscriber<Friends>() {
            @Override
            public void dealData(Friends data) {
                // skip if the view has been recycled for another message
                if(message.getMsgId().equals(conSearchTxt.getTag())&&data!=null){
                    NameIco nameIco1 = new NameIco();
                    nameIco1.name = data.getNickName();
                    nameIco1.ico = data.getAvatar();
                    // A non-empty remark name takes priority over the nickname.
                    if (!TextUtils.isEmpty(data.remarkName)) {
                        nameIco1.name =data.remarkName;
                    }
                    // The resolved pair is cached under the message id in the caller's map, even
                    // when its name or avatar is empty.
                    nameIco.put(message.getMsgId(),nameIco1);
                    // With no name, the raw sender from getFrom is shown instead.
                    if(nameIco1.name==null||"".equals(nameIco1.name)){
                        conSearchTxt.setText(message.getFrom());
                    }else{
                        conSearchTxt.setText(nameIco1.name);
                    }

                    // A missing avatar falls back to the ic_head drawable.
                    if(nameIco1.ico==null||"".equals(nameIco1.ico)){
                        conSearchIco.setImageResource(R.drawable.ic_head);
                    }else{
                        ShowImageUtils.loadAvatar(mView.getContext(),nameIco1.ico,conSearchIco);
                    }
                }
            }
        };
        mRepository.getUserInfo(message.getFrom(), subscriber);
        // Adding the subscriber to mCompositeDisposable lets unsubscribe cancel a lookup that is
        // still pending.
        mCompositeDisposable.add(subscriber);
    }
}
