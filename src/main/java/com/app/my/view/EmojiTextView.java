/*
 * TextView counterpart of EmojiEditText: plain text given to setText is run through
 * EmojiHandler.getEmojisFromText before display.
 */
package com.app.my.view;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.utils.EmojiHandler;

/**
 * 显示带表情的文字：发布时写成 [e]码位[/e] 的表情（EmojiHandler）在这里还原
 */
public class EmojiTextView extends TextView {

    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // 带样式的文字（链接等）原样显示
        if (text != null && !(text instanceof Spanned)) {
            // Text from XML attributes also arrives here, because TextView's constructor sets its
            // initial text through this overload. Plain XML text is therefore converted too.
            text = EmojiHandler.getEmojisFromText(text);
        }
        super.setText(text, type);
    }
}
