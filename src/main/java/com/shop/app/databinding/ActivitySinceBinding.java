/*
 * Binds the layout that holds a ListView, a NoDataView and a TitleBarView under a LinearLayout
 * root. The inflate overloads build the tree and pass it to bind, which resolves each child by ID
 * and throws if any is missing. The fields are final and are set once in the private constructor.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.my.view.NoDataView;
import common.app.ui.view.TitleBarView;

public final class ActivitySinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final NoDataView no;

  @NonNull
  public final TitleBarView titleBar;

  private ActivitySinceBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull NoDataView no, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.listview = listview;
    this.no = no;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. Attaching, when requested, happens
    // afterwards, so the returned root is always the layout's own view.
    View root = inflater.inflate(R.layout.activity_since, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySinceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in order and stop at the first miss. If listview and no resolve but
    // title_bar does not, id is R.id.title_bar when the block is left.
    missingId: {
      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.no;
      NoDataView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The children were already found,
      // so a wrong root type fails here with ClassCastException and not with the missing-view
      // message.
      return new ActivitySinceBinding((LinearLayout) rootView, listview, no, titleBar);
    }
    // Only the break path reaches this; the resource name of the last attempted id is appended to
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
