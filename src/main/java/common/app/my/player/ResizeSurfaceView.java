/*
 * Sizes a surface so that it keeps the aspect ratio of the current video. onMeasure reads the
 * video's width and height from JCMediaManager.intance() on every measure pass. When either video
 * dimension is zero, the view falls back to the size the parent offers.
 */
package common.app.my.player;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class ResizeSurfaceView extends SurfaceView {

	public ResizeSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().setFormat(PixelFormat.TRANSPARENT);// 背景透明
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int videoWidth = JCMediaManager.intance().currentVideoWidth;
		int videoHeight = JCMediaManager.intance().currentVideoHeight;
		// getDefaultSize returns the video size only when the spec is UNSPECIFIED and the spec
		// size otherwise; this stays the result while no video size is known.
		int width = getDefaultSize(videoWidth, widthMeasureSpec);
		int height = getDefaultSize(videoHeight, heightMeasureSpec);
		if (videoWidth > 0 && videoHeight > 0) {

			int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
			// From here on, both spec variables hold plain pixel sizes rather than packed specs.
			widthMeasureSpec = MeasureSpec.getSize(widthMeasureSpec);
			int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
			heightMeasureSpec = MeasureSpec.getSize(heightMeasureSpec);

			if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
				width = widthMeasureSpec;
				height = heightMeasureSpec;
				// Cross-multiplying compares the two aspect ratios without division, and the
				// dimension that would overflow the box shrinks. Example: a 1080x1920 box and a
				// 1280x720 video give 1280*1920=2457600 against 1080*720=777600, so height becomes
				// 777600/1280=607 and the view measures 1080x607.
				int widthSpecSize = videoWidth * height;
				int heightSpecSize = width * videoHeight;

				if (widthSpecSize < heightSpecSize) {
					width = widthSpecSize / videoHeight;
				} else if (widthSpecSize > heightSpecSize) {
					height = heightSpecSize / videoWidth;
				}
			} else if (widthSpecMode == MeasureSpec.EXACTLY) {
				width = widthMeasureSpec;
				height = width * videoHeight / videoWidth;
				if (heightSpecMode == MeasureSpec.AT_MOST && height > heightMeasureSpec) {
					height = heightMeasureSpec;
				}
			} else if (heightSpecMode == MeasureSpec.EXACTLY) {
				height = heightMeasureSpec;
				width = height * videoWidth / videoHeight;
				if (widthSpecMode == MeasureSpec.AT_MOST && width > widthMeasureSpec) {
					width = widthMeasureSpec;
				}
			} else {
				// neither the width nor the height are fixed, try to use
				// actual video size
				width = videoWidth;
				height = videoHeight;
				if (heightSpecMode == MeasureSpec.AT_MOST && height > heightMeasureSpec) {
					// too tall, decrease both width and height
					height = heightMeasureSpec;
					width = height * videoWidth / videoHeight;
				}
				if (widthSpecMode == MeasureSpec.AT_MOST && width > widthMeasureSpec) {
					// too wide, decrease both width and height
					width = widthMeasureSpec;
					height = width * videoHeight / videoWidth;
				}
			}
		}
		setMeasuredDimension(width, height);
	}
}
