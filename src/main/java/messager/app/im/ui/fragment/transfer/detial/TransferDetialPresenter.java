/*
 * Runs the transfer detail screen by calling ImDataRepository and passing the results back to the
 * view. Every server request is wrapped in a NextSubscriber added to one CompositeDisposable, so
 * unsubscribe cancels them all. A reject and a successful collection both end in getTransDetial,
 * so the view redraws from fresh data. sendReceive and sendEaseTransfer pass a balance formatted
 * by CommonUtil.formatBalance and the transfer id to the repository, with no subscriber.
 */
package messager.app.im.ui.fragment.transfer.detial;

import common.app.im.base.NextSubscriber;

import io.reactivex.disposables.CompositeDisposable;

import messager.app.R;
import messager.app.im.model.ImDataRepository;
import messager.app.im.pojo.redpacket.TransferInfo;
import messager.app.im.utils.CommonUtil;

public class TransferDetialPresenter implements TransferDetialContract.Presenter {

    private TransferDetialContract.View mView;
    private ImDataRepository mImDataRepository;
    private CompositeDisposable mDisposable;

    public TransferDetialPresenter(TransferDetialContract.View view) {
        mView = view;
        // Registers with the view, which is why the fragment can create this presenter without
        // storing it.
        mView.setPresenter(this);
        mImDataRepository = ImDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        if (mDisposable != null) {
            // Disposing comes before clearing mView, so pending callbacks, which call mView
            // without a null check, are cancelled first.
            mDisposable.dispose();
        }
        mView = null;
    }

    @Override
    public void transferReject(final String id, String mSendID, float mBalance, String content) {
        // The Boolean result is ignored; any successful reply reloads the details.
        NextSubscriber subscriber = new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean aBoolean) {
                getTransDetial(id);
            }
        };
        mImDataRepository.transferReject(id, mSendID, CommonUtil.formatBalance(mBalance), content, subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void getTransDetial(String id) {
        NextSubscriber subscriber = new NextSubscriber<TransferInfo>() {
            @Override
            public void dealData(TransferInfo transferInfo) {
                // This call also hides the loading started by a collect or reject tap.
                mView.showTransDetial(transferInfo);
            }

            @Override
            protected void dealError(Throwable e) {
                super.dealError(e);
                mView.hindeLoading();
            }
        };
        mImDataRepository.getTransferInfo(id, subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void drawTransfer(final String id) {
        NextSubscriber subscriber = new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean aBoolean) {
                // On true, the view first sends the collection notice, then the details reload. On
                // false, only an error message is shown.
                if (aBoolean) {
                    mView.senCollectSuccess();
                    getTransDetial(id);
                } else {
                    mView.showMsg(R.string.error_transfer);
                }
            }

            @Override
            protected void dealError(Throwable e) {
                super.dealError(e);
                mView.hindeLoading();
            }
        };
        mImDataRepository.drawSingleRedPacket(id, subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void sendReceive(String mSendID, String content, float balance, String id) {
        // No subscriber is passed, so the view never hears the outcome and nothing is added to
        // mDisposable.
        mImDataRepository.sendTransferCollect(0, mSendID, content, CommonUtil.formatBalance(balance), id);
    }

    @Override
    public void sendEaseTransfer(String mReceiveID, float balance, String s, String id) {
        // Like sendReceive, this is sent without a subscriber, so no failure reaches the view.
        mImDataRepository.sendTransfer(0, mReceiveID, s, CommonUtil.formatBalance(balance), id);
    }
}
