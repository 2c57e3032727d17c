/*
 * Pairs the long-press chat dialog with its presenter. The view side adds nothing to
 * BaseDialogView, while the presenter offers delete, read-state and pin operations keyed by chat
 * id.
 */
package messager.app.im.ui.dialog.chat;

import common.app.base.base.BaseDialogView;
import common.app.base.base.BasePresenter;

/**
 * 聊天长按提示框
 */
public interface ChatDialogContract {

	interface View extends BaseDialogView<Presenter> {

	}

	interface Presenter extends BasePresenter {
		void deleteConversion(String chatId);

		void deleteMessage(String chatId);

		void makeRead(String mChatId, boolean mIsGroup);

		void makeUnRead(String mChatId, boolean mIsGroup);

		void setTop(String mChatId);

		void unSetTop(String mChatId);
	}
}
