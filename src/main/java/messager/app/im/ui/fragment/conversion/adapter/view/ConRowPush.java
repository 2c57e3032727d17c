/*
 * Renders a push-style notice row: the message body is parsed from JSON into a Share2Con, whose
 * icon link, digest, title and time fill the views of the push_notice_new layout. The see-all
 * text, title, image, content layout and the bubble click all go to dealShare, which passes a
 * non-empty link to QrCodeUtils for parsing. mShare2Con is set in onSetUpView and read later by
 * those click handlers, so setup must run before any click can do anything.
 */
package messager.app.im.ui.fragment.conversion.adapter.view;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import common.app.base.share.qr.QrCodeUtils;
import common.app.im.pojo.Share2Con;
import common.app.im.utils.ShowImageUtils;

import messager.app.R;
import messager.app.im.ui.fragment.conversion.adapter.ConversionAdapter;
import messager.app.im.utils.CommonUtil;

import org.tigase.messenger.chat.MessageBody;
import org.tigase.messenger.chat.XsyMessage;

public class ConRowPush extends BaseConRow {


    private TextView mTitle, mTime, mDes, mAll;

    private ImageView mImg;
    private LinearLayout mLayout;
    private Gson mGson = new Gson();
    /**
     * Parsed body shared between onSetUpView and the click handlers; it is null until onSetUpView
     * has run.
     */
    private Share2Con mShare2Con;


    public ConRowPush(Fragment fragment, XsyMessage message, int position, ConversionAdapter
            adapter) {
        super(fragment, message, position, adapter);
    }

    @Override
    protected void onInflateView() {

        mInflater.inflate(R.layout.push_notice_new , this);

    }

    @Override
    protected void onFindViewById() {
        // These ids must exist in push_notice_new, so this lookup depends on onInflateView having
        // inflated that layout into this row first.
        mTitle = (TextView) findViewById(R.id.new_push_title);
        mLayout = (LinearLayout) findViewById(R.id.new_push_content);
        mTime = (TextView) findViewById(R.id.new_push_time);
        mImg = (ImageView) findViewById(R.id.new_push_img);
        mDes = (TextView) findViewById(R.id.new_push_des);
        mAll = (TextView) findViewById(R.id.new_push_see_all);

    }

    @Override
    protected void onUpdateView() {
        mAdapter.refershMessage();
    }

    @Override
    protected void onSetUpView() {
        MessageBody body = mEMMessage.getBody();
        // The body must be Share2Con JSON with mTime present, because the following lines read its
        // fields and call mTime.longValue() without any null check.
        mShare2Con = mGson.fromJson(body.getMessage() , Share2Con.class);
        ShowImageUtils.loadAvatar(mActivity , mShare2Con.mIocLink , mImg);
        mDes.setText(mShare2Con.mDigst);
        mTitle.setText(mShare2Con.mTitle);
        mTime.setText(CommonUtil.formatTime(mShare2Con.mTime.longValue()));
        // Four views share one handler, so a tap anywhere on the card behaves the same as a bubble
        // click.
        mAll.setOnClickListener(view -> dealShare());
        mTitle.setOnClickListener(view -> dealShare());
        mImg.setOnClickListener(view -> dealShare());
        mLayout.setOnClickListener(view -> dealShare());
    }

    private void dealShare() {
        // A null or empty link turns every click on this row into a no-op.
        if (TextUtils.isEmpty(mShare2Con.mLink)) {
            return;
        }
        QrCodeUtils.createInstance(mContext).parseQrCode(mShare2Con.mLink);
    }

    @Override
    protected void onBubbleClick() {
        dealShare();
    }
}
