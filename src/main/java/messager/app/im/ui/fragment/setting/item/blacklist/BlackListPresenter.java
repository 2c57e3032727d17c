/*
 * Loads the blocked users from ImDataRepository, orders them by first pinyin letter and writes
 * them into the list it shares with the view, then asks the view to redraw. subscribe starts a
 * load. unsubscribe clears the tracked subscription and drops the view.
 */
package messager.app.im.ui.fragment.setting.item.blacklist;

import android.text.TextUtils;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.BlackUser;
import common.app.utils.PinyinUtil;
import common.app.utils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import messager.app.im.model.ImDataRepository;

public class BlackListPresenter implements BlackListFragmentContract.Presenter {

    private BlackListFragmentContract.View mView;
    private List<BlackUser> mBlackUsers;
    private ImDataRepository mImDataRepository;
    private CompositeDisposable mDisposable;

    public BlackListPresenter(BlackListFragmentContract.View view, List<BlackUser> blackUsers) {
        mView = view;
        // Registers itself with the view at once, so the view's presenter is set when this
        // constructor returns.
        mView.setPresenter(this);
        mBlackUsers = blackUsers;
        mImDataRepository = ImDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {
        getData();
    }

    @Override
    public void unsubscribe() {
        mDisposable.clear();
        mView = null;
    }

    @Override
    public void getData() {
        NextSubscriber<List<BlackUser>> subscriber = new NextSubscriber<List<BlackUser>>() {
            @Override
            public void dealData(List<BlackUser> data) {
                sortContact(data)
                        .subscribe(list -> {
                            // The sorted result replaces the contents of mBlackUsers in place
                            // rather than swapping the reference, because the fragment's adapter
                            // holds that same list.
                            mBlackUsers.clear();
                            mBlackUsers.addAll(list);
                            // 视图可能已解绑
                            if (mView != null) {
                                mView.showData();
                            }
                        });

            }
        };
        mImDataRepository.getBlackUser(subscriber);
        // Tracked so that unsubscribe's clear disposes this subscriber.
        mDisposable.add(subscriber);
    }

    private Observable<List<BlackUser>> sortContact(List<BlackUser> mContacts) {
        return Observable.create((ObservableOnSubscribe<List<BlackUser>>) emitter -> {
            // 按首字母分组，非字母的放到最后
            List<BlackUser> list = new ArrayList<>();
            ArrayList<BlackUser> wellList = new ArrayList<>();
            BlackUser contact = null;
            boolean needMove = false;
            for (int i = 0; i < mContacts.size(); i++) {
                contact = mContacts.get(i);

                // A missing firstPinYin is derived from the nickname's pinyin and written back
                // onto the user object.
                if (TextUtils.isEmpty(contact.firstPinYin)) {
                    String string = PinyinUtil.formatAbbrToPinYin(contact.nickName);
                    contact.firstPinYin = PinyinUtil.firstPinYin(string);
                }
                char sortedChars = contact.firstPinYin.charAt(0);
                // 字母以外的字符
                if (sortedChars < 'A' || (sortedChars > 'Z' && sortedChars < 'a') || sortedChars > 'z') {
                    contact.firstPinYin = "#";
                    wellList.add(contact);
                    needMove = true;
                } else {
                    list.add(contact);
                }
            }
            // 排序
            Collections.sort(list);
            // 特殊符号移动
            if (needMove) {
                // Non-letter users are appended after the sorted letters, unsorted and in their
                // original order.
                list.addAll(wellList);
            }
            wellList.clear();
            // Emits the single combined list; the stream is then passed through
            // RxSchedulers.io_main.
            emitter.onNext(list);
        }).compose(RxSchedulers.<List<BlackUser>>io_main());
    }
}
