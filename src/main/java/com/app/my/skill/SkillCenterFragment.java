/*
 * Shows a paged, pull-to-refresh list of skill-centre entries from the repository, optionally
 * filtered by a keyword chosen on a separate search screen. onActivityCreated finds the views,
 * wires listeners, starts an automatic refresh and subscribes to the RxBus, in that order. Refresh
 * resets mNowPage to 1 and load-more advances it; getData fetches that page, steps the page back
 * when a load-more fails or is empty, and keeps mCenterBeanList, shared with the adapter, and the
 * empty view in step. A search result or a bus notice of type 8 triggers a new refresh.
 */
package com.app.my.skill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.R;
import com.app.my.skill.adapter.SkillCenterAdapter;
import com.app.my.skill.bean.SkillCenterBean;
import com.app.my.skill.bean.SkillCenterDataBean;
import com.app.my.skill.model.SkillDataRepository;

import common.app.ActivityRouter;
import common.app.RxBus;
import common.app.my.RxNotice;
import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;
import common.app.utils.LogUtil;
import common.app.utils.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述 技能中心
 **/
public class SkillCenterFragment extends Fragment {

    private final String TAG = "SkillCenterFragment";
    private View mRootView;
    private PullToRefreshLayout mRefreshLayout;
    private PullableListView mListView;
    private ImageView mBack;
    private LinearLayout mSearch;
    private EditText mSearchText;
    private TextView mExchangeBtn;
    private Toast mToast;
    private NoDataView mEmptyView;
    private View mContentView;

    private SkillCenterAdapter mAdapter;

    private List<SkillCenterBean> mCenterBeanList = new ArrayList<>();
    private int mKeyHeight = 0;//屏幕高度1/3
    /**
     * Page last loaded; onLoadMore raises it before fetching and getData lowers it again if that
     * fetch fails or is empty.
     */
    private int mNowPage = 1;//当前页
    /**
     * Search filter, null until a search returns; an empty value sends no keywords.
     */
    private String mKeyWords;

    private SkillDataRepository mRepository = SkillDataRepository.getInstance();
    /**
     * Matched in onActivityResult to recognise the search screen's reply.
     */
    private final int REQUEST_CODE_SEARCH = 100;//搜索的标志

    private CompositeDisposable mDisposable;
    InputMethodManager mInputMethodManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_skill_center, container, false);
        return mRootView;
    }

    private void initView() {
        mRefreshLayout = (PullToRefreshLayout) mRootView.findViewById(R.id.refresh_view);
        mListView = (PullableListView) mRootView.findViewById(R.id.list_view);
        mBack = (ImageView) mRootView.findViewById(R.id.back);
        mSearch = (LinearLayout) mRootView.findViewById(R.id.search);
        mSearchText = (EditText) mRootView.findViewById(R.id.seach_text);
        mExchangeBtn = (TextView) mRootView.findViewById(R.id.exchange);
        mEmptyView = (NoDataView) mRootView.findViewById(R.id.empty_view);
        mContentView = mRootView.findViewById(R.id.content_view);
    }

    private void initEvent() {

        //获取屏幕高度的1/3
        mKeyHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight() / 3;
        mRootView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            //old是改变前的左上右下坐标点值，没有old的是改变后的左上右下坐标点值
            //如果没有大于1/3  不处理
            if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom <= mKeyHeight)) {
            } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > mKeyHeight)) {
                mAdapter.setClearChatPop();
                //隐藏软键盘
                if (mInputMethodManager != null) {
                    // The root view's window token is used, so no focused view is needed here.
                    mInputMethodManager.hideSoftInputFromWindow(
                            mRootView.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mEmptyView.setOnNodataViewClickListener(new NoDataView.NodataViewClickListener() {
            // The empty view's left action opens the same exchange screen as the exchange button.
            @Override
            public void leftClick() {
                Intent intent = new Intent(getActivity(), ExChangeSkillActivity.class);
                startActivity(intent);
            }

            @Override
            public void rightClick() {

            }
        });
        mBack.setOnClickListener(v -> getActivity().finish());

        mExchangeBtn.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ExChangeSkillActivity.class);
            startActivity(intent);
        });

        mSearchText.setOnClickListener(v -> startToSearch());

        mSearch.setOnClickListener(v -> startToSearch());

        mRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                mNowPage = 1;
                getData(true, mKeyWords);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page is advanced before the request; getData steps it back on failure or an
                // empty page.
                mNowPage += 1;
                getData(false, mKeyWords);
            }
        });

        // The adapter must exist before autoRefresh, since the data callback notifies it.
        mAdapter = new SkillCenterAdapter(getContext(), mCenterBeanList);
        mListView.setAdapter(mAdapter);
        mRefreshLayout.autoRefresh();
    }

    //跳转搜索
    private void startToSearch() {
        // The current text is passed as key only when non-blank; the reply arrives in
        // onActivityResult under REQUEST_CODE_SEARCH.
        Intent intent = ActivityRouter.getIntent(getActivity(), "com.shop.app.mall.Search");
        intent.putExtra("showPop", false);
        intent.putExtra("type", "skill");
        String key = mSearchText.getText().toString().trim();
        if (!TextUtils.isEmpty(key)) {
            intent.putExtra("key", key);
        }
        startActivityForResult(intent, REQUEST_CODE_SEARCH);
    }

    private void getData(boolean isRefresh, String search) {
        Map<String, String> map = new HashMap<>();
        // Page is always sent; keywords only when non-empty, so a null or empty search asks for
        // the unfiltered list.
        map.put("page", String.valueOf(mNowPage));
        if (!TextUtils.isEmpty(search)) {
            map.put("keywords", search);
        }
        mRepository.getSkillCenterData(map, result -> {
            // Both indicators are stopped because the same callback serves refresh and load-more.
            mRefreshLayout.refreshFinish(0);
            mRefreshLayout.loadmoreFinish(0);
            // Clearing happens before the result is checked, so a failed refresh leaves an empty
            // list and shows the empty view.
            if (isRefresh) {
                mCenterBeanList.clear();
            }

            if (result == null || !result.isSuccess()) {
                // Undoes the advance from onLoadMore: a failed request for page 3 returns mNowPage
                // to 2, so the next load-more asks for 3 again. The server's info text is
                // preferred over the generic message.
                if (!isRefresh) {
                    mNowPage -= 1;
                }
                if (result != null && !TextUtils.isEmpty(result.getInfo())) {
                    showResult(result.getInfo());
                } else {
                    showResult(R.string.skill_center_get_error);
                }
            } else {
                SkillCenterDataBean skillCenterDataBean = result.getData();
                // An empty page on load-more shows "no more" and moves the page back, so the
                // next load-more asks for the same page again.
                if (skillCenterDataBean == null || skillCenterDataBean.data.size() <= 0) {//数据处理
                    // On a refresh an empty page changes nothing more, since the list was already
                    // cleared.
                    if (!isRefresh) {
                        mNowPage -= 1;
                        showResult(R.string.skill_exchange_has_no);
                    }
                } else {
                    // The page is taken from the server's current_page rather than the one
                    // requested.
                    mNowPage = skillCenterDataBean.current_page;
                    mCenterBeanList.addAll(skillCenterDataBean.data);
                }
            }
            mAdapter.notifyDataSetChanged();
            // Empty view and content are swapped after every response, success or not.
            if (mCenterBeanList.size() > 0) {
                mEmptyView.setVisibility(View.GONE);
                mContentView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
                mContentView.setVisibility(View.GONE);
            }
        });
    }

    private void showResult(int res) {
        showResult(getString(res));
    }

    private void showResult(String result) {
        // One Toast is reused, so a new message replaces the text of the current one instead of
        // queuing another; empty messages are ignored.
        if (!TextUtils.isEmpty(result)) {
            if (null == mToast) {
                mToast = Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(result);
            }
            mToast.show();
        }
    }

    public void succeed(Object data) {
        // Only an RxNotice of type 8 reacts; it refreshes through the layout when the views exist,
        // otherwise loads directly.
        if (data instanceof RxNotice) {
            RxNotice mRxNotice = (RxNotice) data;
            if (mRxNotice.mType == 8) {
                if (null != mRefreshLayout) {
                    mRefreshLayout.autoRefresh();
                } else {
                    getData(true, mKeyWords);
                }
            }
        }
    }

    public void failure(Throwable throwable) {
        LogUtil.e(TAG, Log.getStackTraceString(throwable));
    }

    @SuppressWarnings({"unchecked", "raw"})
    protected final Disposable subscribeEvents() {
        // Each object posted on the bus goes to succeed and a stream error goes to failure, which
        // only logs it; in RxJava an error also ends this subscription.
        return RxBus.getInstance().toObservable()
                .compose(RxSchedulers.io_main())
                .subscribe(this::succeed, this::failure);
    }

    /**
     * 订阅消息.
     */
    protected final void addSubscription(Disposable subscription) {
        // A null subscription is ignored; the container is created on first use.
        if (subscription == null) return;
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(subscription);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before initEvent, which uses the views it finds.
        initView();
        initEvent();
        addSubscription(subscribeEvents());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mDisposable) {
            // clear disposes the current subscriptions but keeps the container usable, so a
            // rebuilt view can add a new one.
            mDisposable.clear();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful reply to the search request with data counts; a missing keyword
        // becomes empty, which clears the filter.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SEARCH && null != data) {
            String keyword = data.getStringExtra("keyword");
            if (null == keyword) {
                keyword = "";
            }
            mSearchText.setText(keyword);
            // mKeyWords and the page are set before refreshing because onRefresh reads mKeyWords.
            mKeyWords = keyword;
            mNowPage = 1;
            if (null != mRefreshLayout) {
                mRefreshLayout.autoRefresh();
            } else
                getData(true, keyword);
        }
    }
}
