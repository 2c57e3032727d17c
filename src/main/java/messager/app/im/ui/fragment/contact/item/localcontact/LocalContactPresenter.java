/*
 * Loads contacts for the local-contact screen, orders them and keeps them in sync with the server.
 * subscribe first reads the saved contacts from ImDataRepository. If there are none, it asks for
 * READ_CONTACTS, reads the phone book, shows it at once, saves it and uploads it. Otherwise it
 * shows the saved rows and then runs the same phone-book save and upload without showing it
 * directly. The server reply is saved, and the saved contacts are read again and shown. Every
 * result passes through sortContact and is copied into the list shared with the fragment's adapter
 * before the view's showData runs; subscriptions go into one CompositeDisposable that unsubscribe
 * disposes.
 */
package messager.app.im.ui.fragment.contact.item.localcontact;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import common.app.base.base.PermissionListener;
import common.app.base.share.bean.ShareData;
import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.LocalContact;
import common.app.im.utils.ContactData;
import common.app.mall.BaseActivity;
import common.app.utils.PinyinUtil;
import common.app.utils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import messager.app.R;
import messager.app.im.model.ImDataRepository;
import messager.app.im.model.protocol.im_contact.PRContactList;
import messager.app.im.model.protocol.im_contact.PSContactList;

public class LocalContactPresenter implements LocalContactContract.Presenter {
    /**
     * Loader ID for the phone-book query, used by both loadContacts and loadsysnContacts;
     * initLoader reuses an existing loader with the same ID instead of starting a new one.
     */
    private static final int CONTACT_LOADER_ID = 112;

    private static final String TAG = "LocalContactPresenter";
    /**
     * Collects the subscriptions started here so that unsubscribe can cancel them together.
     */
    CompositeDisposable mDisposable;
    LocalContactContract.View mView;
    ImDataRepository mRepository;
    /**
     * The fragment's list, which also backs its adapter; this class only clears and refills it and
     * never replaces it.
     */
    private List<LocalContact> mLocalContacts;

    public LocalContactPresenter(List<LocalContact> mLocalContacts, LocalContactContract.View mView) {
        this.mView = mView;
        // Registers with the view first, so the fragment can use its presenter field as soon as
        // the constructor returns.
        mView.setPresenter(this);
        this.mLocalContacts = mLocalContacts;
        mRepository = ImDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {
        getData();
    }

    @Override
    public void unsubscribe() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // The null checks on mView in onDenied and in showData() exist because of this release.
        mView = null;
    }

    @Override
    public void sendShare2Phone(String phoneNum) {
        // The invite text comes from the server: the ShareData content, with null treated as
        // empty, followed by its link, sent to an SMS app addressed to phoneNum.
        NextSubscriber<ShareData> subscriber = new NextSubscriber<ShareData>() {
            @Override
            public void dealData(ShareData shareData) {
                try {
                    Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
                    smsIntent.setData(Uri.parse("smsto:" + phoneNum));  //设置收件人号码
                    String content = (shareData.content == null ? "" : shareData.content) + shareData.getLink();
                    smsIntent.putExtra("sms_body", content);  //短信内容
                    mView.getActivity().startActivity(smsIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mRepository.getSmsShare(subscriber);
        mDisposable.add(subscriber);
    }

    public void getData() {
        NextSubscriber<List<LocalContact>> subscriber = new NextSubscriber<List<LocalContact>>() {
            @Override
            public void dealData(List<LocalContact> localContactList) {
                //先拉取本机通讯录
                if (localContactList.size() == 0) {
                    // With nothing saved yet, the phone book is read directly, which also saves
                    // and uploads it.
                    loadContacts();
                } else {
                    // The saved rows are shown first, and the phone-book sync starts only after
                    // they are on screen; its own result redraws the list again through
                    // showData().
                    mDisposable.add(sortContact(localContactList)
                            .subscribe(data -> {
                                mLocalContacts.clear();
                                mLocalContacts.addAll(data);
                                mView.showData();
                                loadsysnContacts();//同步联系人数据放在后面载入
                            }));
                }
            }
        };
        mRepository.getAllContacts(subscriber);
        mDisposable.add(subscriber);
    }

    /**
     * Re-reads the phone book in the background without showing it directly. Each entry is saved
     * as an unregistered LocalContact that carries only phone and name, then uploaded by
     * onLineSysn whether the save succeeded or failed. This needs READ_CONTACTS; on denial only a
     * message is shown.
     */
    public void loadsysnContacts() {
        ((BaseActivity) (mView.getActivity())).requestRuntimePermisssions(new String[]{Manifest.permission.READ_CONTACTS}, new PermissionListener() {
            @Override
            public void onGranted() {
                // ContactData is handed to initLoader below as the loader callback, and its lambda
                // receives the phone-book entries.
                ContactData data = new ContactData(list -> {
                    LocalContact.contact2LocalContact(list);
                    //不全，先全部搞进去
                    List<LocalContact> contactData = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        ContactData.Contact contact = list.get(i);
                        LocalContact tmpLocalContact = new LocalContact();
                        tmpLocalContact.phone = contact.phone;
                        tmpLocalContact.isRegister = 0;
                        tmpLocalContact.name = contact.name;
                        contactData.add(tmpLocalContact);
                    }
                    NextSubscriber<Boolean> subscribe = new NextSubscriber<Boolean>() {
                        @Override
                        public void dealData(Boolean aBoolean) {
                            onLineSysn(list);//这里需要先保存异步那段那边会取出
                        }

                        @Override
                        protected void dealError(Throwable e) {
                            onLineSysn(list);//这里需要先保存异步那段那边会取出
                        }
                    };
                    // The save and the upload are chained: onLineSysn runs only once the save
                    // reports back, on success or on error.
                    mRepository.saveContact(contactData, subscribe);
                    mDisposable.add(subscribe);
                });

                ((BaseActivity) mView.getActivity()).getSupportLoaderManager().initLoader(CONTACT_LOADER_ID, new Bundle(), data);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                // The view may already be released when the permission result arrives.
                if (mView != null)
                    mView.showMsg(R.string.permission_deny);
            }
        });
    }

    /**
     * Used when nothing is saved yet. It converts the phone book with contact2LocalContact and
     * shows it at once through showData(list). It then saves the same entries as unregistered rows
     * and uploads them, the same way loadsysnContacts does.
     */
    public void loadContacts() {
        ((BaseActivity) (mView.getActivity())).requestRuntimePermisssions(new String[]{Manifest.permission.READ_CONTACTS}, new PermissionListener() {
            @Override
            public void onGranted() {
                ContactData data = new ContactData(list -> {
                    List<LocalContact> localContactData = LocalContact.contact2LocalContact(list);
                    showData(localContactData);//TODO:没有关联到在线表。。显示的数据不全
                    //&&保存通讯录数据到本地数据库
                    List<LocalContact> contactData = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        ContactData.Contact contact = list.get(i);
                        LocalContact tmpLocalContact = new LocalContact();
                        tmpLocalContact.phone = contact.phone;
                        tmpLocalContact.isRegister = 0;
                        tmpLocalContact.name = contact.name;
                        contactData.add(tmpLocalContact);
                    }
                    NextSubscriber<Boolean> subscribe = new NextSubscriber<Boolean>() {
                        @Override
                        public void dealData(Boolean aBoolean) {
                            //按照结果保存数据,不全，先全部搞进去
                            onLineSysn(list);
                        }

                        @Override
                        protected void dealError(Throwable e) {
                            onLineSysn(list);
                        }
                    };
                    mRepository.saveContact(contactData, subscribe);
                    mDisposable.add(subscribe);
                });

                ((BaseActivity) mView.getActivity()).getSupportLoaderManager().initLoader(CONTACT_LOADER_ID, new Bundle(), data);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                if (mView != null)
                    mView.showMsg(R.string.permission_deny);
            }
        });
    }

    /**
     * Sends the raw phone-book entries to the server; the reply, split into followable and
     * followed contacts, goes to saveOnlineContact.
     */
    final void onLineSysn(List<ContactData.Contact> list) {
        PSContactList psContactList = new PSContactList(list);
        NextSubscriber<PRContactList> subscribe = new NextSubscriber<PRContactList>() {
            @Override
            public void dealData(PRContactList datas) {
                //按照结果保存数据,不全，先全部搞进去
                saveOnlineContact(datas);
            }
        };
        mRepository.synLocalContact(psContactList, subscribe);
        mDisposable.add(subscribe);
    }

    /**
     * Merges the server's two lists, fansAble flagged false and firends flagged true, and saves
     * them. Only then does it re-read everything from the database, so the screen shows the saved
     * state and not this reply.
     */
    private void saveOnlineContact(PRContactList datas) {
        List<LocalContact> list = new ArrayList<>();
        list.addAll(LocalContact.rContact2LocalContact(datas.fansAble, false));//未关注
        list.addAll(LocalContact.rContact2LocalContact(datas.firends, true));//已关注

        NextSubscriber<Boolean> subscribe = new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean aBoolean) {
                showData();
            }
        };
        mRepository.saveContact(list, subscribe);//保存入本地数据库
        mDisposable.add(subscribe);
    }


    /**
     * Reloads all saved contacts; an empty result keeps what the list already shows instead of
     * clearing it.
     */
    private void showData() {
        NextSubscriber<List<LocalContact>> subscriber = new NextSubscriber<List<LocalContact>>() {
            @Override
            public void dealData(List<LocalContact> localContactList) {
                if (localContactList.size() == 0) {
                    return;
                }
                sortContact(localContactList)
                        .subscribe(data -> {
                            mLocalContacts.clear();
                            mLocalContacts.addAll(data);
                            // The view may have been released by unsubscribe before the database
                            // read returns.
                            if (mView != null)
                                mView.showData();
                        });
            }
        };
        mRepository.getAllContacts(subscriber);
        mDisposable.add(subscriber);
    }

    /**
     * Shows a list that was not read from the database, used right after the phone book is
     * converted.
     */
    final void showData(List<LocalContact> localContactData) {
        Disposable d = sortContact(localContactData)
                .compose(RxSchedulers.io_main())
                .subscribe(data -> {
                    mLocalContacts.clear();
                    mLocalContacts.addAll(data);
                    mView.showData();
                });
        mDisposable.add(d);
    }

    @Override
    public void doFocus(LocalContact item) {
        // A contact without an account cannot be followed: while the view is attached, this shows
        // an error and returns before localFocus is called.
        if (TextUtils.isEmpty(item.account)) {
            if (mView != null) {
                mView.showMsg(R.string.err_local_contact_account);
                return;
            }
        }
        NextSubscriber<Boolean> subscriber = new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean aBoolean) {
                // Success only reports that the follow request was sent.
                mView.showMsg(R.string.send_add_f);
            }
        };
        mRepository.localFocus(item, subscriber);
        mDisposable.add(subscriber);
    }

    /**
     * Orders contacts for the index: registered ones first, then those starting with an ASCII
     * letter sorted by LocalContact's natural order, then all others under "#". It rewrites each
     * contact's firstPinyin to its group key. Example: unregistered Bob with "B", an unregistered
     * entry with "3" and registered Amy come out as Amy (*), Bob (B), then the "3" entry re-keyed
     * as "#".
     */
    private Observable<List<LocalContact>> sortContact(List<LocalContact> mContacts) {
        return Observable.create(new ObservableOnSubscribe<List<LocalContact>>() {
            @Override
            public void subscribe(ObservableEmitter<List<LocalContact>> emitter) throws Exception {
                List<LocalContact> isAlp = new ArrayList<>();//参与排序
                List<LocalContact> array = new ArrayList<>();//字母不参与排序
                List<LocalContact> arrayRegister = new ArrayList<>();//已注册不排序
                boolean isHavePoundArray = false;//是否有将拓展字符排列到正常字母之尾

                for (int i = 0; i < mContacts.size(); i++) {
                    LocalContact contact = mContacts.get(i);
                    if (contact == null) {
                        continue;
                    }

                    // A missing key is derived through PinyinUtil from nickName, or from name when
                    // nickName is empty.
                    if (TextUtils.isEmpty(contact.firstPinyin)) {
                        contact.firstPinyin = PinyinUtil.firstPinYin(
                                PinyinUtil.formatAbbrToPinYin(
                                        TextUtils.isEmpty(contact.nickName) ? contact.name : contact.nickName));
                    }
                    // Registered contacts go under "*" whatever their name and keep their input
                    // order.
                    if (contact.isRegister == 1) {
                        contact.firstPinyin = "*";
                        arrayRegister.add(contact);
                    } else {
                        // If PinyinUtil yields nothing, the contact goes under "#".
                        if (TextUtils.isEmpty(contact.firstPinyin)) {
                            contact.firstPinyin = "#";
                            array.add(contact);
                            isHavePoundArray = true;
                        } else {
                            char firstChar = contact.firstPinyin.charAt(0);

                            // Lower-case a–z also counts as a letter here and keeps its key
                            // unchanged.
                            if (firstChar < 'A' || (firstChar > 'Z' && firstChar < 'a') || firstChar > 'z') {
                                // 如果小于A,大于Z或等于#, 那么就属于#开头的, 大部分是数字, 我们这里统一用#号表示
                                contact.firstPinyin = "#";
                                array.add(contact);
                                isHavePoundArray = true;
                            } else {
                                isAlp.add(contact);
                            }
                        }
                    }
                }
                // Only letter-keyed contacts are sorted; the "#" and "*" groups keep their input
                // order.
                Collections.sort(isAlp);// 然后对其进行排序
                if (isHavePoundArray) {
                    isAlp.addAll(array);
                }
                // Prepending the registered contacts after the sort keeps them above every letter
                // group.
                isAlp.addAll(0, arrayRegister);
                // The items in array were already copied into isAlp, so clearing it does not
                // change the result.
                array.clear();
                // Emits the single ordered list; onComplete is never called.
                emitter.onNext(isAlp);
            }
        }).compose(RxSchedulers.io_main());
    }
}
