/*
 * EditText whose setText converts plain text through EmojiHandler.getEmojisFromText before the
 * text is stored.
 */
package com.app.my.view;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import com.app.utils.EmojiHandler;

/**
 * 可输入表情的输入框；放进来的 [e]码位[/e] 文字还原成表情，取出时用 EmojiHandler.getEmojisText 转回
 */
public class EmojiEditText extends EditText {

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Spanned input passes through unchanged, so emoji already converted and any other styling
        // are kept, and null goes straight to the superclass. Typing edits the text without
        // calling setText, so only text set in code is converted.
        if (text != null && !(text instanceof Spanned)) {
            text = EmojiHandler.getEmojisFromText(text);
        }
        super.setText(text, type);
    }
}
