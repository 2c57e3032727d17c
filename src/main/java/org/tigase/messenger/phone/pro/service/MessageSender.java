/*
 * Turns intents into outgoing XMPP stanzas over a Jaxmpp connection and records one-to-one and
 * group messages in the chat history provider. process dispatches on the intent action to an ack,
 * delivery-receipt, chat or room handler, and each handler reads its fields from the extras below.
 * send first stores an XsyMessage, and the handlers report status and callbacks on it. The chat
 * and room handlers build the stanza, send it only when the session is logged in, derive a row
 * state, then insert or update a history row. Rows for local files without a remote URL go on to
 * SendUnsentMessages or SendUnsentGroupMessages.
 */
package org.tigase.messenger.phone.pro.service;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;

import common.app.utils.LogUtil;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.chat.XsyMessage;
import org.tigase.messenger.jaxmpp.android.chat.AndroidChatManager;
import org.tigase.messenger.phone.pro.providers.ChatProvider;
import org.tigase.messenger.utils.XmppMessageSendUitls;
import org.tigase.messenger.utils.XsyChatUtils;

import tigase.jaxmpp.android.Jaxmpp;
import tigase.jaxmpp.core.client.BareJID;
import tigase.jaxmpp.core.client.JID;
import tigase.jaxmpp.core.client.exceptions.JaxmppException;
import tigase.jaxmpp.core.client.xml.Element;
import tigase.jaxmpp.core.client.xml.ElementBuilder;
import tigase.jaxmpp.core.client.xmpp.modules.chat.AbstractChatManager;
import tigase.jaxmpp.core.client.xmpp.modules.chat.Chat;
import tigase.jaxmpp.core.client.xmpp.modules.chat.MessageModule;
import tigase.jaxmpp.core.client.xmpp.modules.muc.MucModule;
import tigase.jaxmpp.core.client.xmpp.modules.muc.Room;
import tigase.jaxmpp.core.client.xmpp.stanzas.Message;
import tigase.jaxmpp.core.client.xmpp.stanzas.StanzaType;

public class MessageSender {

	/**
	 * Keys for the intent extras the handlers read; whoever builds the intent must use these same
	 * strings.
	 */
	public static final String CHAT_JID = "JID";

	private static final String TAG = "logMessageSender";

	public static final String ACCOUNT = "ACCOUNT";

	public static final String EXT_BODY = "EXT_BODY";

	public static final String BODY = "BODY";

	public static final String EXT_DATA = "EXT_DATA";

	public static final String LOCAL_CONTENT_URI = "LOCAL_CONTENT_URI";

	public static final String REMOTE_CONTENT_URI = "REMOTE_CONTENT_URI";

	public static final String DATA_LENGTH = "DATA_LENGTH";

	public static final String MSG_TYPE = "MSG_TYPE";

	public static final String CHAT_ID = "CHAT_ID";

	public static final String ROOM_JID = "ROOM_JID";

	public static final String DISPlAY_NAME = "DISPlAY_NAME";

	public static final String FILE_SIZE = "FILE_SIZE";

	public static final String LOC_ADDRESS = "ADDRESS";

	public static final String LOC_LATITUDE = "LATITUDE";

	public static final String LOC_LONGITUDE = "LONGITUDE";

	/**
	 * Intent actions accepted by process; any other action makes process throw.
	 */
	public static final String SEND_CHAT_MESSAGE_ACTION = "org.tigase.messenger.phone.pro.service.MessageSender.SEND_CHAT_MESSAGE";
	public static final String SEND_ACK_MESSAGE_ACTION = "org.tigase.messenger.phone.pro.service.MessageSender.SEND_ACK_MESSAGE_ACTION";

	public static final String SEND_RECEIVED_MESSAGE_ACTION = "org.tigase.messenger.phone.pro.service.MessageSender.SEND_RECEIVED_MESSAGE_ACTION";
	public static final String SEND_GROUPCHAT_MESSAGE_ACTION = "org.tigase.messenger.phone.pro.service.MessageSender.SEND_GROUPCHAT_MESSAGE";

	public static final String LOCAL_THUMB = "LOCAL_THUMB";

	public static final String THUMB = "THUMB";

	/**
	 * Read as a string id by the ack and receipt handlers, but as a long history row id by the
	 * chat and room handlers.
	 */
	public static final String MSG_ID = "MSG_ID";

	/**
	 * Stanza id to reuse; together with a positive MSG_ID it makes the chat and room handlers
	 * update the existing history row instead of inserting one.
	 */
	public static final String STANZE_ID = "STANZE_ID";
	
	/**
	 * Message to report on, set by send and never cleared, so a later direct call to process
	 * reports to the message from the previous send; while null, no status or callback updates
	 * happen.
	 */
	private XsyMessage mMessage;

	/**
	 * Single pending connection check; postDelaycheckState cancels the previous timer and task
	 * before arming new ones.
	 */
	private Timer mTimer;

	private TimerTask mTimerTask;

	/**
	 * Source of the per-account Jaxmpp instances and the context used for the rebind broadcast.
	 */
	private final XMPPService service;
	private final String TAG_log = "logMessageSender";

	public MessageSender(final XMPPService service) {
		this.service = service;
	}

	/**
	 * Decodes the image at sourceUri and inserts it into the MediaStore images collection titled
	 * "Sent image", returning the new item's URI. A null result from insertImage becomes an
	 * IOException, which both history writers catch before falling back to the original URI.
	 */
	private static Uri copyLocalImageToAlbum(final Context context, final Uri sourceUri) throws IOException {
		final ContentValues values = new ContentValues();

		final Bitmap b = getBitmapFromUri(context, sourceUri);

		final String stored = MediaStore.Images.Media.insertImage(context.getContentResolver(), b, "Sent image", "");
		if (stored == null) {
			throw new IOException("Image could not be stored: " + sourceUri);
		}
		return Uri.parse(stored);
	}

	/**
	 * Opens the URI read-only through the content resolver and decodes the whole image at full
	 * size; BitmapFactory yields null when the data is not a decodable image.
	 */
	public static Bitmap getBitmapFromUri(Context context, Uri uri) throws IOException {
		ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
		FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
		Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
		parcelFileDescriptor.close();
		return image;
	}

	public static String getMimeType(final Context context, final Uri uri) {
		String filename = null;

		if (uri.getScheme().equals("file")) {
			final String path = uri.getPath();
			if (!TextUtils.isEmpty(path)) {
				final int k = path.lastIndexOf("/");
				if (k != -1)
                    filename = path.substring(k + 1);
			}
		} else {
			// try-with-resources closes the cursor; a null cursor or an empty result leaves
			// filename null.
			try (final Cursor metaCursor = context.getContentResolver().query(uri, null, null, null, null, null)) {
				if (metaCursor != null) {
					if (metaCursor.moveToFirst()) {
						filename = metaCursor.getString(metaCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
					}
				}
			}
		}

		if (TextUtils.isEmpty(filename)) {
			return "0";
		}
		return FileUploaderTask.guessMimeType(filename);
	}

	/**
	 * Returns null when the service is absent, or when it has no Jaxmpp for the account, which
	 * also broadcasts a rebind. An AndroidChatManager is looked up by JID with an empty thread id;
	 * other managers are scanned for a matching chat id. If neither finds a chat and a JID is
	 * known, a new chat is created; a JaxmppException there is only printed, and null is returned.
	 */
	private Chat getChat(BareJID account, int chatId, JID chatJid) {
		if (service == null) {
			LogUtil.w(TAG, "Service is not binded");
			return null;
		}
		final Jaxmpp jaxmpp = this.service.getJaxmpp(account);
		if (jaxmpp == null) {
			LogUtil.w(TAG, "There is no account " +account);
			reBindService();
			return null;
		}
		final AbstractChatManager chatManager = jaxmpp.getModule(MessageModule.class).getChatManager();

		Chat chat = null;

		if (chatManager instanceof AndroidChatManager) {
			chat = ((AndroidChatManager) chatManager).getChat(chatJid, "");
		} else {
			for (Chat tmpChat : chatManager.getChats()) {
				if (tmpChat.getId() == chatId) {
					chat = tmpChat;
					break;
				}
			}
		}

		if (chat == null && chatJid != null) {
			try {
				chat = jaxmpp.getModule(MessageModule.class).createChat(chatJid);
			} catch (JaxmppException e) {
				e.printStackTrace();
			}
		}

		return chat;
	}

	/**
	 * Attaches the XsyMessage to report on before dispatching; the message stays set for later
	 * calls.
	 */
	public void send(Context context, Intent intent, XsyMessage message) {
		this.mMessage = message;
		process(context,intent);
	}

	/**
	 * A switch on a String throws NullPointerException when the action is null; unknown actions
	 * are logged and thrown as RuntimeException.
	 */
	public void process(Context context, Intent intent) {
		switch (intent.getAction()) {
			case SEND_ACK_MESSAGE_ACTION:
				sendAckMessage(context, intent);
				break;
			case SEND_CHAT_MESSAGE_ACTION:
				sendChatMessage(context, intent);
				break;
			case SEND_GROUPCHAT_MESSAGE_ACTION:
				sendGroupchatMessage(context, intent);
				break;
			case SEND_RECEIVED_MESSAGE_ACTION:
				sendReceivedMessage(context, intent);
				break;
			default:
				LogUtil.w(TAG, "Unknown action: " + intent.getAction());
				throw new RuntimeException("Unknown action: " + intent.getAction());
		}
	}

	/**
	 * Sends a stanza of type ack whose id is the MSG_ID extra and whose body is "ack", using the
	 * connection of the chat's own account. Offline or failing sends are only logged and never
	 * reach the callback; only a missing chat marks mMessage FAIL with error 500.
	 */
	private void sendAckMessage(Context context, Intent intent) {
		int chatId = intent.getIntExtra(CHAT_ID, 0);
		BareJID account = BareJID.bareJIDInstance(intent.getStringExtra(ACCOUNT));
		String jid = intent.getStringExtra(CHAT_JID);
		String msgIdext = intent.getStringExtra(MSG_ID);
		JID chatJid = (TextUtils.isEmpty(jid) ? null : JID.jidInstance(jid));
		Log.d(TAG, "sendAckMessage()" + msgIdext + " jid" + jid);
		Chat chat = getChat(account, chatId, chatJid);
		if (chat != null) {
			Jaxmpp jaxmpp = this.service.getJaxmpp(chat.getSessionObject().getUserBareJid());
			if (isJaxmppConnectedAndLogin(jaxmpp)) {
				try {
					MessageModule messageModule = jaxmpp.getModule(MessageModule.class);
					final Message msg = chat.createMessage("ack");
					msg.setId(msgIdext);
					msg.setType(StanzaType.ack);
					messageModule.sendMessage(msg);
					LogUtil.d(TAG, "sendAckMessage()成功" + msg.getAsString());
				} catch (Exception e) {
					LogUtil.e(TAG, "sendAckMessage() exception " + e.getMessage());
					e.printStackTrace();
				}
			} else{
				LogUtil.e(TAG, "sendAckMessage()失败：" + msgIdext + " jid" + jid);
			}
		} else {
			LogUtil.d(TAG, "sendAckMessage() chat = null return");
			if (mMessage != null) {
				mMessage.setStatus(XsyMessage.Status.FAIL);
				if (mMessage.getMessageStatusCallback() != null) {
					mMessage.getMessageStatusCallback().onError(500, "no find this chat");
				}
			}
		}
	}

	/**
	 * Sends an empty-body message carrying a received element in the urn:xmpp:receipts namespace,
	 * whose id names the acknowledged message. Unlike the ack path there is no connection check;
	 * any exception, including one from a null Jaxmpp, is printed and swallowed.
	 */
	private  void  sendReceivedMessage(Context context, Intent intent) {
		int chatId = intent.getIntExtra(CHAT_ID, 0);
		BareJID account = BareJID.bareJIDInstance(intent.getStringExtra(ACCOUNT));
		String jid = intent.getStringExtra(CHAT_JID);
		String msgIdext = intent.getStringExtra(MSG_ID);
		JID chatJid = TextUtils.isEmpty(jid) ? null : JID.jidInstance(jid);

		Chat chat = getChat(account, chatId, chatJid);
		if (chat != null) {
				Jaxmpp jaxmpp = this.service.getJaxmpp(chat.getSessionObject().getUserBareJid());
				ContentValues values =  new ContentValues();
				try{
					MessageModule messageModule = jaxmpp.getModule(MessageModule.class);
					Message msg = chat.createMessage("");
					Element received = ElementBuilder.create("received", "urn:xmpp:receipts").getElement();
					received.setAttribute("id", msgIdext);
					msg.addChild(received);
					messageModule.sendMessage(msg);

				}catch (Exception e){
					e.printStackTrace();
				}
		} else {
			LogUtil.d(TAG, "chat == null");
			if (mMessage != null) {
				mMessage.setStatus(XsyMessage.Status.FAIL);
				if (mMessage.getMessageStatusCallback() != null) {
					mMessage.getMessageStatusCallback().onError(500, "no find this chat");
				}
			}
		}
	}

	/**
	 * Sends a one-to-one message and records it. Text, location and media types go out at once
	 * when the session is logged in; a local non-http file without a remote URL is only stored,
	 * then handed to SendUnsentMessages. The row state starts at 5, becomes 1 when sent with no
	 * ack expected, and becomes 3 on any failure, so state 5 is left for sends awaiting an ack and
	 * for pending uploads.
	 */
	private void sendChatMessage(Context context, Intent intent) {
		int chatId = intent.getIntExtra(CHAT_ID, 0);
		String body = intent.getStringExtra(BODY);
		String extBody = intent.getStringExtra(EXT_BODY);
		BareJID account = BareJID.bareJIDInstance(intent.getStringExtra(ACCOUNT));
		String jid = intent.getStringExtra(CHAT_JID);
		Uri localUri = intent.getParcelableExtra(LOCAL_CONTENT_URI);
		Uri remoteUri = intent.getParcelableExtra(REMOTE_CONTENT_URI);
		String msgType = intent.getStringExtra(MSG_TYPE);
		long length = intent.getLongExtra(DATA_LENGTH, 0);
		String displayName = intent.getStringExtra(DISPlAY_NAME);
		String fileSize = intent.getStringExtra(FILE_SIZE);
		String extData = intent.getStringExtra(EXT_DATA);
		String address = intent.getStringExtra(LOC_ADDRESS);
		double latitude=intent.getDoubleExtra(LOC_LATITUDE,0);
		double longitude=intent.getDoubleExtra(LOC_LONGITUDE,0);
		Uri localThumb = intent.getParcelableExtra(LOCAL_THUMB);
		String thumb = intent.getStringExtra(THUMB);
		long msgId = intent.getLongExtra(MSG_ID, 0);
		String stanzeId = intent.getStringExtra(STANZE_ID);
		// An empty JID extra gives a null chatJid, which getChat accepts but the history row below
		// dereferences outside the try, so CHAT_JID must be set.
		JID chatJid = (TextUtils.isEmpty(jid) ? null : JID.jidInstance(jid));
		Chat chat = getChat(account, chatId, chatJid);
		long time = 0;
		String stanzaId = stanzeId;
		String remoteUrl = "";
		ContentValues values = new ContentValues();
		int dbItemType = 0;
		int dbState = 5;
		Jaxmpp jaxmpp = null;
		Message message = null;

		try {
			// A non-empty STANZE_ID replaces the generated id so that a resend keeps the same
			// stanza id; stanzaId is then taken from the message as built here.
			if (chat != null && this.service != null) {
				jaxmpp = this.service.getJaxmpp(chat.getSessionObject().getUserBareJid());
				message = chat.createMessage(body);
				if (!TextUtils.isEmpty(stanzeId))
					message.setId(stanzeId);
				XmppMessageSendUitls.addRequestRecieved(message);
				stanzaId = message.getId();
			}
			// A null connection only triggers a rebind and processing continues; if the send
			// branch is taken, the getModule call throws and the catch records the failure.
			if (jaxmpp == null) {
				LogUtil.d(TAG, "sendChatMessage 发送失败 jaxmpp == null" + " to rebindSevice");
				reBindService();
			}
			// startsWith("http") admits both http and https; any other remote scheme leaves
			// remoteUrl empty.
			if ( remoteUri != null && remoteUri.getScheme().startsWith("http")) {
				remoteUrl = remoteUri.toString();
			}
			dbItemType = XsyChatUtils.getDbTypeByMsgStr(msgType);

			// Pending local upload: nothing is sent here, the status becomes INPROGRESS, and the
			// row written below is passed to SendUnsentMessages.
			if (TextUtils.isEmpty(remoteUrl) && localUri != null && !localUri.getScheme().startsWith("http")) {
				if ( mMessage !=null)
					mMessage.setStatus(XsyMessage.Status.INPROGRESS);
			} else {
				final MessageModule messageModule = jaxmpp.getModule(MessageModule.class);
				// Extension data is applied only to item types 0 and 65, the types that none of
				// the media builders below handle.
				if (!TextUtils.isEmpty(extData) && (dbItemType == 0 || dbItemType == 65)) // 增加文字的扩展信息
				{
					message = XmppMessageSendUitls.getExtDataMessage(message, extData, msgType, body);
				}
				// A local URI that is already http is treated as the remote URL, so the media
				// builders get a link.
				if (TextUtils.isEmpty(remoteUrl) && localUri != null) {
					if (localUri.getScheme().startsWith("http")) {
						remoteUrl = localUri.toString();
					}
				}
				// media messages store the remote url as body
				if (dbItemType == 1) {
					message = XmppMessageSendUitls.getLocationMessage(message, address, latitude,longitude, extData);
				} else if (dbItemType == 6) {
					int mLength = (int) length;
					message = XmppMessageSendUitls.getVoiceMessage(message, remoteUrl, mLength, extBody, extData);
					body = remoteUrl;
				} else if (dbItemType == 3) {
					message = XmppMessageSendUitls.getImageMessage(message, remoteUrl, extData);
					body = remoteUrl;
				} else if (dbItemType == 2) {
					message = XmppMessageSendUitls.getFileMessage(message, remoteUrl, displayName,fileSize, extData);
					body = remoteUrl;
				} else if (dbItemType == 4) {
					int mLength = (int) length;
					message = XmppMessageSendUitls.getVideoMessage(message, remoteUrl, thumb, displayName, fileSize, mLength, extData);
					body = remoteUrl;
				}
				// With ack handling on, the message stays INPROGRESS and the row stays at state 5;
				// onSuccess fires in both cases.
				if (isJaxmppConnectedAndLogin(jaxmpp)) {
					messageModule.sendMessage(message);
					if(!hasAck())
						dbState = 1;
					LogUtil.d(TAG, "sendChatMessage() 发送成功 " + "文本" + "from:" + account + " to " + jid + " body=" + body
							+ " " + msgType + "  " + extData);
					if (mMessage != null) {
						if(hasAck())
							mMessage.setStatus(XsyMessage.Status.INPROGRESS);
						else
							mMessage.setStatus(XsyMessage.Status.SUCCESS);
						if (mMessage.getMessageStatusCallback() != null) {
							mMessage.getMessageStatusCallback().onSuccess();
						}
					}
				} else {
					dbState = 3;
				}

				// Type 65 returns here whether or not the send happened, so no history row is
				// written, no offline handling runs and onSendMessages is not called.
				if (dbItemType == 65)
					return;
			}
			// Runs for both branches, so a pending local upload also fails at once when offline;
			// the delayed check then asks for a reconnect after three seconds.
			if (!isJaxmppConnectedAndLogin(jaxmpp)) {
				LogUtil.d(TAG, "sendChatMessage() 发送文本 失败 jaxmpp is not connected!  body=" + body
						+ "-localContentUri=" + localUri);
				if (mMessage != null) {
					mMessage.setStatus(XsyMessage.Status.FAIL);
					if (mMessage.getMessageStatusCallback() != null) {
						mMessage.getMessageStatusCallback().onError(203, "jaxmpp off line");
					}
				}
				if (!isJaxmppConnectedAndLogin(jaxmpp)) {
					postDelaycheckState(jaxmpp);
				}
				dbState = 3;
			}
		} catch (Exception e) {
			LogUtil.d(TAG,
					"sendChatMessage() 发送发生异常 body=" + body + "-localContentUri=" + localUri + " " + e.getMessage());
			if (mMessage != null) {
				mMessage.setStatus(XsyMessage.Status.FAIL);
				if (mMessage.getMessageStatusCallback() != null) {
					mMessage.getMessageStatusCallback().onError(3,e+"");
				}
			}
			dbState = 3;
		}
	
		// The timestamp is taken after the send attempt and on insert also becomes the message
		// time.
		time = System.currentTimeMillis();
		int update = 0;
		Uri result = null;
		values.put("chat_type", 0);
		values.put("author_jid", account.toString());
		values.put("jid", chatJid.toString());
		values.put("timestamp", time);
		values.put("body", body);
		values.put("data",remoteUrl);
		values.put("ext_body", extBody);
		if (chat != null) {
			values.put("thread_id", chat.getThreadId());
		}
		values.put("account", account.toString());
		if (stanzaId != null) {
			values.put("stanza_id", stanzaId);
			if (mMessage != null) {
				mMessage.setStanza_id(stanzaId);
			}
		}
		values.put("state", dbState);
		values.put("item_type", dbItemType);
		values.put("oob_length",length);
		values.put("ext_data",extData);
		values.put("latitude",latitude);
		values.put("longitude",longitude);
		values.put("file_name", displayName);
		values.put("file_size", fileSize);
		if (localThumb != null) {
			values.put("thumb_content", localThumb.toString());
		}
		values.put("thumb", thumb);

		// Local image content URIs are copied into the media store and the copy's URI is stored,
		// falling back to the original URI if copying fails; other local files store their own
		// URI.
		if (TextUtils.isEmpty(remoteUrl) && localUri != null && !localUri.getScheme().startsWith("http")) {
			if ((dbItemType == 3) && localUri.getScheme().equals("content")) {
				try {
					values.put("content_uri", copyLocalImageToAlbum(context, localUri).toString());
				} catch (IOException ex) {
					ex.printStackTrace();
					LogUtil.d(TAG, "" + ex);
					values.put("content_uri", localUri.toString());
				}
			} else {
				values.put("content_uri", localUri.toString());
			}
		}

		// A positive MSG_ID with a non-empty STANZE_ID updates the existing row; e.g. account a@x,
		// JID b@x/r and id 42 address CHAT_HISTORY_URI/a@x/b@x/42. Otherwise a new row is inserted
		// under the account and bare JID. An update that matches no row leaves result null.
		if ( msgId > 0 && !TextUtils.isEmpty(stanzeId)) {
			Uri item = Uri.parse(ChatProvider.CHAT_HISTORY_URI + "/" + account + "/" + chatJid.getBareJid() + "/" + msgId);

			if (context.getContentResolver().update(item, values, null, null) > 0) {
				update = 1;
				result = item;
			}
		} else {
			Uri item = Uri.parse(ChatProvider.CHAT_HISTORY_URI + "/" + account + "/" + chatJid.getBareJid());
			result = context.getContentResolver().insert(item, values);
		}

		// The change notification, and copying the row id and time to mMessage, happen only for
		// inserts; the row id is the last path segment of the returned URI.
		if (result != null && update == 0) {
			context.getContentResolver().notifyChange(result, null);

			if ( mMessage !=null && !TextUtils.isEmpty(result.getLastPathSegment())) {
				mMessage.setMsgId(result.getLastPathSegment());
				mMessage.setMsgTime(time);
			}
		}

		// Only a saved pending local file goes to SendUnsentMessages, and only while logged in;
		// otherwise the message fails with 203.
		if (TextUtils.isEmpty(remoteUrl) && localUri != null && !localUri.getScheme().startsWith("http") && result != null) {
			if (isJaxmppConnectedAndLogin(jaxmpp) ) {
				new SendUnsentMessages(context, jaxmpp,mMessage).run(result);
			} else {
				LogUtil.d(TAG, "sendChatMessage() 发送文件失败 jaxmpp is not connected!  body=" + body
						+ "-localContentUri=" + localUri);
				if (mMessage != null) {
					mMessage.setStatus(XsyMessage.Status.FAIL);
					if (mMessage.getMessageStatusCallback() != null) {
						mMessage.getMessageStatusCallback().onError(203, "jaxmpp off line");
					}
				}
			}
		}
		// Reached on every path except the type 65 return and exceptions thrown outside the try,
		// and it is called even when mMessage is null.
		XsyIMClient.getInstance().chatManager().onSendMessages(mMessage);
	}

	/**
	 * Global switch: when on, a sent message keeps state 5 and status INPROGRESS instead of 1 and
	 * SUCCESS.
	 */
	private boolean hasAck() {
		return XsyIMClient.getInstance().isHasAck();
	}

	/**
	 * True only for a non-null, connected Jaxmpp whose session object holds Boolean true under
	 * jaxmpp#sessionEstablished; a missing property counts as not logged in.
	 */
	private boolean isJaxmppConnectedAndLogin(Jaxmpp jaxmpp){
		if (jaxmpp == null){
			LogUtil.w(TAG,"jaxmpp == null");
			return  false;
		}
		if (!jaxmpp.isConnected()){
			LogUtil.w(TAG,"jaxmpp is not connected()!");
			return  false;
		}
		Boolean session = (Boolean) jaxmpp.getSessionObject().getProperty("jaxmpp#sessionEstablished");
		if (session == null || !session){
			LogUtil.w(TAG,"jaxmpp session is noLogined!");
			return  false;
		}
		return true;
	}

	/**
	 * Keeps at most one pending check: the earlier timer and task are cancelled, then a fresh
	 * Timer runs the task once after 3000 ms. At that point a null connection triggers a rebind,
	 * and a connection still not logged in causes an org.tigase.messenger.Reconnect broadcast
	 * through the client context.
	 */
	private void postDelaycheckState(final Jaxmpp jaxmpp) {
		if (mTimer != null) {
			try {
				mTimer.cancel();
			} catch (Exception e) {
			}
			mTimer = null;
		}
		if (mTimerTask != null) {
			try {
				mTimerTask.cancel();
			} catch (Exception e) {
			}
			mTimerTask = null;
		}
		mTimer = new Timer();
		mTimerTask = new TimerTask() {
			@Override
			public void run() {
				if (jaxmpp == null) {
					reBindService();
				} else {
					if (!isJaxmppConnectedAndLogin(jaxmpp)) {
						try {
							Intent intent_login_error = new Intent("org.tigase.messenger.Reconnect");
							XsyIMClient.getInstance().getContext().sendBroadcast(intent_login_error);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		};
		// Each call creates a new Timer thread; cancelling the old timer lets its thread end.
		mTimer.schedule(mTimerTask, 3000);
	}
	
	/**
	 * Broadcasts ACCOUNT_MODIFIED_MSG through the service, with the current user's bare JID as
	 * authAccount; without a service or a current user it only logs.
	 */
	private void reBindService(){
		LogUtil.d(TAG, "reBindService--重连服务");
		if (this.service != null && !TextUtils.isEmpty(XsyIMClient.getInstance().getCurrentUserBarejid())) {
			Intent intent_login_error = new Intent();
			intent_login_error.setAction("org.tigase.messenger.phone.pro.ACCOUNT_MODIFIED_MSG");
			intent_login_error.putExtra("authAccount", XsyIMClient.getInstance().getCurrentUserBarejid());
			if (service != null) {
				service.sendBroadcast(intent_login_error);
			} else if (XsyIMClient.getInstance().getContext() != null) {
				XsyIMClient.getInstance().getContext().sendBroadcast(intent_login_error);
			}
		} else {
			LogUtil.d(TAG, "登录状态异常");
		}
	}
	/**
	 * Room counterpart of sendChatMessage. It resolves the Room from MucModule, sends only when
	 * logged in and the room is joined, and records a row with chat_type 1 in the MUC history. A
	 * missing room on a live connection fails mMessage with 600 and returns without writing a row.
	 */
	private void sendGroupchatMessage(Context context, Intent intent) {
		String body = intent.getStringExtra(BODY);
		String extBody = intent.getStringExtra(EXT_BODY);
		String oob_url = intent.getStringExtra("oob:url");
		BareJID account = BareJID.bareJIDInstance(intent.getStringExtra(ACCOUNT));
		BareJID roomJid = BareJID.bareJIDInstance(intent.getStringExtra(ROOM_JID));
		Uri localUri = intent.getParcelableExtra(LOCAL_CONTENT_URI);
		Uri remoteUri = intent.getParcelableExtra(REMOTE_CONTENT_URI);
		String msgType = intent.getStringExtra(MSG_TYPE);
		long length = intent.getLongExtra(DATA_LENGTH, 0);
		String displayName = intent.getStringExtra(DISPlAY_NAME);
		String fileSize = intent.getStringExtra(FILE_SIZE);
		String extData = intent.getStringExtra(EXT_DATA);
		String address = intent.getStringExtra(LOC_ADDRESS);
		double latitude=intent.getDoubleExtra(LOC_LATITUDE,0);
		double longitude=intent.getDoubleExtra(LOC_LONGITUDE,0);
		Uri localThumb = intent.getParcelableExtra(LOCAL_THUMB);
		String thumb = intent.getStringExtra(THUMB);
		long msgId = intent.getLongExtra(MSG_ID, 0);
		String stanzeId = intent.getStringExtra(STANZE_ID);

		// Without a service or an account connection, room and message stay null; every later path
		// then dereferences one of them inside the try, so the catch records the failure and a row
		// with state 3 is still written.
		Jaxmpp jaxmpp = this.service != null ? this.service.getJaxmpp(account) : null;
		if (jaxmpp == null) {
			LogUtil.w(TAG,"sendGroupChatMsg 发送失败 jaxmpp == null" + " rebindService body ="+ body + " localContentUri=" + localUri);
			reBindService();
		}
		Room room = jaxmpp != null ? jaxmpp.getModule(MucModule.class).getRoom(roomJid) : null;
		if (room == null && jaxmpp != null) {
			LogUtil.w(TAG,"sendGroupChatMsg 发送失败 未找到room" + " body ="+ body + " localContentUri=" + localUri);
			if ( mMessage !=null) {
				mMessage.setStatus(XsyMessage.Status.FAIL);
				if (mMessage.getMessageStatusCallback() != null) {
					mMessage.getMessageStatusCallback().onError(600, "no find room");
				}
			}
			return;
		}
		long time = 0;
		String stanzaId = null;
		String remoteUrl = "";
		int dbItemType = 0;
		ContentValues values = new ContentValues();
		int dbState = 5;
		try {

			final Message message = room != null ? room.createMessage(body) : null;
			if (message != null && !TextUtils.isEmpty(stanzeId))
				message.setId(stanzeId);
			if (message != null)
				stanzaId = message.getId();
			// The oob:url extra adds a jabber:x:oob element with a url child to the stanza.
			if (message != null && oob_url != null) {
				message.addChild(ElementBuilder.create("x", "jabber:x:oob").child("url").setValue(oob_url).getElement());
			}
			dbItemType = XsyChatUtils.getDbTypeByMsgStr(msgType);

			if (remoteUri != null && remoteUri.getScheme().startsWith("http")) {
				remoteUrl = remoteUri.toString();
			}
			if (TextUtils.isEmpty(remoteUrl) && localUri != null && !localUri.getScheme().startsWith("http")) {
				if (mMessage != null)
					mMessage.setStatus(XsyMessage.Status.INPROGRESS);
			} else {
				// For text types 0 and 65 the body is always rebuilt from extData, type and body,
				// even when extData is empty, unlike the chat path.
				if (dbItemType == 0 || dbItemType == 65) {
					message.setBody(XmppMessageSendUitls.getGroupExtDataMessage(extData, msgType, body));
				}
				if (TextUtils.isEmpty(remoteUrl) && localUri != null) {
					if (localUri.getScheme().startsWith("http")) {
						remoteUrl = localUri.toString();
					}
				}
				// media messages store the remote url as body
				if (dbItemType == 1) {
					message.setBody(XmppMessageSendUitls.getGroupLocationMessage(address, latitude, longitude, extData));
				} else if (dbItemType == 6) {
					int mLength = (int) length;
					message.setBody(XmppMessageSendUitls.getGroupVoiceMessage(remoteUrl, mLength, extBody, extData));
					body = remoteUrl;
				} else if (dbItemType == 3) {
					message.setBody(XmppMessageSendUitls.getGroupImageMessage(remoteUrl, extData));
					body = remoteUrl;
				} else if (dbItemType == 2) {
					message.setBody(XmppMessageSendUitls.getGroupFileMessage(remoteUrl, displayName, fileSize,
							extData));
					body = remoteUrl;
				} else if (dbItemType == 4) {
					int mLength = (int) length;
					message.setBody(XmppMessageSendUitls.getGroupVideoMessage(remoteUrl, thumb, displayName,
							fileSize, mLength, extData));
					body = remoteUrl;
				}
				if (isJaxmppConnectedAndLogin(jaxmpp)) {
					// A live connection is not enough: a room that is not in the joined state gets
					// state 3, and the check below then tries to rejoin.
					if (room.getState() == Room.State.joined) {
						room.sendMessage(message);
						LogUtil.d(TAG, "sendGroupChatMsg() 发送成功 " + "群文本" + "from:" + account + " to " + roomJid
								+ " body=" + body + " " + msgType + "  " + extData);
						if(!hasAck())
							dbState = 1;
						if (mMessage != null) {
							if(hasAck())
								mMessage.setStatus(XsyMessage.Status.INPROGRESS);
							else
								mMessage.setStatus(XsyMessage.Status.SUCCESS);
							if (mMessage.getMessageStatusCallback() != null) {
								mMessage.getMessageStatusCallback().onSuccess();
							}
						}
					} else {
						dbState = 3;
					}
				} else {
					dbState = 3;
				}
				if (dbItemType == 65)
					return;
			}
			// Covers offline sessions and unjoined rooms. A rejoin is attempted when the room is
			// not joined, and the delayed check is armed when the session is down; both cases set
			// FAIL with 203.
			if (!isJaxmppConnectedAndLogin(jaxmpp) || room.getState() != Room.State.joined) {
				LogUtil.d(TAG, "sendGroupChatMsg() 发送失败 未连接成功或不在群中  " +
						"isInRoom:" + room.getState()
						+ " account=" + account + " to " + roomJid+ " body="
						+ body + " " + msgType + "  " + extData);
				if (room.getState() != Room.State.joined) {
					try {
						room.rejoin();
					} catch (Exception mException) {
						mException.printStackTrace();
					}
				}
				if (mMessage != null) {
					mMessage.setStatus(XsyMessage.Status.FAIL);
					if (mMessage.getMessageStatusCallback() != null) {
						mMessage.getMessageStatusCallback().onError(203, "jaxmpp off line");
					}
				}
				if(!isJaxmppConnectedAndLogin(jaxmpp)){
					postDelaycheckState(jaxmpp);
				}
				dbState = 3;
			}
		} catch (Exception e) {
			dbState = 3;
			LogUtil.d(TAG, "sendGroupChatMsg() 发送失败 异常发生  " +
					"account=" + account + " to " + roomJid + " body="
					+ body + " " + msgType + "  " + extData);
			if ( mMessage != null) {
				mMessage.setStatus(XsyMessage.Status.FAIL);
				if (mMessage.getMessageStatusCallback() != null) {
					mMessage.getMessageStatusCallback().onError(3,e+"");
				}
			}
		}


		// The row mirrors the chat row but keys on the room JID, stores the account's localpart as
		// author_nickname, and puts stanza_id even when it is null.
		values = new ContentValues();
		time = System.currentTimeMillis();
		values.put("jid", roomJid.toString());
		values.put("author_nickname", account.getLocalpart());
		values.put("timestamp", time);
		values.put("stanza_id", stanzaId);
		if (mMessage != null) {
			mMessage.setStanza_id(stanzaId);
		}
		values.put("state", dbState);
		values.put("body", body);
		values.put("data", remoteUrl);
		values.put("ext_body", extBody);
		values.put("item_type", dbItemType);
		values.put("chat_type", 1);
		values.put("account", account.toString());
		values.put("ext_data", extData);
		values.put("latitude",latitude);
		values.put("longitude",longitude);
		values.put("file_name", displayName);
		values.put("file_size", fileSize);
		if (localThumb != null) {
			values.put("thumb_content", localThumb.toString());
		}
		values.put("thumb", thumb);

		if (TextUtils.isEmpty(remoteUrl) && localUri != null && !localUri.getScheme().startsWith("http")) {
			if ((dbItemType == 3) && localUri.getScheme().equals("content")) {
				try {
					values.put("content_uri", copyLocalImageToAlbum(context, localUri).toString());
				} catch (IOException ex) {
					ex.printStackTrace();
					LogUtil.d(TAG, "" + ex);
					values.put("content_uri", localUri.toString());
				}
			} else {
				values.put("content_uri", localUri.toString());
			}
		}
		values.put("oob_length", length);

		int update = 0;
		Uri result = null;
		if (msgId > 0 && !TextUtils.isEmpty(stanzeId)) {
			// Unlike the chat path, the room JID is URL-encoded in the history path.
			Uri item = Uri.parse(ChatProvider.MUC_HISTORY_URI + "/" + account + "/" + Uri.encode(roomJid.toString()) + "/" + msgId);
			if (context.getContentResolver().update(item, values, null, null) > 0) {
				update = 1;
				result = item;
			}
		} else {
			Uri item = Uri.parse(ChatProvider.MUC_HISTORY_URI + "/" + account + "/" + Uri.encode(roomJid.toString()));
			result = context.getContentResolver().insert(item, values);
		}
		if (result != null && update == 0) {
			context.getContentResolver().notifyChange(result, null);
			if (mMessage != null && !TextUtils.isEmpty(result.getLastPathSegment())) {
				mMessage.setMsgId(result.getLastPathSegment());
				mMessage.setMsgTime(time);
			}
		}

		// Pending local files go to SendUnsentGroupMessages together with the room, but only while
		// logged in.
		if (TextUtils.isEmpty(remoteUrl) && localUri != null && !localUri.getScheme().startsWith("http")
				&& result != null) {
			if (isJaxmppConnectedAndLogin(jaxmpp)) {
				new SendUnsentGroupMessages(context, jaxmpp,room,mMessage).run(result);
			}else {
				if (mMessage != null) {
					mMessage.setStatus(XsyMessage.Status.FAIL);
					if (mMessage.getMessageStatusCallback() != null) {
						mMessage.getMessageStatusCallback().onError(203, "jaxmpp off line");
					}
				}
			}
		}
		XsyIMClient.getInstance().chatManager().onSendMessages(mMessage);

	}

	/**
	 * True for item types 6, 3, 4 and 2, which the send paths build as voice, image, file and
	 * video messages.
	 */
	private boolean isFile(int dbItemType) {
		return dbItemType == 6 || dbItemType == 3
				|| dbItemType == 4 || dbItemType == 2;
	}
}
