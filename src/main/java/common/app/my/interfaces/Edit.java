/*
 * Callback for a tap on a comment row that passes its index, whether the comment is the user's
 * own, and the comment itself.
 */
package common.app.my.interfaces;

import common.app.my.beans.FriendCircleChatBean;

/**
 * 评论列表中点了一条评论：isEdit 为 true 表示是自己的评论
 */
public interface Edit {
    void setEdit(int index, boolean isEdit, FriendCircleChatBean chatBean);
}
