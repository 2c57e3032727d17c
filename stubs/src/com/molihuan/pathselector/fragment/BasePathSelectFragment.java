// Stand-in for molihuan's PathSelector BasePathSelectFragment (see PathSelector): the state of a
// selector screen: its host activity, the folder shown, its files and which are selected.
package com.molihuan.pathselector.fragment;

import android.app.Activity;
import android.os.Environment;

import com.molihuan.pathselector.entity.FileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BasePathSelectFragment {
    public Activity mActivity;
    protected File currentDir = Environment.getExternalStorageDirectory();
    protected final List<FileBean> files = new ArrayList<>();
    protected boolean multipleMode;

    /** Checks or unchecks every file (not folder) shown, in multiple mode. */
    public void selectAllFile(boolean select) {
        if (!multipleMode) {
            return;
        }
        for (FileBean f : files) {
            f.setBoxChecked(select && !f.isDir());
        }
        refresh();
    }

    public void openCloseMultipleMode(boolean open) {
        multipleMode = open;
        if (!open) {
            for (FileBean f : files) {
                f.setBoxChecked(false);
            }
        }
        refresh();
    }

    public List<FileBean> getSelectedFiles() {
        List<FileBean> selected = new ArrayList<>();
        for (FileBean f : files) {
            if (Boolean.TRUE.equals(f.getBoxChecked())) {
                selected.add(f);
            }
        }
        return selected;
    }

    /** Lists a folder: folders first, then files, each by name. */
    protected void load(File dir) {
        currentDir = dir;
        files.clear();
        File[] list = dir == null ? null : dir.listFiles();
        if (list != null) {
            for (File f : list) {
                if (!f.isHidden()) {
                    files.add(new FileBean(f));
                }
            }
        }
        Collections.sort(files, new Comparator<FileBean>() {
            @Override
            public int compare(FileBean a, FileBean b) {
                if (!a.isDir().equals(b.isDir())) {
                    return a.isDir() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        refresh();
    }

    protected abstract void refresh();
}
