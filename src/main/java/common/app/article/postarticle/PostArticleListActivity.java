/*
 * Keeps one list, mList, as the page's state. load(page) fetches a page, replacing the list on
 * page 1 and appending otherwise; parse accepts either a paged object or a bare array. mPage
 * remembers the last page applied, so load-more asks for the next one. Edits open
 * PostArticleActivity and any return reloads page 1. Deletes pass a confirmation dialog and remove
 * the row locally, and onDestroy clears the subscriptions collected in mDisposable.
 */
package common.app.article.postarticle;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import common.app.R;
import common.app.article.ArticleApi;
import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.databinding.ActivityPostArticleListBinding;
import common.app.im.base.NextSubscriber;
import common.app.im.model.base.RequstData;
import common.app.mall.BaseActivity;
import common.app.mall.util.ToastUtil;
import common.app.my.view.MyAlertDialog;
import common.app.pojo.PostArticleListBean;
import common.app.ui.view.PullToRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 我在某个群里发表的文章（extra "groupId"）：下拉刷新、上拉加载更多，编辑打开 PostArticleActivity，删除先确认。
 */
public class PostArticleListActivity extends BaseActivity<ActivityPostArticleListBinding> {

    private static final String DEL_GROUP_ARTICLE = "user/grouparticle/Del";
    private static final int REQUEST_EDIT = 1;

    private final ArticleApi mApi = new ArticleApi();
    private final Gson mGson = new Gson();
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private final List<PostArticleListBean> mList = new ArrayList<>();
    private PostArticleAdapter mAdapter;
    private String mGroupId;
    /**
     * Last page applied to mList. It starts at 1 and moves only on a first-page load or a
     * non-empty page.
     */
    private int mPage = 1;

    @Override
    protected void initView() {
        mGroupId = getIntent().getStringExtra("groupId");
        mBinding.tvTitle.setText(getString(R.string.post_article));
        mBinding.tvBack.setOnClickListener(v -> finish());
        mBinding.tvAction.setVisibility(View.GONE);
        mAdapter = new PostArticleAdapter(this);
        mAdapter.bindData(mList);
        // Type 0 opens the editor for the tapped row; any other type asks to delete it. position
        // indexes mList directly.
        mAdapter.setOnclick((position, type) -> {
            PostArticleListBean bean = mList.get(position);
            if (type == 0) {
                Intent intent = new Intent(this, PostArticleActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("groupId", mGroupId);
                startActivityForResult(intent, REQUEST_EDIT);
            } else {
                confirmDelete(bean);
            }
        });
        mBinding.contentView.setAdapter(mAdapter);
        mBinding.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                load(1);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                load(mPage + 1);
            }
        });
    }

    @Override
    protected void initData() {
        load(1);
    }

    private void load(int page) {
        Map<String, Object> map = new TreeMap<>();
        map.put("group_id", mGroupId == null ? "" : mGroupId);
        map.put("page", String.valueOf(page));
        mApi.getPostGroupArticleList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {
                    @Override
                    public void onNexts(BaseEntity entity) {
                        boolean ok = entity.getStatus() == 1;
                        if (ok) {
                            List<PostArticleListBean> rows = parse(entity.getData());
                            // Page 1 replaces the list, whether it comes from refresh, initData or
                            // a reload after editing; later pages append.
                            if (page == 1) {
                                mList.clear();
                            }
                            mList.addAll(rows);
                            // An empty later page leaves mPage unchanged, so the next load-more
                            // asks for the same page again. Example: with mPage 2, load(3)
                            // returning no rows keeps mPage at 2, and the next pull requests 3
                            // once more.
                            if (!rows.isEmpty() || page == 1) {
                                mPage = page;
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(entity.getInfo());
                        }
                        mBinding.nodata.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                        // The pull indicator is finished the way the load began: page 1 as a
                        // refresh, later pages as load-more.
                        int result = ok ? PullToRefreshLayout.SUCCEED : PullToRefreshLayout.FAIL;
                        if (page == 1) {
                            mBinding.refreshView.refreshFinish(result);
                        } else {
                            mBinding.refreshView.loadmoreFinish(result);
                        }
                    }
                });
    }

    /**
     * data 为分页对象 {"current_page":1,"data":[...]} 或直接为列表
     */
    private List<PostArticleListBean> parse(JsonElement data) {
        List<PostArticleListBean> rows = new ArrayList<>();
        if (data == null || data.isJsonNull()) {
            return rows;
        }
        // A paged object yields its "data" member; an array is used as is. Example:
        // {"current_page":1,"data":[a,b]} gives two rows, while an object without a "data" array
        // gives none.
        JsonElement list = data.isJsonObject() ? data.getAsJsonObject().get("data") : data;
        if (list != null && list.isJsonArray()) {
            List<PostArticleListBean> parsed = mGson.fromJson(list, new TypeToken<List<PostArticleListBean>>() {
            }.getType());
            if (parsed != null) {
                rows.addAll(parsed);
            }
        }
        return rows;
    }

    private void confirmDelete(PostArticleListBean bean) {
        MyAlertDialog dialog = new MyAlertDialog(this, getString(R.string.g_circle_del_alert));
        dialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                // The dialog closes before the request starts, and the request is sent only on
                // Yes.
                dialog.dismiss();
                delete(bean);
            }

            @Override
            public void No() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void delete(PostArticleListBean bean) {
        Map<String, Object> map = new TreeMap<>();
        map.put("id", bean.getId());
        NextSubscriber<Boolean> subscriber = new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean ok) {
                // The row is dropped from mList locally, so the list updates without a reload.
                mList.remove(bean);
                mAdapter.notifyDataSetChanged();
                mBinding.nodata.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        };
        RequstData.getArticleResponseBody(DEL_GROUP_ARTICLE, map, Boolean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        // Added so that clearing mDisposable in onDestroy also disposes a delete still in flight.
        mDisposable.add(subscriber);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancelled edit, reloads page 1.
        if (requestCode == REQUEST_EDIT) {
            load(1);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes the tracked subscriptions before the activity is torn down, so their callbacks
        // stop.
        mDisposable.clear();
        super.onDestroy();
    }
}
