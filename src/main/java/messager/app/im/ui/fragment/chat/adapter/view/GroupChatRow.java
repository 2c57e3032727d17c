/*
 * Group conversation row: uses the group layout and supplies its member-count view to the base
 * row.
 */
package messager.app.im.ui.fragment.chat.adapter.view;

import android.widget.TextView;

import common.app.base.base.BaseFragment;

import messager.app.databinding.ChatRowGroupBinding;
import messager.app.im.ui.fragment.chat.adapter.EMChatAdapter;
import messager.app.im.ui.fragment.chat.pojo.ConversionEntity;

/**
 * 群聊会话行：名称后显示成员数
 */
public class GroupChatRow extends BaseChatRow {

    /**
     * Left without an initializer on purpose: it is assigned in onInflateView during the super
     * constructor, and an initializer would run afterwards and reset it.
     */
    private TextView mMemberCount;

    public GroupChatRow(BaseFragment fragment, ConversionEntity entity, int position, EMChatAdapter adapter) {
        super(fragment, entity, position, adapter);
    }

    @Override
    protected void onInflateView() {
        ChatRowGroupBinding binding = ChatRowGroupBinding.inflate(mInflater, this, true);
        mIco = binding.rivChatListItemIco;
        mName = binding.tvChatListItemName;
        mContent = binding.tvChatlistItemContent;
        mCount = binding.tvChatlistItemCount;
        mTime = binding.tvChatlistItemTime;
        mMemberCount = binding.chatGroupCount;
    }

    @Override
    protected TextView getMemberCountView() {
        return mMemberCount;
    }
}
