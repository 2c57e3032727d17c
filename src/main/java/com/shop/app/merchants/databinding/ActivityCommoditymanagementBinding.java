/*
 * Binds the activity_commoditymanagement layout into fifteen typed fields plus its LinearLayout
 * root. Both inflate methods inflate without attaching, optionally add the root to the parent, and
 * finish in bind; bind can also be called on a root inflated elsewhere. bind resolves each ID in a
 * fixed order and constructs the binding only after every lookup succeeds. Otherwise it reports
 * the first missing ID through a NullPointerException.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.my.view.LazyViewPager;
import common.app.ui.view.TitleBarView;

public final class ActivityCommoditymanagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout add;

  @NonNull
  public final CheckBox allselectCheckBox;

  /**
   * Typed as plain View, so any view class under the ID cursor is accepted, whereas the other
   * fields require their declared class.
   */
  @NonNull
  public final View cursor;

  @NonNull
  public final Button deleteButton;

  /**
   * edit and edits are distinct IDs bound to separate LinearLayout fields.
   */
  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final LinearLayout edits;

  @NonNull
  public final LinearLayout fenlei;

  @NonNull
  public final Button fenleiButton;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final LinearLayout topProduct;

  @NonNull
  public final TextView tvGuid1;

  @NonNull
  public final TextView tvGuid2;

  @NonNull
  public final TextView tvGuid3;

  /**
   * Typed as LazyViewPager, so the view under the ID viewpager must be that class or a subclass
   * for the lookup in bind to succeed.
   */
  @NonNull
  public final LazyViewPager viewpager;

  @NonNull
  public final Button xiajiaButton;

  private ActivityCommoditymanagementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout add, @NonNull CheckBox allselectCheckBox, @NonNull View cursor,
      @NonNull Button deleteButton, @NonNull LinearLayout edit, @NonNull LinearLayout edits,
      @NonNull LinearLayout fenlei, @NonNull Button fenleiButton,
      @NonNull TitleBarView titleBar, @NonNull LinearLayout topProduct, @NonNull TextView tvGuid1,
      @NonNull TextView tvGuid2, @NonNull TextView tvGuid3, @NonNull LazyViewPager viewpager,
      @NonNull Button xiajiaButton) {
    this.rootView = rootView;
    this.add = add;
    this.allselectCheckBox = allselectCheckBox;
    this.cursor = cursor;
    this.deleteButton = deleteButton;
    this.edit = edit;
    this.edits = edits;
    this.fenlei = fenlei;
    this.fenleiButton = fenleiButton;
    this.titleBar = titleBar;
    this.topProduct = topProduct;
    this.tvGuid1 = tvGuid1;
    this.tvGuid2 = tvGuid2;
    this.tvGuid3 = tvGuid3;
    this.viewpager = viewpager;
    this.xiajiaButton = xiajiaButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommoditymanagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommoditymanagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build the root's layout
    // params from the parent while returning the root itself for bind.
    View root = inflater.inflate(R.layout.activity_commoditymanagement, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the one-argument inflate passes
      // null with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommoditymanagementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.add;
      LinearLayout add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.allselectCheckBox;
      // The local's type drives the implicit cast from findViewById, so a view under
      // allselectCheckBox that is not a CheckBox throws ClassCastException here.
      CheckBox allselectCheckBox = rootView.findViewById(id);
      if (allselectCheckBox == null) {
        break missingId;
      }

      id = R.id.cursor;
      // Only a null result breaks out here; because cursor is a View, this lookup cannot fail on
      // class.
      View cursor = rootView.findViewById(id);
      if (cursor == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit;
      LinearLayout edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edits;
      LinearLayout edits = rootView.findViewById(id);
      if (edits == null) {
        break missingId;
      }

      id = R.id.fenlei;
      LinearLayout fenlei = rootView.findViewById(id);
      if (fenlei == null) {
        break missingId;
      }

      id = R.id.fenleiButton;
      Button fenleiButton = rootView.findViewById(id);
      if (fenleiButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_product;
      LinearLayout topProduct = rootView.findViewById(id);
      if (topProduct == null) {
        break missingId;
      }

      // The three guide text views are bound independently; if tv_guid1 is present but tv_guid2 is
      // not, the error names tv_guid2.
      id = R.id.tv_guid1;
      TextView tvGuid1 = rootView.findViewById(id);
      if (tvGuid1 == null) {
        break missingId;
      }

      id = R.id.tv_guid2;
      TextView tvGuid2 = rootView.findViewById(id);
      if (tvGuid2 == null) {
        break missingId;
      }

      id = R.id.tv_guid3;
      TextView tvGuid3 = rootView.findViewById(id);
      if (tvGuid3 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      LazyViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.xiajiaButton;
      Button xiajiaButton = rootView.findViewById(id);
      if (xiajiaButton == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null; rootView must be a LinearLayout
      // for this cast to pass.
      return new ActivityCommoditymanagementBinding((LinearLayout) rootView, add, allselectCheckBox,
          cursor, deleteButton, edit, edits, fenlei, fenleiButton, titleBar, topProduct, tvGuid1,
          tvGuid2, tvGuid3, viewpager, xiajiaButton);
    }
    // For instance, when only xiajiaButton is absent, id holds R.id.xiajiaButton, and that becomes
    // a readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
