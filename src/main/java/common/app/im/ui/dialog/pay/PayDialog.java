/*
 * Dialog offering Alipay, WeChat Pay or cancel. Both constructors run initData, which inflates the
 * layout, makes the window full width, offsets it vertically by the display height and wires the
 * three rows. Each click goes to the optional TabOnClickListener and then hides the dialog. Only
 * the three-argument constructor sets a listener, so with the one-argument form a click just hides
 * the dialog.
 */
package common.app.im.ui.dialog.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import common.app.R;

public class PayDialog extends Dialog {

	private RelativeLayout mCancel, mAliPay, mWeChatPay;
	private TabOnClickListener mOnClick;

	public PayDialog(Context context) {
		super(context);
		initData(context);
	}

	public PayDialog(Context context, int themeResId, TabOnClickListener
			onClick) {
		super(context, themeResId);
		initData(context);
		// Set after initData, but the click lambdas read mOnClick only when clicked, so they still
		// see it.
		mOnClick = onClick;
	}

	private void initData(final Context context) {
	// The context must be an Activity or this cast throws; its display height becomes the y
	// offset.
	Activity activity = (Activity) context;
		setContentView(getLayoutInflater().inflate(R.layout.pay_dialog, null),
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = getWindow();
		window.setWindowAnimations(R.style.ButtonDialogAnim);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.x = 0; // 新位置X坐标
		lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();// 新位置Y坐标
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		onWindowAttributesChanged(lp);
		setCanceledOnTouchOutside(true);

		mCancel = (RelativeLayout) findViewById(R.id.pay_dialog_cancel);
		mAliPay = (RelativeLayout) findViewById(R.id.pay_dialog_ailipay);
		mWeChatPay = (RelativeLayout) findViewById(R.id.pay_dialog_weichat);

		mCancel.setOnClickListener((v)-> {
				if (mOnClick != null) {
					mOnClick.Cancel(v);
				}
				// hide() keeps the dialog instance, unlike dismiss(), so it can be shown again.
				hide();
		});

		mAliPay.setOnClickListener((v)-> {
				if (mOnClick != null) {
					mOnClick.AliPay(v);
				}
				hide();
		});

		mWeChatPay.setOnClickListener((v)-> {
			if (mOnClick != null) {
				mOnClick.WeChatPay(v);
			}
			hide();
		});

	}

	public interface TabOnClickListener {
		public void AliPay(View view);
		public void WeChatPay(View view);
		public void Cancel(View view);
	}
}
