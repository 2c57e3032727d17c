/*
 * Holds typed references to the views of the activity_specifications layout, among them a
 * ScrollView, a SlideSwitchButton, two NoScrollListViews, a NoScrollGridView, two Buttons and a
 * TitleBarView. The inflate overloads create the tree and pass it to bind. bind looks up all
 * eleven views under the root and fails on the first one that is absent. Once built, the object
 * keeps no state beyond these references and the root.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.base.view.SlideSwitchButton;
import common.app.my.view.NoDataView;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.TitleBarView;

public final class ActivitySpecificationsBinding implements ViewBinding {
  /**
   * Same instance that bind received and getRoot returns; the public fields are all found under
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView dataScrollView;

  /**
   * Found under R.id.have_format; the field name differs from the resource ID, so search the
   * layout for have_format, not haveFormat.
   */
  @NonNull
  public final SlideSwitchButton haveFormat;

  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final NoScrollListView listviews;

  @NonNull
  public final NoDataView no;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Button piliangButton;

  @NonNull
  public final NoScrollGridView piliangNoScrollGridView;

  @NonNull
  public final TextView saomaTextView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView titleTextView;

  private ActivitySpecificationsBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView dataScrollView, @NonNull SlideSwitchButton haveFormat,
      @NonNull NoScrollListView listview, @NonNull NoScrollListView listviews, @NonNull NoDataView no,
      @NonNull Button okButton, @NonNull Button piliangButton,
      @NonNull NoScrollGridView piliangNoScrollGridView, @NonNull TextView saomaTextView,
      @NonNull TitleBarView titleBar, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dataScrollView = dataScrollView;
    this.haveFormat = haveFormat;
    this.listview = listview;
    this.listviews = listviews;
    this.no = no;
    this.okButton = okButton;
    this.piliangButton = piliangButton;
    this.piliangNoScrollGridView = piliangNoScrollGridView;
    this.saomaTextView = saomaTextView;
    this.titleBar = titleBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no layout params are created for the root, so its layout_ attributes are
    // ignored until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding below gives the same attachment while returning the
    // inflated root itself rather than the parent; parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_specifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecificationsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so a break leaves id on the first view not found;
    // views are checked in the order below.
    missingId: {
      id = R.id.dataScrollView;
      ScrollView dataScrollView = (ScrollView) rootView.findViewById(id);
      if (dataScrollView == null) {
        break missingId;
      }

      id = R.id.have_format;
      SlideSwitchButton haveFormat = (SlideSwitchButton) rootView.findViewById(id);
      if (haveFormat == null) {
        break missingId;
      }

      id = R.id.listview;
      NoScrollListView listview = (NoScrollListView) rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.listviews;
      NoScrollListView listviews = (NoScrollListView) rootView.findViewById(id);
      if (listviews == null) {
        break missingId;
      }

      id = R.id.no;
      NoDataView no = (NoDataView) rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = (Button) rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.piliangButton;
      Button piliangButton = (Button) rootView.findViewById(id);
      if (piliangButton == null) {
        break missingId;
      }

      id = R.id.piliangNoScrollGridView;
      NoScrollGridView piliangNoScrollGridView = (NoScrollGridView) rootView.findViewById(id);
      if (piliangNoScrollGridView == null) {
        break missingId;
      }

      id = R.id.saomaTextView;
      TextView saomaTextView = (TextView) rootView.findViewById(id);
      if (saomaTextView == null) {
        break missingId;
      }

      // Resource ID title_bar maps to the field titleBar, the same renaming as have_format.
      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; both NoScrollListViews
      // and both Buttons share types, so a swap would still compile and bind the wrong view.
      return new ActivitySpecificationsBinding((LinearLayout) rootView, dataScrollView, haveFormat,
          listview, listviews, no, okButton, piliangButton, piliangNoScrollGridView, saomaTextView,
          titleBar, titleTextView);
    }
    // getResourceName gives the ID in package:type/entry form, so the exception message names the
    // layout ID, such as one ending in id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
