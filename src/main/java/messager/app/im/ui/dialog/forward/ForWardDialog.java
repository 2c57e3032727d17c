/*
 * A confirmation dialog for forwarding content to a single chat target, built from a ForwardData
 * passed as a parcelable argument. getArgument unpacks that data and derives the chat type.
 * initViews creates the presenter and previews the content according to its forward type. The OK
 * handler sends the content through the presenter, sends any typed note as a separate text, and
 * closes both the dialog and the host activity. The type codes shared by initViews and forwardData
 * are 1 for image, 2 for text, 3 for a list of existing messages and 4 for a share card.
 */
package messager.app.im.ui.dialog.forward;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import common.app.RxBus;
import common.app.base.base.BaseDialogFragment;
import common.app.base.view.RoundImageView;
import common.app.im.event.Notice;
import common.app.mall.util.ToastUtil;
import common.app.my.Photo;
import common.app.utils.GlideUtil;
import common.app.utils.LogUtil;

import messager.app.R;
import messager.app.im.pojo.ForwardData;
import messager.app.im.utils.CommonUtil;
import messager.app.im.utils.SpanString;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.chat.XsyMessage;
import org.tigase.messenger.utils.XsyChatUtils;

/**
 * 消息转发
 */

public class ForWardDialog extends BaseDialogFragment<ForWardDContract.Presenter> implements ForWardDContract.View{

    private static final String PARAM_DATA = "PARAM_DATA";

    private static final String TAG = "ForWardDialog";

    private TextView mTitle;
    public ForwardData mForwardData;
    private TextView mCancel;
    private TextView mOk;
    private TextView mMessage;
    private RoundImageView mLogo;
    private ImageView mImageView;
    private View mView;
    private EditText mEdit;
    private String mTips;
    private boolean isEditextShow;

    private int mChatType;//聊天类型  0--单聊  1--群聊 （不同于xmppaction）

    public static ForWardDialog newInstance(ForwardData data) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_DATA, data);
        ForWardDialog fragment = new ForWardDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.fragment_for_ward_dialog, container, false);
        return mView;
    }

    @Override
    public void getArgument() {
        Object argument = getArguments().get(PARAM_DATA);
        if (argument instanceof ForwardData) {
            mForwardData = (ForwardData) argument;
        }
        // mChatType becomes 1 for a group target and 0 otherwise, and forwardData maps these
        // values to GroupChat and Chat.
        if (mForwardData.isGroup()) {
            mChatType = 1;
        } else {
            mChatType = 0;
        }
    }

    /**
     * Replaces the text preview with the image, and tapping the image opens the url through
     * Photo.getIntent. Appending "" turns a null url into the string "null" instead of passing
     * null.
     */
    private void showImage(String url) {
        mImageView.setVisibility(View.VISIBLE);
        mMessage.setVisibility(View.GONE);
        GlideUtil.showAllImg(getContext(), url + "", mImageView);
        mImageView.setOnClickListener(view -> {
            startActivity(Photo.getIntent(getContext(), url));
        });
    }

    private void showText(String url) {
        mImageView.setVisibility(View.GONE);
        mMessage.setVisibility(View.VISIBLE);

        mMessage.setText(url + "");
    }

    private void showSpannableString(SpannableString url) {
        mImageView.setVisibility(View.GONE);
        mMessage.setVisibility(View.VISIBLE);

        mMessage.setText(url + "");
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    protected void initViews() {
        // The presenter registers itself on this view through setPresenter; the click handlers
        // later call it as mPresenter.
        new ForWardDPresenter(this);

        mTitle = (TextView)mView.findViewById(R.id.forward_title);
        mLogo = (RoundImageView) mView.findViewById(R.id.logo);
        mCancel = (TextView) mView.findViewById(R.id.forward_cancel);
        mOk = (TextView) mView.findViewById(R.id.forward_ok);
        mMessage = (TextView) mView.findViewById(R.id.forward_message);
        mImageView = (ImageView) mView.findViewById(R.id.forward_image);
        mEdit = (EditText) mView.findViewById(R.id.forward_tips);

        getString(R.string.format_forward_name);
        mTitle.setText("" + mForwardData.getName());
        GlideUtil.showLogoImg(getContext(), mForwardData.getLogo(), mLogo);
        switch (mForwardData.getType()) {
            case 2:
                showText(mForwardData.getmForwardBean().getContent());
                break;
            case 1:
                showImage(mForwardData.getmForwardBean().getContent());
                break;
            case 3:
                // For several messages only a count is shown. A single message is previewed
                // according to its type, and any type not matched below leaves the layout's
                // default visibility unchanged.
                if (mForwardData.getMessageList().size() > 1) {
                    showText("\u8f6c\u53d1" + mForwardData.getMessageList().size() + "\u6761\u6d88\u606f");
                } else {
                    XsyMessage xsyMessage = mForwardData.getMessageList().get(0);
                    // Comparing ordinals here behaves the same as comparing the enum constants
                    // directly.
                    if (xsyMessage.getType().ordinal() == XsyMessage.Type.IMAGE.ordinal()) {
                        showImage(CommonUtil.getImgUrl(xsyMessage));
                    } else if (xsyMessage.getType().ordinal() == XsyMessage.Type.VIDEO.ordinal()) {
                        // A video is previewed as its thumbnail image.
                        showImage(xsyMessage.getBody().getThumbnailUrl());
                    } else if (xsyMessage.getType().ordinal() == XsyMessage.Type.TXT.ordinal()) {
                        SpannableString emotionContent = SpanString.getEmotionContent(1,
                                getContext().getApplicationContext(), mMessage.getTextSize(), xsyMessage.getBody().getMessage());
                        showSpannableString(emotionContent);
                    } else if (xsyMessage.getType().ordinal() == XsyMessage.Type.FILE.ordinal()) {
                        showText(xsyMessage.getBody().getFileName());
                    } else if (xsyMessage.getType().ordinal() == XsyMessage.Type.LOCATION.ordinal()) {
                        showText(xsyMessage.getBody().getAddress());
                    }
                }
                break;
            case 4:
                showText(mForwardData.getmShare2Con().mTitle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initEvents() {
        // The whole send flow runs inside the checkSend callback, and only when that callback
        // reports true.
        mOk.setOnClickListener((view) ->
                checkSend(isFriend -> {
                    if (!isFriend) {
                        showMsg(R.string.not_friends_not_talk);
                        return;
                    }
                    mTips = mEdit.getText().toString().trim();
                    // The forwarded content is sent first, then the trimmed note, if there is one,
                    // goes to the same chat as a separate text.
                    forwardData();
                    if (!TextUtils.isEmpty(mTips)) {
                        mPresenter.sendText(mChatType, mForwardData.getChatId(), mTips);
                    }
                    dismiss();
                    mForwardData = null;
                    // Notice(8) is posted on the RxBus for other subscribers, and then the host
                    // activity is finished, so the forward screen closes together with the dialog.
                    RxBus.getInstance().post(new Notice(8));
                    ToastUtil.showToast(R.string.forward_success);
                    mActivity.finish();
                }));

        mCancel.setOnClickListener((view) -> dismiss());
    }

    private void forwardData() {
        switch (mForwardData.getType()) {
            case 4:
                mPresenter.sendShare(mChatType, mForwardData.getChatId(), mForwardData.getmShare2Con());
                break;
            case 3:
                // Each message in the list is changed in place before it is resent. Its ids,
                // conversation and thread are blanked, its direction is set to SEND, and its
                // sender and recipient become the current user and the target uid, so it goes out
                // as an outgoing message to the new chat.
                for (int i = 0; i < mForwardData.getMessageList().size(); i++) {
                    XsyMessage xsyMessage = mForwardData.getMessageList().get(i);
                    xsyMessage.setMsgId("");
                    xsyMessage.setStanza_id("");
                    xsyMessage.setConversationId("");
                    xsyMessage.setThread_id("");
                    xsyMessage.setDirect(XsyMessage.Direct.SEND);
                    xsyMessage.setFrom(XsyIMClient.getInstance().getCurrentUser());
                    xsyMessage.setTo(XsyChatUtils.getUid(mForwardData.getChatId()));
                    // An mChatType of 0 maps to Chat, and any other value maps to GroupChat.
                    if (mChatType == 0) {
                        xsyMessage.setChatType(XsyMessage.ChatType.Chat);
                    } else {
                        xsyMessage.setChatType(XsyMessage.ChatType.GroupChat);
                    }
                    LogUtil.d("zzz","\u6267\u884c\u6d88\u606f\u8f6c\u53d1");
                    mPresenter.sendMessage(xsyMessage);
                }

                break;
            case 1:
                mPresenter.sendImage(mChatType, mForwardData.getChatId(), mForwardData.getmForwardBean().getContent());
                break;
            case 2:
                mPresenter.sendText(mChatType, mForwardData.getChatId(), mForwardData.getmForwardBean().getContent());
                break;
            default:
                break;
        }
    }


    /**
     * Calls back with true whenever a callback is given, and ignores a null callback.
     */
    private void checkSend(CheckSendCallBack back) {
        if (back != null) {
            back.onCheck(true);
        }
    }

    public interface CheckSendCallBack {
        void onCheck(boolean check);
    }
}
