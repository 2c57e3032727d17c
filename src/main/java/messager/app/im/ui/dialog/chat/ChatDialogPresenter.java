/*
 * Carries out the chat dialog's actions on the shared XsyIMClient chat manager, then posts a
 * change notification on the conversion content URI so observers can reload. Deletion goes through
 * one helper, which differs only in whether messages are removed too. The read and unread actions
 * find or obtain the conversation and record the state as an UPDATE_MESSAGE_UNREAD attribute on
 * its last message. Pinning flips the conversation's top flag and saves its extra data. The view
 * is attached in the constructor and cleared by unsubscribe.
 */
package messager.app.im.ui.dialog.chat;

import android.net.Uri;

import common.app.Injection;
import common.app.utils.LogUtil;

import messager.app.im.model.ImDataRepository;
import messager.app.im.ui.fragment.conversion.ConversionUtils;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.chat.XsyImConversation;
import org.tigase.messenger.chat.XsyMessage;

import tigase.jaxmpp.core.client.exceptions.JaxmppException;

public class ChatDialogPresenter implements ChatDialogContract.Presenter {

	private ChatDialogContract.View mView;
	private ImDataRepository mImDataRepository;
	private static final String TAG = "ChatDialogPresenter";
	public ChatDialogPresenter(ChatDialogContract.View view) {
		mView = view;
		// Registers this instance with the view so the view's calls reach it.
		mView.setPresenter(this);
		mImDataRepository = ImDataRepository.getInstance();
	}

	@Override
	public void subscribe() {

	}

	/**
	 * deleteConversion passes false and deleteMessage passes true as the second argument to the
	 * chat manager's deleteConversation.
	 */
	public void delete(String userName, boolean deleteMessage){
		XsyIMClient.getInstance().chatManager().deleteConversation(userName, deleteMessage);
		notifyChange(Uri.parse("content://com.zskj.app.notify.provider/conversion"));
	}

	@Override
	public void unsubscribe() {
		mView = null;
	}

	@Override
	public void deleteConversion(String chatId) {
		delete(chatId, false);
	}

	@Override
	public void deleteMessage(String chatId) {
		delete(chatId, true);
	}

	@Override
	public void makeRead(String mChatId, boolean mIsGroup) {
		// If the plain lookup finds nothing, a second lookup passes the type derived from mIsGroup
		// and true. A JaxmppException there is only printed, which leaves the conversation null,
		// so the method returns without notifying.
		XsyImConversation conversation = XsyIMClient.getInstance().chatManager().getConversation(mChatId);
		if(conversation == null){
			XsyImConversation.EMConversationType type;
			if(mIsGroup){
				type = XsyImConversation.EMConversationType.GroupChat;
			}else {
				type = XsyImConversation.EMConversationType.Chat;
			}
			try {
				conversation = XsyIMClient.getInstance().chatManager().getConversation(mChatId, type, true);
			} catch (JaxmppException e) {
				e.printStackTrace();
			}
		}
		if(conversation == null){
			return;
		}
		// All messages are marked read first. The last message then gets false in
		// UPDATE_MESSAGE_UNREAD and is saved, so the marker and the read state agree.
		conversation.markAllMessagesAsRead();
		XsyMessage lastMessage = conversation.getLastMessage();
		lastMessage.setAttribute("UPDATE_MESSAGE_UNREAD", false);
		XsyIMClient.getInstance().chatManager().updateMessage(lastMessage);
		// Logs what ConversionUtils.hasUnreadMessage now reports for the updated message.
		LogUtil.i(TAG, ConversionUtils.hasUnreadMessage(lastMessage) +"=========");
		notifyChange(Uri.parse("content://com.zskj.app.notify.provider/conversion"));
	}

	@Override
	public void makeUnRead(String mChatId, boolean mIsGroup) {
		XsyImConversation conversation = XsyIMClient.getInstance().chatManager().getConversation(mChatId);
		if(conversation == null){
			XsyImConversation.EMConversationType type;
			if(mIsGroup){
				type = XsyImConversation.EMConversationType.GroupChat;
			}else {
				type = XsyImConversation.EMConversationType.Chat;
			}
			try {
				conversation = XsyIMClient.getInstance().chatManager().getConversation(mChatId, type, true);
			} catch (JaxmppException e) {
				e.printStackTrace();
			}
		}
		if(conversation == null){
			return;
		}
		// Unlike makeRead, no message read state changes here; only the last message's attribute
		// is set to true and saved.
		XsyMessage lastMessage = conversation.getLastMessage();
		lastMessage.setAttribute("UPDATE_MESSAGE_UNREAD", true);
		XsyIMClient.getInstance().chatManager().updateMessage(lastMessage);
		notifyChange(Uri.parse("content://com.zskj.app.notify.provider/conversion"));
	}

	@Override
	public void setTop(String mChatId) {
		XsyImConversation conversation = XsyIMClient.getInstance().chatManager().getConversation(mChatId);
		conversation.setTop(true);
		XsyIMClient.getInstance().chatManager().updateConversationExtData(conversation);
		notifyChange(Uri.parse("content://com.zskj.app.notify.provider/conversion"));
	}

	@Override
	public void unSetTop(String mChatId) {
		XsyImConversation imConversation = XsyIMClient.getInstance().chatManager().getConversation(mChatId);
		imConversation.setTop(false);
		XsyIMClient.getInstance().chatManager().updateConversationExtData(imConversation);
		notifyChange(Uri.parse("content://com.zskj.app.notify.provider/conversion"));
	}

	/**
	 * Uses the application context from Injection and passes no observer to exclude, so every
	 * registered observer of the URI is told.
	 */
	private void notifyChange(Uri uri) {
		Injection.provideContext().getApplicationContext().getContentResolver().notifyChange(uri, null);
	}

}
