/*
 * Runs the invitation screen of the contacts section. It loads registered contacts from
 * ImDataRepository and sorts them by pinyin initial into the list it shares with the view. It also
 * follows a contact and shares an invitation link through the WeChat and QQ SDKs. Each repository
 * call takes a NextSubscriber whose dealData handles the result, and each subscriber is added to
 * mDisposable so that unsubscribe cancels all pending work at once. The contact list belongs to
 * the caller and is changed in place: getRegisterContacat clears it, sortData refills it, and then
 * showRegistData tells the view to redraw.
 */
package messager.app.im.ui.fragment.contact.item.invitation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import common.app.base.share.bean.ShareData;
import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.LocalContact;
import common.app.mall.util.ImageUtil;
import common.app.utils.LogUtil;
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

public class InvitationPresenter implements InvitationContract.Presenter {

    private static final String TAG = "InvitationPresenter";
    private InvitationContract.View      mView;
    private CompositeDisposable mDisposable;
    private ImDataRepository mRepository;
    private List<LocalContact> mLocalContacts;
    /**
     * Registers itself with the view at once, so the view holds its presenter before any other
     * call. localContacts is kept by reference, so every clear, add and remove made here is seen
     * by whoever passed the list in.
     */
    public InvitationPresenter(InvitationContract.View view, List<LocalContact> localContacts) {
        mView = view;
        mView.setPresenter(this);
        mLocalContacts = localContacts;
        mDisposable = new CompositeDisposable();
        // Every load, save and share lookup in this class goes through this one repository
        // instance.
        mRepository = ImDataRepository.getInstance();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear() disposes every pending subscriber, so none of their dealData calls run after the
        // view is dropped. Unlike dispose(), it leaves the composite usable for later calls.
        mDisposable.clear();
        mView = null;
    }


    @Override
    public void share2Wechat(IWXAPI api, int scene) {
        // Fetches the share data first and builds the message only when it arrives. Title and
        // description fall back to the app name when empty. The thumbnail is the launcher icon
        // scaled to a WX_THUMB_SIZE square, 120 by 120, and turned into bytes.
        NextSubscriber subscriber = new NextSubscriber<ShareData>() {
            @Override
            public void dealData(ShareData data) {
                if (data != null) {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = data.getLink();
                    WXMediaMessage msg = new WXMediaMessage(webpage);

                    msg.title = TextUtils.isEmpty(data.title) ? mView.getContext().getString(R.string.app_name) : data.title;
                    msg.description = TextUtils.isEmpty(data.content) ? mView.getContext().getString(R.string.app_name) : data.content;
                    Bitmap thumb = BitmapFactory.decodeResource(mView.getActivity().getResources(), R.mipmap.ic_launcher);
                    Bitmap bmp = Bitmap.createScaledBitmap(thumb, WX_THUMB_SIZE, WX_THUMB_SIZE, true);
                    msg.thumbData = ImageUtil.bitmap2Bytes(bmp);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "webpage";
                    req.message = msg;
                    // scene is passed through unchanged from the caller and picks the WeChat
                    // target, using the SDK's SendMessageToWX.Req scene values.
                    req.scene = scene;
                    api.sendReq(req);

                } else {
                    // A null result means no share data came back, so the user sees an error
                    // message instead of a share.
                    mView.showMsg(R.string.get_sahre_data_err);
                }
            }
        };
        mRepository.getSmsShare(subscriber);
        // Added after the request starts, so unsubscribe can cancel a share whose data has not yet
        // arrived.
        mDisposable.add(subscriber);
    }

    @Override
    public void share2QQ(Tencent tencent, int cflag) {
        // Uses the same fetch as share2Wechat but builds a QQ share Bundle. The title is always
        // the app name, and the summary falls back to it when the share title is empty.
        NextSubscriber  subscriber = new NextSubscriber<ShareData>() {
            @Override
            public void dealData(ShareData data) {
                if (data != null) {
                    Bundle params = new Bundle();
                    params.putInt("req_type", 1);
                    params.putString("title",mView.getContext().getString(R.string.app_name));
                    params.putString("summary",TextUtils.isEmpty(data.title) ?mView.getContext().getString(R.string.app_name) : data.title);
                    params.putString("targetUrl",data.getLink());
                    params.putString("appName", "");
                    // The key names are those read by shareToQQ; cflag comes straight from the
                    // caller.
                    params.putInt("cflag", cflag);
                    tencent.shareToQQ(mView.getActivity(), params, mUiListener);
                } else {
                    mView.showMsg(R.string.get_sahre_data_err);
                }
            }
        };
        mRepository.getSmsShare(subscriber);
        mDisposable.add(subscriber);
    }
    /**
     * One listener is used for every QQ share, and its callbacks are empty, so the outcome of a
     * share is not acted on.
     */
    private BaseUiListener mUiListener = new BaseUiListener();
    /**
     * Side length in pixels of the square WeChat thumbnail.
     */
    private static final int WX_THUMB_SIZE = 120;

    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError e) {
        }

        @Override
        public void onCancel() {
        }
    }


    @Override
    public void doFocus(final LocalContact contact) {
        NextSubscriber subscriber =new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean isSuccess) {
                // On success the contact is removed from the shared list through
                // List.remove(Object), which matches by equals, and the view redraws without a
                // reload.
                if (isSuccess) {
                    mLocalContacts.remove(contact);
                    mView.showRegistData();
                } else {
                   mView.showMsg(R.string.error_focus);
                }
            }
        };
        mRepository.localFocus(contact, subscriber);
        mDisposable.add(subscriber);

    }

    /**
     * 更新数据
     */
    private void updateDB(final LocalContact contact) {
        NextSubscriber subscriber =new NextSubscriber<Boolean>() {

            @Override
            public void dealData(Boolean isSuccess) {
                // After a successful save, the whole registered list is reloaded through
                // getRegisterContacat, which clears and refills the shared list.
                if(isSuccess) {
                    getRegisterContacat();
                } else {
                    mView.showMsg(R.string.focus_failure);
                }
            }
        };
        mRepository.saveContact(contact, subscriber);
        mDisposable.add(subscriber);

    }

    /**
     * 获取注册通讯录列表
     */
    @Override
    public void getRegisterContacat() {
        // Cleared before the request, so the old entries are gone even when the load returns
        // nothing; sortData later appends the new ones.
        mLocalContacts.clear();
        NextSubscriber subscriber =new NextSubscriber<List<LocalContact>>() {
            @Override
            public void dealData(List<LocalContact> list) {
                LogUtil.i(TAG,""+list.size());
                // An empty result skips sorting and just redraws the now-empty list.
                if(list.isEmpty()){
                    mView.showRegistData();
                } else {
                    sortData(list);
                }
            }
        };
        mRepository.getRegisterContact(subscriber);
        mDisposable.add(subscriber);
    }


    /**
     * Sorts on the io scheduler and delivers on the main thread. Contacts whose first pinyin
     * character is an ASCII letter are sorted by LocalContact's natural order. The rest get
     * firstPinyin set to # and follow in their original order. Contacts with empty pinyin are left
     * out. Example: initials B, 3, A give the sorted A and B entries, then the former 3 entry, now
     * #.
     */
    private void sortData(List<LocalContact> mList) {
        Disposable d = Observable.create(new ObservableOnSubscribe<List<LocalContact>>() {
            @Override
            public void subscribe(ObservableEmitter<List<LocalContact>> e) throws Exception {
                List<LocalContact> mDataList = new ArrayList<>();
                List<LocalContact> mHashTag = new ArrayList<>();
                boolean existHasHashTag = false;
                for (int i = 0; mList != null && i < mList.size(); i++) {
                    LocalContact p = mList.get(i);
                    if (!TextUtils.isEmpty(p.pinyin)) {
                        char c = p.firstPinyin.charAt(0);
                        // True only for A to Z or a to z. The first test rules out characters
                        // below A, the grouped test excludes the gap between Z and a, and the last
                        // test rules out characters above z.
                        if (!(c >= 'A' && (c <= 'Z' || c >= 'a') && c <= 'z')) {
                            p.firstPinyin = "#";
                            existHasHashTag = true;
                            mHashTag.add(p);
                        } else {
                            mDataList.add(p);
                        }
                    }
                }
                // Needs LocalContact to be Comparable. The # group is added after sorting, so it
                // always ends the list.
                Collections.sort(mDataList);
                if (existHasHashTag) {
                    mDataList.addAll(mHashTag);
                }

                mHashTag.clear();
                // Emits a single list; the subscriber needs nothing more.
                e.onNext(mDataList);
            }
        }).compose(RxSchedulers.io_main()).subscribe(localContacts -> {
            // Appends on the main thread to the list cleared in getRegisterContacat, before the
            // view redraws.
            mLocalContacts.addAll(localContacts);
            LogUtil.i(TAG, "end================" + localContacts.size());
            //通知更新数据
            mView.showRegistData();
        });
        mDisposable.add(d);
    }

}
