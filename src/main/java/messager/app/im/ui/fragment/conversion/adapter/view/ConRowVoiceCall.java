/*
 * Shows a voice-call record as a chat row. The sent or received layout is chosen from the message
 * direction, and the body's message text is shown in the bubble. onUpdateView and onBubbleClick
 * are empty, so the row never redraws on its own and ignores taps.
 */
package messager.app.im.ui.fragment.conversion.adapter.view;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import messager.app.R;
import messager.app.im.ui.fragment.conversion.adapter.ConversionAdapter;
import messager.app.im.ui.view.bubble.BubbleLayout;

import org.tigase.messenger.chat.MessageBody;
import org.tigase.messenger.chat.XsyMessage;

public class ConRowVoiceCall extends BaseConRow {

    private TextView mContent;

    public ConRowVoiceCall(Fragment fragment, XsyMessage message, int position,
                           ConversionAdapter adapter) {
        super(fragment, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Direction is read straight from direct(): RECEIVE selects the received layout, and every
        // other value selects the sent layout.
        mInflater.inflate(
                mEMMessage.direct() == XsyMessage.Direct.RECEIVE ? R.layout.row_received_voice_call
                        : R.layout.row_sent_voice_call, this);
    }

    @Override
    protected void onFindViewById() {
        mContent = (TextView) findViewById(R.id.tv_chatcontent);
        mBubble = (BubbleLayout) findViewById(R.id.voice_call_bubble);
    }

    @Override
    protected void onUpdateView() {
    }

    @Override
    protected void onSetUpView() {
        // Only the body's message text is shown; no call length or status is computed here.
        MessageBody txtBody = mEMMessage.getBody();
        mContent.setText(txtBody.getMessage());
    }
    private void showDeny() {
        mFragment.showMsg(R.string.permission_deny);
    }
    @Override
    protected void onBubbleClick() {
    }
}
