/*
 * Clips a view to a rounded rectangle of the given pixel radius by installing an outline provider
 * and turning on outline clipping.
 */
package common.app.ui.roundview;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 用 Outline 给 View 裁圆角。
 */
public class ViewStyleSetter {
    private final View mView;

    public ViewStyleSetter(View view) {
        mView = view;
    }

    /** 圆角半径（像素） */
    public void setRound(final float radius) {
        mView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the view's size each time the outline is queried, so the corners follow
                // later resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        mView.setClipToOutline(true);
        mView.invalidateOutline();
    }
}
