/*
 * Fetches the business list from MallApi one page at a time and keeps all pages received so far.
 * loadBussiness resets to page 1, stores the keyword and delegates to loadMoreBussiness.
 * loadMoreBussiness requests the current page with the stored keyword. On a non-empty reply it
 * appends the rows, pushes the full list to the view, caches it as JSON and advances the page.
 * Requests are tied to mDisposable, and unsubscribe clears it and drops the view.
 */
package com.shop.app.mall;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.shop.app.R;
import com.shop.app.base.fragment.mall.api.MallApi;
import com.shop.app.mall.bean.BusinessBean;

import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.im.model.base.ResponseBody;
import common.app.utils.Acache;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ShopListPresenter implements ShopListContract.Presenter {
    private MallApi mApi;
    private Activity mActivity;
    private ShopListContract.View mView;
    /**
     * Next page to request, starting at 1. It only advances after a page with rows arrives, so an
     * empty or failed reply leaves the same page to be requested again.
     */
    private int page = 1;
    /**
     * Rows from every page loaded since the last reset. The view is handed this same list each
     * time.
     */
    private List<BusinessBean.ListBean.DataBean> mList = new ArrayList<>();
    private String keyword = "";
    private Acache mAcache;
    Gson gson = new Gson();
    private CompositeDisposable mDisposable = new CompositeDisposable();

    public ShopListPresenter(Activity activity, ShopListContract.View view) {
        this.mApi = new MallApi();
        this.mActivity = activity;
        this.mView = view;
        mAcache = Acache.get(mActivity);
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mView = null;
        if (mDisposable != null) {
            // clear disposes everything currently held, but the container stays usable for later
            // requests.
            mDisposable.clear();
        }
    }

    @Override
    public void loadBussiness(String keyword) {
        mView.showLoading();
        page = 1;
        // Null and the literal text "null" both become an empty string, so loadBussiness(null)
        // sends supplyName "" and name "".
        this.keyword = (keyword == null || "null".equals(keyword)) ? "" : keyword;
        loadMoreBussiness();
    }

    @Override
    public void loadMoreBussiness() {
        // A TreeMap orders the parameters by key: is_rt_area, name, page, supplyName.
        Map<String, Object> map = new TreeMap<>();
        // The same keyword is sent under two parameter names, turned into a String by
        // concatenation.
        map.put("supplyName", "" + keyword);
        map.put("name", "" + keyword);
        map.put("is_rt_area", "1");
        // Sent as text. For example, after two pages with rows this is "3".
        map.put("page", page + "");

        // Results are observed on the main thread because the callbacks update views and show
        // toasts.
        mApi.getSupplyList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBody<BusinessBean>>(mActivity, mDisposable) {
                    @Override
                    public void onNexts(ResponseBody<BusinessBean> model) {
                        mView.hideLoading();
                        if (model.isOk()) {
                            // Page 1 means a fresh load, so earlier rows are dropped before the
                            // reply is applied.
                            if (page == 1) {
                                mList.clear();
                            }

                            BusinessBean businesBean = model.getData();
                            // Any missing level or empty data counts as no more rows. The page is
                            // not advanced. On later pages a toast is shown. On page 1 the view
                            // gets an empty list and shows its no-data state.
                            if (businesBean == null || businesBean.getList() == null || businesBean.getList().getData() == null || businesBean.getList().getData().size() < 1) {
                                if (page > 1) {
                                    Toast.makeText(mActivity, mActivity.getString(R.string.mall_206), Toast.LENGTH_SHORT).show();
                                }
                                mView.showBusinessList(mList);
                                return;
                            }

                            mList.addAll(businesBean.getList().getData());
                            mView.showBusinessList(mList);
                            // The whole accumulated list is serialized after every page with rows,
                            // overwriting the value cached under "shoplist".
                            mAcache.put("shoplist", gson.toJson(mList));
                            page++;
                        } else {
                            // A reply that is not ok shows the server message, and the current
                            // list is resent so the view can close its indicators.
                            Toast.makeText(mActivity, model.getInfo(), Toast.LENGTH_SHORT).show();
                            mView.showBusinessList(mList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        // The view is told to finish both indicators as failed. mList and page are
                        // left unchanged.
                        mView.onError();
                    }
                });
    }
}
