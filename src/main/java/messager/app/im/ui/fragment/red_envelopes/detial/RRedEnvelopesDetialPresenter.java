/*
 * Loads one red packet through the shared ImDataRepository and hands the result to the view's
 * showData. The constructor registers this presenter with the view. Each request's subscriber is
 * added to a CompositeDisposable, so unsubscribe cancels any loads still pending and then drops
 * the view reference.
 */
package messager.app.im.ui.fragment.red_envelopes.detial;

import common.app.im.base.NextSubscriber;

import io.reactivex.disposables.CompositeDisposable;

import messager.app.im.model.ImDataRepository;
import messager.app.im.pojo.redpacket.RedPacketInfo;

public class RRedEnvelopesDetialPresenter implements RRedEnvelopesDetialContract.Presenter{
    private RRedEnvelopesDetialContract.View mView;
    private ImDataRepository mImDataRepository;
    private CompositeDisposable mDisposable;

    public RRedEnvelopesDetialPresenter(RRedEnvelopesDetialContract.View view) {
        mView = view;
        // The view is given its presenter inside the constructor, so the fragment can call
        // getRedPacket right after the constructor returns.
        mView.setPresenter(this);
        mImDataRepository = ImDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // The pending subscribers are disposed before the view is released, so a late result
        // should not reach the null view.
        mDisposable.clear();
        mView = null;
    }

    @Override
    public void getRedPacket(String id) {
        NextSubscriber<RedPacketInfo> subscriber = new NextSubscriber<RedPacketInfo>() {
            @Override
            public void dealData(RedPacketInfo redPacketInfo) {
                mView.showData(redPacketInfo);
            }
        };
        mImDataRepository.getRedPacketInfo(id, subscriber);
        // The subscriber is tracked so that unsubscribe can cancel this request.
        mDisposable.add(subscriber);
    }
}
