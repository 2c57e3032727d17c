/*
 * Exposes the ten child views of the commoditymanagementfragment1_item layout: three
 * LinearLayouts, an ImageView and six TextViews. Each inflate overload inflates the layout,
 * attaches it to a parent only on request, and passes the root to bind. bind looks up every child
 * by id in a fixed order and breaks to a single failure path at the first null. Otherwise it hands
 * all of them, with the root cast to LinearLayout, to the private constructor, so a returned
 * binding always has every field set.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

/**
 * Instances are immutable holders tied to one view tree, so each inflated or bound tree needs its
 * own binding.
 */
public final class Commoditymanagementfragment1ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three LinearLayout children are held as containers, not as text views, matching the types
   * used for their lookups in bind.
   */
  @NonNull
  public final LinearLayout bianjiLinearLayout;

  @NonNull
  public final LinearLayout deleteLinearLayout;

  @NonNull
  public final LinearLayout fenxaingLinearLayout;

  @NonNull
  public final ImageView imgImageView;

  @NonNull
  public final TextView kucunTextView;

  @NonNull
  public final TextView moneyTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView yishouTextView;

  @NonNull
  public final TextView yixiajia;

  /**
   * Stores references only. Its argument order matches the single call in bind, so adding a view
   * means changing both places.
   */
  private Commoditymanagementfragment1ItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bianjiLinearLayout, @NonNull LinearLayout deleteLinearLayout,
      @NonNull LinearLayout fenxaingLinearLayout, @NonNull ImageView imgImageView,
      @NonNull TextView kucunTextView, @NonNull TextView moneyTextView,
      @NonNull TextView nameTextView, @NonNull TextView timeTextView,
      @NonNull TextView yishouTextView, @NonNull TextView yixiajia) {
    this.rootView = rootView;
    this.bianjiLinearLayout = bianjiLinearLayout;
    this.deleteLinearLayout = deleteLinearLayout;
    this.fenxaingLinearLayout = fenxaingLinearLayout;
    this.imgImageView = imgImageView;
    this.kucunTextView = kucunTextView;
    this.moneyTextView = moneyTextView;
    this.nameTextView = nameTextView;
    this.timeTextView = timeTextView;
    this.yishouTextView = yishouTextView;
    this.yixiajia = yixiajia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Commoditymanagementfragment1ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller adds getRoot() wherever
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Commoditymanagementfragment1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commoditymanagementfragment1_item, parent, false);
    // A true value needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Commoditymanagementfragment1ItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bianjiLinearLayout;
      LinearLayout bianjiLinearLayout = rootView.findViewById(id);
      if (bianjiLinearLayout == null) {
        break missingId;
      }

      id = R.id.deleteLinearLayout;
      LinearLayout deleteLinearLayout = rootView.findViewById(id);
      if (deleteLinearLayout == null) {
        break missingId;
      }

      // The id spelling fenxaingLinearLayout must match the layout exactly; otherwise the lookup
      // returns null and bind throws, naming it.
      id = R.id.fenxaingLinearLayout;
      LinearLayout fenxaingLinearLayout = rootView.findViewById(id);
      if (fenxaingLinearLayout == null) {
        break missingId;
      }

      id = R.id.imgImageView;
      ImageView imgImageView = rootView.findViewById(id);
      if (imgImageView == null) {
        break missingId;
      }

      id = R.id.kucunTextView;
      TextView kucunTextView = rootView.findViewById(id);
      if (kucunTextView == null) {
        break missingId;
      }

      id = R.id.moneyTextView;
      TextView moneyTextView = rootView.findViewById(id);
      if (moneyTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.yishouTextView;
      TextView yishouTextView = rootView.findViewById(id);
      if (yishouTextView == null) {
        break missingId;
      }

      // yixiajia is the last lookup, so it is reported missing only when every other view exists.
      id = R.id.yixiajia;
      TextView yixiajia = rootView.findViewById(id);
      if (yixiajia == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after all
      // lookups have succeeded.
      return new Commoditymanagementfragment1ItemBinding((LinearLayout) rootView,
          bianjiLinearLayout, deleteLinearLayout, fenxaingLinearLayout, imgImageView,
          kucunTextView, moneyTextView, nameTextView, timeTextView, yishouTextView, yixiajia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
