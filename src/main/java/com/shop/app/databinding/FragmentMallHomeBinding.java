/*
 * Binds the fragment_mall_home layout, rooted in a RelativeLayout, to ten typed child fields. They
 * cover a PullableRecyclerView named body, a PullToRefreshLayout, five images and three
 * LinearLayouts. The inflate overloads inflate the layout and pass the root to bind, which may
 * also be given a root that is already inflated. bind looks up each id in declaration order and
 * throws NullPointerException on the first one missing, so every field of a built instance is set.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableRecyclerView;

public final class FragmentMallHomeBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * body must be a PullableRecyclerView or a subclass; a view of another type under this id fails
   * bind with ClassCastException.
   */
  @NonNull
  public final PullableRecyclerView body;

  @NonNull
  public final ImageView gotop;

  @NonNull
  public final ImageView logoMobile;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final ImageView saoyisao;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final ImageView shopingCar;

  @NonNull
  public final LinearLayout top;

  /**
   * Unlike the plain View field of the same name in FragmentMallBinding, topview here must be an
   * ImageView or a subclass.
   */
  @NonNull
  public final ImageView topview;

  @NonNull
  public final LinearLayout xuanfu;

  private FragmentMallHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull PullableRecyclerView body, @NonNull ImageView gotop, @NonNull ImageView logoMobile,
      @NonNull PullToRefreshLayout refreshView, @NonNull ImageView saoyisao,
      @NonNull LinearLayout search, @NonNull ImageView shopingCar, @NonNull LinearLayout top,
      @NonNull ImageView topview, @NonNull LinearLayout xuanfu) {
    this.rootView = rootView;
    this.body = body;
    this.gotop = gotop;
    this.logoMobile = logoMobile;
    this.refreshView = refreshView;
    this.saoyisao = saoyisao;
    this.search = search;
    this.shopingCar = shopingCar;
    this.top = top;
    this.topview = topview;
    this.xuanfu = xuanfu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters, because the inflater is never
    // asked to attach.
    View root = inflater.inflate(R.layout.fragment_mall_home, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its search, so the exception names the first gap. If body and
    // gotop exist but logoMobile does not, id holds R.id.logoMobile at the break and the remaining
    // seven lookups are skipped.
    missingId: {
      id = R.id.body;
      PullableRecyclerView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.gotop;
      ImageView gotop = rootView.findViewById(id);
      if (gotop == null) {
        break missingId;
      }

      id = R.id.logoMobile;
      ImageView logoMobile = rootView.findViewById(id);
      if (logoMobile == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      PullToRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.saoyisao;
      ImageView saoyisao = rootView.findViewById(id);
      if (saoyisao == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.shoping_car;
      ImageView shopingCar = rootView.findViewById(id);
      if (shopingCar == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.topview;
      // A topview that is not an ImageView throws ClassCastException on this assignment.
      ImageView topview = rootView.findViewById(id);
      if (topview == null) {
        break missingId;
      }

      id = R.id.xuanfu;
      LinearLayout xuanfu = rootView.findViewById(id);
      if (xuanfu == null) {
        break missingId;
      }

      // Runs only after all ten children are found and throws ClassCastException if the root is
      // not a RelativeLayout.
      return new FragmentMallHomeBinding((RelativeLayout) rootView, body, gotop, logoMobile,
          refreshView, saoyisao, search, shopingCar, top, topview, xuanfu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
