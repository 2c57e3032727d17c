/*
 * Inflates the error row layout and binds its text view and bubble. No message content is written
 * into them, so the text on screen is whatever the layout itself defines.
 */
package messager.app.im.ui.fragment.conversion.adapter.view;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import messager.app.R;
import messager.app.im.ui.fragment.conversion.adapter.ConversionAdapter;
import messager.app.im.ui.view.bubble.BubbleLayout;

import org.tigase.messenger.chat.XsyMessage;

/**
 * 错误消息展示类
 */

public class ConRowError extends BaseConRow {

    private TextView mContent;

    public ConRowError(Fragment fragment, XsyMessage message, int position, ConversionAdapter mAdapter) {
        super(fragment, message, position, mAdapter);
    }

    @Override
    protected void onInflateView() {
        mInflater.inflate(R.layout.row_error, this);
    }

    @Override
    protected void onFindViewById() {
        mContent = (TextView) findViewById(R.id.con_chat_content);
        // mBubble is the inherited field, filled here from this layout's bubble view.
        mBubble = (BubbleLayout) findViewById(R.id.text_bubble);
    }

    /**
     * Nothing from the message is bound, so the content view keeps the layout's own text.
     */
    @Override
    protected void onSetUpView() {

    }

    @Override
    protected void onUpdateView() {
    }

    @Override
    protected void onBubbleClick() {

    }

}
