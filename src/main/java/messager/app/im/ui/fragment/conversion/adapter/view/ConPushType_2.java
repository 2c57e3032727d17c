/*
 * Shows a received notice row with a header, the notice title as body text, and an optional link
 * label. onSetUpView parses the message body into a RobotNotice with Gson, fills the views found
 * by onFindViewById, and wires the label to QrCodeUtils. The label is visible only when both its
 * title and the app link URL are non-empty.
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
 * <p>
 * 通知类消息类型 type = 2
 */

public class ConPushType_2 extends BaseConRow {

    private static final String TAG = "ConPushType_2";

    TextView mNoticeType2Data;
    TextView mConTimestamp;

    RoundImageView mConUserhead;
    TextView mNoticeTitle1;

    /**
     * 标题 + 子标题 || 标题
     */
    LinearLayout mNoticeTitleParent;

    TextView mChatSeeContent;


    public ConPushType_2(Fragment fragment, XsyMessage emMessage, int position, ConversionAdapter mAdapter) {
        super(fragment, emMessage, position, mAdapter);
    }

    @Override
    protected void onInflateView() {
        mInflater.inflate(R.layout.row_received_notice_type_2, this);
    }

    @Override
    protected void onFindViewById() {
        mConUserhead = (RoundImageView) findRowView(R.id.con_userhead);
        mNoticeTitle1 = (TextView) findRowView(R.id.notice_title_1);
        mNoticeTitleParent = (LinearLayout) findRowView(R.id.notice_title_parent);
        mChatSeeContent = (TextView) findRowView(R.id.chat_see_content);
        mNoticeType2Data = (TextView) findRowView(R.id.notice_type_2_data);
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
        mChatSeeContent.setText(mRobotNotice.mUrlTitle);
        // For example, a notice with a link title but no app link leaves the label hidden.
        if (!TextUtils.isEmpty(mRobotNotice.mUrlTitle)
                && !TextUtils.isEmpty(mRobotNotice.getAppLinkUrl())) {
            mChatSeeContent.setVisibility(View.VISIBLE);
        } else {
            mChatSeeContent.setVisibility(View.GONE);
        }

        // mTitle fills the main data text of this layout.
        mNoticeType2Data.setText(mRobotNotice.mTitle);
        mChatSeeContent.setText(mRobotNotice.mUrlTitle);
        mChatSeeContent.setOnClickListener(v -> {
            // The click passes only the app link, with no title.
            QrCodeUtils.createInstance(mActivity).parseQrCode(mRobotNotice.getAppLinkUrl());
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
