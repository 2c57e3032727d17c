/*
 * An empty-state panel that reads its title, button texts, button images and button mode from
 * styled XML attributes once, inflates its layout into itself and starts hidden. The button mode
 * picks which of the two buttons are shown and wired. Button clicks go to one replaceable
 * listener, which is read at click time, so it can be set before or after the buttons are wired.
 * Callers must make the view visible themselves and may replace the title later.
 */
package common.app.my.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.app.R;

public class NoDataView extends RelativeLayout {


    /**
     * This constructor runs init with the styleable defaults, as no attributes are given.
     */
    public NoDataView(Context context) {
        this(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When attrs is null, as from the one-argument constructor, the array holds only defaults.
        // init reads it and recycles it, so it must not be used after that call.
        TypedArray tp = context.obtainStyledAttributes(attrs, R.styleable.NodataView);
        init(context, tp);
    }

    public void setText(String s) {
        // titleview is bound by init during construction, so this works on any built instance and
        // replaces the styled title.
        titleview.setText(s);
    }

    private void init(Context context, TypedArray tp) {
        title = tp.getString(R.styleable.NodataView_nv_title);
        btlefttext = tp.getString(R.styleable.NodataView_nv_setleftbttext);
        btrighttext = tp.getString(R.styleable.NodataView_nv_setrightbttext);
        img = tp.getDrawable(R.styleable.NodataView_nv_img);
        btleftimg = tp.getDrawable(R.styleable.NodataView_nv_setleftbtimg);
        btrightimg = tp.getDrawable(R.styleable.NodataView_nv_setrightbtimg);
        // An absent attribute gives 0, which hides both buttons. A value other than 0, 1 or 2
        // matches no case in setBtnVisable and leaves the layout's own visibility.
        buttons = tp.getInt(R.styleable.NodataView_nv_setbutton, 0);
        // Every attribute value has already been copied into a field, so the array can be given
        // back before inflation.
        tp.recycle();
        // Passing this as the root attaches the inflated children to this view, which is why the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.nodataview, this);
        imgview = findViewById(R.id.img);
        leftimgview = findViewById(R.id.leftimg);
        rightimgview = findViewById(R.id.rightimg);
        titleview = findViewById(R.id.title);
        lefttextview = findViewById(R.id.lefttext);
        righttextview = findViewById(R.id.righttext);
        leftview = findViewById(R.id.guangguang);
        rightview = findViewById(R.id.shoucang);
        titleview.setText(title);
        // Must run after the views are bound, because every branch touches leftview and rightview.
        setBtnVisable(buttons);
        // The panel starts hidden whatever the attributes say; showing it is the caller's job.
        setVisibility(GONE);
    }

    public void setOnNodataViewClickListener(NodataViewClickListener listener) {
        // The click handlers read this field on each click, so replacing it later takes effect
        // without rewiring the buttons.
        this.listener = listener;
    }

    public NodataViewClickListener listener;

    // 0 隐藏 1 仅左按钮 2 左右按钮
    public void setBtnVisable(int s) {
        // Each call with 1 or 2 attaches fresh click handlers; mode 0 changes visibility only and
        // attaches none.
        switch (s) {
            case 1:
                leftview.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.leftClick();
                        }
                    }
                });
                // With no styled drawable the icon is hidden, so the button shows only its text.
                if (btleftimg != null) {
                    leftimgview.setImageDrawable(btleftimg);
                } else {
                    leftimgview.setVisibility(GONE);
                }
                // A null text keeps whatever text the layout defines.
                if (btlefttext != null) {
                    lefttextview.setText(btlefttext);
                }
                // The left button is shown and the right button is hidden.
                leftview.setVisibility(VISIBLE);
                rightview.setVisibility(GONE);
                break;
            case 2:
                leftview.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.leftClick();
                        }
                    }
                });
                rightview.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.rightClick();
                        }
                    }
                });
                if (btleftimg != null) {
                    leftimgview.setImageDrawable(btleftimg);
                } else {
                    leftimgview.setVisibility(GONE);
                }
                if (btlefttext != null) {
                    lefttextview.setText(btlefttext);
                }
                if (btrightimg != null) {
                    rightimgview.setImageDrawable(btrightimg);
                } else {
                    rightimgview.setVisibility(GONE);
                }
                if (btrighttext != null) {
                    righttextview.setText(btrighttext);
                }
                leftview.setVisibility(VISIBLE);
                rightview.setVisibility(VISIBLE);
                break;
            // Both buttons are hidden, so neither callback can fire from a click.
            case 0:
                leftview.setVisibility(GONE);
                rightview.setVisibility(GONE);
        }
    }


    /**
     * Captured once in init from the styled attributes; only title can change later, through
     * setText.
     */
    private String title;
    private String btlefttext, btrighttext;
    private Drawable img, btleftimg, btrightimg;
    private ImageView imgview, leftimgview, rightimgview;
    private int buttons;
    private TextView titleview, lefttextview, righttextview;
    private LinearLayout leftview, rightview;

    /**
     * leftClick fires only in modes 1 and 2, and rightClick only in mode 2, and neither fires
     * while no listener is set.
     */
    public interface NodataViewClickListener {
        void leftClick();

        void rightClick();

    }

}
