/*
 * A settings row that inflates item_setting into itself and shows a title and a second text; the
 * title can come from the item_title XML attribute, and both texts can be changed later through
 * the setters.
 */
package common.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.app.R;

/**
 * 公用设置界面Item
 */
public class SettingItem extends RelativeLayout {

    private String language;
    private String title;

    private TextView tvTitle;
    private TextView tvLanguage;

    public void setLanguage(String language) {
        this.language = language;
        tvLanguage.setText(language);
    }

    public void setTitle(String title) {
        this.title = title;
        tvTitle.setText(title);
    }

    public SettingItem(Context context) {
        this(context, null);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
        init(context, typedArray);
    }

    /**
     * The attribute array is recycled right after the title is read; language has no attribute, so
     * its text stays null until setLanguage is called.
     */
    private void init(Context context, TypedArray typedArray) {
        title = typedArray.getString(R.styleable.SettingItem_item_title);

        typedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.item_setting, this);
        tvTitle = findViewById(R.id.title);
        tvLanguage = findViewById(R.id.language);
        tvTitle.setText(title);
        tvLanguage.setText(language);
    }

}
