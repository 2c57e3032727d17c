/*
 * Adds a non-selectable footer to the list and takes over its scroll listener to detect the end of
 * the list. mState gates loading: only IDLE lets a scroll fire onLoadMore, and the state switches
 * to LOADING first so repeated scroll callbacks do not fire again. The caller moves the state on
 * with setState.
 */
package messager.app.im.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import messager.app.R;
import messager.app.databinding.FooterLoadMoreBinding;

/**
 * ListView 底部的“加载更多”：滑到底且处于空闲状态时进入加载状态并回调 onLoadMore；
 * 调用方加载完成后用 setState 设回 STATE_IDLE（还有更多）或 STATE_END（没有更多了）。
 */
public class LoadMoreFooter {

    public static final int STATE_LOADING = 1;
    public static final int STATE_END = 2;
    public static final int STATE_IDLE = 3;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final FooterLoadMoreBinding mBinding;
    private final OnLoadMoreListener mListener;
    private int mState = STATE_IDLE;

    public LoadMoreFooter(Context context, ListView listView, OnLoadMoreListener listener) {
        mListener = listener;
        mBinding = FooterLoadMoreBinding.inflate(LayoutInflater.from(context), listView, false);
        // Added with isSelectable false so it cannot be clicked; it still counts in
        // totalItemCount.
        listView.addFooterView(mBinding.getRoot(), null, false);
        // setOnScrollListener keeps only one listener, so this replaces any scroll listener
        // already set on the list.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: 20 rows plus the footer give 21; with first 15 and 6 visible, 21 is
                // reached. The child-count check skips lists whose whole content fits on screen,
                // so a short page does not trigger loads.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && mState == STATE_IDLE && view.getChildCount() < totalItemCount) {
                    // Set before the callback so that a synchronous setState inside onLoadMore has
                    // the final say.
                    setState(STATE_LOADING);
                    if (mListener != null) {
                        mListener.onLoadMore();
                    }
                }
            }
        });
        // Starts with the idle look: no progress wheel and empty text.
        setState(STATE_IDLE);
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
        switch (state) {
            case STATE_LOADING:
                mBinding.progressWheel.setVisibility(View.VISIBLE);
                mBinding.tvText.setText(R.string.loading);
                break;
            case STATE_END:
                mBinding.progressWheel.setVisibility(View.GONE);
                mBinding.tvText.setText(R.string.has_no_more);
                break;
            // Any other value, including unknown codes, shows the idle look but is stored as
            // given; only exactly STATE_IDLE allows loading again.
            default:
                mBinding.progressWheel.setVisibility(View.GONE);
                mBinding.tvText.setText("");
                break;
        }
    }
}
