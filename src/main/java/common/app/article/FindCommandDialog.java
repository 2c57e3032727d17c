/*
 * Bottom dialog whose send button hands the trimmed input to a SendCom callback. show(type,
 * nickname, id) stores the mode and target id that the click handler reads, so it must be used
 * instead of plain show() to switch between comment and reply. The input is cleared after each
 * send, but the dialog stays open.
 */
package common.app.article;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import common.app.R;
import common.app.databinding.DialogFindCommandBinding;
import common.app.mall.util.ToastUtil;

/**
 * 底部输入框：写评论（type 0）或回复某人（type 1，提示"回复 昵称"）。
 */
public class FindCommandDialog extends Dialog {

    public interface SendCom {
        /** 发表评论 */
        void sendCom(String content);

        /** 回复 id 对应的评论 */
        void sendReply(String id, String content);
    }

    private final DialogFindCommandBinding mBinding;
    private SendCom mSendCom;
    private int mType;
    private String mId;

    public FindCommandDialog(Context context) {
        super(context, R.style.ButtomDialogStyle);
        // Inflated without a parent in the constructor so the click handler can be bound at once;
        // onCreate later makes its root the content view.
        mBinding = DialogFindCommandBinding.inflate(LayoutInflater.from(context));
        mBinding.btnSub.setOnClickListener(v -> {
            String content = mBinding.commandDetail.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast("请输入内容");
                return;
            }
            // With no callback set, the text is neither sent nor cleared.
            if (mSendCom == null) {
                return;
            }
            // Only type 1 sends a reply; any other value is treated as a plain comment.
            if (mType == 1) {
                mSendCom.sendReply(mId, content);
            } else {
                mSendCom.sendCom(content);
            }
            mBinding.commandDetail.setText("");
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mBinding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Full width at the bottom, and the soft keyboard is asked to open when the window
            // gets focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    public void SetSendCom(SendCom sendCom) {
        mSendCom = sendCom;
    }

    /**
     * @param type     0 评论，1 回复
     * @param nickname 回复对象的昵称
     * @param id       回复的评论 id
     */
    public void show(int type, String nickname, String id) {
        mType = type;
        mId = id;
        mBinding.commandDetail.setHint(type == 1 ? "回复 " + nickname : "写评论...");
        show();
        mBinding.commandDetail.requestFocus();
    }
}
