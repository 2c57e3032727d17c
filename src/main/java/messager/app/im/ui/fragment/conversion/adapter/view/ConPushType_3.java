/*
 * Shows a received notice row with a header, a block made of an image, a title and a subtitle, and
 * an optional link label. onSetUpView parses the message body into a RobotNotice with Gson, logs
 * it, and fills the views located by onFindViewById. The link label is visible only when both its
 * title and the app link URL are non-empty, and tapping it passes the link to QrCodeUtils.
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
import common.app.utils.LogUtil;

import messager.app.R;
import messager.app.im.pojo.RobotNotice;
import messager.app.im.ui.fragment.conversion.adapter.ConversionAdapter;

import org.tigase.messenger.chat.XsyMessage;

/**
 * 自定义消息row
 * 通知类消息类型
 *
 * Type = 3
 */
public class ConPushType_3 extends BaseConRow {

    private static final String TAG = "ConPushType_3";
    RoundImageView mConUserhead;

    TextView mNoticeTitle1;
    LinearLayout mNoticeTitleParent;
    RoundImageView mGoodsIco;
    TextView mGoodsTips;
    TextView mSubTips;

    TextView mGoodsSeeContent;

    public ConPushType_3(Fragment fragment, XsyMessage emMessage, int position, ConversionAdapter mAdapter) {
        super(fragment, emMessage, position, mAdapter);
    }

    @Override
    protected void onInflateView() {
        mInflater.inflate(R.layout.row_received_notice_type_3, this);
    }

    @Override
    protected void onFindViewById() {
        // Each view is looked up once here, and onSetUpView writes into these fields.
        mConUserhead = (RoundImageView) findRowView(R.id.con_userhead);

        mNoticeTitle1 = (TextView) findRowView(R.id.notice_title_1);
        mGoodsIco = (RoundImageView) findRowView(R.id.goods_ico);
        mGoodsTips = (TextView) findRowView(R.id.goods_tips);

        mSubTips = (TextView) findRowView(R.id.sub_tips);
        mGoodsSeeContent = (TextView) findRowView(R.id.goods_see_content);
    }

    private View findRowView(int viewId) {
        return findViewById(viewId);
    }

    @Override
    protected void onSetUpView() {
        String msg = mEMMessage.getBody().getMessage();
        RobotNotice mRobotNotice = mGson.fromJson(msg, RobotNotice.class);
        // Logs the whole parsed notice through its toString at info level.
        LogUtil.i(TAG, mRobotNotice.toString());
        ShowImageUtils.loadAvatar(mContext, mRobotNotice.mIco, mConUserhead);
        mNoticeTitle1.setText(mRobotNotice.mUrlTitleType);
        // The notice's mImg is loaded into the second image with the same avatar loader used for
        // the icon.
        ShowImageUtils.loadAvatar(mContext, mRobotNotice.mImg, mGoodsIco);
        mGoodsTips.setText(mRobotNotice.mTitle);

        mSubTips.setText(mRobotNotice.mSubTitle);

        // For example, an empty link title hides the label even when an app link exists.
        boolean isEmpty = TextUtils.isEmpty(mRobotNotice.mUrlTitle) || TextUtils.isEmpty(mRobotNotice.getAppLinkUrl());
        mGoodsSeeContent.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mGoodsSeeContent.setText(mRobotNotice.mUrlTitle);
        mGoodsSeeContent.setOnClickListener(v -> {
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
