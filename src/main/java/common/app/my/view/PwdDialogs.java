/*
 * A bottom-anchored, full-width dialog that asks for a password under a given title. It offers an
 * input field, yes and no buttons, a close control and a link that opens the retrieve-pay-password
 * screen. Callers attach click listeners, read the typed text with getMessge, and call show and
 * dismiss; the dialog itself only dismisses on an outside touch or on the link.
 */
package common.app.my.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import common.app.ActivityRouter;
import common.app.R;

public class PwdDialogs {

	private Dialog mDialog;

	public TextView positive;
	public TextView negative;
	private EditText input_view;
	private TextView dialog_title;
	private TextView dialog_message;
	private View close;
	public PwdDialogs(Context context, String title) {
		// A null root is passed because the dialog supplies the parent when the content is set.
		View contentView = LayoutInflater.from(context).inflate(R.layout.pwddialogs_layout, null);
		mDialog = new Dialog(context, R.style.dialogDim);
		mDialog.setContentView(contentView);
		mDialog.setCanceledOnTouchOutside(true);
		final Window window = mDialog.getWindow();
		// Zero padding and a transparent decor let the content span the full width flush with the
		// bottom edge.
		window.getDecorView().setPadding(0, 0, 0, 0);
		window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.BOTTOM;
		params.windowAnimations = R.style.dialogAnim;
		window.setAttributes(params);
		dialog_title = (TextView) contentView.findViewById(R.id.dialog_title);
		dialog_title.setText(title);
		close = contentView.findViewById(R.id.close);

		contentView.findViewById(R.id.find_pwd).setOnClickListener(v -> {

			// The dialog is dismissed before the new screen starts, so it does not stay over the
			// retrieve-password screen.
			mDialog.dismiss();
			context.startActivity(ActivityRouter.getEmptyContentIntent(
					context,
					"com.app.lg4e.ui.fragment.findPwd.RetrievePayPwdFragment"
			));
		});

		positive = (TextView) contentView.findViewById(R.id.yes);
		negative = (TextView) contentView.findViewById(R.id.no);
		input_view = (EditText) contentView.findViewById(R.id.input_text);
	}


	public String getMessge(){
		// Returns the current text, which is an empty string when nothing has been typed.
		return input_view.getText().toString();
	}

	public void setMessge(String content){
		// Null or empty content is ignored, so any text already in the field stays.
		if(!TextUtils.isEmpty(content)) {
			input_view.setText(content);
		}
	}

	public void setOnPositiveClick(View.OnClickListener listener) {
		positive.setOnClickListener(listener);
	}

	public void setOnNegativeClick(View.OnClickListener listener) {
		negative.setOnClickListener(listener);
		// The close control gets the same listener as the no button, so both take the same action.
		close.setOnClickListener(listener);
	}

	public void setPwdType(){
		input_view.setInputType(129);
	}

	public EditText getInputView(){
		return input_view;
	}

	public void show() {
		mDialog.show();
	}

	public void dismiss() {
		mDialog.dismiss();
	}
}
