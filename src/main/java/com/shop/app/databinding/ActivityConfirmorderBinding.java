/*
 * Inflates the order confirmation layout and keeps typed references to its total amount text, its
 * go button, its list view and its title bar, under a LinearLayout root. Both inflate overloads
 * end in bind, which checks the four IDs in order and throws naming the first absent one, so a
 * returned binding has no null fields.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityConfirmorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allmoney;

  @NonNull
  public final Button go;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityConfirmorderBinding(@NonNull LinearLayout rootView, @NonNull TextView allmoney,
      @NonNull Button go, @NonNull ListView listview, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.allmoney = allmoney;
    this.go = go;
    this.listview = listview;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmorderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params; the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here and attaching is left to the flag below;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_confirmorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmorderBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves id holding the missing view's ID; for
    // example, a layout without listview breaks on the third step and the error names listview.
    missingId: {
      id = R.id.allmoney;
      TextView allmoney = rootView.findViewById(id);
      if (allmoney == null) {
        break missingId;
      }

      id = R.id.go;
      Button go = rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityConfirmorderBinding((LinearLayout) rootView, allmoney, go, listview,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
