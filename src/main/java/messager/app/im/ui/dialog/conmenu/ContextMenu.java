/*
 * Shows a menu for one long-pressed chat message as a separate activity. The chosen action goes
 * back to the caller as a result code, with the message position in the MSG_POSITION extra.
 * Callers build the launch extras with getBundle or getCollectBundle. initView reads them through
 * doIntent and hides or relabels entries by message type, sender side and collect mode. Each
 * action method sets its result and finishes, while tapping the background finishes with no result
 * set.
 */
package messager.app.im.ui.dialog.conmenu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import common.app.mall.BaseActivity;

import messager.app.R;
import messager.app.databinding.ContextMenuForChatBinding;

import org.tigase.messenger.chat.XsyMessage;

/**
 * 聊天消息长按弹出框
 */
public class ContextMenu extends BaseActivity<ContextMenuForChatBinding> {

	/**
	 * Extra keys shared by the bundle builders and doIntent. If a value changes on only one side,
	 * doIntent falls back to its defaults.
	 */
	private static String PARAM_POSTION = "PARAM_POSTION";
	private static String PARAM_TYPE = "PARAM_TYPE";
	private static String PARAM_ISRECEIVE = "PARAM_ISRECEIVE";
	private static String PARAM_ISIMOJI = "PARAM_ISIMOJI";
	private static String PARAM_CAN_COPY = "PARAM_CAN_COPY";
	private static String PARAM_IS_COLLECT = "PARAM_IS_COLLECT";
	private static String PARAM_TYPE_COLLECT = "PARAM_COLLECT_TYPE";
	private boolean isCollect = false;
	/**
	 * Defaults when extras are absent are position -1 and type 5; the type is compared against
	 * XsyMessage.Type ordinals.
	 */
	private int mPosition = -1;
	private int mType = 5;
	private boolean isReceive;
	private boolean isEmoji = false;
	private boolean canCopy = false;
	private static String POSITION = "MSG_POSITION";
	public static final int TYPE_COLLECT = 100;


	/**
	 * Neither getBundle overload sets the copy or collect flags, so doIntent reads both as false.
	 */
	public static Bundle getBundle(int position, int type, boolean isReceive) {
		Bundle mBundle = new Bundle();
		mBundle.putInt(PARAM_POSTION, position);
		mBundle.putInt(PARAM_TYPE, type);
		mBundle.putBoolean(PARAM_ISRECEIVE, isReceive);
		return mBundle;
	}

	public static Bundle getBundle(int position, int type, boolean isReceive, boolean isEmoji) {
		Bundle mBundle = new Bundle();
		mBundle.putInt(PARAM_POSTION, position);
		mBundle.putInt(PARAM_TYPE, type);
		mBundle.putBoolean(PARAM_ISRECEIVE, isReceive);
		mBundle.putBoolean(PARAM_ISIMOJI, isEmoji);
		return mBundle;
	}

	private void doIntent() {
		Intent intent = getIntent();
		mPosition = intent.getIntExtra(PARAM_POSTION, -1);
		mType = intent.getIntExtra(PARAM_TYPE, 5);
		isReceive = intent.getBooleanExtra(PARAM_ISRECEIVE, false);
		isEmoji = intent.getBooleanExtra(PARAM_ISIMOJI, false);
		canCopy = intent.getBooleanExtra(PARAM_CAN_COPY, false);
		isCollect = intent.getBooleanExtra(PARAM_IS_COLLECT, false);
	}

	@Override
	protected void initView() {
		super.initView();
		doIntent();
		// Select-all, collect and edit start hidden in every mode. The save entry is shown later
		// only for voice or file messages.
		mBinding.selectAll.setVisibility(View.GONE);
		mBinding.menuCollect.setVisibility(View.GONE);
		mBinding.menuSavevideo.setVisibility(View.GONE);
		mBinding.tvEdit.setVisibility(View.GONE);
		mBinding.menuCopy.setText(getString(R.string.copy_message));
		mBinding.lBg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		// Revoke is offered only for messages this side sent.
		if (isReceive) {
			mBinding.menuRevoke.setVisibility(View.GONE);
		} else
			mBinding.menuRevoke.setVisibility(View.VISIBLE);

		// Types are compared by enum ordinal, so the sender must pass XsyMessage.Type ordinal
		// values. A TXT message keeps the copy entry unless it is an emoji.
		if (mType == XsyMessage.Type.TXT.ordinal()) {
			if (isEmoji)
				mBinding.menuCopy.setVisibility(View.GONE);
		} else if (mType == XsyMessage.Type.LOCATION.ordinal()) {
			mBinding.menuCopy.setVisibility(View.GONE);
		} else if (mType == XsyMessage.Type.IMAGE.ordinal()) {
			mBinding.menuCopy.setText(getString(R.string.save));
		} else if (mType == XsyMessage.Type.VOICE.ordinal()) {
			mBinding.menuCopy.setVisibility(View.GONE);
			mBinding.menuForward.setVisibility(View.GONE);
			mBinding.menuSavevideo.setVisibility(View.VISIBLE);
		} else if (mType == XsyMessage.Type.VIDEO.ordinal()) {
			mBinding.menuCopy.setText(getString(R.string.save));
		} else if (mType == XsyMessage.Type.FILE.ordinal()) {
			mBinding.menuCopy.setVisibility(View.GONE);
			mBinding.menuSavevideo.setVisibility(View.VISIBLE);
		}
		// Runs after the type checks, so collect mode overrides them; for example, a file message
		// in collect mode loses the save entry shown just above.
		if (isCollect) {
			mBinding.menuSavevideo.setVisibility(View.GONE);
			mBinding.menuCollect.setVisibility(View.GONE);
			mBinding.menuDelete.setVisibility(View.GONE);
			mBinding.menuRevoke.setVisibility(View.GONE);
		}
	}

	public void edit(View view) {
		setResult(10, new Intent().putExtra(POSITION, mPosition));
		finish();
	}

	/**
	 * Image copy returns 5, the same code as download, video returns 27, and every other type
	 * returns 1. The caller tells the actions apart by this code alone.
	 */
	public void copy(View view) {
		if (mType == XsyMessage.Type.IMAGE.ordinal()) {
			setResult(5, new Intent().putExtra(POSITION, mPosition));
		} else if (mType == XsyMessage.Type.VIDEO.ordinal()) {
			setResult(27, new Intent().putExtra(POSITION, mPosition));
		} else {
			setResult(1, new Intent().putExtra(POSITION, mPosition));
		}
		finish();
	}

	public void collect(View view) {
		setResult(26,new Intent().putExtra(POSITION, mPosition));
		finish();

	}

	public void selectAll(View view) {
		setResult(30,new Intent().putExtra(POSITION, mPosition));
		finish();

	}

	public void revoke(View view) {
		setResult(8,new Intent().putExtra(POSITION, mPosition));
		finish();

	}

	public void delete(View view) {
		setResult(2,new Intent().putExtra(POSITION, mPosition));
		finish();
	}

	public void forward(View view) {
		setResult(3,new Intent().putExtra(POSITION, mPosition));
		finish();
	}

	public void download(View view) {
		setResult(5,new Intent().putExtra(POSITION, mPosition));
		finish();

	}

	public void toCloud(View view) {
		setResult(6,new Intent().putExtra(POSITION, mPosition));
		finish();
	}

	/**
	 * Carries the same position, type and sender extras as getBundle, plus the copy flag, with
	 * collect mode set to true.
	 */
	public static Bundle getCollectBundle(int position, int type, boolean isReceive, boolean canCopy) {
		Bundle mBundle = new Bundle();
		mBundle.putInt(PARAM_POSTION, position);
		mBundle.putInt(PARAM_TYPE, type);
		mBundle.putInt(PARAM_TYPE_COLLECT, type);
		mBundle.putBoolean(PARAM_ISRECEIVE, isReceive);
		mBundle.putBoolean(PARAM_CAN_COPY, canCopy);
		mBundle.putBoolean(PARAM_IS_COLLECT, true);
		return mBundle;
	}
}
