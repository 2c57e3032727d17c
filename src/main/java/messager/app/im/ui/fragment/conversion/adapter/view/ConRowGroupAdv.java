/*
 * Chat row for a group share card: the MESSAGE_SHARE_DATA attribute is parsed with Gson into a
 * Share2Con whose digest, icon and title fill the card. When the attribute is empty, parses to
 * null or throws, the card layout is hidden and the plain message body is shown as text instead.
 * Tapping the icon or the bubble passes the share link to QrCodeUtils.parseQrCode.
 */
package messager.app.im.ui.fragment.conversion.adapter.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import common.app.base.share.qr.QrCodeUtils;
import common.app.im.pojo.Share2Con;
import common.app.im.utils.ShowImageUtils;

import messager.app.R;
import messager.app.im.ui.fragment.conversion.ConversionUtils;
import messager.app.im.ui.fragment.conversion.adapter.ConversionAdapter;
import messager.app.im.ui.view.bubble.BubbleLayout;

import org.tigase.messenger.chat.XsyMessage;

public class ConRowGroupAdv extends BaseConRow {

    private Gson mGson = new Gson();
    private LinearLayout mShareDataLayout;
    private ImageButton mIco;
    private TextView mContent;
    private TextView mDigst;
    private Share2Con mShare2Con;

    public ConRowGroupAdv(Fragment context, XsyMessage message, int position, ConversionAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        mInflater.inflate(
                ConversionUtils.isReceive(mEMMessage) ? R.layout.row_received_group_adve : R.layout.row_sent_group_adve,
                this);
    }

    @Override
    protected void onFindViewById() {
        mContent = (TextView) findViewById(R.id.share_chat_content);
        mDigst = (TextView) findViewById(R.id.share_digst);
        mIco = (ImageButton) findViewById(R.id.share_ico);
        mBubble = (BubbleLayout) findViewById(R.id.share_bubble);
        mShareDataLayout = (LinearLayout) findViewById(R.id.share_data_layout);

    }

    @Override
    protected void onUpdateView() {
        mAdapter.refershMessage();
    }

    @Override
    protected void onSetUpView() {
        String mDataTmp = mEMMessage.getStringAttribute("MESSAGE_SHARE_DATA", "");
        // Empty data means a plain text message, so the card area is hidden and setup stops here.
        if (TextUtils.isEmpty(mDataTmp)) {
            mShareDataLayout.setVisibility(View.GONE);
            mContent.setText(mEMMessage.getBody().getBody());
            return;
        }

        try {
            mShare2Con = mGson.fromJson(mDataTmp, Share2Con.class);
            if (null != mShare2Con) {
                mDigst.setText(mShare2Con.mDigst);
                ShowImageUtils.loadAvatar(mActivity, mShare2Con.mIocLink, mIco);
                mContent.setText(mShare2Con.mTitle);
                // The icon gets its own listener so that a tap on it behaves like a bubble click.
                mIco.setOnClickListener(view -> dealShare());
                mShareDataLayout.setVisibility(View.VISIBLE);
            } else {
                mShareDataLayout.setVisibility(View.GONE);
                mContent.setText(mEMMessage.getBody().getBody());
            }
        } catch (Exception e) {
            mShareDataLayout.setVisibility(View.GONE);
            mContent.setText(mEMMessage.getBody().getBody());
        }
    }


    private void dealShare() {
        // Acts only when a share was parsed and carries a link, so rows showing the plain-text
        // fallback ignore taps.
        if (mShare2Con != null && !TextUtils.isEmpty(mShare2Con.mLink)) {
            QrCodeUtils.createInstance(mContext).parseQrCode(mShare2Con.mLink);
        }


    }

    @Override
    protected void onBubbleClick() {
        dealShare();
    }
}
