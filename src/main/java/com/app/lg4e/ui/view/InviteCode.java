/*
 * A six-box entry widget for a one-character-per-box code, inflated from the invite_code layout.
 * Each box gets a text watcher that moves focus forward when an empty box receives one character,
 * and boxes two to six also get a key listener that steps back on delete. For example, typing "5"
 * into an empty second box moves focus to the third box. getAllText joins the trimmed contents of
 * all six boxes in order.
 */
package com.app.lg4e.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.app.R;

public class InviteCode extends LinearLayout {
    private final static String TAG = "InviteCode";

    private Context mContext;
    private EditText mTvCode1, mTvCode2, mTvCode3, mTvCode4, mTvCode5, mTvCode6;
    /**
     * Text of the box being edited, taken just before the change. All six watchers share this
     * field, and it is read back in the same box's afterTextChanged.
     */
    private String mBeforetext = null;


    public InviteCode(Context context) {
        this(context, null);
    }

    public InviteCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        mContext = context;
    }



    private void initView(Context context) {
        View view = View.inflate(context, R.layout.invite_code, this);
        mTvCode1 = (EditText) view.findViewById(R.id.tv_code1);
        mTvCode2 = (EditText) view.findViewById(R.id.tv_code2);
        mTvCode3 = (EditText) view.findViewById(R.id.tv_code3);
        mTvCode4 = (EditText) view.findViewById(R.id.tv_code4);
        mTvCode5 = (EditText) view.findViewById(R.id.tv_code5);
        mTvCode6 = (EditText) view.findViewById(R.id.tv_code6);
        iniEvent();

    }

    /**
     * Each box is linked to its neighbours. The first box has no predecessor and the sixth has no
     * successor, so focus stops at the ends.
     */
    private void iniEvent() {
        getCursor(null, mTvCode1, mTvCode2);
        getCursor(mTvCode1, mTvCode2, mTvCode3);
        getCursor(mTvCode2, mTvCode3, mTvCode4);
        getCursor(mTvCode3, mTvCode4, mTvCode5);
        getCursor(mTvCode4, mTvCode5, mTvCode6);
        getCursor(mTvCode5, mTvCode6, null);

        deleteEmpty(mTvCode1, mTvCode2);
        deleteEmpty(mTvCode2, mTvCode3);
        deleteEmpty(mTvCode3, mTvCode4);
        deleteEmpty(mTvCode4, mTvCode5);
        deleteEmpty(mTvCode5, mTvCode6);

    }

    private void getCursor(final EditText beforeText, final EditText text, final EditText afterText) {
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mBeforetext = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i(TAG, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = text.getText().toString().trim();
                // Focus advances only when the box was empty and now holds exactly one character.
                // If the box held "5" and "6" is typed, making "56", mBeforetext is "5", neither
                // branch runs, and focus stays put.
                if (!TextUtils.isEmpty(string) && TextUtils.isEmpty(mBeforetext) && (string.length() == 1)) {
                    getFocus(afterText);
                    if (text == mTvCode6) {
                        getAllText();
                    }
                } else if (TextUtils.isEmpty(string)) {
                    // A cleared box keeps focus, including a box that deleteEmpty has just
                    // emptied.
                    getFocus(text);
                }
            }
        });
    }

    public void deleteEmpty(final EditText beforeText, EditText text) {
        text.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                EditText et = (EditText) v;
                // Only the key-down of delete on an already empty box is handled; the key-up and
                // every other key pass through.
                if ((keyCode == KeyEvent.KEYCODE_DEL) && (event.getAction() == KeyEvent.ACTION_DOWN)
                        && TextUtils.isEmpty(et.getText().toString().trim())) {
                    if (beforeText != null) {
                        // With the fourth box empty, delete moves focus to the third box and
                        // clears it. The third box's watcher then sees empty text and keeps focus
                        // there.
                        beforeText.requestFocus();
                        beforeText.setText("");
                    }
                    // Consuming the event stops the empty box from handling the delete itself.
                    return true;
                }
                return false;
            }
        });
    }

    private void getFocus(EditText editText) {
        if (editText != null) editText.requestFocus();
    }


    public String getAllText() {
        return mTvCode1.getText().toString().trim() + mTvCode2.getText().toString().trim() +
                mTvCode3.getText().toString().trim() + mTvCode4.getText().toString().trim() +
                mTvCode5.getText().toString().trim() + mTvCode6.getText().toString().trim();
    }
}
