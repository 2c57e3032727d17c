package org.tigase.messenger.phone.pro.service;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import common.app.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;
import org.tigase.messenger.XsyIMClient;

/**
 * Uploads a message's file (and a video's thumbnail) to the IM upload URL of the settings
 * (XsyImConfig.getUploadUrl), then hands the stored file's URL to sendMessage. The upload is a
 * multipart/form-data POST with the file in the part "file"; the answer is JSON whose data.url,
 * data or url holds the URL.
 */
public abstract class FileUploaderTask extends AsyncTask<Void, Integer, String> {

    private static final String TAG = "logFileUploaderTask";
    private static final int TIMEOUT_MS = 60000;

    private final Context context;
    private final Uri content;
    private final Uri thumb;
    private final int type;
    private final int time;
    private final String extBody;
    private final String extData;
    private final long timestamp;

    private String downloadUrl;
    private String thumbUrl;
    private String fileName;
    private String mimeType;
    private long fileLength;

    /**
     * @param extBody the row's ext_body (a voice message's text), passed on to sendMessage
     */
    public FileUploaderTask(Context context, Uri content, Uri thumb, int type, int time, String extBody,
                            String extData, long timestamp) {
        this.context = context;
        this.content = content;
        this.thumb = thumb;
        this.type = type;
        this.time = time;
        this.extBody = extBody;
        this.extData = extData;
        this.timestamp = timestamp;
    }

    /**
     * The MIME type of a file name or URL by its extension; "application/octet-stream" when
     * unknown.
     */
    public static String guessMimeType(String path) {
        if (TextUtils.isEmpty(path)) {
            return "application/octet-stream";
        }
        String name = path;
        int q = name.indexOf('?');
        if (q >= 0) {
            name = name.substring(0, q);
        }
        int dot = name.lastIndexOf('.');
        int slash = name.lastIndexOf('/');
        String ext = dot > slash && dot >= 0 ? name.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
        String mime = null;
        if (!ext.isEmpty()) {
            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            if (mime == null) {
                mime = URLConnection.guessContentTypeFromName("f." + ext);
            }
            if (mime == null) {
                switch (ext) {
                    case "amr": mime = "audio/amr"; break;
                    case "aac": mime = "audio/aac"; break;
                    case "m4a": mime = "audio/mp4"; break;
                    case "mp3": mime = "audio/mpeg"; break;
                    case "mp4": mime = "video/mp4"; break;
                    case "3gp": mime = "video/3gpp"; break;
                    case "webp": mime = "image/webp"; break;
                    default: break;
                }
            }
        }
        return mime == null ? "application/octet-stream" : mime;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            String url = XsyIMClient.getInstance().getmConfig().getUploadUrl();
            fileName = nameOf(content);
            mimeType = guessMimeType(fileName);
            fileLength = lengthOf(content);
            downloadUrl = upload(url, fileName, mimeType, content, fileLength, true);
            if (thumb != null) {
                String thumbName = nameOf(thumb);
                thumbUrl = upload(url, thumbName, guessMimeType(thumbName), thumb, lengthOf(thumb), false);
            }
            return null;
        } catch (Exception e) {
            LogUtil.e(TAG, "upload of " + content + " failed: " + e);
            return "" + e.getMessage();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        uploadProcess(values[0]);
    }

    @Override
    protected void onPostExecute(String error) {
        if (error == null && !TextUtils.isEmpty(downloadUrl)) {
            sendMessage(downloadUrl, thumbUrl, fileName, type, mimeType, fileLength, time, extBody, extData, timestamp);
        } else {
            uploadFaile(error == null ? "no file url in the answer" : error);
        }
    }

    protected abstract void uploadProcess(int progress);

    protected abstract void sendMessage(String downloadUrl, String thumbUrl, String fileName, int type, String mimeType,
                                        long fileLength, int time, String extBody, String extData, long timestamp);

    protected abstract void uploadFaile(String reason);

    private String nameOf(Uri uri) {
        String name = null;
        if ("content".equals(uri.getScheme())) {
            try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null,
                    null, null)) {
                if (c != null && c.moveToFirst()) {
                    name = c.getString(0);
                }
            } catch (Exception e) {
                LogUtil.w(TAG, "" + e);
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        return TextUtils.isEmpty(name) ? "file" : name;
    }

    /**
     * The uri's size in bytes, counted by reading it through (a content uri need not tell it), so that
     * upload can stream the file instead of holding it in memory.
     */
    private long lengthOf(Uri uri) throws IOException {
        try (InputStream in = open(uri)) {
            long length = 0;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                length += n;
            }
            return length;
        }
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    private String upload(String url, String name, String mime, Uri uri, long length, boolean reportProgress) throws Exception {
        String boundary = "----xsy" + UUID.randomUUID().toString().replace("-", "");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            byte[] head = ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                    + name.replace("\"", "") + "\"\r\nContent-Type: " + mime + "\r\n\r\n").getBytes("UTF-8");
            byte[] tail = ("\r\n--" + boundary + "--\r\n").getBytes("UTF-8");
            conn.setFixedLengthStreamingMode(head.length + length + tail.length);
            try (InputStream in = open(uri); DataOutputStream out = new DataOutputStream(conn.getOutputStream())) {
                out.write(head);
                byte[] buf = new byte[16 * 1024];
                long sent = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    sent += n;
                    if (reportProgress) {
                        publishProgress((int) (sent * 100L / Math.max(1, length)));
                    }
                }
                out.write(tail);
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("upload answered HTTP " + code);
            }
            String answer;
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                int n;
                while ((n = in.read(b)) != -1) {
                    buf.write(b, 0, n);
                }
                answer = buf.toString("UTF-8");
            }
            JSONObject json = new JSONObject(answer);
            if (json.has("status") && json.optInt("status", 1) != 1) {
                throw new IOException("upload refused: " + json.optString("info"));
            }
            JSONObject dataObj = json.optJSONObject("data");
            String fileUrl = dataObj != null ? dataObj.optString("url", "") : json.optString("data", "");
            if (TextUtils.isEmpty(fileUrl)) {
                fileUrl = json.optString("url", "");
            }
            if (TextUtils.isEmpty(fileUrl)) {
                throw new IOException("no file url in the answer: " + answer);
            }
            return fileUrl;
        } finally {
            conn.disconnect();
        }
    }
}
