/*
 * Drives the transfer screen's network work through the shared repository. getFriends and
 * sendTransfer wrap their results in subscribers that are added to one CompositeDisposable, so
 * unsubscribe clears pending requests before dropping the view. sendEaseTransfer calls the
 * repository directly, without any subscriber.
 */
package messager.app.im.ui.fragment.transfer;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.Friends;
import common.app.utils.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

import messager.app.R;
import messager.app.im.model.ImDataRepository;
import messager.app.im.pojo.redpacket.RedPaketSBack;
import messager.app.im.utils.CommonUtil;

public class TransferSnedPresenter implements TransferSnedContract.Presenter{
    private static final String TAG = "TransferSnedPresenter";
    private ImDataRepository mImDataRepository;
    private TransferSnedContract.View mView;
    private CompositeDisposable mDisposable;
    public TransferSnedPresenter(TransferSnedContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mImDataRepository = ImDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
    }
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mDisposable.clear();
        mView = null;
    }

    @Override
    public void getFriends(String account) {
        NextSubscriber<Friends> subscriber = new NextSubscriber<Friends>() {
            @Override
            public void dealData(Friends friends) {
                mView.showFriends(friends);
            }
        };
        mImDataRepository.getUserInfo(account,subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void sendTransfer(String account, String balance, String tips) {
        LogUtil.i(TAG,account+"\t"+balance+"\t"+tips);
        // The view's context supplies the waiting text, which is passed to the subscriber together
        // with the view.
        String holdOn = mView.getContext().getString(R.string.hold_on);
        NextSubscriber<RedPaketSBack> subscriber = new NextSubscriber<RedPaketSBack>(mView,holdOn) {
            @Override
            public void dealData(RedPaketSBack back) {
                mView.showBack(back);
            }
        };
        // The typed amount is parsed to a float and reformatted through CommonUtil.formatBalance,
        // so the repository gets that formatted form rather than the raw text.
        mImDataRepository.sendTransfer(account,CommonUtil.formatBalance(Float.parseFloat(balance)),tips,subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void sendEaseTransfer(String account, String balance, String tips, String orderId) {
        // Uses the repository's other sendTransfer overload, with a leading 0 and the paid order's
        // id. Nothing is added to the disposable here, so unsubscribe does not touch this call.
        mImDataRepository.sendTransfer(0,account,tips,CommonUtil.formatBalance(Float.parseFloat(balance)),orderId);
    }

}
