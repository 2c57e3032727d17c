/*
 * Presenter for the single red packet screen. sendSingeReadPacket asks the repository to create a
 * packet for one user and passes the result to the view's toPay. sendEaseReadPacket posts the paid
 * packet id with type 0.
 */
package messager.app.im.ui.fragment.red_envelopes.send;

import common.app.im.base.NextSubscriber;

import io.reactivex.disposables.CompositeDisposable;

import messager.app.R;
import messager.app.im.model.ImDataRepository;
import messager.app.im.pojo.redpacket.RedPaketSBack;

public class SingleRedEnvelopesPresenter implements SingleRedEnvelopesContract.Presenter {
    private SingleRedEnvelopesContract.View mView;
    private ImDataRepository mRepository;
    private CompositeDisposable mDisposable;

    public SingleRedEnvelopesPresenter(SingleRedEnvelopesContract.View view) {
        mView = view;
        view.setPresenter(this);
        mRepository = ImDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        // Clears the pending requests and drops the view, so sendSingeReadPacket must not run
        // after this call.
        mDisposable.clear();
        mView = null;
    }

    @Override
    public void sendSingeReadPacket(String toChatUsername, String blessing, float amount) {
        String loadingText = mView.getContext().getString(R.string.hold_on);
        NextSubscriber<RedPaketSBack> subscriber = new NextSubscriber<RedPaketSBack>(mView, loadingText) {
            @Override
            public void dealData(RedPaketSBack data) {
                mView.toPay(data);
            }
        };
        // The subscriber is added so that unsubscribe can dispose it.
        mRepository.sendSingelRedPacket(toChatUsername, amount, blessing, subscriber);
        mDisposable.add(subscriber);

    }

    @Override
    public void sendEaseReadPacket(String toChatUsername, String blessing, String easeId) {
        // Type 0 is used for a one-to-one chat, while the group presenter passes 1.
        mRepository.sendReadPacket(0, toChatUsername, blessing, easeId);
    }

    @Override
    public void subscribe() {

    }


}
