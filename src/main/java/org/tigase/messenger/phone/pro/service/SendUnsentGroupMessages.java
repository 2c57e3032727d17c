/*
 * Resends the queued unsent messages of one multi-user chat room: each row from the chat content
 * provider becomes a groupchat stanza whose body depends on item_type, and is sent through the
 * room. File-like rows that still lack a remote URL are uploaded first on the shared pool, and
 * their stanza is sent from the upload callback. After a send, the row's MUC history entry is
 * updated, or deleted for commands, and the cached XsyMessage gets its status and callback. The
 * caller's XsyMessage applies only to the first row handled, because every path then clears it and
 * later rows look theirs up by row id.
 */
package org.tigase.messenger.phone.pro.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import common.app.utils.LogUtil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.chat.XsyImConversation;
import org.tigase.messenger.chat.XsyMessage;
import org.tigase.messenger.phone.pro.providers.ChatProvider;
import org.tigase.messenger.utils.XmppMessageSendUitls;
import org.tigase.messenger.utils.XsyChatUtils;

import tigase.jaxmpp.android.Jaxmpp;
import tigase.jaxmpp.core.client.BareJID;
import tigase.jaxmpp.core.client.JID;
import tigase.jaxmpp.core.client.SessionObject;
import tigase.jaxmpp.core.client.exceptions.JaxmppException;
import tigase.jaxmpp.core.client.xmpp.modules.muc.Room;
import tigase.jaxmpp.core.client.xmpp.stanzas.Message;
import tigase.jaxmpp.core.client.xmpp.stanzas.StanzaType;

class SendUnsentGroupMessages implements Runnable {

	public static final String TAG = "SendUnsentMuc";

	/**
	 * Static, so every instance shares it; upload tasks submitted here run at most two at a time,
	 * and further ones wait in the pool's queue.
	 */
	public static Executor executor = Executors.newFixedThreadPool(2);
	private final Room room;
	private final Context context;
	private final Jaxmpp jaxmpp;
	/**
	 * Projection for both queries; send(Cursor) looks each column up by name, so a column read
	 * there must be listed here.
	 */
	private final String[] cols = new String[] { "_id", "account", "author_jid", "item_type", "author_nickname",
			"body", "data", "jid", "state", "thread_id", "content_uri", "stanza_id", "timestamp", "oob_length",
			"ext_data", "latitude", "longitude", "file_name", "file_size", "thumb", "thumb_content", "ext_body"};
	private final SessionObject sessionObject;
	/**
	 * Optional message passed in by the caller for status and callback reporting; null when only
	 * the two-argument constructor was used.
	 */
	private XsyMessage mXsyMessage;

	public SendUnsentGroupMessages(Context context, Jaxmpp jaxmpp, Room room) {
		this.room = room;
		this.context = context;
		this.jaxmpp = jaxmpp;
		this.sessionObject = jaxmpp.getSessionObject();
	}

	public SendUnsentGroupMessages(Context context, Jaxmpp jaxmpp, Room room, XsyMessage xsyMessage) {
		this.room = room;
		this.context = context;
		this.jaxmpp = jaxmpp;
		this.sessionObject = jaxmpp.getSessionObject();
		this.mXsyMessage = xsyMessage;
	}

	/**
	 * Resends every row at the given URI, with no filter or sort order, so rows arrive in whatever
	 * order the provider returns; exceptions are printed and not rethrown.
	 */
	public void run(Uri xArchiveJidUri) {
		try {
			Cursor q = context.getContentResolver().query(xArchiveJidUri, cols, null, null, null);
			if (q != null) {
				while (q.moveToNext()) {
					send(q);
				}
				q.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		// Unsent rows live under the account's bare JID; the query keeps only chat_type 1 rows for
		// this room's JID, sorted by timestamp so older messages are sent first.
		final Uri u = Uri.parse(ChatProvider.UNSENT_MESSAGES_URI + "/" + room.getSessionObject().getUserBareJid());
		try {
			Cursor q = context.getContentResolver()
					.query(u, cols, "chat_type=? AND jid=?",
							new String[] { "1",
									room.getRoomJid().toString() }, "timestamp");
			if (q != null) {
				while (q.moveToNext()) {
					send(q);
				}
				q.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the cursor's current row, or starts its upload, and reports the outcome to the
	 * XsyMessage held in mXsyMessage or found in the conversation cache.
	 */
	private void send(Cursor cursor) {
		final int id = cursor.getInt(cursor.getColumnIndex("_id"));
		final JID jid = JID.jidInstance(cursor.getString(cursor.getColumnIndex("jid")));
		final String thread = cursor.getString(cursor.getColumnIndex("thread_id"));
		final String body = cursor.getString(cursor.getColumnIndex("body"));
		final String stanzaId = cursor.getString(cursor.getColumnIndex("stanza_id"));
		final String data = cursor.getString(cursor.getColumnIndex("data"));
		final int msgType = cursor.getInt(cursor.getColumnIndex("item_type"));
		// oob_length carries the duration passed as time to the voice and video body builders.
		final int time = cursor.getInt(cursor.getColumnIndex("oob_length"));
		final String localContent = cursor.getString(cursor.getColumnIndex("content_uri"));
		//data 是扩展数据
		final String extData = cursor.getString(cursor.getColumnIndex("ext_data"));

		final double laitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
		final double longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
		final String displayName = cursor.getString(cursor.getColumnIndex("file_name"));
		final String fileSize = cursor.getString(cursor.getColumnIndex("file_size"));
		final String thumbLocal = cursor.getString(cursor.getColumnIndex("thumb_content"));
		final String thumbRemote = cursor.getString(cursor.getColumnIndex("thumb"));
		final String mimeType = cursor.getString(cursor.getColumnIndex("ext_body"));
		final long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));

		//JaxmppCore 是否连接 并且登录
		boolean isJaxConntedAndLogin = isJaxmppConnectedAndLogin(this.jaxmpp);

		// When offline nothing is sent and the row stays unsent; the message is failed with code
		// 203.
		if (isJaxConntedAndLogin) {
			try {

				ContentValues values = new ContentValues();
				// The history row gets the resend time, not the original timestamp read above.
				values.put("timestamp", System.currentTimeMillis());
				//PrepareMessage
				final Message msg = Message.create();
				msg.setTo(jid);
				msg.setType(StanzaType.groupchat);
				msg.setThread(thread);
				msg.setBody(body);
				msg.setId(stanzaId);
				// For item types 0 and 65 the plain body set above is replaced by one that wraps
				// it with ext_data and the OOB type for that item type.
				if (msgType == 0 || msgType == 65) {
					msg.setBody(XmppMessageSendUitls.getGroupExtDataMessage(extData,
							XsyChatUtils.getSendOobType(msgType), body));
				}
				// File rows that already hold a remote URL in data get their body from it now;
				// with empty data the body is left as is until the upload supplies a URL.
				if (isFile(msgType)) {
					if (!TextUtils.isEmpty(data)) {
						if (msgType == 6) {
							msg.setBody(XmppMessageSendUitls.getGroupVoiceMessage(data, time, mimeType, extData));
						} else if (msgType == 3) {
							msg.setBody(XmppMessageSendUitls.getGroupImageMessage(data, extData));
						} else if (msgType == 2) {
							msg.setBody(XmppMessageSendUitls.getGroupFileMessage(data, displayName, fileSize, extData));
						} else if (msgType == 4) {
							msg.setBody(
									XmppMessageSendUitls.getGroupVideoMessage(data, thumbRemote, displayName, fileSize,
											time, extData));
						}
					}
				}
				if (msgType == 1) {
					// Any coordinates, south and west (negative) too, as the first send built them.
					msg.setBody(XmppMessageSendUitls.getGroupLocationMessage(body, laitude, longitude, extData));
				}


				//需要上传文件
				if (isFile(msgType)) {
					// Upload is needed when a local file exists and either no remote URL is stored
					// yet, or the row is a video whose remote thumbnail is missing; a video with
					// data set but thumb empty is therefore uploaded again.
					if (localContent != null && (TextUtils.isEmpty(data) || (msgType == 4 && TextUtils
							.isEmpty(thumbRemote)))) {
						// Captured for the video body built in the callback, which gets its own
						// time parameter as well.
						final int oobDataLength = time;
						new FileUploaderTask(context,//
								Uri.parse(localContent),//
								TextUtils.isEmpty(thumbLocal) ? null : Uri.parse(thumbLocal),//
								msgType,
								time, mimeType, extData, timestamp) {
							// This row's own copy, taken now and cleared from the runner: the callbacks below
							// run later on the main thread, while the loop's further rows look up their own.
							private XsyMessage mXsyMessage = SendUnsentGroupMessages.this.mXsyMessage;
							{ SendUnsentGroupMessages.this.mXsyMessage = null; }

							// Upload progress goes to the message callback with the status text
							// "sending".
							@Override
							protected void uploadProcess(int p) {
								if (mXsyMessage != null && mXsyMessage.getMessageStatusCallback() != null) {
									mXsyMessage.getMessageStatusCallback().onProgress(p, "sending");
								}
							}

							// Runs once the upload succeeds: builds the body from the returned URL
							// for the uploaded type, sends the stanza, and updates the row and
							// cached message.
							@Override
							protected void sendMessage(String downloadUrl, String thumbUrl, String fileName, int type,
													   String mimeType, long fileLength, int time, String extBody,
													   String uploadExtData, long timestamp) {
								try {
									String body = "";
									if (type == 6) {
										body = XmppMessageSendUitls.getGroupVoiceMessage(downloadUrl, time, extBody, uploadExtData);
									} else if (type == 3) {
										body = XmppMessageSendUitls.getGroupImageMessage(downloadUrl, uploadExtData);
									} else if (type == 2) {

										body = XmppMessageSendUitls.getGroupFileMessage(downloadUrl, displayName, fileSize, uploadExtData);
										// For file and video rows oob_length is overwritten with
										// the uploaded length; voice and image rows keep their
										// stored value.
										values.put("oob_length", fileLength);

									} else if (type == 4) {
										body = XmppMessageSendUitls.getGroupVideoMessage(downloadUrl, thumbUrl, displayName, fileSize, oobDataLength, uploadExtData);
										values.put("oob_length", fileLength);
										values.put("thumb", thumbUrl);

									}
									msg.setBody(body);
									//更新
									values.put("body", downloadUrl);
									values.put("data", downloadUrl);
									// A JaxmppException here lands in the catch below, so the
									// message fails with code 402 and the row is not updated.
									send(id, msgType, msg, values, timestamp);

									// mXsyMessage is this upload's own copy; when unset it is
									// looked up from the conversation cache by row id.
									if (mXsyMessage == null) {
										XsyImConversation conversation = XsyIMClient.getInstance().chatManager().getConversation(jid.toString());
										mXsyMessage = conversation.getCacheMsg(id + "");
									}
									if (mXsyMessage != null) {
										// With server acks enabled the message waits as
										// INPROGRESS, matching state 5 written in send; otherwise
										// it is SUCCESS at once.
										if (hasAck()) {
											mXsyMessage.setStatus(XsyMessage.Status.INPROGRESS);
										} else {
											mXsyMessage.setStatus(XsyMessage.Status.SUCCESS);
										}
										// Only file and video messages get length, size and
										// thumbnail URL copied onto the cached body.
										if (msgType == 2 ||
												msgType == 4) {
											mXsyMessage.getBody().setLength(fileLength);
											mXsyMessage.getBody().setFileSize(fileSize);
											mXsyMessage.getBody().setThumUrl(thumbUrl);
										}
										mXsyMessage.getBody().setMessage(downloadUrl);
										mXsyMessage.getBody().setRemoteUrl(downloadUrl);
										if (mXsyMessage.getMessageStatusCallback() != null) {
											mXsyMessage.getMessageStatusCallback().onSuccess();
										}
									}
									// Cleared so this task's copy is not reported again by a later
									// callback.
									mXsyMessage = null;
								} catch (Exception e) {
									LogUtil.e(TAG, "sendUnsentMsg 发生失败 异常发生：body=" + body + " --localContent=" +
											localContent + " " + extData + " msgType:" + msgType + " " + e.getMessage());
									if (mXsyMessage != null) {
										mXsyMessage.setStatus(XsyMessage.Status.FAIL);
										if (mXsyMessage.getMessageStatusCallback() != null) {
											mXsyMessage.getMessageStatusCallback().onError(402, "upload file faile!");
										}
									}
									mXsyMessage = null;
									e.printStackTrace();
								}
							}

							// A failed upload leaves the row unsent and fails the message with
							// code 402.
							@Override
							protected void uploadFaile(String reason) {
								LogUtil.e(TAG, "sendUnsentMsg 发生失败 文件上传失败：body=" + body + " --localContent=" +
										localContent + " " + extData + " msgType:" + msgType + " ");
								if (mXsyMessage != null) {
									mXsyMessage.setStatus(XsyMessage.Status.FAIL);
									if (mXsyMessage.getMessageStatusCallback() != null) {
										mXsyMessage.getMessageStatusCallback().onError(402, "upload file faile!");
									}
								}
								mXsyMessage = null;
							}
						}.executeOnExecutor(executor);
						// Returning skips the direct send below, so the stanza is never sent with
						// a body that has no remote URL; it goes out later from sendMessage.
						return;
					}

				}
				// Direct path for text, location, command and already-uploaded file rows.
				send(id, msgType, msg, values, timestamp);

				// Cache lookup keys are the room JID for the conversation and the row id as a
				// string.
				if (mXsyMessage == null) {
					XsyImConversation conversation = XsyIMClient.getInstance().chatManager()
							.getConversation(jid.toString());
					mXsyMessage = conversation.getCacheMsg(id + "");
				}
				if (mXsyMessage != null) {
					if (hasAck()) {
						mXsyMessage.setStatus(XsyMessage.Status.INPROGRESS);
					} else {
						mXsyMessage.setStatus(XsyMessage.Status.SUCCESS);
					}
					if (mXsyMessage.getMessageStatusCallback() != null) {
						mXsyMessage.getMessageStatusCallback().onSuccess();
					}
				}
				// Cleared so the next row in the loop looks up its own message rather than reusing
				// this one.
				mXsyMessage = null;
				return;
			} catch (JaxmppException e) {
				LogUtil.e(TAG, "sendUnsentMsg 发生失败 JaxmppException异常发生：body=" + body + " --localContent=" +
						localContent + " " + extData + " msgType:" + msgType + " " + e.getMessage());
				if (mXsyMessage != null) {
					mXsyMessage.setStatus(XsyMessage.Status.FAIL);
					if (mXsyMessage.getMessageStatusCallback() != null) {
						mXsyMessage.getMessageStatusCallback().onError(3, e + "");
					}
				}
				mXsyMessage = null;
			} catch (JSONException e) {
				LogUtil.e(TAG, "sendUnsentMsg 发生失败 JSONException异常发生：body=" + body + " --localContent=" +
						localContent + " " + extData + " msgType:" + msgType + " " + e.getMessage());
				if (mXsyMessage != null) {
					mXsyMessage.setStatus(XsyMessage.Status.FAIL);
					if (mXsyMessage.getMessageStatusCallback() != null) {
						mXsyMessage.getMessageStatusCallback().onError(3, e + "");
					}
				}
				mXsyMessage = null;
			}
		}else {
			LogUtil.e(TAG, "sendUnsentMsg 发生失败 jax未连接：body=" + body + " --localContent=" +
					localContent + " " + extData + " msgType:" + msgType);
			if (mXsyMessage != null) {
				mXsyMessage.setStatus(XsyMessage.Status.FAIL);
				if (mXsyMessage.getMessageStatusCallback() != null) {
					mXsyMessage.getMessageStatusCallback().onError(203, "off line");
				}
			}
			mXsyMessage = null;
		}


	}

	/**
	 * Logged in means three things hold: a non-null client, an open connection, and the session
	 * property "jaxmpp#sessionEstablished" set to true; a missing property counts as not logged
	 * in.
	 */
	private boolean isJaxmppConnectedAndLogin(Jaxmpp jaxmpp) {

		if (jaxmpp == null) {
			LogUtil.w(TAG, "jaxmpp == null");
			return false;
		}
		if (!jaxmpp.isConnected()) {
			LogUtil.w(TAG, "jaxmpp is not connected()!");
			return false;
		}
		Boolean object = (Boolean) jaxmpp.getSessionObject().getProperty("jaxmpp#sessionEstablished");
		if (object == null || !object) {
			LogUtil.w(TAG, "jaxmpp session is noLogined!");
			return false;
		}
		return true;
	}

	/**
	 * Sends the stanza to the room and then updates the matching MUC history row at
	 * account/room/id, or deletes it for a command row (item_type 65).
	 */
	private void send(int id, int msgType, Message msg, ContentValues values, long timestamp) throws JaxmppException {
		// The stanza goes out before any database change, so if sending throws, the history row
		// keeps its previous state.
		room.sendMessage(msg);
		LogUtil.d(TAG, "sendUnsentGroupMsg 成功" + msg.getAsString());
		BareJID account = room.getSessionObject().getUserBareJid();
		BareJID toJid = msg.getTo().getBareJid();
		Uri u = Uri.parse(ChatProvider.MUC_HISTORY_URI + "/" + account + "/" + toJid + "/" + id);
		// A command is not kept once sent, as the first send does not store it.
		if (msgType == 65) {
			context.getContentResolver().delete(u, null, null);
		} else {
			// State 5 marks a message sent but awaiting acknowledgement; state 1 is used when acks
			// are off.
			if (hasAck()) {
				values.put("state", 5);
			} else {
				values.put("state", 1);
			}
			context.getContentResolver().update(u, values, null, null);
			// Listeners are told of the state change with the room's local part, then of the sent
			// message with row id, room, account and the current time.
			XsyIMClient.getInstance().chatManager().onMessageStateUpdate(msg.getTo().getBareJid().getLocalpart());
			XsyIMClient.getInstance().chatManager()
					.onSendMessages(id + "", toJid + "", account + "", System.currentTimeMillis());
		}
	}

	/**
	 * Read from the client on each call, so a change to the ack setting applies to the next
	 * message sent.
	 */
	private boolean hasAck() {
		return XsyIMClient.getInstance().isHasAck();
	}

	/**
	 * Item types 2, 3, 4 and 6 carry a file that may need uploading; location (1) and types 0 and
	 * 65 never do.
	 */
	private boolean isFile(int msgType) {
		return msgType == 3 || msgType == 6 ||
				msgType == 4 || msgType == 2;
	}
}
