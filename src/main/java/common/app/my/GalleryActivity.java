/*
 * Full-screen pager over a list of LocalFile images taken from the intent, with an "n/total" index
 * and an optional delete button. A delete edits mList and forces every page to be rebuilt. Going
 * back always returns the current list as the result, so the caller gets the list even when
 * nothing was deleted.
 */
package common.app.my;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import common.app.R;
import common.app.mall.BaseActivity;
import common.app.my.localalbum.bean.LocalFile;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 已选图片的大图浏览：左右翻页、可缩放，从 extra "ID" 那张开始；可删除当前图片（extra "showDelBtn" 为 false 时不显示删除）。
 * extra "list" 是 LocalFile 列表；返回时以 RESULT_OK 和 extra "list" 交回删除后的列表。
 */
public class GalleryActivity extends BaseActivity {
    /**
     * The adapter, the index text and the returned result all read this one list.
     */
    private final ArrayList<LocalFile> mList = new ArrayList<>();
    private ViewPager mPager;
    private TextView mIndex;
    private PagerAdapter mAdapter;

    @Override
    public int setView() {
        return R.layout.shop_gallery_activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        // Anything other than a List under "list" leaves the gallery empty. The elements are cast
        // to LocalFile without a check, so a wrong type only fails when a page is built.
        Object list = intent.getExtras() == null ? null : intent.getExtras().get("list");
        if (list instanceof List) {
            mList.addAll((List<LocalFile>) list);
        }
        mPager = findViewById(R.id.shop_gallery_pager);
        mIndex = findViewById(R.id.shop_gallery_index);
        findViewById(R.id.shop_gallery_back).setOnClickListener(v -> onBackPressed());
        View delete = findViewById(R.id.shop_gallery_delete);
        // Delete is shown unless the caller passes showDelBtn false.
        delete.setVisibility(intent.getBooleanExtra("showDelBtn", true) ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> deleteCurrent());

        mAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the PhotoView itself, which is why instantiateItem returns
                // the view it added.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                LocalFile file = mList.get(position);
                // Remote images and local files go through different GlideUtil loaders, chosen by
                // the file's ishttp flag.
                if (file.getIshttp()) {
                    GlideUtil.showImg(GalleryActivity.this, file.getOriginalUri(), photoView);
                } else {
                    GlideUtil.showImgSD(GalleryActivity.this, file.getOriginalUri(), photoView);
                }
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, which
                // a delete needs because positions shift. For example, after deleting page 2 of 4,
                // the old page 3 appears at position 2.
                return POSITION_NONE;
            }
        };
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex();
            }
        });
        int start = intent.getIntExtra("ID", 0);
        // Position 0 is the default page anyway. Values outside the list are ignored and the pager
        // stays on page 0.
        if (start > 0 && start < mList.size()) {
            mPager.setCurrentItem(start, false);
        }
        showIndex();
    }

    private void showIndex() {
        // The index is one-based: current item 0 of 3 shows "1/3".
        mIndex.setText(mList.isEmpty() ? "" : (mPager.getCurrentItem() + 1) + "/" + mList.size());
    }

    private void deleteCurrent() {
        if (mList.isEmpty()) {
            return;
        }
        // Removes the item at the pager's current position. The refresh then shows whichever item
        // now sits at or nearest that position.
        mList.remove(mPager.getCurrentItem());
        mAdapter.notifyDataSetChanged();
        if (mList.isEmpty()) {
            // Deleting the last image closes the gallery, which also delivers the empty list as
            // the result.
            onBackPressed();
        } else {
            showIndex();
        }
    }

    @Override
    public void onBackPressed() {
        // The result is also set when the back arrow is tapped, because that arrow calls
        // onBackPressed.
        Intent data = new Intent();
        data.putExtra("list", mList);
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }
}
