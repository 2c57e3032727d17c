/*
 * A simple dialog with a title, a text field, and yes and no buttons, shown with the dialogDim
 * style and the dialogAnim window animation. Callers attach listeners to the buttons, read the
 * field with getMessge, and call show and dismiss; an outside touch also dismisses it.
 */
package common.app.my.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import common.app.R;

public class SettingDialogs {
	private Dialog mDialog;
	public TextView positive;
	public TextView negative;
	private EditText input_view;
	private TextView dialog_title;
	private TextView dialog_message;
	public SettingDialogs(Context context, String title) {
		// A null root is used because the dialog becomes the parent when setContentView runs.
		View contentView = LayoutInflater.from(context).inflate(R.layout.settingdialogs_layout, null);
		mDialog = new Dialog(context, R.style.dialogDim);
		mDialog.setContentView(contentView);
		mDialog.setCanceledOnTouchOutside(true);

		// Only the animation is set; the window keeps its default size and gravity.
		mDialog.getWindow().setWindowAnimations(R.style.dialogAnim);
		dialog_title = (TextView) contentView.findViewById(R.id.dialog_title);
		dialog_title.setText(title);
		positive = (TextView) contentView.findViewById(R.id.yes);
		negative = (TextView) contentView.findViewById(R.id.no);
		input_view = (EditText) contentView.findViewById(R.id.input_text);
	}


	public String getMessge(){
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
		// Only the no button gets this listener, since this layout binds no separate close
		// control.
		negative.setOnClickListener(listener);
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
