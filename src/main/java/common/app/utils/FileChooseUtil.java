/*
 * Opens the PathSelector file browser for an activity and reports picks through
 * FileChooseListener. Tapping a single file calls singleFileChoose, and confirming a multi-select
 * calls moreFileChoose. Either path first checks FileUtil.canSend and ignores the pick if that
 * fails, then finishes the selector fragment's hosting activity. The activity is held weakly so
 * this helper does not keep it alive, which means chooseFile must run while it still exists.
 */
package common.app.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.molihuan.pathselector.PathSelector;
import com.molihuan.pathselector.entity.FileBean;
import com.molihuan.pathselector.entity.FontBean;
import com.molihuan.pathselector.fragment.BasePathSelectFragment;
import com.molihuan.pathselector.fragment.impl.PathSelectFragment;
import com.molihuan.pathselector.listener.CommonItemListener;
import com.molihuan.pathselector.listener.FileItemListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class FileChooseUtil {
    /**
     * Holds the selector from the latest chooseFile call; each call replaces it.
     */
    private PathSelectFragment selector;

    public static FileChooseUtil from(
            Activity activity) {
        return new FileChooseUtil(activity);
    }

    private FileChooseUtil(Activity activity) {
        this.mContext = new WeakReference<Activity>(activity);
    }

    /**
     * getActivity returns null once the activity has been collected.
     */
    private final WeakReference<Activity> mContext;

    Activity getActivity() {
        return mContext.get();
    }

    /**
     * The listener may be null; a pick is then still checked and the selector activity still
     * closed.
     */
    public void chooseFile(final FileChooseListener fileChooseListener) {

        selector = PathSelector.build(getActivity(), 0)
                .setRequestCode(635)
                .setTitlebarMainTitle(new FontBean("文件选择"))
                .setTitlebarBG(Color.WHITE)
                .setFileItemListener(new FileItemListener() {
                    @Override
                    public boolean onClick(View view, FileBean itemData, String itemText,
                                           BasePathSelectFragment selectFragment) {
                        // A file rejected by canSend leaves the selector open and notifies no one.
                        if (!FileUtil.canSend(itemData)) {
                            return false;
                        }
                        if (fileChooseListener != null) {
                            fileChooseListener.singleFileChoose(itemData);
                        }
                        // Finishes only an activity that exists and is not already finishing, so
                        // it is never finished twice.
                        if (selectFragment.mActivity != null && !selectFragment.mActivity.isFinishing()) {
                            selectFragment.mActivity.finish();
                        }
                        return true;
                    }
                })
                .setMorePopupItemListeners(
                        new CommonItemListener("全选") {
                            @Override
                            public boolean onClick(View view, TextView itemView, List<FileBean> itemDataList,
                                                   String itemText, BasePathSelectFragment fragment) {
                                // The select-all and clear-all menu items call selectAllFile with
                                // true and false.
                                fragment.selectAllFile(true);
                                return false;
                            }
                        },
                        new CommonItemListener("取消全选") {
                            @Override
                            public boolean onClick(View view, TextView itemView, List<FileBean> itemDataList,
                                                   String itemText, BasePathSelectFragment fragment) {
                                fragment.selectAllFile(false);
                                return false;
                            }
                        })
                .setHandleItemListeners(
                        new CommonItemListener("确定") {
                            @Override
                            public boolean onClick(View view, TextView itemView, List<FileBean> itemDataList,
                                                   String itemText, BasePathSelectFragment fragment) {
                                // canSend judges the whole list, so one rejection there drops
                                // every selected file.
                                if (!FileUtil.canSend(itemDataList)) {
                                    return false;
                                }
                                if (fileChooseListener != null) {
                                    fileChooseListener.moreFileChoose(itemDataList);
                                }
                                if (fragment.mActivity != null && !fragment.mActivity.isFinishing()) {
                                    fragment.mActivity.finish();
                                }
                                // Returns false, unlike the single-file handler, which returns
                                // true after the same steps.
                                return false;
                            }
                        },
                        new CommonItemListener("取消") {
                            @Override
                            public boolean onClick(View view, TextView itemView, List<FileBean> itemDataList,
                                                   String itemText, BasePathSelectFragment fragment) {
                                // Cancel only leaves multiple-selection mode and does not call the
                                // listener.
                                fragment.openCloseMultipleMode(false);
                                return false;
                            }
                        })
                .show()
        ;
    }

    /**
     * Receives FileBean entries from the selector: one for a tapped file, or the list confirmed in
     * multiple-selection mode.
     */
    public interface FileChooseListener {
        void singleFileChoose(FileBean fileBean);

        void moreFileChoose(List<FileBean> moreFileBean);
    }

}
