// Stand-in for molihuan's PathSelector PathSelectFragment (see PathSelector): builds the selector
// screen in code: title bar with a "more" menu, current folder, file list, and the handle bar
// shown in multiple mode.
package com.molihuan.pathselector.fragment.impl;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.molihuan.pathselector.entity.FileBean;
import com.molihuan.pathselector.entity.FontBean;
import com.molihuan.pathselector.fragment.BasePathSelectFragment;
import com.molihuan.pathselector.listener.CommonItemListener;
import com.molihuan.pathselector.listener.FileItemListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PathSelectFragment extends BasePathSelectFragment {
    public int requestCode;
    public FontBean title;
    public int titleBackground = Color.WHITE;
    public FileItemListener fileItemListener;
    public CommonItemListener[] morePopupItemListeners = new CommonItemListener[0];
    public CommonItemListener[] handleItemListeners = new CommonItemListener[0];

    private TextView pathView;
    private ArrayAdapter<String> adapter;
    private LinearLayout handleBar;
    private final List<String> labels = new ArrayList<>();

    /** Builds the screen for its host and lists the start folder. */
    public View attach(Activity activity) {
        mActivity = activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setBackgroundColor(titleBackground);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(activity);
        titleView.setText(title == null ? "" : title.getText());
        titleView.setTextSize(18);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        final TextView more = new TextView(activity);
        more.setText("更多");
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreMenu(more);
            }
        });
        bar.addView(more);
        root.addView(bar);

        pathView = new TextView(activity);
        pathView.setPadding(pad, pad / 2, pad, pad / 2);
        pathView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        root.addView(pathView);

        ListView list = new ListView(activity);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, labels);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItem(view, position);
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                FileBean f = files.get(position);
                if (f.isDir()) {
                    return false;
                }
                multipleMode = true;
                f.setBoxChecked(true);
                refresh();
                return true;
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        handleBar = new LinearLayout(activity);
        for (final CommonItemListener item : handleItemListeners) {
            final Button b = new Button(activity);
            b.setText(item.getText());
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.onClick(b, b, getSelectedFiles(), String.valueOf(item.getText()), PathSelectFragment.this);
                }
            });
            handleBar.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(handleBar);

        load(currentDir);
        return root;
    }

    private void showMoreMenu(final TextView anchor) {
        PopupMenu menu = new PopupMenu(mActivity, anchor);
        for (int i = 0; i < morePopupItemListeners.length; i++) {
            menu.getMenu().add(0, i, i, morePopupItemListeners[i].getText());
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(android.view.MenuItem menuItem) {
                CommonItemListener item = morePopupItemListeners[menuItem.getItemId()];
                item.onClick(anchor, anchor, getSelectedFiles(), String.valueOf(item.getText()), PathSelectFragment.this);
                return true;
            }
        });
        menu.show();
    }

    private void onItem(View view, int position) {
        FileBean f = files.get(position);
        if (f.isDir()) {
            load(new File(f.getPath()));
        } else if (multipleMode) {
            f.setBoxChecked(!Boolean.TRUE.equals(f.getBoxChecked()));
            refresh();
        } else if (fileItemListener != null) {
            fileItemListener.onClick(view, f, f.getName(), this);
        }
    }

    /** Goes up one folder; false when already at the top of external storage. */
    public boolean onBackPressed() {
        if (multipleMode) {
            openCloseMultipleMode(false);
            return true;
        }
        File parent = currentDir == null ? null : currentDir.getParentFile();
        File top = android.os.Environment.getExternalStorageDirectory();
        if (parent == null || currentDir.equals(top)) {
            return false;
        }
        load(parent);
        return true;
    }

    @Override
    protected void refresh() {
        if (adapter == null) {
            return;
        }
        labels.clear();
        for (FileBean f : files) {
            String mark = multipleMode && !f.isDir() ? (Boolean.TRUE.equals(f.getBoxChecked()) ? "☑ " : "☐ ") : "";
            labels.add(mark + f.getName() + (f.isDir() ? "/" : ""));
        }
        adapter.notifyDataSetChanged();
        pathView.setText(currentDir == null ? "" : currentDir.getAbsolutePath());
        handleBar.setVisibility(multipleMode ? View.VISIBLE : View.GONE);
    }
}
