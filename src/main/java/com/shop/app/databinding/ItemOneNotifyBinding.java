/*
 * Gives typed access to the single TextView of the item_one_notify layout, found by ID under a
 * LinearLayout root; inflate builds the tree and bind wraps it.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class ItemOneNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notify;

  private ItemOneNotifyBinding(@NonNull LinearLayout rootView, @NonNull TextView notify) {
    this.rootView = rootView;
    this.notify = notify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_one_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneNotifyBinding bind(@NonNull View rootView) {
    // With one lookup there is no labeled block: a null result throws right away, naming
    // R.id.notify by its resource name.
    int id = R.id.notify;
    TextView notify = rootView.findViewById(id);
    if (notify == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout.
    return new ItemOneNotifyBinding((LinearLayout) rootView, notify);
  }
}
