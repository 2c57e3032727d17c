/*
 * Shows a small list dialog of actions for one chat and hands the tapped action to the presenter.
 * newInstance packs the chat id and three flags into the fragment arguments. initViews reads them
 * back, dismisses at once when the id is absent, builds the label list and attaches the presenter.
 * initEvents then maps a tapped label to a presenter call, and every handled tap dismisses the
 * dialog. onStart sizes the window to three quarters of the screen width.
 */
package messager.app.im.ui.dialog.chat;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import common.app.base.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.im.ui.dialog.chat.adapter.ChatTipAdapter;

public class ChatDialog extends BaseDialogFragment<ChatDialogContract.Presenter>
		implements ChatDialogContract.View {

	private static final String PARAM_CHAT_ID = "PARAM_CHAT_ID";
	private static final String PARAM_CHAT_HASUNREAD = "PARAM_CHAT_HASUNREAD";
	private static final String PARAM_CHAT_GROUP = "PARAM_CHAT_GROUP";
	private static final String PARAM_CHAT_TOP = "PARAM_CHAT_TOP";
	/**
	 * Chat id from the arguments; a null value makes initViews dismiss before any view or
	 * presenter is set up.
	 */
	private String mChatId;
	private Boolean mHasUnread = false;
	/**
	 * Read from the arguments with a false default; it picks the group or single chat type that
	 * makeRead and makeUnRead receive.
	 */
	private Boolean mIsGroup = false;
	private Boolean mHasTop = false;
	ListView mDialogChat;
	private ChatTipAdapter mChatTipAdapter;
	/**
	 * Label strings are cached once in initViews. The click handler finds an action by comparing
	 * the tapped text with these using equals, so two resources with identical text would always
	 * run the earlier branch.
	 */
	private String mRead;
	private String mUnRead;
	private String mSetTop;
	private String mUnSetTop;
	private String mDeletMessage;
	private String mDeleteConversion;

	/**
	 * Backing list shared by reference with ChatTipAdapter; its order defines the positions that
	 * item clicks report.
	 */
	private List<String> mListContent;

	public ChatDialog() {
		// Required empty public constructor
	}

	public static ChatDialog newInstance(String chatAccount, boolean hasUnRead,
										 boolean isGroup, boolean hasTop) {
		ChatDialog fragment = new ChatDialog();
		Bundle args = new Bundle();
		args.putString(PARAM_CHAT_ID, chatAccount);
		args.putBoolean(PARAM_CHAT_HASUNREAD, hasUnRead);
		args.putBoolean(PARAM_CHAT_GROUP, isGroup);
		args.putBoolean(PARAM_CHAT_TOP, hasTop);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onStart() {
		super.onStart();

		Dialog md = getDialog();
		// getDialog is null when the fragment is not shown as a dialog, and sizing is then
		// skipped.
		if (md != null) {
			DisplayMetrics dm = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
			// For example, a 1080-pixel-wide display gives an 810-pixel window; the cast drops any
			// fraction, and the height follows the content.
			md.getWindow().setLayout((int) (dm.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dialog_chat, container, false);
		mDialogChat = (ListView) v.findViewById(R.id.dialog_chat);
		super.onCreateView(inflater, container, savedInstanceState);
		return v;
	}

	@Override
	protected void initViews() {
		Bundle mBundle = getArguments();
		if (mBundle != null) {
			mChatId = mBundle.getString(PARAM_CHAT_ID);
			mHasUnread = mBundle.getBoolean(PARAM_CHAT_HASUNREAD, false);
			mIsGroup = mBundle.getBoolean(PARAM_CHAT_GROUP, false);
			mHasTop = mBundle.getBoolean(PARAM_CHAT_TOP, false);
		}
		if (mBundle == null || mChatId == null) {
			dismiss();
			return;
		}
		// The presenter's constructor calls setPresenter on this view, which is how mPresenter
		// gets set for the click handler; no other reference is kept here.
		new ChatDialogPresenter(this);
		mRead = getString(R.string.read_conversion);
		mUnRead = getString(R.string.unread_conversion);
		mSetTop = getString(R.string.xsyim_set_top);
		mUnSetTop = getString(R.string.xsyim_unset_top);
		mListContent = new ArrayList<>();
		mListContent.add(mDeletMessage = getString(R.string.delete_message));
		mChatTipAdapter = new ChatTipAdapter(mActivity, mListContent);
		mDialogChat.setAdapter(mChatTipAdapter);
	}

	@Override
	protected void initEvents() {
		mDialogChat.setOnItemClickListener((adapterView, view, position, id) -> {
			// Ignores positions outside the label list.
			if (position < 0 || position >= mListContent.size()) {
				return;
			}
			if (mListContent.get(position).equals(mDeleteConversion)) {
				mPresenter.deleteConversion(mChatId);
				dismiss();
			} else if (mListContent.get(position).equals(mDeletMessage)) {
				mPresenter.deleteMessage(mChatId);
				dismiss();
			} else if (mListContent.get(position).equals(mRead)) {
				mPresenter.makeRead(mChatId, mIsGroup);
				dismiss();
			} else if (mListContent.get(position).equals(mUnRead)) {
				mPresenter.makeUnRead(mChatId, mIsGroup);
				dismiss();
			} else if (mListContent.get(position).equals(mSetTop)) {
				mPresenter.setTop(mChatId);
				// Success is shown as soon as the call returns, because the presenter reports no
				// result back.
				showMsg(R.string.operating_successful);
				dismiss();
			} else if (mListContent.get(position).equals(mUnSetTop)) {
				mPresenter.unSetTop(mChatId);
				showMsg(R.string.operating_successful);
				dismiss();
			}
		});
	}
}
