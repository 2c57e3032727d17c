/*
 * Holds typed references to five views of layout activity_addlogisticscost: a text view, a
 * NoScrollListView, a button, an inner LinearLayout and a title bar. inflate creates the tree,
 * attaches it to the parent only on request, and delegates to bind. bind finds each view by id in
 * a fixed order and builds the binding only when all five are present. Otherwise it throws
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.ui.view.NoScrollListView;
import common.app.ui.view.TitleBarView;

public final class ActivityAddlogisticscostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jijiafangshi;

  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final Button preservationButton;

  @NonNull
  public final LinearLayout setLinearLayout;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityAddlogisticscostBinding(@NonNull LinearLayout rootView,
      @NonNull TextView jijiafangshi, @NonNull NoScrollListView listview,
      @NonNull Button preservationButton, @NonNull LinearLayout setLinearLayout,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.jijiafangshi = jijiafangshi;
    this.listview = listview;
    this.preservationButton = preservationButton;
    this.setLinearLayout = setLinearLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddlogisticscostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddlogisticscostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches afterwards, so bind always gets the layout's
    // own root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_addlogisticscost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddlogisticscostBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that returned null. For
    // example, if only preservationButton is missing, the message names that id.
    int id;
    // Lookups run in declaration order and stop at the first null. Later ids are never checked
    // once one is missing.
    missingId: {
      id = R.id.jijiafangshi;
      TextView jijiafangshi = (TextView) rootView.findViewById(id);
      if (jijiafangshi == null) {
        break missingId;
      }

      id = R.id.listview;
      // The cast requires the view under this id to be a NoScrollListView. A plain ListView there
      // would throw ClassCastException rather than break out.
      NoScrollListView listview = (NoScrollListView) rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.preservationButton;
      Button preservationButton = (Button) rootView.findViewById(id);
      if (preservationButton == null) {
        break missingId;
      }

      id = R.id.setLinearLayout;
      LinearLayout setLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (setLinearLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded. The root itself must be a LinearLayout for
      // this cast to pass.
      return new ActivityAddlogisticscostBinding((LinearLayout) rootView, jijiafangshi, listview,
          preservationButton, setLinearLayout, titleBar);
    }
    // getResourceName turns the numeric id into its resource name for the message. It can throw
    // its own exception if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
