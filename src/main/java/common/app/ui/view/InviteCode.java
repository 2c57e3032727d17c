/*
 * A six-box code entry widget: it inflates a layout holding six EditTexts and links each box to
 * its neighbours. Typing one character into an empty box moves focus forward, and pressing delete
 * in an empty box moves focus back and clears the previous box. The six text watchers share the
 * mBeforetext field. Each watcher stores a box's text before an edit and reads it back after the
 * same edit. getAllText joins the trimmed contents of all six boxes in order.
 */
package common.app.ui.view;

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

import common.app.R;

/**
 * @Description 输入验证码控件
 */

public class InviteCode extends LinearLayout {

    private static final String TAG = "InviteCode";

    private EditText mTvCode1;
    private EditText mTvCode2;
    private EditText mTvCode3;
    private EditText mTvCode4;
    private EditText mTvCode5;
    private EditText mTvCode6;
    private Context mContext;
    /**
     * Shared by all six watchers and overwritten at the start of every edit, so it only reflects
     * the box currently being edited.
     */
    private String mBeforetext = null;

    public InviteCode(Context context) {
        this(context, null);
    }

    public InviteCode(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
        mContext = context;
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.invite_code, this);
        mTvCode1 = view.findViewById(R.id.tv_code1);
        mTvCode2 = view.findViewById(R.id.tv_code2);
        mTvCode3 = view.findViewById(R.id.tv_code3);
        mTvCode4 = view.findViewById(R.id.tv_code4);
        mTvCode5 = view.findViewById(R.id.tv_code5);
        mTvCode6 = view.findViewById(R.id.tv_code6);
        iniEvent();
    }

    private void iniEvent() {
        // The first box has no previous box and the last has no next one; getFocus ignores the
        // null, so typing into the last box keeps focus there.
        getCursor(null, mTvCode1, mTvCode2);
        getCursor(mTvCode1, mTvCode2, mTvCode3);
        getCursor(mTvCode2, mTvCode3, mTvCode4);
        getCursor(mTvCode3, mTvCode4, mTvCode5);
        getCursor(mTvCode4, mTvCode5, mTvCode6);
        getCursor(mTvCode5, mTvCode6, null);

        // Pairs run (previous, current), so the first box gets no key listener and delete there
        // keeps its default behaviour.
        deleteEmpty(mTvCode1, mTvCode2);
        deleteEmpty(mTvCode2, mTvCode3);
        deleteEmpty(mTvCode3, mTvCode4);
        deleteEmpty(mTvCode4, mTvCode5);
        deleteEmpty(mTvCode5, mTvCode6);
    }

    private void getCursor(final EditText beforeEdittext, final EditText currentEdittext, final EditText laterEdittext) {
        currentEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captured before the change so afterTextChanged can tell whether the box was
                // empty beforehand.
                mBeforetext = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i(TAG, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                String currentStr = currentEdittext.getText().toString().trim();
                // Focus advances only when an empty box now holds exactly one non-blank character:
                // empty to "7" advances, but "7" to "78" does not, because the earlier text was
                // not empty. A lone space is trimmed away and counts as empty.
                if (!TextUtils.isEmpty(currentStr) && TextUtils.isEmpty(mBeforetext) && currentStr.length() == 1) {
                    getFocus(laterEdittext);
                    if (currentEdittext == mTvCode6) {
                        getAllText();
                    }
                } else {
                    // A box that became empty or blank keeps focus, so deleting inside it does not
                    // jump elsewhere.
                    if (TextUtils.isEmpty(currentStr)) {
                        getFocus(currentEdittext);
                    }
                }

            }
        });
    }

    public void deleteEmpty(final EditText beforeEdittext, final EditText currentEdittext) {

        currentEdittext.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                EditText et = (EditText) v;
                // Only ACTION_DOWN is handled, so one key press acts once rather than again on key
                // up.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // The delete key is consumed only when this box is already empty. The previous
                    // box is cleared, and its own watcher then sees empty text and keeps focus on
                    // it.
                    if (TextUtils.isEmpty(et.getText().toString().trim())) {
                        if (beforeEdittext != null) {
                            beforeEdittext.requestFocus();
                            beforeEdittext.setText("");
                        }
                        return true;
                    }
                }
                // Returning false lets the EditText delete its own character normally.
                return false;
            }
        });
    }

    private void getFocus(EditText editText) {
        if (editText != null) {
            editText.requestFocus();
        }
    }

    /**
     * Empty boxes add nothing, so the result is shorter than six characters until every box is
     * filled: "1", "2", "", "4", "5", "6" gives "12456".
     */
    public String getAllText() {
        String code1 = mTvCode1.getText().toString().trim();
        String code2 = mTvCode2.getText().toString().trim();
        String code3 = mTvCode3.getText().toString().trim();
        String code4 = mTvCode4.getText().toString().trim();
        String code5 = mTvCode5.getText().toString().trim();
        String code6 = mTvCode6.getText().toString().trim();

        return code1 + code2 + code3 + code4 + code5 + code6;
    }
}
