/*
 * Builds a bottom popup that lists the given strings above a cancel button, and shows it as soon
 * as the constructor runs. Callers attach an item listener afterwards and must call dismiss
 * themselves, because picking an item does not close the popup.
 */
package common.app.my.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import common.app.R;
import common.app.my.adapter.BtPopListAdapter;
import common.app.utils.AllUtils;

import java.util.List;

public class BottomButton {
	private PopupWindow popupWindow;
	private ListView listview;
	private View popView;

	/**
	 * 初始化弹窗
	 */
	public BottomButton(final Activity context, List<String> list, boolean isBackgroundWhile) {
		if (popupWindow == null) {
			if (popView == null) {
				popView = LayoutInflater.from(context).inflate(R.layout.bt_poplist, null);
				listview = popView.findViewById(R.id.listview);
				listview.setAdapter(new BtPopListAdapter(context, list));
				popView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
					}
				});
			}
			// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and true makes the popup
			// focusable.
			popupWindow = new PopupWindow(popView, -1, -2, true);
			popupWindow.setAnimationStyle(R.style.dialogAnim);
			popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
			if (isBackgroundWhile) {
				// Passes 0.5 to AllUtils.backgroundAlpha for the activity window and registers a
				// dismiss listener that passes 1. Closing through either the cancel button or
				// dismiss therefore restores it.
				AllUtils.backgroundAlpha(.5F, context.getWindow());
				popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						AllUtils.backgroundAlpha(1F, context.getWindow());
					}
				});
			}
			popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
		} else {
			if (isBackgroundWhile) {
				AllUtils.backgroundAlpha(.5F, context.getWindow());
			}
			popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
		}

	}

	/**
	 * listview is created in the constructor, so this only works on a constructed instance.
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener mOnItemClickListener) {
		listview.setOnItemClickListener(mOnItemClickListener);
	}

	public void dismiss() {
		popupWindow.dismiss();
	}

}
