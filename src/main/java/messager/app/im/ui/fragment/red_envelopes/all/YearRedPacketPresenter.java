/*
 * Loads pages of sent or received red-packet records from ImDataRepository and gives the view a
 * list holding every row loaded so far. Each request takes its page number from the list the view
 * passes back. In the callback it prepends that list's rows to the new page and then calls the
 * view. All subscribers go into one CompositeDisposable, so unsubscribe can clear them together
 * and detach the view.
 */
package messager.app.im.ui.fragment.red_envelopes.all;

import common.app.im.base.NextSubscriber;

import io.reactivex.disposables.CompositeDisposable;

import messager.app.im.model.ImDataRepository;
import messager.app.im.pojo.redpacket.RedPactetRList;
import messager.app.im.pojo.redpacket.RedPactetSList;

public class YearRedPacketPresenter implements YearRedPacketContract.Presenter {

    private CompositeDisposable mDisposable;
    private ImDataRepository mImDataRepository;
    private YearRedPacketContract.View mView;

    public YearRedPacketPresenter(YearRedPacketContract.View view) {
        mView = view;
        // Registers with the view at once, so the view can use its presenter as soon as this
        // constructor returns.
        mView.setPresenter(this);
        mImDataRepository = ImDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear disposes the tracked requests but leaves the container usable for later ones.
        mDisposable.clear();
        mView = null;
    }

    @Override
    public void getSendRedPacket(RedPactetSList redPactetSList, long time) {
        // The page is 1 when no list is given, otherwise one past its current page; a list at page
        // 2 asks for page 3.
        int page = 1;
        if (redPactetSList != null){
            page += redPactetSList.mRecorders.mCurrentPage;
        }
        NextSubscriber<RedPactetSList> nextSubscriber = new NextSubscriber<RedPactetSList>() {
            @Override
            public void dealData(RedPactetSList data) {
                if (redPactetSList != null){
                    // Inserting at index 0 keeps earlier pages first, so the view receives all
                    // loaded rows in order.
                    data.mRecorders.mItems.addAll(0, redPactetSList.mRecorders.mItems);
                }
                mView.showSendData(data);
            }
        };
        mImDataRepository.getSendRedPacketList(String.valueOf(time), page, nextSubscriber);
        // Tracked so that unsubscribe can dispose this request.
        mDisposable.add(nextSubscriber);
    }

    @Override
    public void getReceiveRedPacket(RedPactetRList redPactetRList, long time) {
        int page = 1;
        if (redPactetRList != null){
            page += redPactetRList.mRecorders.mCurrentPage;
        }
        NextSubscriber<RedPactetRList> nextSubscriber = new NextSubscriber<RedPactetRList>() {
            @Override
            public void dealData(RedPactetRList data) {

                if (redPactetRList != null){
                    data.mRecorders.mItems.addAll(0, redPactetRList.mRecorders.mItems);
                }
                mView.showReceiveData(data);
            }
        };
        mImDataRepository.getReceiveRedPacketList(String.valueOf(time), page, nextSubscriber);
        mDisposable.add(nextSubscriber);
    }
}
