/*
 * Renders a red-packet message row, inflating the received or sent layout according to direction
 * and showing the body text with emotion spans in the greeting view. Tapping the packet layout
 * reads the CUSTOM_MSG_ID attribute and, when it is not empty, asks the adapter's presenter to
 * fetch that packet for this message. The bubble click does nothing.
 */
package messager.app.im.ui.fragment.conversion.adapter.view;

import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import messager.app.R;
import messager.app.im.ui.fragment.conversion.ConversionUtils;
import messager.app.im.ui.fragment.conversion.adapter.ConversionAdapter;
import messager.app.im.utils.SpanString;

import org.tigase.messenger.chat.MessageBody;
import org.tigase.messenger.chat.XsyMessage;

public class ConRowReadPacket extends BaseConRow {


    private TextView mGreeting;

    private RelativeLayout mLayout;


    public ConRowReadPacket(Fragment fragment, XsyMessage message, int position, ConversionAdapter
            adapter) {
        super(fragment, message, position, adapter);
    }

    @Override
    protected void onInflateView() {

        // Direction is checked once, at inflate time, so the layout matches the message this row
        // was built for.
        mInflater.inflate(ConversionUtils.isReceive(mEMMessage)
                ? R.layout.row_received_red_packet
                : R.layout.row_sent_red_packet, this);

    }

    @Override
    protected void onFindViewById() {
        mGreeting = (TextView) findViewById(R.id.red_packet_greeting);
        mLayout = (RelativeLayout) findViewById(R.id.red_packet_parent);

    }

    @Override
    protected void onUpdateView() {
        mAdapter.refershMessage();
    }

    @Override
    protected void onSetUpView() {
        MessageBody body = mEMMessage.getBody();
        // The greeting view's current text size is passed along with the body, so the spans are
        // built for this view.
        mGreeting.setText(SpanString.getEmotionContent(
                1,
                mContext.getApplicationContext(),
                mGreeting.getTextSize(),
                body.getMessage()));
        mLayout.setOnClickListener(view -> {
            // With the empty default, a message without this attribute goes to the early return
            // below and the tap has no effect.
            String id = mEMMessage.getStringAttribute("CUSTOM_MSG_ID", "");
            if (TextUtils.isEmpty(id)) {
                return;
            }
            mAdapter.getPresenter().getRedPacket(mEMMessage, id);
        });
    }

    @Override
    protected void onBubbleClick() {
    }
}
