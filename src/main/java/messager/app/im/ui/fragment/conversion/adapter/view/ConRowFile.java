/*
 * Chat row for file messages: it inflates the received or sent file layout and fills in the file
 * name and size from the message body. A receiver sees a downloaded or not-downloaded label; a
 * sender sees send-state indicators. A bubble click opens the local copy if it exists, and
 * otherwise asks the IM client's chat manager to download the attachment through a status callback
 * set on the message. onSetUpView stores the body in mEMFileMessageBody, which getFilePath and the
 * click path read later, so setup has to run before a click is handled.
 */
package messager.app.im.ui.fragment.conversion.adapter.view;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;

import messager.app.R;
import messager.app.im.ui.fragment.conversion.ConversionUtils;
import messager.app.im.ui.fragment.conversion.adapter.ConversionAdapter;
import messager.app.im.ui.view.bubble.BubbleLayout;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.XsyImCallBack;
import org.tigase.messenger.chat.MessageBody;
import org.tigase.messenger.chat.XsyMessage;

/**
 * 文件信息显示的控件
 */
public class ConRowFile extends BaseConRow {
	private static final String TAG = "ConRowFile";
	private TextView mSize;
	private TextView mState;
	private TextView mName;
	// 文件消息体
	private MessageBody mEMFileMessageBody;

	public ConRowFile(Fragment context, XsyMessage message, int position,
					  ConversionAdapter adapter) {
		super(context, message, position, adapter);
	}

	@Override
	protected void onInflateView() {
		mInflater
				.inflate(
						ConversionUtils.isReceive(mEMMessage) ? R.layout.row_received_file
								: R.layout.row_sent_file, this);
	}

	@Override
	protected void onFindViewById() {
		mSize = (TextView) findViewById(R.id.tv_file_size);
		mState = (TextView) findViewById(R.id.tv_file_state);
		mName = (TextView) findViewById(R.id.tv_file_name);

		mPercentView = (TextView) findViewById(R.id.percentage);
		mBubble = (BubbleLayout) findViewById(R.id.file_bubble);
		mProgress = (ProgressBar) findViewById(R.id.con_pb_sending);
	}

	@Override
	protected void onUpdateView() {
		mAdapter.refershMessage();
	}

	@Override
	protected void onSetUpView() {
		// Kept in a field because getFilePath, and through it the click handler and the download
		// callbacks, reads the local URL again later.
		mEMFileMessageBody = mEMMessage.getBody();
		String filePath = mEMFileMessageBody.getLocalUrl();
		// filePath可能为null，需要处理。否则在file为null时下面逻辑可能报错
		// 如果filePath以file://开头，需要把前缀去掉，否则String转换为Uri后getPath为空
		if (!TextUtils.isEmpty(filePath) && filePath.startsWith("file://")) {
			filePath = Uri.parse(filePath).getPath();
		}
		Log.d(TAG, "filePath=" + filePath);
		mName.setText(mEMFileMessageBody.getFileName());
		mSize.setText(mEMFileMessageBody.getFileSize());
		// 如果是接收方 需要考虑文件下载的问题
		if (mEMMessage.direct() == XsyMessage.Direct.RECEIVE) {
			// 检测本地是否存在
			File file = new File(filePath == null ? "" : filePath);
			if (file.exists()) {
				Log.d(TAG, "file exist");
				mState.setText(R.string.have_downloaded);
			} else {
				mState.setText(R.string.did_not_download);
			}
		} else {// 如果是发送方则需要考虑上传
			handleSendMessage();
		}

	}

	/**
	 * Maps the send status to the indicators: only INPROGRESS shows the spinner, FAIL and any
	 * unlisted status show the failure marker, and the percentage view is hidden in every case.
	 * The percentage view is null-checked because findViewById returns null when the layout has no
	 * such id.
	 */
	protected void handleSendMessage() {
		switch (mEMMessage.status()) {
			case SUCCESS:
				mProgress.setVisibility(View.INVISIBLE);
				if (mPercentView != null) {
					mPercentView.setVisibility(View.INVISIBLE);
				}
				mStatusFail.setVisibility(View.INVISIBLE);
				break;
			case FAIL:
				mProgress.setVisibility(View.INVISIBLE);
				if (mPercentView != null) {
					mPercentView.setVisibility(View.INVISIBLE);
				}
				mStatusFail.setVisibility(View.VISIBLE);
				break;
			case INPROGRESS:
				mProgress.setVisibility(View.VISIBLE);
				if (mPercentView != null) {
					mPercentView.setVisibility(View.INVISIBLE);
				}
				mStatusFail.setVisibility(View.INVISIBLE);
				break;
			default:
				mProgress.setVisibility(View.INVISIBLE);
				if (mPercentView != null) {
					mPercentView.setVisibility(View.INVISIBLE);
				}
				mStatusFail.setVisibility(View.VISIBLE);
				break;
		}
	}

	@Override
	protected void onBubbleClick() {

		String filePath = getFilePath();

		Log.d(TAG, "filePath=" + filePath);
		File file = new File(filePath == null ? "" : filePath);
		// The local file is checked first for both directions; only a missing file starts a
		// download.
		if (file.exists()) {
			ConversionUtils.openFile(file, mActivity);
		} else {
			downLoadFile();
		}

		if (mEMMessage.direct() == XsyMessage.Direct.RECEIVE) {
			//send the acknowledgment
			if (!mEMMessage.isAcked() && mEMMessage.getChatType() == XsyMessage.ChatType.Chat) {
				try {
					XsyIMClient.getInstance().chatManager().ackMessageRead(mEMMessage.getFrom(), mEMMessage.getMsgId());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private String getFilePath() {
		String filePath = mEMFileMessageBody.getLocalUrl();
		if (!TextUtils.isEmpty(filePath) && filePath.startsWith("file://")) {
			filePath = Uri.parse(filePath).getPath();
		}
		return filePath;
	}

	private void downLoadFile() {
		mProgress.setVisibility(View.VISIBLE);
		// The callback is set on the message before downloadAttachment is called, so the result of
		// that download reaches this row.
		mEMMessage.setMessageStatusCallback(new XsyImCallBack() {

			@Override
			public void onSuccess() {
				// Results are posted to the UI thread because the views are updated from here.
				mActivity.runOnUiThread(() -> {
					mProgress.setVisibility(View.INVISIBLE);
					// 校验文件
					String filePath = getFilePath();
					Log.d(TAG, "onSuccess filePath=" + filePath);
					File file = new File(filePath);
					// Success is checked against the disk: if the file is still absent, the user
					// sees the download-failed message and nothing is opened.
					if (!file.exists()) {
						String string = getResources().getString(
								R.string.failed_to_download_file);
						mFragment.showMsg(string);
						return;
					}
					mState.setText(R.string.have_downloaded);

					ConversionUtils.openFile(file, mActivity);
				});
			}

			@Override
			public void onError(int code, final String error) {
				mActivity.runOnUiThread(() -> {
					mProgress.setVisibility(View.INVISIBLE);
					String string = getResources().getString(
							R.string.failed_to_download_file);
					// The client's error text is appended directly to the localized failure
					// message.
					mFragment.showMsg(string + error);

				});
			}

			@Override
			public void onProgress(int progress, String status) {
				// Progress only keeps the spinner visible; no percentage is shown.
				mActivity.runOnUiThread(() -> mProgress.setVisibility(View.VISIBLE));
			}

		});
		XsyIMClient.getInstance().chatManager().downloadAttachment(mEMMessage);
	}

}
