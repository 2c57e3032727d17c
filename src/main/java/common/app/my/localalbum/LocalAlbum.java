/*
 * Runs an in-app picker for local images. After storage permission is granted it loads the images
 * grouped by folder from LocalImageHelper and lists one row per folder, with a header row for all
 * images. Tapping a row swaps the content view to a four-column grid for that folder, and mDetail
 * is non-null only while the grid is showing. Taps in the grid add to or remove from mChecked,
 * which keeps the order of picking and survives switches between folders. The Done button copies
 * mChecked into the helper's shared checked list and ends with RESULT_OK.
 */
package common.app.my.localalbum;

import android.Manifest;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import common.app.R;
import common.app.base.base.PermissionListener;
import common.app.databinding.ItemAlbumfolerBinding;
import common.app.databinding.LocalalbumActivityBinding;
import common.app.databinding.LocalalbumdetailActivityBinding;
import common.app.mall.BaseActivity;
import common.app.my.localalbum.bean.LocalFile;
import common.app.my.localalbum.utils.LocalImageHelper;
import common.app.ui.view.TitleBarView;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 本地相册选图：先列出文件夹（第一行是全部图片），点开后在格子里勾选，最多 extra "num" 张；
 * 点"完成"把选中的图片放进 LocalImageHelper 的 checkedItems 并以 RESULT_OK 返回
 */
public class LocalAlbum extends BaseActivity<LocalalbumActivityBinding> {
    /**
     * mFolderNames and mFolders are parallel lists: index i in one matches index i in the other,
     * and the folder list uses that index as its row position.
     */
    private final List<String> mFolderNames = new ArrayList<>();
    private final List<List<LocalFile>> mFolders = new ArrayList<>();
    /**
     * Joins every folder's files in map order. The helper returns the newest images first, so
     * mAll.get(0) is the newest image of all.
     */
    private final List<LocalFile> mAll = new ArrayList<>();
    /**
     * Keeps the order in which files were picked. A file's index plus one is the number shown on
     * its badge.
     */
    private final List<LocalFile> mChecked = new ArrayList<>();
    private int mMax = 9;
    private LocalalbumdetailActivityBinding mDetail;

    @Override
    protected void initView() {
        super.initView();
        // Clamps the extra so the limit is at least 1: "num" of 0 or -3 gives 1, and a missing
        // extra gives 9.
        mMax = Math.max(1, getIntent().getIntExtra("num", 9));
        mBinding.titleBar.setText(getString(R.string.shop_album_title));
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        mBinding.itemLinearLayout.setOnClickListener(v -> showFolder(getString(R.string.shop_album_all), mAll));
        // The position indexes both parallel lists, so they must always be filled together, as
        // loadFolders does.
        mBinding.localAlbumList.setOnItemClickListener((parent, view, position, id) ->
                showFolder(mFolderNames.get(position), mFolders.get(position)));
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads folders only once permission is granted. If it is denied the screen closes and
        // nothing is returned.
        requestRuntimePermisssions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override
            public void onGranted() {
                loadFolders();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                finish();
            }
        });
    }

    /**
     * Appends to the member lists and does not clear them first, so it must run once per screen.
     */
    private void loadFolders() {
        Map<String, List<LocalFile>> folders = LocalImageHelper.getInstance().loadFolders(this);
        for (Map.Entry<String, List<LocalFile>> entry : folders.entrySet()) {
            mFolderNames.add(entry.getKey());
            mFolders.add(entry.getValue());
            mAll.addAll(entry.getValue());
        }
        // Shows the total count in brackets, for example "(120)" for 120 images.
        mBinding.textview.setText(getString(R.string.shop_album_all) + "(" + mAll.size() + ")");
        if (!mAll.isEmpty()) {
            GlideUtil.showImgSD(this, mAll.get(0).getOriginalUri(), mBinding.imageView);
        }
        mBinding.localAlbumList.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mFolders.size();
            }

            @Override
            public Object getItem(int position) {
                return mFolders.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ItemAlbumfolerBinding item;
                if (convertView == null) {
                    item = ItemAlbumfolerBinding.inflate(LayoutInflater.from(LocalAlbum.this), parent, false);
                    convertView = item.getRoot();
                    convertView.setTag(item);
                } else {
                    item = (ItemAlbumfolerBinding) convertView.getTag();
                }
                List<LocalFile> files = mFolders.get(position);
                item.textview.setText(mFolderNames.get(position) + "(" + files.size() + ")");
                // get(0) is fine here because the helper creates a folder's list only when it adds
                // a file to it, so no folder is empty.
                GlideUtil.showImgSD(LocalAlbum.this, files.get(0).getOriginalUri(), item.imageView);
                return convertView;
            }
        });
    }

    /** 打开一个文件夹的图片格子 */
    private void showFolder(String name, List<LocalFile> files) {
        // Inflates a new grid binding on each open and swaps the activity's content view, instead
        // of starting another activity. This is why back and the left title button must call
        // closeFolder.
        mDetail = LocalalbumdetailActivityBinding.inflate(getLayoutInflater());
        setContentView(mDetail.getRoot());
        mDetail.titleBar.setText(name);
        mDetail.titleBar.setRightTextVisable(true);
        // Must run after mDetail is assigned, since updateDone writes to mDetail's title bar.
        updateDone();
        mDetail.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                closeFolder();
            }

            @Override
            public void rightClick() {
                // Clears and refills the helper's shared list in place. This replaces any earlier
                // selection, and the caller reads the list after it receives RESULT_OK.
                List<LocalFile> result = LocalImageHelper.getInstance().getCheckedItems();
                result.clear();
                result.addAll(mChecked);
                setResult(RESULT_OK);
                finish();
            }
        });
        // Each cell is a square a quarter of the screen wide. For example, 1080 px gives 270 px
        // cells with a 67 px badge.
        int size = getResources().getDisplayMetrics().widthPixels / 4;
        mDetail.gridview.setNumColumns(4);
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public Object getItem(int position) {
                return files.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Builds a recycled cell only once: child 0 is the image and child 1 is the badge.
                // The code below fetches them by those indexes, so the order the views are added
                // in matters.
                if (convertView == null) {
                    FrameLayout cell = new FrameLayout(LocalAlbum.this);
                    cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    ImageView image = new ImageView(LocalAlbum.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image, new FrameLayout.LayoutParams(size, size));
                    TextView mark = new TextView(LocalAlbum.this);
                    mark.setTextColor(Color.WHITE);
                    mark.setBackgroundColor(0xFF4CAF50);
                    mark.setGravity(Gravity.CENTER);
                    cell.addView(mark, new FrameLayout.LayoutParams(size / 4, size / 4, Gravity.TOP | Gravity.RIGHT));
                    convertView = cell;
                }
                FrameLayout cell = (FrameLayout) convertView;
                LocalFile file = files.get(position);
                GlideUtil.showImgSD(LocalAlbum.this, file.getOriginalUri(), (ImageView) cell.getChildAt(0));
                TextView mark = (TextView) cell.getChildAt(1);
                // A picked file shows its 1-based pick number, so the third file picked shows "3".
                // An unpicked file has index -1, and its badge is hidden.
                int index = indexOf(file);
                mark.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
                mark.setText(String.valueOf(index + 1));
                return convertView;
            }
        };
        mDetail.gridview.setAdapter(adapter);
        // A tap toggles the file. A picked file is removed, which moves the numbers of later picks
        // down by one. At the limit the tap only shows a toast and returns before any refresh.
        // Otherwise the file is added at the end.
        mDetail.gridview.setOnItemClickListener((parent, view, position, id) -> {
            LocalFile file = files.get(position);
            int index = indexOf(file);
            if (index >= 0) {
                mChecked.remove(index);
            } else if (mChecked.size() >= mMax) {
                toast(getString(R.string.shop_album_max, mMax));
                return;
            } else {
                mChecked.add(file);
            }
            adapter.notifyDataSetChanged();
            updateDone();
        });
    }

    /**
     * Matches by originalUri instead of object identity, so a file picked in one folder also shows
     * as picked when it appears under all images. The scan is linear, but mChecked never holds
     * more than mMax items.
     */
    private int indexOf(LocalFile file) {
        for (int i = 0; i < mChecked.size(); i++) {
            if (mChecked.get(i).getOriginalUri().equals(file.getOriginalUri())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows the count and the limit, for example "(3/9)" after the text of the finish string.
     */
    private void updateDone() {
        mDetail.titleBar.setRightText(getString(R.string.finish) + "(" + mChecked.size() + "/" + mMax + ")");
    }

    /**
     * Clearing mDetail first makes onBackPressed treat the folder list as the current screen.
     * mChecked is left untouched.
     */
    private void closeFolder() {
        mDetail = null;
        setContentView(mBinding.getRoot());
    }

    @Override
    public void onBackPressed() {
        // While a grid is open, back returns to the folder list instead of closing the activity.
        if (mDetail != null) {
            closeFolder();
        } else {
            super.onBackPressed();
        }
    }
}
