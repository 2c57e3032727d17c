/*
 * Shows the detail screen of one money transfer, whose id arrives as the screen parameter.
 * initView creates the presenter and asks it for the transfer. The presenter answers through
 * showTransDetial, which picks texts, icons and buttons from the status code and from whether the
 * current user is the receiver. Taps on the receive button or on the tip links go back through the
 * presenter, and each one ends by reloading the details. A successful collection first calls
 * senCollectSuccess, which reads the mInfo stored by an earlier showTransDetial.
 */
package messager.app.im.ui.fragment.transfer.detial;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import common.app.ActivityRouter;
import common.app.base.base.BaseFragment;
import common.app.base.them.Eyes;
import common.app.utils.LogUtil;
import common.app.utils.SpanString;

import messager.app.R;
import messager.app.databinding.FragmentTransferDetialBinding;
import messager.app.im.pojo.redpacket.TransferInfo;
import messager.app.im.ui.dialog.transfer.TranferDialogFragment;
import messager.app.im.utils.CommonUtil;

import org.tigase.messenger.XsyIMClient;

public class TransferDetialFragment extends BaseFragment<TransferDetialContract.Presenter, FragmentTransferDetialBinding> implements TransferDetialContract.View {

    private static final String TAG = "TransferDetialFragment";
    /**
     * Stays null when the screen parameter is not a String, and is then passed unchanged to every
     * presenter call.
     */
    private String mID ;
    /**
     * Holds the details from the most recent load. It is null until the first showTransDetial, and
     * senCollectSuccess reads it without a check.
     */
    private TransferInfo mInfo;
    /**
     * A new dialog is built on every tap of the sender's resend link.
     */
    private TranferDialogFragment mDialogFragment;

    @Override
    protected void getBundleData(boolean isNewBundle) {
        super.getBundleData(isNewBundle);
        if (mParamData instanceof String) {
            mID = (String) mParamData;
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        Eyes.setStatusBarLightMode(getActivity(), Color.parseColor("#d24f44"));
        mBinding.transferDetialTopbar.setLeftDrawableListener(R.string.transfer_detial, R.color.white
                , R.drawable.redpacket_left_normal
                , R.drawable.redpacket_left_press, view1 -> mActivity.finish()).setBackground(R.color.rp_top_red_color);
        // The presenter's constructor passes itself to setPresenter, so the new object need not be
        // stored before the next line calls mPresenter.
        new TransferDetialPresenter(this);
        mPresenter.getTransDetial(mID);
        // This waiting icon shows until details arrive; showTransDetial then sets the icon for the
        // status.
        mBinding.transferDetialIco.setImageResource(R.drawable.transfer_wait);
        // The tap sets a title, shows loading, then asks the presenter to collect. On success the
        // presenter calls senCollectSuccess and reloads, and showTransDetial hides the loading. On
        // an error the presenter hides it directly.
        mBinding.transferReceive.setOnClickListener(v -> {
            setTitle(getString(R.string.gain_transfer));
            showLoading();
            mPresenter.drawTransfer(mID);
        });

    }


    @Override
    public void senCollectSuccess() {
        // Tells the sender about the collection, using the sender id and balance from the last
        // load and the received text as the message.
        mPresenter.sendReceive(mInfo.mSendID, getString(R.string.transfer_detial_receive_receive), mInfo.mBalance, mID);
    }

    @Override
    public void showTransDetial(TransferInfo info) {
        LogUtil.i(TAG,info.toString());
        hindeLoading();
        mInfo = info;
        // isMine is false only when the receiver id equals the current user, so it marks the
        // sender's side of the transfer.
        boolean isMine = true;
        if (TextUtils.equals(info.mReceiveID, XsyIMClient.getInstance().getCurrentUser())) {
            //收款人
            isMine = false;
        }
        mBinding.transferDetialBalance.setText(CommonUtil.formatStr(R.string.transfer_banlace_format, info.mBalance));
        setTouchableSpan(mBinding.transferDetialTips);
        // Only status codes 3, 2 and 1 are handled. Any other code changes just the balance and
        // the tips text, and leaves the name, time, icon and receive button as they were.
        switch (mInfo.mPacketStaus) {
            case 3:
            {
                boolean expired;
                // The transfer counts as expired when end minus begin is more than 86400. For
                // example, begin 1000 and end 90000 give 89000, so the expired text is chosen.
                expired = info.mEndTime - info.mBeginTime > 3600 * 24;
                mBinding.transferDetialName.setText(expired ? R.string.transfer_detial_send_rejct_expired : R.string.transfer_detial_send_rejct);
                // The tips line shows only on the sender's side.
                mBinding.transferDetialTips.setVisibility(isMine ? View.VISIBLE : View.GONE);
                String adress1 = getString(R.string.transfer_detial_reject_wallet);
                String adress2 = getString(R.string.transfer_detial_wallet);
                // Only the second part of the text, from the length of adress1 to the end, is
                // clickable, and it opens the wallet activity by its class name.
                mBinding.transferDetialTips.setText(SpanString.getTouchableSpanString(adress1 + adress2, adress1.length(), (adress1 + adress2).length(), R.color.default_button_color, R.color.default_button_color, view -> ActivityRouter.startActivity(mActivity, "com.app.my.wallet.NewWalletActivity")));

                // The time text has two lines, the begin time and the end time, separated by a
                // blank line.
                SpannableString timeString = new SpannableString(
                        CommonUtil.formatStr(R.string.transfer_begin_time_format, CommonUtil.formatRedPacket(info.mBeginTime)) + "\n\n" +
                                CommonUtil.formatStr(R.string.transfer_reject_format, CommonUtil.formatRedPacket(info.mEndTime))
                );
                mBinding.transferDetialTime.setText(timeString);
                // The receive button is hidden because nothing is left to collect.
                mBinding.transferReceive.setVisibility(View.GONE);
                // The sender and the receiver get different reject icons.
                mBinding.transferDetialIco.setImageResource(isMine ? R.drawable.transfer_reject : R.drawable.transfer_reject_receive);
            }
            break;
            case 2: {
                // The sender sees the name text filled with mNickname and plain tips. The receiver
                // sees fixed texts, with a link that opens the wallet.
                if (isMine) {
                    mBinding.transferDetialName.setText(CommonUtil.formatStr(R.string.transfer_detial_receive, info.mNickname));
                    mBinding.transferDetialTips.setText(R.string.transfer_detial_send_receive_tips);
                } else {
                    mBinding.transferDetialName.setText(R.string.transfer_detial_receive_receive);
                    mBinding.transferDetialTips.setText(SpanString.getTouchableSpanString(getActivity(),R.string.transfer_detial_receive_tips,R.color.default_button_color, R.color.default_button_color, view -> ActivityRouter.startActivity(mActivity, "com.app.my.wallet.NewWalletActivity")));
                }
                mBinding.transferReceive.setVisibility(View.GONE);
                mBinding.transferDetialIco.setImageResource(R.drawable.transfer_receive);
                // The begin time and the end time are shown as two lines.
                SpannableString timeString = new SpannableString(
                        CommonUtil.formatStr(R.string.transfer_begin_time_format, CommonUtil.formatRedPacket(info.mBeginTime)) + "\n\n" +
                                CommonUtil.formatStr(R.string.transfer_begin_end_format, CommonUtil.formatRedPacket(info.mEndTime))
                );
                mBinding.transferDetialTime.setText(timeString);
            }
            break;
            case 1:
            {
                //待收钱
                if (isMine) {
                    mBinding.transferDetialName.setText(CommonUtil.formatStr(R.string.transfer_detial_name, info.mNickname));
                    String adress1 = getString(R.string.transfer_detial_tips);
                    String adress2 = getString(R.string.transfer_detial_resend);
                    mBinding.transferDetialTips.setText(SpanString.getTouchableSpanString(adress1 + adress2, adress1.length(), (adress1 + adress2).length(), R.color.default_button_color, R.color.default_button_color, view -> {
                        mDialogFragment = new TranferDialogFragment();
                        mDialogFragment.setShowContent(s -> {
                            if (TextUtils.isEmpty(s)) {
                                s = getString(R.string.transfer_tips_const);
                            }
                            mPresenter.sendEaseTransfer(info.mReceiveID, info.mBalance, s, mID);
                        });
                        mDialogFragment.show(getChildFragmentManager(), mDialogFragment.getClass().getSimpleName());
                    }));
                } else {
                    mBinding.transferDetialName.setText(R.string.wait_receive);
                    String adress1 = getString(R.string.transfer_detial_send_tips);
                    String adress2 = getString(R.string.transfer_detial_reback);
                    mBinding.transferDetialTips.setText(SpanString.getTouchableSpanString(adress1 + adress2, adress1.length(), (adress1 + adress2).length(), R.color.default_button_color, R.color.default_button_color, view -> {
                        setTitle(getString(R.string.reject_transfer_tips));
                        showLoading();
                        mPresenter.transferReject(mID, info.mSendID, info.mBalance, getString(R.string.transfer_reject));
                    }));
                }
                // The receive button shows only to the receiver while the transfer is waiting.
                mBinding.transferReceive.setVisibility(isMine ? View.GONE : View.VISIBLE);
                mBinding.transferDetialIco.setImageResource(R.drawable.transfer_wait);
                // Only the begin time is shown, because the transfer has not ended.
                mBinding.transferDetialTime.setText(CommonUtil.formatStr(R.string.transfer_begin_time_format, CommonUtil.formatRedPacket(info.mBeginTime)));

            }
            break;

        }
    }
}
