// Stand-in for molihuan's PathSelector FileItemListener (see PathSelector): a tap on a file of the
// list; true means the tap was handled.
package com.molihuan.pathselector.listener;

import android.view.View;

import com.molihuan.pathselector.entity.FileBean;
import com.molihuan.pathselector.fragment.BasePathSelectFragment;

public abstract class FileItemListener {
    public abstract boolean onClick(View view, FileBean itemData, String itemText, BasePathSelectFragment selectFragment);
}
