/*
 * Binds the activity_logistics layout: a LinearLayout root holding a TitleBarView, an ImageView, a
 * ListView, five TextViews and an included block wrapped in its own HasNoDataBinding. The inflate
 * overloads create the tree and delegate to bind. bind resolves each id in turn and fails fast
 * with a NullPointerException naming the first absent one; otherwise it passes every view to the
 * private constructor.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.databinding.HasNoDataBinding;
import common.app.ui.view.TitleBarView;

public final class ActivityLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView company;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView no;

  /**
   * This is a nested binding rather than a bare view, so callers reach the included layout through
   * its own typed binding.
   */
  @NonNull
  public final HasNoDataBinding nodata;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tel;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityLogisticsBinding(@NonNull LinearLayout rootView, @NonNull TextView company,
      @NonNull ImageView img, @NonNull ListView listview, @NonNull TextView no,
      @NonNull HasNoDataBinding nodata, @NonNull TextView number, @NonNull TextView status,
      @NonNull TextView tel, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.company = company;
    this.img = img;
    this.listview = listview;
    this.no = no;
    this.nodata = nodata;
    this.number = number;
    this.status = status;
    this.tel = tel;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached; parent, if given, only supplies LayoutParams, and
    // attachToParent decides on the next line whether the root is added to it.
    View root = inflater.inflate(R.layout.activity_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.company;
      TextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      // The nodata id marks the root of an included layout, so it is read as a plain View and
      // checked for null before it is handed on.
      id = R.id.nodata;
      View nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }
      // This runs only after the null check, so HasNoDataBinding.bind never receives null; any
      // exception it throws propagates from that call instead of producing this method's
      // missing-view message.
      HasNoDataBinding binding_nodata = HasNoDataBinding.bind(nodata);

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tel;
      TextView tel = rootView.findViewById(id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // All nine lookups have passed; the root is cast without a check, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ActivityLogisticsBinding((LinearLayout) rootView, company, img, listview, no,
          binding_nodata, number, status, tel, titleBar);
    }
    // Example: if img is absent, id still holds R.id.img and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
