/*
 * Presenter for a single contact's detail screen: it turns view actions into ImDataRepository
 * requests and reports the results back through DetailContract.View. The actions are shield,
 * disturb, follow, remark name, speak-state check and cancel. Nearly every request gets a
 * NextSubscriber whose dealData updates the view, and each is collected in one CompositeDisposable
 * so that unsubscribe can dispose them together. subscribe registers a ContentObserver on the
 * friends URI, which reloads the contact stored by setFirend whenever that data changes.
 * unsubscribe unregisters the observer, disposes pending work and drops the view, in that order.
 * getFriendInfo reads from the local store when offline and from the server when online.
 */
package messager.app.im.ui.fragment.detial.single;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import common.app.AppApplication;
import common.app.Injection;
import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.GroupMember;
import common.app.lg4e.entity.Account;
import common.app.mall.util.ToastUtil;
import common.app.utils.LogUtil;
import common.app.utils.NetUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import messager.app.R;
import messager.app.im.model.ImDataRepository;

import org.tigase.messenger.XsyIMClient;

public class DetailPresenter implements DetailContract.Presenter {
    /**
     * Shared singleton; every data request in this presenter goes through it.
     */
    private ImDataRepository mRepository = ImDataRepository.getInstance();
    private DetailContract.View mView;
    /**
     * Created in the constructor; each request's subscriber is added here so that one dispose() in
     * unsubscribe cancels all of them.
     */
    private CompositeDisposable mDisposable;
    /**
     * Guard for changeFoucus: it is set there and cleared only in the dealData or onError
     * callbacks of doFocus and doUnFocus.
     */
    private boolean isloading = false;
    /**
     * Contact whose account the content observer reloads; while it is null, change notifications
     * are ignored.
     */
    Friends mFriends;

    public DetailPresenter(DetailContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mDisposable = new CompositeDisposable();
    }


    @Override
    public void doShiled(Friends friend) {
        if (friend == null)
            return;
        String msg = mView.getContext().getString(R.string.do_shiled_loaing_tips);
        // dealData maps a true result to the success message and false to the failure message; the
        // view and the loading text are handed to NextSubscriber.
        NextSubscriber subscriber = new NextSubscriber<Boolean>(mView, msg) {
            @Override
            public void dealData(Boolean aBoolean) {
                mView.showMsg(aBoolean == true ? R.string.operating_successful : R.string.operating_failure);
            }
        };
        mRepository.doSingleShiled(friend, subscriber);
        // Added after the request starts, so disposing the composite cancels it if it is still
        // running.
        mDisposable.add(subscriber);
    }

    @Override
    public void unShiled(Friends friend) {
        if (friend == null)
            return;
        String msg = mView.getContext().getString(R.string.unshiled_loaing_tips);
        // Same pattern as doShiled, but the request is sent through doSingleUnShiled.
        NextSubscriber subscriber = new NextSubscriber<Boolean>(mView, msg) {
            @Override
            public void dealData(Boolean aBoolean) {
                mView.showMsg(aBoolean == true ? R.string.operating_successful : R.string.operating_failure);
            }
        };
        mRepository.doSingleUnShiled(friend, subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void doDisturb(Friends friend) {
        if (friend == null)
            return;
        String msg = mView.getContext().getString(R.string.do_disrturbs_loaing_tips);
        // Same pattern as doShiled, but the request is sent through doSingleDisturb.
        NextSubscriber subscriber = new NextSubscriber<Boolean>(mView, msg) {
            @Override
            public void dealData(Boolean aBoolean) {
                mView.showMsg(aBoolean == true ? R.string.operating_successful : R.string.operating_failure);
            }
        };
        mRepository.doSingleDisturb(friend, subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void unDisturb(Friends friend) {
        if (friend == null)
            return;
        String msg = mView.getContext().getString(R.string.undisrturbs_loaing_tips);
        // Same pattern as doShiled, but the request is sent through doSingleUnDisturb.
        NextSubscriber subscriber = new NextSubscriber<Boolean>(mView, msg) {
            @Override
            public void dealData(Boolean aBoolean) {
                mView.showMsg(aBoolean == true ? R.string.operating_successful : R.string.operating_failure);
            }
        };
        mRepository.doSingleUnDisturb(friend, subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void changeFoucus(Friends friend) {
        if (friend != null) {
            // A second tap while a follow or unfollow request is in flight is dropped; a null
            // friend leaves the flag untouched.
            if (isloading){
                return;
            }
            isloading = true;
            // Someone who is not yet a friend is followed with relation 2; an existing friend is
            // unfollowed.
            if (!friend.isMyFriends()) {
                doFocus(friend);
            } else {
                doUnFocus(friend);
            }
        }
    }

    @Override
    public void delFriends(Friends friend) {
        if (friend == null)
            return;
        // Reuses the unfollow path directly, so this call skips the isloading guard, although its
        // callbacks still clear the flag.
        doUnFocus(friend);
    }

    @Override
    public void agreeFriends(Friends friend) {
        if (friend == null)
            return;
        // Sent straight through the IM client's chat manager with the friend's account and
        // nickname; no subscriber is created, so unsubscribe has nothing to cancel here.
        XsyIMClient.getInstance().chatManager().sendAgreeContactMessage(friend.account, friend.nickName);
    }

    @Override
    public void getFriendInfo(String firendID) {
        NextSubscriber<Friends> subscriber;
        // The local getUserInfo is used only when a view exists and there is no network; every
        // other case, including a null view, takes the online path.
        if (mView != null && !NetUtils.isNetworkConnected(mView.getContext())){
            subscriber = new NextSubscriber<Friends>() {
                @Override
                public void dealData(Friends response) {
                    mView.setFriends(response);
                }
            };
            mRepository.getUserInfo(firendID, subscriber);
        } else {
            subscriber = new NextSubscriber<Friends>() {
                @Override
                public void dealData(Friends response) {
                    // After an online load, a change is posted on the icon URI with the ID
                    // appended (ID "42" gives ".../msg/ico/id/42") before the view is updated.
                    notifyChange(Uri.withAppendedPath(Uri.parse("content://com.zskj.app.notify.provider/msg/ico/id"), firendID));
                    mView.setFriends(response);
                }
            };
            mRepository.getOnlineUserInfo(firendID, subscriber);
        }
        mDisposable.add(subscriber);
    }

    @Override
    public void getFriendInfo(String friendId, String gid) {
        NextSubscriber subscriber;
        // Unlike the one-argument overload, this one reads mView without a null check.
        if (!NetUtils.isNetworkConnected(mView.getContext())){
            LogUtil.i("demo", friendId + "========================" + gid);
            subscriber = new NextSubscriber<Friends>() {
                @Override
                public void dealData(Friends response) {
                    mView.setFriends(response);
                }
            };
            mRepository.getUserInfo(friendId, subscriber);
        } else {
            subscriber = new NextSubscriber<Friends>() {
                @Override
                public void dealData(Friends response) {
                    mView.setFriends(response);
                    // Fresh profile data from the server is also copied into the stored
                    // group-member record for gid.
                    saveGroupMember(response, gid);
                }
            };
            mRepository.getOnlineUserInfo(friendId, subscriber);
        }
        mDisposable.add(subscriber);
    }
    private void notifyChange(Uri uri) {
        // Passing a null observer notifies every observer registered for the URI; the application
        // context comes from Injection, so this still works after mView is cleared.
        Injection.provideContext().getContentResolver().notifyChange(uri, null);
    }


    private void saveGroupMember(final Friends value, String gid) {//更新数据库中的头像信息
        if (value == null)
            return;
        // Two-step chain: load the member of gid with value.account, copy avatar and relation into
        // it, save it, then notify the icon URI with gid appended whatever the save result.
        // Neither nested subscriber is added to mDisposable.
        NextSubscriber mNext = new NextSubscriber<GroupMember>() {
            @Override
            public void dealData(GroupMember groupMember) {
                groupMember.avatar = value.avatar;
                groupMember.relation = value.relation;
                NextSubscriber subscriber = new NextSubscriber<Boolean>(){
                    @Override
                    public void dealData(Boolean aBoolean) {
                        notifyChange(Uri.withAppendedPath(Uri.parse("content://com.zskj.app.notify.provider/msg/ico/id"), gid));
                    }
                };
                mRepository.saveGroupMember(groupMember,gid,subscriber);
            }
        };
        mRepository.getGroupFriend(gid, value.account, mNext);
    }

    /**
     * 关注
     *
     * @param friend
     */
    private void doFocus(Friends friend) {
        if (friend == null)
            return;
        // Takes the string from getActivity, unlike the other actions, which use getContext.
        String msg = mView.getActivity().getString(R.string.hold_on);
        // Follow always sends relation 2; see getFocusRelation.
        int relation = getFocusRelation(friend);
        NextSubscriber subscriber = new NextSubscriber<Boolean>(mView, msg) {
            @Override
            public void dealData(Boolean aBoolean) {
                // The flag is cleared before the result is checked, so a false result also allows
                // a retry; on true, the same local Friends object is pushed back to the view
                // unchanged.
                isloading = false;
                if (aBoolean) {
                    ToastUtil.showToast(R.string.caozuo_success);
                    mView.setFriends(friend);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then the guard is released so a later follow
                // or unfollow request can go through.
                super.onError(e);
                isloading = false;
            }
        };
        mRepository.focusSomeOne(friend, relation, subscriber);
        mDisposable.add(subscriber);
    }

    /**
     * 取关
     *
     * @param friend
     */
    private void doUnFocus(Friends friend) {
        if (friend == null)
            return;
        String msg = mView.getActivity().getString(R.string.hold_on);
        // Relation depends on the current relation; see getUnfocusRelation.
        int relation = getUnfocusRelation(friend);
        NextSubscriber subscriber = new NextSubscriber<Boolean>(mView, msg) {
            @Override
            public void dealData(Boolean aBoolean) {
                isloading = false;
                if (aBoolean) {
                    ToastUtil.showToast(R.string.caozuo_success);
                    mView.setFriends(friend);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isloading = false;
            }
        };
        mRepository.unFocusSomeOne(friend, relation, subscriber);
        mDisposable.add(subscriber);
    }


    /**
     * Relation 2 maps to 0 and every other value maps to 3; for example, getRelation() of 1 yields
     * 3. A null friend yields 0.
     */
    private int getUnfocusRelation(Friends friend) {
        if (friend == null)
            return 0;
        if (friend.getRelation() == 2) {
            return 0;
        } else {
            return 3;
        }
    }

    /**
     * Ignores its argument and always returns 2.
     */
    private int getFocusRelation(Friends friend) {
        return 2;
    }

    @Override
    public void saveRearkName(Friends friend, String content) {
        if (friend == null)
            return;

        NextSubscriber nextSubscriber = new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean aBoolean) {
                if (aBoolean) {
                    // The remark is written to the local object only after the server confirms it,
                    // so a false result leaves the old name in place.
                    friend.remarkName = content;
                    mView.setFriends(friend);
                    mView.showMsg(R.string.update_nickName_sucess);
                } else {
                    mView.showMsg(R.string.update_nickName_fail);
                }
            }
        };
        mRepository.reMarkUserName(friend, content, nextSubscriber);
        mDisposable.add(nextSubscriber);
    }

    @Override
    public void setFirend(Friends friend) {
        // Only stored here; the content observer uses it to know which account to reload.
        mFriends = friend;
    }

    @Override
    public void subscribe() {
        // Registration uses mView's context, so this must be called while the view is still set.
        registerContentObserver();
    }

    @Override
    public void unsubscribe() {
        // Must run before mView is nulled below, because unregistering reaches the content
        // resolver through the view's context.
        unregisterContentObserver();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // Once the view is dropped, the observer callback and cancelJinYan check mView for null
        // before touching it.
        mView = null;
    }

    private void registerContentObserver() {
        Uri nUri = Uri.parse("content://com.zskj.app.notify.provider/friends");
        // notifyForDescendants is true, so a change to any URI below the friends path also
        // triggers onChange.
        mView.getContext().getApplicationContext().getContentResolver().registerContentObserver(
                nUri, true, mContentObserver);
    }

    private void unregisterContentObserver() {
        if (mView != null && mView.getContext() != null)
            mView.getContext().getApplicationContext().getContentResolver().unregisterContentObserver(
                    mContentObserver);
    }


    /**
     * A Handler with no arguments binds to the Looper of the thread that constructs the presenter,
     * so construction must happen on a thread that has one; onChange runs on that thread.
     */
    private ContentObserver mContentObserver = new ContentObserver(new Handler()) {

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        // Left empty; the framework calls the two-argument overload below, which does the work.
        @Override
        public void onChange(boolean selfChange) {
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            if (mFriends != null) {
                NextSubscriber nextSubscriber = new NextSubscriber<Friends>() {
                    @Override
                    public void dealData(Friends friends) {
                        if (mView != null)
                            mView.setFriends(friends);
                    }
                };
                // Reloads from the local store by the stored contact's account, not from the
                // server.
                mRepository.getUserInfo(mFriends.account, nextSubscriber);
                mDisposable.add(nextSubscriber);
            }
        }
    };

    @Override
    public void checkJinYanState(String userId, final String targetId) {
        NextSubscriber subscriber = new NextSubscriber<List<GroupMember>>() {
            @Override
            public void dealData(List<GroupMember> response) {
                // An empty or null list, or one without targetId, gives JINYAN_STATE_NO; any
                // member whose account equals targetId gives JINYAN_STATE_ING. For example,
                // accounts [a, b] with targetId b gives ING.
                if (response != null && response.size() > 0) {
                    boolean isJinYan = false;
                    for (int i = 0; i < response.size(); i++) {
                        if (response.get(i).account.equals(targetId)) {
                            isJinYan = true;
                            break;
                        }
                    }
                    if (isJinYan) {
                        mView.showJinYanState(DetailFragment.JINYAN_STATE_ING);
                    } else {
                        mView.showJinYanState(DetailFragment.JINYAN_STATE_NO);
                    }
                } else {
                    mView.showJinYanState(DetailFragment.JINYAN_STATE_NO);
                }
            }
        };
        // The list is requested with userId, and the scan above looks for targetId inside it.
        mRepository.memberNotSpeakLists(userId, subscriber);
        mDisposable.add(subscriber);


    }

    @Override
    public void cancelJinYan(final String groupId, final String targetId, final String targetName) {
        NextSubscriber subscriber = new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean response) {
                if (response) {
                    if (mView != null) {
                        mView.cancelJinYanSuccess();
                    }
                    // After a successful call, the speak-text message is sent only when the
                    // logged-in account exists and has a non-empty innerAccount; it is sent with
                    // 1, the group, the target, that innerAccount and the target's name.
                    Account account = AppApplication.getInstance().getAccount();
                    if (account != null && !TextUtils.isEmpty(account.innerAccount)) {
                        mRepository.sendSpeakText(1, groupId, targetId, account.innerAccount, targetName, false, false);
                    }
                } else {
                    if (mView != null) {
                        mView.showMsg(R.string.im_opreate_fail);
                    }
                }
            }
        };
        // The string "0" is passed as the speak setting for targetId in groupId.
        mRepository.memberSpeakSet(groupId,targetId,targetName,"0",subscriber);
        mDisposable.add(subscriber);
    }
}
