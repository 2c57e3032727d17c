/*
 * After RoundImageCycleView builds its views, turns off outline clipping on the view with id
 * pager_banner when the layout has one, so the pager is drawn without that clip.
 */
package common.app.base.view.bannervew;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import common.app.R;

/**
 * 自动轮播的广告图，和 RoundImageCycleView 同一套（setImageResources、ImageCycleViewListener），只是不裁圆角。
 */
public class ImageCycleView extends RoundImageCycleView {

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View pager = findViewById(R.id.pager_banner);
        if (pager != null) {
            pager.setClipToOutline(false);
        }
    }
}
