// Stand-in for molihuan's PathSelector CommonItemListener (see PathSelector): an item of the
// "more" menu or of the handle bar, with the files selected when it is tapped.
package com.molihuan.pathselector.listener;

import android.view.View;
import android.widget.TextView;

import com.molihuan.pathselector.entity.FileBean;
import com.molihuan.pathselector.fragment.BasePathSelectFragment;

import java.util.List;

public abstract class CommonItemListener {
    private final CharSequence text;

    public CommonItemListener(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }

    public abstract boolean onClick(View view, TextView itemView, List<FileBean> itemDataList, String itemText,
                                    BasePathSelectFragment fragment);
}
