/*
 * Stops pull-to-refresh from claiming sideways swipes: once a move drifts horizontally past the
 * system touch slop, interception ends for that gesture, and every other event gets the normal
 * vertical handling.
 */
package org.tigase.messenger.phone.pro.conversations.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class OnlyVerticalSwipeRefreshLayout
		extends SwipeRefreshLayout {

	private float prevX;
	private boolean declined;
	private int touchSlop;

	public OnlyVerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				prevX = MotionEvent.obtain(ev).getX();
				declined = false; // New action
				break;
			case MotionEvent.ACTION_MOVE:
				float dx = Math.abs(ev.getX() - prevX);
				// With a slop of 8, a move 10 px from the down X sets declined, and later moves
				// stay unintercepted even back near the start, until the next ACTION_DOWN resets
				// it.
				if (declined || dx > touchSlop) {
					declined = true; // Memorize
					return false;
				}
		}

		// Handle vertical scrolls
		return super.onInterceptTouchEvent(ev);
	}
}
