// Stand-in for molihuan's PathSelector (io.github.molihuan:pathselector). That library resolves
// from Maven Central, but its classes are built on three libraries served only by another
// repository (every list adapter extends BaseRecyclerViewAdapterHelper's BaseQuickAdapter,
// PathSelectFragment asks permissions through XXPermissions, the file list loads through XTask),
// so it cannot run here. This stand-in keeps the members the app calls: build(...).set...().show()
// opens PathSelectActivity, a plain file list of external storage (folders open on tap, a long
// tap starts multiple selection) with the title bar, "more" menu and handle bar the app set up.
package com.molihuan.pathselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.molihuan.pathselector.entity.FontBean;
import com.molihuan.pathselector.fragment.impl.PathSelectFragment;
import com.molihuan.pathselector.listener.CommonItemListener;
import com.molihuan.pathselector.listener.FileItemListener;

public class PathSelector {
    public static Builder build(Context context, int buildType) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final PathSelectFragment fragment = new PathSelectFragment();

        Builder(Context context) {
            this.context = context;
        }

        public Builder setRequestCode(int requestCode) {
            fragment.requestCode = requestCode;
            return this;
        }

        public Builder setTitlebarMainTitle(FontBean title) {
            fragment.title = title;
            return this;
        }

        public Builder setTitlebarBG(int color) {
            fragment.titleBackground = color;
            return this;
        }

        public Builder setFileItemListener(FileItemListener listener) {
            fragment.fileItemListener = listener;
            return this;
        }

        public Builder setMorePopupItemListeners(CommonItemListener... listeners) {
            fragment.morePopupItemListeners = listeners;
            return this;
        }

        public Builder setHandleItemListeners(CommonItemListener... listeners) {
            fragment.handleItemListeners = listeners;
            return this;
        }

        /** Opens the selector screen, which shows the returned fragment. */
        public PathSelectFragment show() {
            PathSelectActivity.pending = fragment;
            Intent intent = new Intent(context, PathSelectActivity.class);
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, fragment.requestCode);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return fragment;
        }
    }
}
