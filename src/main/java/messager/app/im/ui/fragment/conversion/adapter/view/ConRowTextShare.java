/*
 * Renders a shared-content card row. It reads the share as JSON from the MESSAGE_SHARE_DATA
 * attribute into a Share2Con and fills the title, digest and icon views from it. A share whose
 * data_table is live_video_rooms gets a visible type label; tapping its icon or bubble opens the
 * live player activity by class name, with the icon link under BG_URL and data_id under ROOM_ID.
 * Any other share passes its link to QrCodeUtils through dealShare. The icon listener and
 * onBubbleClick repeat the same branching, so a change to one needs the same change in the other.
 */
package messager.app.im.ui.fragment.conversion.adapter.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import common.app.ActivityRouter;
import common.app.base.share.qr.QrCodeUtils;
import common.app.im.pojo.Share2Con;
import common.app.im.utils.ShowImageUtils;

import messager.app.R;
import messager.app.im.ui.fragment.conversion.ConversionUtils;
import messager.app.im.ui.fragment.conversion.adapter.ConversionAdapter;
import messager.app.im.ui.view.bubble.BubbleLayout;

import org.tigase.messenger.chat.XsyMessage;

public class ConRowTextShare extends BaseConRow {

    private TextView mContent, mDigst;
    private TextView tvType;
    private ImageButton mIco;
    private Gson mGson = new Gson();
    private Share2Con mShare2Con;
    /**
     * Intent extra key under which the share's data_id is passed to the live player.
     */
    public static final String ROOM_ID = "roomId";
    /**
     * Intent extra key under which the share's icon link is passed to the live player.
     */
    public static final String BG_URL = "bgurl";


    public ConRowTextShare(Fragment fragment, XsyMessage message, int position, ConversionAdapter
            adapter) {
        super(fragment, message, position, adapter);
    }

    @Override
    protected void onInflateView() {

        mInflater.inflate(ConversionUtils.isReceive(mEMMessage)
                ? R.layout.row_received_share
                : R.layout.row_sent_share, this);

    }

    @Override
    protected void onFindViewById() {
        mContent = (TextView) findViewById(R.id.share_chat_content);
        mDigst = (TextView) findViewById(R.id.share_digst);
        tvType = (TextView) findViewById(R.id.tvType);
        mIco = (ImageButton) findViewById(R.id.share_ico);
        mBubble = (BubbleLayout) findViewById(R.id.share_bubble);
    }

    @Override
    protected void onUpdateView() {
        mAdapter.refershMessage();
    }

    @Override
    protected void onSetUpView() {

        String content = mEMMessage.getStringAttribute("MESSAGE_SHARE_DATA", "");
        // An empty attribute yields null from Gson; the row is then shown blank.
        mShare2Con = mGson.fromJson(content, Share2Con.class);
        // Clears every text, hides the label and detaches the icon listener, so the blank row
        // keeps nothing from data set earlier on these views.
        if (mShare2Con == null) {
            mDigst.setText("");
            mContent.setText("");
            tvType.setText("");
            tvType.setVisibility(View.GONE);
            mIco.setOnClickListener(null);
            return;
        }
        mDigst.setText(mShare2Con.mDigst);
        ShowImageUtils.loadAvatar(mActivity, mShare2Con.mIocLink, mIco);
        mContent.setText(mShare2Con.mTitle);
        // The null check must come first, because equals is called on data_table itself.
        if (mShare2Con.data_table != null && mShare2Con.data_table.equals("" + "live_video_rooms")) {
            tvType.setText("直播分享");
            tvType.setVisibility(View.VISIBLE);
        } else {
            tvType.setText("");
            tvType.setVisibility(View.GONE);
        }
        // The listener reads mShare2Con when the tap happens, so it uses whatever this row parsed
        // most recently.
        mIco.setOnClickListener(view -> {
            if (mShare2Con.data_table != null && mShare2Con.data_table.equals("" + "live_video_rooms")) {


                Intent intent = ActivityRouter.getIntent(mContext,"com.live.app.ui.activity.txlive.liveplayer.LivePlayerActivity");
                intent.putExtra(BG_URL, mShare2Con.mIocLink);
                intent.putExtra(ROOM_ID, mShare2Con.data_id);
                mContext.startActivity(intent);
            } else {
                dealShare();
            }
        });
    }

    private void dealShare() {
        // A null or empty link makes this a no-op.
        if (TextUtils.isEmpty(mShare2Con.mLink)) {
            return;
        }
        QrCodeUtils.createInstance(mContext).parseQrCode(mShare2Con.mLink);
    }


    @Override
    protected void onBubbleClick() {
        // This guard covers the blank-row case, where no share could be parsed and the fields
        // below would be unavailable.
        if (mShare2Con == null) {
            return;
        }
        if (mShare2Con.data_table != null && mShare2Con.data_table.equals("" + "live_video_rooms")) {

            Intent intent = ActivityRouter.getIntent(mContext,"com.live.app.ui.activity.txlive.liveplayer.LivePlayerActivity");
            intent.putExtra(BG_URL, mShare2Con.mIocLink);
            intent.putExtra(ROOM_ID, mShare2Con.data_id);
            mContext.startActivity(intent);
        } else {
            dealShare();
        }
    }

}
