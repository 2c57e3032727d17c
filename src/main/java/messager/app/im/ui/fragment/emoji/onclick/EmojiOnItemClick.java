/*
 * Builds click listeners for emoji grids. For the animated type the tapped name is sent at once
 * through EmojiListen. For other types the name is inserted at the cursor of the attached
 * EditText, and the grid's last cell works as backspace. attachToEditText and setEmojiListen must
 * be called on the shared instance before taps arrive; otherwise taps do nothing.
 */
package messager.app.im.ui.fragment.emoji.onclick;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.EditText;

import messager.app.im.utils.EmotionUtils;
import messager.app.im.utils.SpanString;

/**
 * 表情格子的点击：经典表情（EMOTION_CLASSIC_TYPE）插入到绑定的输入框光标处，最后一格为删除；
 * 动态表情（EMOTION_CLASSIC_DM_TYPE）点一下就通过 EmojiListen 直接发出。
 */
public class EmojiOnItemClick {

    public interface EmojiListen {
        void send(String content);
    }

    private static EmojiOnItemClick sInstance;
    private final Context mContext;
    private EditText mEditText;
    private EmojiListen mEmojiListen;

    private EmojiOnItemClick(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 一个输入栏对应一个实例：Context 不同（新的聊天界面）时重新创建
     */
    public static synchronized EmojiOnItemClick getInstance(Context context) {
        // The instance, with its EditText and listener, is replaced only when the application
        // context differs.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new EmojiOnItemClick(context);
        }
        return sInstance;
    }

    public void attachToEditText(EditText editText) {
        mEditText = editText;
    }

    public void setEmojiListen(EmojiListen listen) {
        mEmojiListen = listen;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener(final int emotionMapType) {
        return (parent, view, position, id) -> {
            if (emotionMapType == EmotionUtils.EMOTION_CLASSIC_DM_TYPE) {
                String name = (String) parent.getAdapter().getItem(position);
                if (mEmojiListen != null && name != null) {
                    mEmojiListen.send(name);
                }
                return;
            }
            if (mEditText == null) {
                return;
            }
            // The last cell sends a DEL key down and up to the EditText, so deletion behaves like
            // the keyboard's backspace.
            if (position == parent.getAdapter().getCount() - 1) {
                // 删除键
                mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                return;
            }
            String name = (String) parent.getAdapter().getItem(position);
            // getSelectionStart returns -1 when there is no selection, so the insert point is
            // clamped to 0.
            int cursor = Math.max(0, mEditText.getSelectionStart());
            Editable text = mEditText.getText();
            StringBuilder sb = new StringBuilder(text.toString());
            sb.insert(cursor, name);
            // Rebuilds the whole text through SpanString at the current text size, then places the
            // cursor after the insert; for example, cursor 3 and a 4-character name give position
            // 7.
            mEditText.setText(SpanString.getEmotionContent(emotionMapType, mContext, mEditText.getTextSize(), sb.toString()));
            mEditText.setSelection(cursor + name.length());
        };
    }
}
