/*
 * Loads product pages for the grid using a query map supplied by the caller, and first shows a
 * cached JSON copy of the list when subscribe is called. loadProducts resets the page to 1 and
 * delegates to loadMoreProducts. That method writes the page into the shared map and fetches it;
 * on success it appends to mList, caches and shows the whole list, then advances the page. Errors
 * and non-OK answers only tell the view to show its error state.
 */
package com.shop.app.mall;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.base.fragment.mall.api.MallApi;
import com.shop.app.base.fragment.mall.model.BaseProductEntity;

import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.im.model.base.ResponseBody;
import common.app.utils.Acache;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GridViewDataPresenter implements GridViewDataContract.Presenter {

  private GridViewDataContract.View mView;
  private Activity mActivity;
  private MallApi mApi = new MallApi();
  /**
   * The next page to fetch; it advances only after a successful response, so after a failure a
   * retry asks for the same page.
   */
  private int page = 1;
  private List<ProductEntity> mList = new ArrayList<>();
  Gson gson = new Gson();
  /**
   * Held by reference and changed in place, because each request adds or overwrites its "page"
   * entry.
   */
  private Map<String, Object> map;
  private CompositeDisposable mDisposable = new CompositeDisposable();
  private Acache mAcache;

  public GridViewDataPresenter(Activity activity, GridViewDataContract.View view,
      Map<String, Object> map) {
    mActivity = activity;
    mView = view;
    this.map = map;
    mAcache = Acache.get(activity);
  }

  @Override
  public void subscribe() {
    // The cache is consulted only while page is 1, which holds before any page has loaded
    // successfully.
    if (page == 1) {
      String datas = mAcache.getAsString("gridviewdata"+map);
      if (datas != null) {
        // Cached text of four characters or fewer, such as "[]", is ignored.
        if (datas.length() > 4) {
          mList = gson.fromJson(datas, new TypeToken<List<ProductEntity>>() {
          }.getType());
          mView.showData(mList);
        }
      }
    }
    loadProducts();
  }

  @Override
  public void unsubscribe() {
    mView = null;
    if (mDisposable != null) {
      mDisposable.clear();
    }
  }

  @Override
  public void loadProducts() {
    page = 1;
    loadMoreProducts();
  }

  @Override
  public void loadMoreProducts() {
    map.put("page", "" + page);
    mApi.getProductList(map)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<ResponseBody<BaseProductEntity>>(mActivity, mDisposable) {
          @Override
          public void onNexts(ResponseBody<BaseProductEntity> n) {

            if (n.isOk()) {
              // Example: after loadProducts the page is 1, so mList is cleared and replaced, and
              // this success then sets page to 2 for the next load-more.
              if (page == 1) {
                mList.clear();
              }
              BaseProductEntity body = n.getData();
              // body.getData() is added only when present, as in the other list presenter.
              if (body != null && body.getData() != null) {
                mList.addAll(body.getData());
              }
              String datas=gson.toJson(mList);
              mAcache.put("gridviewdata"+map.toString(),datas);
              mView.showData(mList);
              page++;
            } else {
              mView.showError();
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            mView.showError();
          }
        });
  }
}
