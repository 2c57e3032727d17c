/*
 * Shows one scrolling list of red-packet records in sent or received mode, with a matching summary
 * header above it and a load-more footer below. The fragment creates its presenter, which
 * registers itself back, then asks for the first page. The presenter calls showSendData or
 * showReceiveData with every row loaded so far, and the footer's onLoadMore asks for the following
 * page using the cached list. A bottom sheet opened from the top bar switches modes by swapping
 * the header and adapter and clearing the other mode's cached list. mStatus and the two cached
 * lists are the state each callback reads.
 */
package messager.app.im.ui.fragment.red_envelopes.all;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.view.LayoutInflater;

import com.cocosw.bottomsheet.BottomSheet;

import common.app.base.base.BaseFragment;
import common.app.base.them.Eyes;
import common.app.im.utils.ShowImageUtils;

import messager.app.R;
import messager.app.databinding.FragmentYearRedPacketBinding;
import messager.app.databinding.RpReceivedRecordListHeaderBinding;
import messager.app.databinding.RpSendRecordListHeaderBinding;
import messager.app.im.pojo.redpacket.RedPactetRList;
import messager.app.im.pojo.redpacket.RedPactetSList;
import messager.app.im.ui.fragment.red_envelopes.all.adapter.YearReceiveAdapter;
import messager.app.im.ui.fragment.red_envelopes.all.adapter.YearSendAdapter;
import messager.app.im.ui.view.LoadMoreFooter;
import messager.app.im.utils.CommonUtil;

public class YearRedPacketFragment extends BaseFragment<YearRedPacketContract.Presenter, FragmentYearRedPacketBinding> implements YearRedPacketContract.View, LoadMoreFooter.OnLoadMoreListener {

    /**
     * Sheet item ids; the bottom-sheet listener receives them as which, so 1 selects sent records
     * and 2 selects received ones.
     */
    private static final int CODE_SEND = 1;
    private static final int CODE_RECEIVE = 2;
    private int mStatus = 0; //0:发出的红包 1:收到的红包
    /**
     * The last list returned for each mode, holding all rows loaded so far; null means the next
     * request is page 1 and the header still needs filling.
     */
    private RedPactetSList mRedPactetSList;
    private RedPactetRList mRedPactetRList;
    private RpReceivedRecordListHeaderBinding mReceiveHeader;
    private RpSendRecordListHeaderBinding mSendHeader;
    private LoadMoreFooter mLoadMoreFooter;
    private YearReceiveAdapter mYearReceiveAdapter;
    private YearSendAdapter mYearSendAdapter;
    private BottomSheet.Builder mBuilder;
    private long mTime;

    @Override
    protected void initView(android.view.View view) {
        super.initView(view);

        Eyes.setStatusBarLightMode(getActivity(), 0xFFD24F44);
        // Both headers are inflated up front because showSend and the mode switch touch fields of
        // each, though only one is attached to the list at a time.
        mSendHeader = RpSendRecordListHeaderBinding.inflate(LayoutInflater.from(mActivity));
        mReceiveHeader = RpReceivedRecordListHeaderBinding.inflate(LayoutInflater.from(mActivity));

        // Shows the received-header fields and hides the sent ones, matching the received mode
        // chosen below.
        showSend(false);
        // The presenter's constructor calls setPresenter on this fragment, so mPresenter is set
        // here before the request below uses it.
        new YearRedPacketPresenter(this);
        mStatus = 1;
        if (mStatus == 1){
            mYearReceiveAdapter = new YearReceiveAdapter(mActivity, null);
            mBinding.redPacketYearList.addHeaderView(mReceiveHeader.getRoot(),null,true);
            mBinding.redPacketYearList.setAdapter(mYearReceiveAdapter);
            // The time is passed as whole seconds since the epoch; mRedPactetRList is still null
            // here, so this asks for page 1.
            mPresenter.getReceiveRedPacket(mRedPactetRList, System.currentTimeMillis() / 1000);
        } else {
            mYearSendAdapter = new YearSendAdapter(mActivity, null);
            mBinding.redPacketYearList.addHeaderView(mSendHeader.getRoot(),null,true);
            mBinding.redPacketYearList.setAdapter(mYearSendAdapter);
            mPresenter.getSendRedPacket(mRedPactetSList,System.currentTimeMillis() / 1000);
        }
        mLoadMoreFooter = new LoadMoreFooter(mActivity, mBinding.redPacketYearList, this);
        mBinding.redPacketYearList.setHeaderDividersEnabled(false);
        // The right-hand action reads mBuilder only when tapped, so assigning it after this chain
        // still works.
        mBinding.yearRedPacketTopbar.setLeftDrawableListener(R.string.close, R.color.white,
                R.drawable.redpacket_left_normal, R.drawable.redpacket_left_press, view1 -> mActivity.finish())
                .setRighterTvTextOnclick(R.string.group_action, R.color.white, view1 -> mBuilder.build().show())
                .setBackground(R.color.rp_top_red_color);

        mBuilder = new BottomSheet.Builder(mActivity, com.cocosw.bottomsheet.R.style.BottomSheet_Dialog)
                .sheet(CODE_SEND, getString(R.string.code_send_red_packet))
                .sheet(CODE_RECEIVE, getString(R.string.code_receive_red_packet))
                .listener((dialog, which) -> {
                    // On switching to sent, the header and a fresh empty adapter are swapped only
                    // when coming from received. Choosing the current mode again keeps its cached
                    // list, so the request then fetches the next page.
                    if (which == 1){
                        if (1 == mStatus){
                            mBinding.redPacketYearList.removeHeaderView(mReceiveHeader.getRoot());
                            mBinding.redPacketYearList.addHeaderView(mSendHeader.getRoot(), null, true);
                            mYearSendAdapter = new YearSendAdapter(mActivity, null);
                            mBinding.redPacketYearList.setAdapter(mYearSendAdapter);
                            showSend(true);
                        }
                        mStatus = 0;
                        // Dropping the received list makes a later switch back start at page 1 and
                        // refill that header.
                        mRedPactetRList = null;
                        mPresenter.getSendRedPacket(mRedPactetSList, System.currentTimeMillis() / 1000);
                    } else if (which == 2){
                        // On switching to received, the same swap happens in reverse, and only
                        // when coming from sent.
                        if (0 == mStatus ){
                            mBinding.redPacketYearList.removeHeaderView(mSendHeader.getRoot());
                            mBinding.redPacketYearList.addHeaderView(mReceiveHeader.getRoot(), null, true);
                            mYearReceiveAdapter = new YearReceiveAdapter(mActivity, null);
                            mBinding.redPacketYearList.setAdapter(mYearReceiveAdapter);
                            showSend(false);
                        }
                        mStatus = 1;
                        mRedPactetSList = null;
                        mPresenter.getReceiveRedPacket(mRedPactetRList, System.currentTimeMillis() / 1000);
                    }
                });
    }

    /**
     * When isShow is true, the sent-header fields are shown and the received-header fields hidden;
     * false does the reverse.
     */
    private void showSend(boolean isShow) {
        mReceiveHeader.rpReceivedIvAvatar.setVisibility(isShow ? GONE : VISIBLE);
        mReceiveHeader.rpReceivedTvUsername.setVisibility(isShow ? GONE : VISIBLE);
        mReceiveHeader.rpReceivedMoneyAmount.setVisibility(isShow ? GONE : VISIBLE);
        mReceiveHeader.rpReceivedReceivedCount.setVisibility(isShow ? GONE : VISIBLE);
        mReceiveHeader.rpReceivedBestCount.setVisibility(isShow ? GONE : VISIBLE);
        mReceiveHeader.rpReceivedReceivedCountParent.setVisibility(isShow ? GONE : VISIBLE);
        mReceiveHeader.rpReceivedBestCountParent.setVisibility(isShow ? GONE : VISIBLE);

        mSendHeader.rpSendIvAvatar.setVisibility(isShow ? VISIBLE : GONE);
        mSendHeader.rpSendTvUsername.setVisibility(isShow ? VISIBLE : GONE);
        mSendHeader.rpSendMoneyAmount.setVisibility(isShow ? VISIBLE : GONE);
        mSendHeader.rpSendMoneyCount.setVisibility(isShow ? VISIBLE : GONE);
        mSendHeader.rpSendMoneyParent.setVisibility(isShow ? VISIBLE : GONE);
    }

    @Override
    public void showReceiveData(RedPactetRList redPactetRList) {
        // Header fields are filled only for the first page, when no list is cached yet.
        if (mRedPactetRList == null){
            ShowImageUtils.loadAvatar(mActivity, redPactetRList.mIco, mReceiveHeader.rpReceivedIvAvatar);
            mReceiveHeader.rpReceivedTvUsername.setText(CommonUtil.formatStr(R.string.year_receive_format, redPactetRList.mNickname));
            mReceiveHeader.rpReceivedMoneyAmount.setText(String.valueOf(redPactetRList.mAmountBanlace));
            mReceiveHeader.rpReceivedReceivedCount.setText(String.valueOf(redPactetRList.mAmountCount));
            mReceiveHeader.rpReceivedBestCount.setText(String.valueOf(redPactetRList.mBestCount));
        }

        // The incoming list already has earlier pages prepended by the presenter, so the adapter
        // gets the whole list, not just the new page.
        mRedPactetRList = redPactetRList;
        mYearReceiveAdapter.setRedPactetRRecorder(mRedPactetRList.mRecorders.mItems);
        mYearReceiveAdapter.notifyDataSetChanged();
        // The footer state is 2 once the adapter holds at least mTotal rows, else 3. For example,
        // 20 rows of 45 gives 3, and 45 of 45 gives 2.
        mLoadMoreFooter.setState(mYearReceiveAdapter.getCount() >= mRedPactetRList.mRecorders.mTotal ?
                2 : 3);
    }

    @Override
    public void showSendData(RedPactetSList redPactetSList) {
        // Same first-page-only header fill as showReceiveData, but the nickname is shown without a
        // format string.
        if (mRedPactetSList == null){
            ShowImageUtils.loadAvatar(mActivity, redPactetSList.mIco, mSendHeader.rpSendIvAvatar);
            mSendHeader.rpSendTvUsername.setText(redPactetSList.mNickname);
            mSendHeader.rpSendMoneyAmount.setText(String.valueOf(redPactetSList.mAmountBanlace));
            mSendHeader.rpSendMoneyCount.setText(String.valueOf(redPactetSList.mAmountCount));
        }

        mRedPactetSList = redPactetSList;
        mYearSendAdapter.setRedPactetSRecorders(mRedPactetSList.mRecorders.mItems);
        mYearSendAdapter.notifyDataSetChanged();
        mLoadMoreFooter.setState(mYearSendAdapter.getCount() >= mRedPactetSList.mRecorders.mTotal ?
                2 : 3);
    }

    @Override
    public void onLoadMore() {
        // The cached list for the current mode carries the page number that the presenter
        // increments.
        if (mStatus == 0){
            mPresenter.getSendRedPacket(mRedPactetSList, System.currentTimeMillis() / 1000);
        } else {
            mPresenter.getReceiveRedPacket(mRedPactetRList, System.currentTimeMillis() / 1000);
        }
    }
}
