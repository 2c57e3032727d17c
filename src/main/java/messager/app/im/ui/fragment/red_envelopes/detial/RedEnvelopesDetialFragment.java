/*
 * Shows the details of one red packet whose id arrives as the fragment parameter. initView creates
 * the presenter, starts the load, and wires a list that has a header binding (sender, blessing,
 * totals, own gain) and a footer binding (year-record link, extra footer). When the presenter
 * delivers data, showData fills the header and picks text by group versus single packet and by
 * sender versus viewer. It then toggles rows by claim counts and refreshes the claimer list in
 * place.
 */
package messager.app.im.ui.fragment.red_envelopes.detial;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import common.app.base.base.BaseFragment;
import common.app.base.them.Eyes;
import common.app.im.utils.ShowImageUtils;
import common.app.utils.SpanString;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.databinding.FragmentRredEnvelopesBinding;
import messager.app.databinding.ReadPacketFooterLayoutBinding;
import messager.app.databinding.RepacketHeadLayoutBinding;
import messager.app.im.pojo.redpacket.RedPacketInfo;
import messager.app.im.ui.fragment.red_envelopes.all.YearRedPacketFragment;
import messager.app.im.ui.fragment.red_envelopes.detial.adapter.ReadPacketInfoAdapter;
import messager.app.im.utils.CommonUtil;

import org.tigase.messenger.XsyIMClient;

public class RedEnvelopesDetialFragment extends BaseFragment<RRedEnvelopesDetialContract.Presenter, FragmentRredEnvelopesBinding>
         implements RRedEnvelopesDetialContract.View{
    private String mId;
    private RepacketHeadLayoutBinding mTopHeader;
    private ReadPacketFooterLayoutBinding mButtomFooter;
    private RedPacketInfo mRedPacketInfo;
    private ReadPacketInfoAdapter mReadPacketInfoAdapter;
    private List<RedPacketInfo.DrawUser> mDrawUsers;
    private String KEY_MONEY = "money";

    @Override
    protected void getBundleData(boolean isReturn) {
        super.getBundleData(true);
        // If the parameter is not a String, mId stays null and that null is what gets requested.
        if(mParamData instanceof String) {
            mId = (String) mParamData;
        }

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The status bar is set to opaque ARGB 0xFFD24F44, with the light-mode styling applied.
        Eyes.setStatusBarLightMode(getActivity(), 0xFFD24F44);
        // The presenter is constructed only for its side effect: its constructor calls
        // setPresenter(this), and that is how mPresenter gets filled before the call below.
        new RRedEnvelopesDetialPresenter(this);
        mTopHeader = RepacketHeadLayoutBinding.inflate(LayoutInflater.from(mActivity));
        mButtomFooter = ReadPacketFooterLayoutBinding.inflate(LayoutInflater.from(mActivity));
        // The adapter holds this same list instance; showData refills it in place and notifies, so
        // the field must never be reassigned to a new list.
        mDrawUsers = new ArrayList<>();
        mBinding.redPacketInfoTopbar.setBackground(R.color.redpacket_top_bg);
        mBinding.redPacketInfoTopbar.setLeftDrawableListener(R.string.close, R.color.white, R.drawable.redpacket_left_normal, R.drawable.redpacket_left_press, v -> mActivity.finish())
                .setMiddleTv(R.string.read_packet_title, R.color.white)
                .setRighterTvTextSize(16f);
        mPresenter.getRedPacket(mId);

        mReadPacketInfoAdapter = new ReadPacketInfoAdapter(mDrawUsers, mActivity);
        mBinding.redPacketInfoList.setAdapter(mReadPacketInfoAdapter);
        mBinding.redPacketInfoList.addHeaderView(mTopHeader.getRoot(), null, true);
        mBinding.redPacketInfoList.addFooterView(mButtomFooter.getRoot(), null, true);
        mBinding.redPacketInfoList.setHeaderDividersEnabled(false);
        mBinding.redPacketInfoList.setFooterDividersEnabled(false);
        mTopHeader.redPacketInfoWallet.setOnClickListener(v -> {
        });
    }

    @Override
    public void showData(RedPacketInfo redPacketInfo) {
        mRedPacketInfo = redPacketInfo;
        mDrawUsers.clear();
        // The claimers are copied into the adapter's list instead of swapping references, which
        // keeps the adapter bound to mDrawUsers.
        mDrawUsers.addAll(mRedPacketInfo.mDrawUsers);
        ShowImageUtils.loadAvatar(mActivity, mRedPacketInfo.mIco, mTopHeader.redPacketInfoIco);
        mTopHeader.redPacketInfoName.setText(mRedPacketInfo.mNickname);
        mTopHeader.redPacketInfoBless.setText(mRedPacketInfo.mBlessing);
        // When mIsGroup is 2, the sender (whose mUid equals the current user) sees claimed and
        // total counts plus claimed and total balances. Any other user sees only the two counts,
        // for example 3 and 5.
        if(mRedPacketInfo.mIsGroup == 2) {
            if(TextUtils.equals(mRedPacketInfo.mUid, XsyIMClient.getInstance().getCurrentUser())) {
                mTopHeader.redPacketInfoBalance.setText(String.format(getString(R.string.read_packet_info_group_format),
                        String.valueOf(mRedPacketInfo.mCountRec), String.valueOf(mRedPacketInfo.mAmount),
                        String.valueOf(CommonUtil.formatBalance(mRedPacketInfo.mBalanceRec)),String.valueOf(CommonUtil.formatBalance(mRedPacketInfo.mAmountBalancce))));
            } else {
                mTopHeader.redPacketInfoBalance.setText(String.format(getString(R.string.read_packet_info_group_receive_format),
                        String.valueOf(mRedPacketInfo.mCountRec), String.valueOf(mRedPacketInfo.mAmount)));
            }
        } else {
            // For a non-group packet, a fully claimed one (for example 1 of 1) shows the count and
            // total balance; otherwise it shows the balance with the receive_wait text.
            boolean show = mRedPacketInfo.mAmount == mRedPacketInfo.mCountRec;
            if(show) {
                mTopHeader.redPacketInfoBalance.setText(String.format(getString(R.string.read_packet_info_format),
                        String.valueOf(mRedPacketInfo.mAmount), String.valueOf(CommonUtil.formatBalance(mRedPacketInfo.mAmountBalancce))));
            } else {
                mTopHeader.redPacketInfoBalance.setText(String.format(getString(R.string.read_packet_info_format_single),
                        String.valueOf(CommonUtil.formatBalance(mRedPacketInfo.mAmountBalancce)), getString(R.string.receive_wait)));
            }

        }
        // The viewer's own gain and the wallet entry appear only for a mIsGroup 2 packet whose
        // mReceived is 1; every other case hides both.
        if(mRedPacketInfo.mIsGroup == 2 && 1 == mRedPacketInfo.mReceived) {
            String count = String.format(getString(R.string.balabce_unit), String.valueOf(CommonUtil.formatBalance(mRedPacketInfo.mGain)));
            // The span covers only the last character of the formatted amount (from length-1 to
            // length) and is given half the amount's text size. For a six-character string, that
            // means index 5 to 6.
            mTopHeader.redPacketInfoAmount.setText(SpanString.getSpannableString(count, count.length() -1, count.length() + 0,
                    (int) mTopHeader.redPacketInfoAmount.getTextSize() / 2, R.color.default_text_color, new String[0]));
            mTopHeader.redPacketInfoWallet.setVisibility(View.VISIBLE);
            mTopHeader.redPacketInfoAmount.setVisibility(View.VISIBLE);
        } else {
            mTopHeader.redPacketInfoAmount.setVisibility(View.GONE);
            mTopHeader.redPacketInfoWallet.setVisibility(View.GONE);
        }
        // The year-record link is shown only once at least one claim exists; it opens
        // YearRedPacketFragment.
        if(mRedPacketInfo.mCountRec > 0) {
            mButtomFooter .redPacketInfoYear.setVisibility(View.VISIBLE);
            mButtomFooter.redPacketInfoYear.setOnClickListener(view -> {
                targetFragment(YearRedPacketFragment.class.getName());
            });
        } else {
            mButtomFooter.redPacketInfoYear.setVisibility(View.GONE);
        }
        // This must follow the in-place refill of mDrawUsers, or the list keeps showing the
        // previous claimers.
        mReadPacketInfoAdapter.notifyDataSetChanged();
        // The extra footer is hidden once every share is claimed (mAmount equals mCountRec) and
        // shown while some are still unclaimed.
        mButtomFooter.readEnvelopFooter.setVisibility(mRedPacketInfo.mAmount == mRedPacketInfo.mCountRec ? View.GONE : View.VISIBLE);
    }
}
