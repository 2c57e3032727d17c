/*
 * Renders a text message row, which shows either an emoji image or emotion-spanned text inside a
 * bubble whose color depends on direction. A message that is both received and of the Yhjf kind
 * shows a placeholder until it has a first-read time. Tapping it calls the adapter's lookYhjfMsg
 * and reveals the content, and the countdown view mYhjfTimeDown then follows the adapter's
 * remaining time. showContent also matches the multi-select checkbox to the adapter's select-all
 * state. Long presses on the text or on the emoji open ContextMenu for a result with request code
 * 3.
 */
package messager.app.im.ui.fragment.conversion.adapter.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import common.app.utils.GlideUtil;

import messager.app.R;
import messager.app.im.ui.dialog.conmenu.ContextMenu;
import messager.app.im.ui.fragment.conversion.ConversionUtils;
import messager.app.im.ui.fragment.conversion.adapter.ConversionAdapter;
import messager.app.im.ui.view.bubble.BubbleLayout;
import messager.app.im.utils.EmotionUtils;
import messager.app.im.utils.SpanString;

import org.tigase.messenger.chat.MessageBody;
import org.tigase.messenger.chat.XsyMessage;

public class ConRowText extends BaseConRow {

    private TextView mContent;


    public ConRowText(Fragment fragment, XsyMessage message, int position, ConversionAdapter
            adapter) {
        super(fragment, message, position, adapter);
    }


    /**
     * Shown instead of the text view when the body resolves to an emoji image resource.
     */
    private ImageView emojiImg;

    @Override
    protected void onInflateView() {
        mInflater.inflate(ConversionUtils.isReceive(mEMMessage)
                ? R.layout.row_received_message
                : R.layout.row_sent_message, this);

    }

    @Override
    protected void onFindViewById() {
        mContent = (TextView) findViewById(R.id.con_chat_content);
        emojiImg = (ImageView) findViewById(R.id.emoji_img);
        mBubble = (BubbleLayout) findViewById(R.id.text_bubble);
    }

    @Override
    protected void onUpdateView() {
        mAdapter.refershMessage();
    }

    @Override
    protected void onSetUpView() {
        // A received Yhjf message counts as unread while its first-read time is 0.
        if (ConversionUtils.isReceive(mEMMessage)
                && ConversionUtils.isYhjfMsg(mEMMessage)) {
            long time = ConversionUtils.getYhjfFirsReadTime(mEMMessage);
            // Unread, so the real body is never put on screen: the view shows a fixed placeholder
            // string and the countdown is hidden.
            if (time == 0) {
                mContent.setText(mContent.getResources().getString(R.string.xpy_yhji_look));
                if (mYhjfTimeDown != null) {
                    mYhjfTimeDown.setVisibility(View.GONE);
                }
            } else {
                // Already read, so the content is shown and the countdown is refreshed from the
                // adapter. For example, a remaining time of 12 shows "12", and 0 or less hides the
                // countdown.
                mAdapter.lookYhjfMsg(mEMMessage, mYhjfTimeDown);
                showContent();
                if (mYhjfTimeDown != null) {
                    long remainTime = mAdapter.getYhjfRemainTime(mEMMessage);
                    if (remainTime > 0) {
                        mYhjfTimeDown.setVisibility(View.VISIBLE);
                        mYhjfTimeDown.setText("" + remainTime);
                    } else {
                        mYhjfTimeDown.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            showContent();
        }
        // A tap reveals only an unread Yhjf message; on any other message, or one already read, it
        // does nothing.
        mContent.setOnClickListener(view -> {
            if (ConversionUtils.isReceive(mEMMessage)
                    && ConversionUtils.isYhjfMsg(mEMMessage)) {
                long time = ConversionUtils.getYhjfFirsReadTime(mEMMessage);
                if (time == 0) {
                    mAdapter.lookYhjfMsg(mEMMessage, mYhjfTimeDown);
                    showContent();
                }
            }
        });
        mContent.setOnLongClickListener(view -> {
            // startActivityForResult sends the menu's result back to mFragment under request code
            // 3. The bundle carries the row position, the TXT type ordinal and the direction.
            mFragment.startActivityForResult(new Intent(mActivity, ContextMenu.class)
                    .putExtras(
                            ContextMenu.getBundle(mPosition,
                                    XsyMessage.Type.TXT.ordinal(),
                                    ConversionUtils.isReceive(mEMMessage)))

                    , 3);
            return true;
        });
        emojiImg.setOnLongClickListener(view -> {
            // Opens the same menu as the text long press; the only difference is the extra true
            // argument to getBundle.
            mFragment.startActivityForResult(new Intent(mActivity, ContextMenu.class)
                    .putExtras(
                            ContextMenu.getBundle(mPosition,
                                    XsyMessage.Type.TXT.ordinal(),
                                    ConversionUtils.isReceive(mEMMessage), true))

                    , 3);
            return true;
        });
    }

    private void showContent() {
        MessageBody body = mEMMessage.getBody();
        // A non-null, positive result is used as an image resource id; anything else falls back to
        // the text path.
        Integer img = EmotionUtils.getImgByName(3, body.getMessage());
        if (emojiImg == null || mContent == null || mBubble == null) {
            return;
        }
        if (img != null && img > 0) {
            GlideUtil.showImg(mContext, img, emojiImg);
            emojiImg.setVisibility(VISIBLE);
            mContent.setVisibility(View.GONE);
            // The bubble is made transparent so the emoji image shows without a colored
            // background.
            mBubble.setBgColor(android.R.color.transparent);

        } else {
            emojiImg.setVisibility(View.GONE);
            mContent.setVisibility(View.VISIBLE);
            // Bubble color is chosen by direction, which resets the transparent color an emoji row
            // may have set on this bubble.
            if (ConversionUtils.isReceive(mEMMessage)) {
                mBubble.setBgColor(R.color.left_bubble);
            } else {
                mBubble.setBgColor(R.color.right_bubble);
            }
            mContent.setText(SpanString.getEmotionContent(
                    1,
                    mContext.getApplicationContext(),
                    mContent.getTextSize(),
                    body.getMessage()));
        }
        if (mAdapter.isShowMoreSelect()) {
            cbChoose.setVisibility(VISIBLE);
            cbChoose.setClickable(true);
            // Any non-zero value overwrites the message's own flag: 1 selects it and any other
            // non-zero value clears it.
            int isSelAll = mAdapter.isAllSelect();
            // 0 keeps the message's own selection state
            if (isSelAll != 0) {
                mEMMessage.setMoreSelected(isSelAll == 1);
            }
        } else {
            cbChoose.setClickable(true);
            cbChoose.setVisibility(View.GONE);
        }
        // Runs in both branches, so the checkbox always shows the message's flag, including after
        // an overwrite above.
        cbChoose.setChecked(mEMMessage.isMoreSelected());
    }

    @Override
    protected void onBubbleClick() {
    }

}
