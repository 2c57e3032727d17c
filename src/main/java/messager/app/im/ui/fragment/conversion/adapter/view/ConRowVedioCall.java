/*
 * Renders a video call record row: the received or sent layout is inflated according to direction,
 * and the body text goes into the content view. Clicking the bubble does nothing in this row.
 */
package messager.app.im.ui.fragment.conversion.adapter.view;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import messager.app.R;
import messager.app.im.ui.fragment.conversion.ConversionUtils;
import messager.app.im.ui.fragment.conversion.adapter.ConversionAdapter;
import messager.app.im.ui.view.bubble.BubbleLayout;

import org.tigase.messenger.chat.MessageBody;
import org.tigase.messenger.chat.XsyMessage;

public class ConRowVedioCall extends BaseConRow {

    private TextView mContent;

    public ConRowVedioCall(Fragment fragment, XsyMessage message, int position, ConversionAdapter
            adapter) {
        super(fragment, message, position, adapter);
    }

    @Override
    protected void onInflateView() {

        mInflater.inflate(ConversionUtils.isReceive(mEMMessage)
                ? R.layout.row_received_video_call
                : R.layout.row_sent_video_call, this);

    }

    @Override
    protected void onFindViewById() {

        // mBubble is inherited rather than declared here; assigning it points the shared field at
        // this layout's bubble.
        mBubble = (BubbleLayout) findViewById(R.id.vedio_call_bubble);
        mContent = (TextView) findViewById(R.id.tv_chatcontent);

    }

    @Override
    protected void onUpdateView() {
        mAdapter.refershMessage();
    }

    @Override
    protected void onSetUpView() {
        MessageBody body = mEMMessage.getBody();
        // The text is set as-is, with none of the emotion span processing the text and red-packet
        // rows apply.
        mContent.setText(body.getMessage());

    }

    private void showDeny() {
        mFragment.showMsg(R.string.permission_deny);
    }

    @Override
    protected void onBubbleClick() {
    }
}
