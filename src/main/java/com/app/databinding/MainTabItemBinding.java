/*
 * Gives typed access to the three children of the main_tab_item layout and to its RelativeLayout
 * root, so callers avoid repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind can also be called on a view inflated elsewhere. bind resolves each child by id in
 * a fixed order and builds the instance only when all three are found, so a binding never has an
 * unset field.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.im.ui.view.RoundNumber;

public final class MainTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabIv;

  @NonNull
  public final RoundNumber tabNumber;

  @NonNull
  public final TextView tabTv;

  private MainTabItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tabIv,
      @NonNull RoundNumber tabNumber, @NonNull TextView tabTv) {
    this.rootView = rootView;
    this.tabIv = tabIv;
    this.tabNumber = tabNumber;
    this.tabTv = tabTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size layout parameters from it; attaching is
    // left to addView below, so attachToParent true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.main_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block rather than returning, so control drops to
    // the one reporting path below with id naming the absent view.
    missingId: {
      id = R.id.tab_iv;
      ImageView tabIv = rootView.findViewById(id);
      if (tabIv == null) {
        break missingId;
      }

      id = R.id.tab_number;
      RoundNumber tabNumber = rootView.findViewById(id);
      if (tabNumber == null) {
        break missingId;
      }

      id = R.id.tab_tv;
      TextView tabTv = rootView.findViewById(id);
      if (tabTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even after every
      // child was found.
      return new MainTabItemBinding((RelativeLayout) rootView, tabIv, tabNumber, tabTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
