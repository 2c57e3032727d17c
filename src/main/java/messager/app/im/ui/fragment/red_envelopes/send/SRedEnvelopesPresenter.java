/*
 * Drives the group red packet send screen between its view and ImDataRepository. The two create
 * calls, sendAvageReadPacket and sendRandomReadPacket, pass the group id, amount, blessing and
 * count to the repository, then hand the returned RedPaketSBack to the view's toPay. The two
 * sendEase calls post an existing packet id to the group through sendReadPacket with type 1.
 * getGroupInfo loads one group and shows it on the view. Every subscriber goes into one
 * CompositeDisposable, and unsubscribe clears it and drops the view, so calls that touch the view
 * must come before unsubscribe.
 */
package messager.app.im.ui.fragment.red_envelopes.send;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.ImGroup;
import common.app.utils.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

import messager.app.R;
import messager.app.im.model.ImDataRepository;
import messager.app.im.pojo.redpacket.RedPaketSBack;

public class SRedEnvelopesPresenter implements SRedEnvelopesContract.Presenter {
    private static final String TAG = "SRedEnvelopesPresenter";
    private SRedEnvelopesContract.View mView;
    private CompositeDisposable mDisposable;
    ImDataRepository mRepository = ImDataRepository.getInstance();

    public SRedEnvelopesPresenter(SRedEnvelopesContract.View view) {
        mView = view;
        // The view gets this presenter back right away, so it can start calls once construction
        // returns.
        view.setPresenter(this);
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        // clear() disposes the pending subscribers but leaves the composite usable, and then the
        // view reference is dropped.
        mDisposable.clear();
        mView = null;
    }

    @Override
    public void subscribe() {


    }

    @Override
    public void sendAvageReadPacket(String groupId, String blessing, float amount, final String count) {
        // The loading text is read through the view's context, so mView must still be set here.
        String loadingText = mView.getContext().getString(R.string.hold_on);
        NextSubscriber<RedPaketSBack> subscriber = new NextSubscriber<RedPaketSBack>(mView, loadingText) {
            @Override
            public void dealData(RedPaketSBack data) {
                mView.toPay(data);
            }
        };
        // The count string goes to the repository unchanged, with amount and blessing in the
        // repository's own argument order.
        mRepository.sendGroupRedPacket(groupId, amount, blessing, count, subscriber);
        // Adding the subscriber lets unsubscribe cancel a request that is still in flight.
        mDisposable.add(subscriber);
    }

    @Override
    public void sendEaseAvageReadPacket(String groupId, String greeting, String packetId) {
        // Type 1 goes with a group id here, while SingleRedEnvelopesPresenter passes 0 with a user
        // name for the same call.
        mRepository.sendReadPacket(1, groupId, greeting, packetId);
    }

    @Override
    public void sendRandomReadPacket(String groupId, String blessing, float amount, String count) {
        String loadingText = mView.getContext().getString(R.string.hold_on);
        NextSubscriber<RedPaketSBack> subscriber = new NextSubscriber<RedPaketSBack>(mView, loadingText) {
            @Override
            public void dealData(RedPaketSBack data) {
                mView.toPay(data);
            }
        };
        mRepository.sendGroupRandomRedPacket(groupId, amount, blessing, count, subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void sendEaseRandomReadPacket(String groupId, String greeting, String packetId) {
        mRepository.sendReadPacket(1, groupId, greeting, packetId);
    }

    @Override
    public void getGroupInfo(String groupId) {
        // Uses the no-argument NextSubscriber, so this lookup is not tied to the view or to a
        // loading text.
        NextSubscriber<ImGroup> subscriber = new NextSubscriber<ImGroup>() {
            @Override
            public void dealData(ImGroup data) {
                LogUtil.i(TAG, data.toString());
                mView.showGroupInfo(data);
            }
        };
        mRepository.getSingleGroupInfo(groupId, subscriber);
        mDisposable.add(subscriber);
    }
}
