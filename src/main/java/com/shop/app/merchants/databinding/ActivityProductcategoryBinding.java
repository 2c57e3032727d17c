/*
 * Holds typed references to eight views of the activity_productcategory layout under a
 * LinearLayout root, among them an EditText, a ListView, two NoScrollGridView instances and a
 * TitleBarView. Both inflate overloads produce a root view and hand it to bind. bind checks each
 * required ID in alphabetical field order and refuses to build the binding if any is absent,
 * throwing a NullPointerException that carries the missing ID's resource name. Callers then reach
 * the views directly through the public final fields, or the root through getRoot.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

public final class ActivityProductcategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout historyLinearLayout;

  @NonNull
  public final NoScrollGridView historyNoScrollGridView;

  @NonNull
  public final EditText leimuEditText;

  @NonNull
  public final ListView listview;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final ImageView shanchuImageView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final NoScrollGridView tuijianNoScrollGridView;

  /**
   * Reached only from bind after all eight lookups succeed, so none of the stored references is
   * null.
   */
  private ActivityProductcategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout historyLinearLayout,
      @NonNull NoScrollGridView historyNoScrollGridView, @NonNull EditText leimuEditText,
      @NonNull ListView listview, @NonNull Button searchButton, @NonNull ImageView shanchuImageView,
      @NonNull TitleBarView titleBar, @NonNull NoScrollGridView tuijianNoScrollGridView) {
    this.rootView = rootView;
    this.historyLinearLayout = historyLinearLayout;
    this.historyNoScrollGridView = historyNoScrollGridView;
    this.leimuEditText = leimuEditText;
    this.listview = listview;
    this.searchButton = searchButton;
    this.shanchuImageView = shanchuImageView;
    this.titleBar = titleBar;
    this.tuijianNoScrollGridView = tuijianNoScrollGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to generate layout params from, so the root's
    // own layout attributes are not turned into params. The root also stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params. The explicit
    // addView that follows requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_productcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductcategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the code after the block. Because id was assigned before the
    // search, a layout lacking searchButton, for example, leaves id equal to R.id.searchButton
    // after the first four checks have passed.
    missingId: {
      id = R.id.historyLinearLayout;
      // findViewById searches rootView and its descendants. Assigning the result to a LinearLayout
      // throws ClassCastException if a view with this ID has another type.
      LinearLayout historyLinearLayout = rootView.findViewById(id);
      if (historyLinearLayout == null) {
        break missingId;
      }

      id = R.id.historyNoScrollGridView;
      NoScrollGridView historyNoScrollGridView = rootView.findViewById(id);
      if (historyNoScrollGridView == null) {
        break missingId;
      }

      id = R.id.leimuEditText;
      EditText leimuEditText = rootView.findViewById(id);
      if (leimuEditText == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.shanchuImageView;
      ImageView shanchuImageView = rootView.findViewById(id);
      if (shanchuImageView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tuijianNoScrollGridView;
      NoScrollGridView tuijianNoScrollGridView = rootView.findViewById(id);
      if (tuijianNoScrollGridView == null) {
        break missingId;
      }

      return new ActivityProductcategoryBinding((LinearLayout) rootView, historyLinearLayout,
          historyNoScrollGridView, leimuEditText, listview, searchButton, shanchuImageView,
          titleBar, tuijianNoScrollGridView);
    }
    // Reached only by a break. The local named missingId is separate from the label of the same
    // name, because Java keeps labels and variables in different namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
