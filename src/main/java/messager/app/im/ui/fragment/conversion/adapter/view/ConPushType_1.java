/*
 * Shows a received notice row with a header, one key/value pair, and an optional link label.
 * onSetUpView parses the message body into a RobotNotice with Gson and fills the views that
 * onFindViewById located once. Only the first mExt entry is displayed, with its key as the
 * subtitle and its value as the balance text. The link label appears when both the link title and
 * the app link URL are non-empty, and tapping it hands the link and a title to QrCodeUtils.
 */
package messager.app.im.ui.fragment.conversion.adapter.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import common.app.base.share.qr.QrCodeUtils;
import common.app.base.view.RoundImageView;
import common.app.im.utils.ShowImageUtils;

import messager.app.R;
import messager.app.im.pojo.RobotNotice;
import messager.app.im.ui.fragment.conversion.adapter.ConversionAdapter;

import org.tigase.messenger.chat.XsyMessage;

/**
 * 自定义消息row
 * 通知类消息类型
 */

public class ConPushType_1 extends BaseConRow {

    private static final String TAG = "ConPushType_1";

    TextView mNoticeSubTitle1;
    TextView mChangeBalance;

    TextView mChangeRemarket;

    RoundImageView mConUserhead;
    TextView mNoticeTitle1;

    /**
     * 标题 + 子标题 || 标题
     */
    LinearLayout mNoticeTitleParent;
    TextView mWalletSeeContent;


    public ConPushType_1(Fragment fragment, XsyMessage emMessage, int position, ConversionAdapter mAdapter) {
        super(fragment, emMessage, position, mAdapter);
    }

    @Override
    protected void onInflateView() {
        mInflater.inflate(R.layout.row_received_notice_type_1, this);
    }

    @Override
    protected void onFindViewById() {
        // Each view is looked up once here, and onSetUpView writes into these fields.
        mConUserhead = (RoundImageView) findRowView(R.id.con_userhead);
        mNoticeTitle1 = (TextView) findRowView(R.id.notice_title_1);
        mNoticeTitleParent = (LinearLayout) findRowView(R.id.notice_title_parent);
        mNoticeSubTitle1 = (TextView) findRowView(R.id.notice_sub_title_1);
        mChangeBalance = (TextView) findRowView(R.id.change_balance);
        mChangeRemarket = (TextView) findRowView(R.id.change_remarket);
        mWalletSeeContent = (TextView) findRowView(R.id.wallet_see_content);
    }

    private View findRowView(int viewId) {
        return findViewById(viewId);
    }

    @Override
    protected void onSetUpView() {
        String msg = mEMMessage.getBody().getMessage();
        RobotNotice mRobotNotice = mGson.fromJson(msg, RobotNotice.class);
        // The header gets the sender icon and the type title from the parsed notice.
        ShowImageUtils.loadAvatar(mContext, mRobotNotice.mIco, mConUserhead);
        mNoticeTitle1.setText(mRobotNotice.mUrlTitleType);
        // With several mExt entries only index 0 is shown; with none, the subtitle and balance
        // views keep whatever text they already had.
        if (mRobotNotice.mExt!=null && mRobotNotice.mExt.size()>0) {
            RobotNotice.Ext rNotice = mRobotNotice.mExt.get(0);
            mChangeBalance.setText(rNotice.mValue);
            mNoticeSubTitle1.setText(rNotice.mKey);
        }
        mChangeRemarket.setText(mRobotNotice.mSubTitle);
        // Both values are required; for example, a link title with an empty app link hides the
        // label.
        boolean isEmpty = TextUtils.isEmpty(mRobotNotice.mUrlTitle) || TextUtils.isEmpty(mRobotNotice.getAppLinkUrl());
        mWalletSeeContent.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mWalletSeeContent.setText(mRobotNotice.mUrlTitle);
        mWalletSeeContent.setOnClickListener(v -> {
            // The title passed to the link handler is the first entry's key when that key is
            // non-empty, and the type title otherwise.
            String title = mRobotNotice.mUrlTitleType;
            if (mRobotNotice.mExt!=null && mRobotNotice.mExt.size()>0) {
                RobotNotice.Ext rNotice = mRobotNotice.mExt.get(0);
                title = !TextUtils.isEmpty(rNotice.mKey) ? rNotice.mKey : title;
            }
            QrCodeUtils.createInstance(mActivity).parseQrCode(mRobotNotice.getAppLinkUrl(), title);
        });
    }

    /**
     * Bubble taps do nothing; the link label is this row's action.
     */
    @Override
    protected void onBubbleClick() {

    }

    /**
     * No extra work happens on update; all binding is done in onSetUpView.
     */
    @Override
    protected void onUpdateView() {

    }


}
