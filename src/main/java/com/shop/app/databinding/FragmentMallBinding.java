/*
 * Binds the fragment_mall layout, rooted in a RelativeLayout, to ten typed child fields. They
 * cover a PullableListView, a PullToRefreshLayout, four images, two LinearLayouts and two untyped
 * Views, topview and xian. Either inflate overload inflates the layout and hands the root to bind,
 * and bind can also wrap an existing root. bind resolves the ten ids in declaration order and
 * throws on the first one the tree lacks, so a returned instance has no null fields.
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
import common.app.ui.view.PullableListView;

public final class FragmentMallBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * content_view must be a PullableListView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final PullableListView contentView;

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
   * Typed as plain View, so a view of any kind carrying the topview id satisfies the binding.
   */
  @NonNull
  public final View topview;

  /**
   * Also plain View, so only its presence in the tree matters.
   */
  @NonNull
  public final View xian;

  private FragmentMallBinding(@NonNull RelativeLayout rootView,
      @NonNull PullableListView contentView, @NonNull ImageView gotop,
      @NonNull ImageView logoMobile, @NonNull PullToRefreshLayout refreshView,
      @NonNull ImageView saoyisao, @NonNull LinearLayout search, @NonNull ImageView shopingCar,
      @NonNull LinearLayout top, @NonNull View topview, @NonNull View xian) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.gotop = gotop;
    this.logoMobile = logoMobile;
    this.refreshView = refreshView;
    this.saoyisao = saoyisao;
    this.search = search;
    this.shopingCar = shopingCar;
    this.top = top;
    this.topview = topview;
    this.xian = xian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false; the parent, if given, only shapes the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_mall, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it naming the first missing view. For a
    // layout with everything but xian, nine lookups succeed and the tenth breaks with id set to
    // R.id.xian.
    missingId: {
      id = R.id.content_view;
      PullableListView contentView = rootView.findViewById(id);
      if (contentView == null) {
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
      // Because the target type is View, this lookup and the one for xian can fail only when the
      // view is absent, never by ClassCastException.
      View topview = rootView.findViewById(id);
      if (topview == null) {
        break missingId;
      }

      id = R.id.xian;
      View xian = rootView.findViewById(id);
      if (xian == null) {
        break missingId;
      }

      // All lookups finish before the root cast, so a missing child is reported ahead of a root
      // that is not a RelativeLayout.
      return new FragmentMallBinding((RelativeLayout) rootView, contentView, gotop, logoMobile,
          refreshView, saoyisao, search, shopingCar, top, topview, xian);
    }
    // getResourceName converts the numeric id into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
