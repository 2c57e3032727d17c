/*
 * Single-chat conversation row: binds the single layout into the shared fields and has no
 * member-count view.
 */
package messager.app.im.ui.fragment.chat.adapter.view;

import android.widget.TextView;

import common.app.base.base.BaseFragment;

import messager.app.databinding.ChatRowSingleBinding;
import messager.app.im.ui.fragment.chat.adapter.EMChatAdapter;
import messager.app.im.ui.fragment.chat.pojo.ConversionEntity;

/**
 * 单聊会话行
 */
public class SingleChatRow extends BaseChatRow {

    public SingleChatRow(BaseFragment fragment, ConversionEntity entity, int position, EMChatAdapter adapter) {
        super(fragment, entity, position, adapter);
    }

    @Override
    protected void onInflateView() {
        ChatRowSingleBinding binding = ChatRowSingleBinding.inflate(mInflater, this, true);
        mIco = binding.rivChatListItemIco;
        mName = binding.tvChatListItemName;
        mContent = binding.tvChatlistItemContent;
        mCount = binding.tvChatlistItemCount;
        mTime = binding.tvChatlistItemTime;
    }

    @Override
    protected TextView getMemberCountView() {
        // null tells BaseChatRow to skip the member count for this row type.
        return null;
    }
}
