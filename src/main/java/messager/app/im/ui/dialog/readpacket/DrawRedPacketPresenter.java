/*
 * Sends the draw request for a red packet to ImDataRepository and routes the answer back to the
 * view. One-to-one packets go through drawSingleRedPacket and group packets through drawRedPacket,
 * each with the same kind of subscriber. A true result calls toDetial(true), a false result shows
 * an error message and leaves the dialog open, and an error runs the base handling and then calls
 * toDetial(false). Every subscriber is collected in one CompositeDisposable, and unsubscribe
 * disposes it and drops the view.
 */
package messager.app.im.ui.dialog.readpacket;

import common.app.im.base.NextSubscriber;

import io.reactivex.disposables.CompositeDisposable;

import messager.app.R;
import messager.app.im.model.ImDataRepository;

public class DrawRedPacketPresenter implements DrawRedPacketContract.Presenter {
    private DrawRedPacketContract.View mView;

    private ImDataRepository mImDataRepository;

    private CompositeDisposable mDisposable;

    /**
     * Registers itself with the view right away, so the view's presenter is set once this
     * constructor returns.
     */
    public DrawRedPacketPresenter(DrawRedPacketContract.View view) {
        mView = view;
        mImDataRepository = ImDataRepository.getInstance();
        mView.setPresenter(this);
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        if (null != mDisposable) {
            mDisposable.dispose();
        }
        // After this, mView is null and the composite is disposed. A subscriber that RxJava adds
        // to a disposed CompositeDisposable is disposed immediately, so a later draw delivers
        // nothing.
        mView = null;
    }

    @Override
    public void draw(String id, boolean isGroup) {
        if (!isGroup) {
            NextSubscriber<Boolean> nextSubscriber = new NextSubscriber<Boolean>() {
                @Override
                public void dealData(Boolean result) {
                    if (result) {
                        mView.toDetial(true);
                    } else {
                        // A false result only shows a message; the view is not told to close.
                        mView.showMsg(R.string.error_redpaket);
                    }
                }

                @Override
                protected void dealError(Throwable error) {
                    super.dealError(error);
                    // The base handling runs first, and then any failure is reported to the view
                    // as an unsuccessful draw.
                    mView.toDetial(false);
                }
            };
            mImDataRepository.drawSingleRedPacket(id, nextSubscriber);
            // The subscriber is registered after the request starts, and unsubscribe can cancel it
            // through the composite.
            mDisposable.add(nextSubscriber);
        } else {
            NextSubscriber<Boolean> nextSubscriber = new NextSubscriber<Boolean>() {
                @Override
                public void dealData(Boolean result) {
                    if (result) {
                        mView.toDetial(true);
                    } else {
                        mView.showMsg(R.string.error_redpaket);
                    }
                }

                @Override
                protected void dealError(Throwable error) {
                    super.dealError(error);
                    mView.toDetial(false);
                }
            };
            // Group packets use a different repository call but the same result handling as the
            // one-to-one branch.
            mImDataRepository.drawRedPacket(id, nextSubscriber);
            mDisposable.add(nextSubscriber);
        }
    }
}
