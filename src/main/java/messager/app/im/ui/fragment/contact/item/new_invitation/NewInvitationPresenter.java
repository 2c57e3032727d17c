/*
 * Builds WeChat and QQ invite shares from share data fetched through ImDataRepository. Each share
 * call starts a fetch with its own subscriber, tracked in a CompositeDisposable. The message is
 * sent from the subscriber's dealData once data arrives, and a null result shows an error on the
 * view instead. unsubscribe clears pending fetches and drops the view.
 */
package messager.app.im.ui.fragment.contact.item.new_invitation;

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
import common.app.mall.util.ImageUtil;

import io.reactivex.disposables.CompositeDisposable;

import messager.app.R;
import messager.app.im.model.ImDataRepository;

public class NewInvitationPresenter implements NewInvitationContract.Presenter {
    private NewInvitationContract.View mView;
    private ImDataRepository mRepository;
    private CompositeDisposable mDisposable;

    public NewInvitationPresenter(NewInvitationContract.View view) {
        mView = view;
        // Registers itself with the view during construction, so creating the presenter is enough
        // to wire it up.
        view.setPresenter(this);
        mRepository = ImDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        // Subscriptions are cleared before mView is dropped, because every dealData callback
        // dereferences mView.
        mDisposable.clear();
        mView = null;
    }

    @Override
    public void share2Wechat(IWXAPI api, int scene) {
        NextSubscriber<ShareData> smsShareSubscriber = new NextSubscriber<ShareData>() {
            @Override
            public void dealData(ShareData bean) {
                if (null != bean) {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = bean.getLink();
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    // The title and description fall back to the app name when the share data
                    // leaves them empty.
                    msg.title =
                            TextUtils.isEmpty(bean.title) ? mView.getContext().getString(R.string.app_name) :
                                    bean.title;
                    msg.description =
                            TextUtils.isEmpty(bean.content) ? mView.getContext().getString(R.string.app_name) :
                                    bean.content;
                    // The launcher icon is scaled to a WX_THUMB_SIZE square and sent as bytes as
                    // the link's preview thumbnail.
                    Bitmap thumb = BitmapFactory.decodeResource(mView.getActivity().getResources(), R.mipmap.ic_launcher);
                    thumb = Bitmap.createScaledBitmap(thumb, WX_THUMB_SIZE, WX_THUMB_SIZE, true);
                    msg.thumbData = ImageUtil.bitmap2Bytes(thumb);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "webpage";
                    req.message = msg;
                    // scene comes straight from the fragment's mapping of the dialog choice.
                    req.scene = scene;
                    api.sendReq(req);
                } else {
                    mView.showMsg(R.string.get_sahre_data_err);
                }
            }
        };
        mRepository.getSmsShare(smsShareSubscriber);
        mDisposable.add(smsShareSubscriber);
    }

    @Override
    public void share2QQ(Tencent tencent, int cflag) {
        NextSubscriber<ShareData> smsShareSubscriber = new NextSubscriber<ShareData>() {
            @Override
            public void dealData(ShareData bean) {
                if (null != bean) {
                    Bundle bundle = new Bundle();
                    // Keys and values follow the QQ SDK share bundle, with cflag passed through.
                    bundle.putInt("req_type", 1);
                    // Unlike the WeChat message, the title here is always the app name, and
                    // bean.title becomes the summary, falling back to the app name when empty.
                    bundle.putString("title", mView.getContext().getString(R.string.app_name));
                    bundle.putString("summary",TextUtils.isEmpty(bean.title) ?
                            mView.getContext().getString(R.string.app_name) :
                            bean.title);
                    bundle.putString("targetUrl", bean.getLink());
                    bundle.putString("appName", "");
                    bundle.putInt("cflag", cflag);
                    // Results go to mUiListener, whose callbacks are empty, so success, error and
                    // cancel are not reported to the view.
                    tencent.shareToQQ(mView.getActivity(), bundle, mUiListener);
                } else {
                    mView.showMsg(R.string.get_sahre_data_err);
                }
            }
        };
        mRepository.getSmsShare(smsShareSubscriber);
        mDisposable.add(smsShareSubscriber);
    }

    /**
     * Thumbnail edge in pixels; 120 gives a 120x120 image.
     */
    private static final int WX_THUMB_SIZE = 120;
    private BaseUiListener mUiListener = new BaseUiListener();

    @Override
    public void subscribe() {
    }

    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }
    }
}
