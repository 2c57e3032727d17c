/*
 * Guards a skill-name EditText: text containing emoji or longer than MAX_NUM characters is cut
 * back at the point where the edit began, with a toast explaining why. The add button is enabled
 * only while the field holds at least one character.
 */
package com.app.my.skill.common;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.app.R;
import com.app.utils.EmojiUtil;

public class SkillTextWatcher implements TextWatcher {
    private final int MAX_NUM = 6;
    private Context mContext;
    private Toast mToast;
    private EditText mEditText;
    private Button mAddBtn;

    public SkillTextWatcher(Context context, EditText editText, Button addBtn){
        mEditText = editText;
        mAddBtn = addBtn;
        mContext = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (EmojiUtil.containsEmoji(s.toString())) {
            showResult(mContext.getString(R.string.add_skill_error));
            // Everything from start onward is dropped, not only the new characters; setText runs
            // this watcher again with the shortened text.
            mEditText.setText(s.subSequence(0,start));
            mEditText.setSelection(start);//设置光标位置
            return;
        }

        // With MAX_NUM 6, typing a 7th character at the end gives length 7 and start 6, so the
        // text is cut back to its first 6 characters.
        if (s.length()>MAX_NUM) {
            mEditText.setText(s.subSequence(0,start));
            mEditText.setSelection(start);//设置光标位置
            showResult(String.format(mContext.getString(R.string.add_skill_num_error)
                    ,String.valueOf(MAX_NUM)));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() > 0) {
            mAddBtn.setEnabled(true);
        } else {
            mAddBtn.setEnabled(false);
        }
    }

    /**
     * A single Toast is reused so repeated errors replace its text instead of queuing separate
     * toasts.
     */
    private void showResult(String message) {
        if (null == mToast)
            mToast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        else
            mToast.setText(message);

        mToast.show();
    }
}
