/*
 * Downloads a chat message's attachment on a background thread and records where it was saved.
 * doInBackground downloads the file into a per-type folder, and downloadFile picks a free file
 * name there. updateDbInfo then writes the local path into the chat-history row given to execute,
 * updates the message body and tells the chat manager and the message's callback. onPostExecute
 * takes an id from that row's URI and reports a state update. The size field links the two network
 * requests: downloadFile sets it, and readInputStream reads it to compute progress.
 */
package org.tigase.messenger.phone.pro.service;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;

import common.app.utils.FileUtils;
import common.app.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.chat.XsyMessage;

import tigase.jaxmpp.core.client.BareJID;

/**
 * 文件下载任务
 */
public class FileDownloaderTask extends AsyncTask<Uri, Integer, Uri> {
	private static final String TAG = "zzz";

	/**
	 * Content length reported by the first connection, which may be -1 when the server gives none;
	 * it must be set before readInputStream runs.
	 */
	private Long size;
	/**
	 * Row of the chat-history content provider to update, taken from the first argument passed to
	 * execute.
	 */
	private Uri chatHistoryUri;
	private final Context context;
	private final String fileUrl;
	/**
	 * Starts as the name from the message body, or null so that downloadFile derives one from the
	 * URL.
	 */
	private String fileName;
	private final String fileType;
	private final String mimeType;
	private final XsyMessage xsyMessage;

	/***
	 * @param context
	 * @param fileUrl  //文件地址
	 * @param mimeType //文件类型
	 * @param fileType 文件格式
	 * @param xsyMessage
	 */
	public FileDownloaderTask(Context context, String fileUrl, String mimeType, String fileType, XsyMessage xsyMessage) {
		this.context = context;
		this.fileUrl = fileUrl;
		this.mimeType = mimeType;
		this.fileType = fileType;
		this.xsyMessage = xsyMessage;
		if (xsyMessage != null && xsyMessage.getBody() != null && !TextUtils.isEmpty(xsyMessage.getBody().getFileName()))
			fileName = xsyMessage.getBody().getFileName();
		
	}

	@Override
	protected Uri doInBackground(Uri... params) {

		// Only the first argument is used, so execute must be given at least one URI.
		chatHistoryUri = params[0];
		LogUtil.i(TAG, "开始下载" + "Downloading file from " + fileUrl + ",chatHistoryUri=" + chatHistoryUri + "-----" + Thread.currentThread());
		// downloadFile returns null on any failure, and updateDbInfo turns that into an error
		// callback.
		File downloadFile = downloadFile(fileUrl, fileName);
		// Returning the row URI hands it to onPostExecute, while null makes onPostExecute do
		// nothing.
		if (updateDbInfo(downloadFile, xsyMessage, fileType, mimeType, chatHistoryUri))
			return chatHistoryUri;
		else
			return null;
	}

	private File downloadFile(String fileUrl, String fileName) {
		LogUtil.d(TAG, "进来了downloadFile");
		if (TextUtils.isEmpty(fileUrl)) {
			LogUtil.e(TAG, "fileUrl = null");
			return null;
		}
		// With no name from the message, the text after the last slash of the URL is used.
		if (TextUtils.isEmpty(fileName)) {
			int lastIndexOf = fileUrl.lastIndexOf("/");
			if (lastIndexOf != -1) {
				fileName = fileUrl.substring(lastIndexOf + 1);
			}
		}
		if (fileName != null) {
			// getName keeps only the last path component, so "../x/b.png" becomes "b.png" and the
			// file stays inside the target folder.
			fileName = new File(fileName).getName();
			if (fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName)) {
				LogUtil.e(TAG, "invalid fileName " + fileUrl);
				return null;
			}
		}
		String fileFloderPath = XsyIMClient.getInstance().getFileFloderPath(fileType);
		File fileFloder = new File(fileFloderPath);
		if (!fileFloder.exists())
			fileFloder.mkdirs();
		File mFile = new File(fileFloder, fileName);
		LogUtil.d(TAG, mFile.toString());
		// Existing files are not replaced. "(i)" goes before the first dot, so "a.tar.gz" becomes
		// "a(1).tar.gz", then "a(2).tar.gz", until a free name is found. Each try starts again
		// from the original name.
		int i = 1;
		if (mFile.exists()) {
			while (mFile.exists()) {//取消替换名称
				String fileName2;
				if (fileName.contains(".")) {
					int indexOf = fileName.indexOf(".");
					if (indexOf != -1) {
						fileName2 = fileName.substring(0, indexOf) + "(" + i + ")" + fileName.substring(indexOf);
					} else {
						fileName2 = fileName + "(" + i + ")";
					}
				} else {
					fileName2 = fileName + "(" + i + ")";
				}
				mFile = new File(fileFloder, fileName2);
				i = i + 1;
			}
		}
		try {
			URL url = new URL(fileUrl);
			// This first connection only reads the content length. openStream below makes a second
			// request for the body.
			HttpURLConnection httpConnection = (HttpURLConnection) url.openConnection();
			size = (long) httpConnection.getContentLength();
			httpConnection.disconnect();
			InputStream is = url.openStream();
			// The whole body is buffered in memory before anything is written to disk.
			byte[] data = readInputStream(is);
			FileOutputStream fos = new FileOutputStream(mFile);
			fos.write(data);
			fos.close();
			if (is != null) {
				is.close();
			}
			return mFile;
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(TAG, "文件下载异常" + fileUrl + e);
		}
		return null;
	}

	// 将下载的文件路径写入聊天记录并通知监听
	private boolean updateDbInfo(File file, XsyMessage xsyMessage, String fileType, String mimeType, Uri chatHistoryUri) {
		// A null file means the download failed, and the listener gets error code 403.
		if (file == null) {
			LogUtil.e(TAG, "File not found on server. Nothing to add :" + fileUrl);
			if (xsyMessage != null && xsyMessage.getMessageStatusCallback() != null) {
				xsyMessage.getMessageStatusCallback().onError(403, "download file fail");
			}
			return false;
		} else {
			LogUtil.d(TAG, file.toString());
		}
		if (context == null) {
			LogUtil.e(TAG, "context is null " + fileUrl);
			return false;
		}
		if (chatHistoryUri == null) {
			LogUtil.e(TAG, "chatHistory is null " + fileUrl);
			return false;
		}
		ContentValues cv = new ContentValues();
		Uri uri = null;
		try {
			uri = FileUtils.getUri(context, file);//可能发生异常，所以try catch
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(TAG, "文件下载处理异常：" + fileUrl + e);
		}
		if (uri == null) {
			LogUtil.e(TAG, "文件下载处理异常：" + fileUrl);
			return false;
		}
		LogUtil.e(TAG, "文件下载处理" + file);
		// For video messages, an image MIME type means this download is the thumbnail, stored as
		// thumb_content. Otherwise the video itself is stored, and a mini thumbnail is generated
		// from it and saved.
		if (fileType.equalsIgnoreCase((XsyMessage.Type.VIDEO.name()))) {
			if (mimeType.startsWith("image")) {
				cv.put("thumb_content", file.toString());
				if (xsyMessage != null && xsyMessage.getBody() != null) {
					xsyMessage.getBody().setLocalThumUrl(file.toString());
				}
			} else {
				cv.put("content_uri", file.toString());
				if (xsyMessage != null && xsyMessage.getBody() != null) {
					xsyMessage.getBody().setLocalUrl(file.toString());
					Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
					String saveBitmap = FileUtils.saveBitmap(videoThumbnail);
					xsyMessage.getBody().setLocalThumUrl(saveBitmap);
				}
			}
		} else {
			cv.put("content_uri", file.toString());
			if (xsyMessage != null && xsyMessage.getBody() != null) {
				xsyMessage.getBody().setLocalUrl(file.toString());
			}
		}
		// The row is updated, then notifyChange tells observers of that URI to reload.
		int update = context.getContentResolver().update(chatHistoryUri, cv, null, null);
		LogUtil.d(TAG, "下载成功" + "dowanlod file=" + uri + ", chatHistoryUri=" + chatHistoryUri + "数据库更新：" + update);
		context.getContentResolver().notifyChange(chatHistoryUri, null);
		if (xsyMessage != null) {
			xsyMessage.setStatus(XsyMessage.Status.SUCCESS);
			// Only voice, video, file and image messages are passed on. Chat messages go to
			// onReceiveMessages and every other chat type goes to onReceiveMucMessages.
			if (xsyMessage.getType() == XsyMessage.Type.VOICE || xsyMessage.getType() == XsyMessage.Type.VIDEO ||
					xsyMessage.getType() == XsyMessage.Type.FILE || xsyMessage.getType() == XsyMessage.Type.IMAGE) {
				if (xsyMessage.getChatType() == XsyMessage.ChatType.Chat){
					XsyIMClient.getInstance().chatManager().onReceiveMessages(xsyMessage);
				}else {
					XsyIMClient.getInstance().chatManager().onReceiveMucMessages(xsyMessage);
				}
			}
			if (xsyMessage.getMessageStatusCallback() != null) {
				LogUtil.d(TAG, "监听是否为空" + (xsyMessage.getMessageStatusCallback() != null));
				xsyMessage.getMessageStatusCallback().onSuccess();
			}
		}
		// Returns true even when the update changed no rows.
		return true;
	}

	@Override
	protected void onPostExecute(Uri uri) {
		if (uri != null) {

			// 更新消息状态
			List<String> path = uri.getPathSegments();
			String id = "";
			// Only a URI with exactly four path segments yields an id, the third one. For example,
			// a third segment of "user@host" reports "user". Otherwise an empty string is
			// reported.
			if (path.size() == 4) {
				id = path.get(2);
			}
			if (!TextUtils.isEmpty(id)) {
				XsyIMClient.getInstance().chatManager().onMessageStateUpdate(BareJID.bareJIDInstance(id).getLocalpart());
			} else {
				XsyIMClient.getInstance().chatManager().onMessageStateUpdate("");
			}
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		// Runs on the UI thread for each publishProgress call and forwards the percentage with an
		// empty message.
		if (xsyMessage != null) if (xsyMessage.getMessageStatusCallback() != null) {
			xsyMessage.getMessageStatusCallback().onProgress(values[0], "");
		}
	}

	/**
	 * Reads in 1 KB chunks and publishes a percentage after each one. A size of 0 reports 100.
	 * With a size of 4096, reading 2048 bytes reports 50.
	 */
	private byte[] readInputStream(InputStream inputStream) throws IOException {
		byte[] buffer = new byte[1024];
		int len;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		long total = 0;
		while ((len = inputStream.read(buffer)) != -1) {
			bos.write(buffer, 0, len);
			total += len;
			publishProgress(new Integer[]{size.longValue() == 0L ? 100 : (int) (total * 100.0F / size.longValue())});
		}
		// Closing a ByteArrayOutputStream has no effect, and its bytes stay readable afterwards.
		bos.close();
		return bos.toByteArray();
	}
}
