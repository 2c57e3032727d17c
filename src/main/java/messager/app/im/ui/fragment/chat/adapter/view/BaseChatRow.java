/*
 * Base row for the conversation list. Subclasses inflate their own layout and fill the shared view
 * fields; setUpView then binds one conversation into them. The name, avatar and member count come
 * from the adapter's cache first, and the presenter is then handed the views and that cache via
 * loadName. The last message is reduced to a short text by digest, and the unread count is capped
 * for the badge.
 */
package messager.app.im.ui.fragment.chat.adapter.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.app.base.base.BaseFragment;
import common.app.im.ui.view.RoundNumber;
import common.app.im.utils.ShowImageUtils;
import common.app.utils.TimeUtil;

import java.util.Date;

import messager.app.R;
import messager.app.im.pojo.NameIco;
import messager.app.im.ui.fragment.chat.adapter.EMChatAdapter;
import messager.app.im.ui.fragment.chat.pojo.ConversionEntity;
import messager.app.im.ui.fragment.conversion.ConversionUtils;
import messager.app.im.utils.SpanString;

import org.tigase.messenger.chat.XsyImConversation;
import org.tigase.messenger.chat.XsyMessage;

/**
 * 会话列表的一行：头像、名称（缓存或经 presenter 加载）、最后一条消息摘要、时间和未读数。
 */
public abstract class BaseChatRow extends LinearLayout {

    /**
     * mFragment, mAdapter, mContext and mInflater are fixed for the row's life; mEntity and
     * mPosition change on every setUpView, so rows can be reused.
     */
    protected final BaseFragment mFragment;
    protected final EMChatAdapter mAdapter;
    protected final Context mContext;
    protected final LayoutInflater mInflater;
    protected ConversionEntity mEntity;
    protected int mPosition;

    protected ImageView mIco;
    protected TextView mName;
    protected TextView mContent;
    protected RoundNumber mCount;
    protected TextView mTime;

    public BaseChatRow(BaseFragment fragment, ConversionEntity entity, int position, EMChatAdapter adapter) {
        super(fragment.getContext());
        mFragment = fragment;
        mAdapter = adapter;
        mContext = fragment.getContext();
        mInflater = LayoutInflater.from(mContext);
        mEntity = entity;
        mPosition = position;
        // Called from the constructor, before subclass field initializers run; subclasses must not
        // rely on their own initialized fields here.
        onInflateView();
    }

    /**
     * 填充布局并找到 mIco、mName、mContent、mCount、mTime
     */
    protected abstract void onInflateView();

    /**
     * 群行的成员数，单聊为 null
     */
    protected abstract TextView getMemberCountView();

    public void setUpView(ConversionEntity entity, int position) {
        mEntity = entity;
        mPosition = position;
        XsyImConversation conversation = entity.mConversation;
        String id = conversation.singleConversationId();

        // The cache is keyed by the conversation id. A hit overwrites the entity's name and
        // avatar, and its member count only for groups.
        NameIco cached = mAdapter.getNameIco().get(id);
        if (cached != null) {
            entity.mName = cached.name;
            entity.mIco = cached.ico;
            if (conversation.isGroup()) {
                entity.mCount = cached.memberCount;
            }
        }
        if (TextUtils.isEmpty(entity.mName)) {
            // With no known name, the raw conversation id is shown.
            mName.setText(id);
        } else {
            mName.setText(entity.mName);
        }
        // The conversation with id "robot" always uses a bundled icon instead of a loaded avatar.
        if ("robot".equals(id)) {
            mIco.setImageResource(R.drawable.robot_notice_ico);
        } else {
            ShowImageUtils.loadAvatar(mContext, entity.mIco, mIco);
        }
        TextView countView = getMemberCountView();
        // The member count is shown only when positive and only on rows that have a count view.
        if (countView != null && entity.mCount > 0) {
            countView.setVisibility(View.VISIBLE);
            countView.setText(String.format(ConversionUtils.getString(R.string.member_count), String.valueOf(entity.mCount)));
        }
        if (mAdapter.getPresenter() != null) {
            mAdapter.getPresenter().loadName(entity, mName, mIco, countView, mAdapter.getNameIco());
        }

        XsyMessage last = conversation.getLastMessage();
        if (last != null) {
            mContent.setText(SpanString.getEmotionContent(0, mContext, mContent.getTextSize(), digest(last)));
            mTime.setText(TimeUtil.getTimestampString(new Date(last.getMsgTime())));
        } else {
            mContent.setText("");
            mTime.setText("");
        }
        // Example: 150 unread shows "99+", 7 shows "7", and 0 hides the badge.
        int unread = conversation.getUnreadMsgCount(0);
        if (unread > 0) {
            mCount.setVisibility(View.VISIBLE);
            mCount.setMessage(unread > 99 ? "99+" : String.valueOf(unread));
        } else {
            mCount.setVisibility(View.GONE);
        }
    }

    /**
     * 最后一条消息的摘要
     */
    protected String digest(XsyMessage msg) {
        // Media types are checked first, so an image message always reads as the picture label,
        // even if it matches a later check.
        switch (msg.getType()) {
            case IMAGE:
                return mContext.getString(R.string.picture);
            case VOICE:
                return mContext.getString(R.string.voice_msg);
            case VIDEO:
                return mContext.getString(R.string.video);
            case FILE:
                return mContext.getString(R.string.file);
            case LOCATION:
                return mContext.getString(R.string.location_prefix);
            default:
                break;
        }
        // Red packet and transfer are recognized from the MSG_TYPE attribute, with "" when it is
        // absent.
        String type = msg.getStringAttribute("MSG_TYPE", "");
        if (ConversionUtils.isReadPacket(type)) {
            return mContext.getString(R.string.read_packet);
        }
        if (ConversionUtils.isTransfer(type)) {
            return mContext.getString(R.string.chat_list_transfer);
        }
        if (ConversionUtils.isRevoke(msg)) {
            return mContext.getString(R.string.revoke_msg);
        }
        if (ConversionUtils.isYhjfMsg(msg)) {
            return mContext.getString(R.string.xpy_yhjf_msg);
        }
        // A missing body or missing text yields an empty string, never null.
        String body = msg.getBody() == null ? null : msg.getBody().getMessage();
        return body == null ? "" : body;
    }
}
