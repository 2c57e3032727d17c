/*
 * Gives typed access to the two TextViews of the item_notify layout under a LinearLayout root.
 * bind finds both by ID and throws a NullPointerException naming the first one that is absent; the
 * inflate methods build the tree and delegate to it.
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

public final class ItemNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notify;

  @NonNull
  public final TextView notify2;

  private ItemNotifyBinding(@NonNull LinearLayout rootView, @NonNull TextView notify,
      @NonNull TextView notify2) {
    this.rootView = rootView;
    this.notify = notify;
    this.notify2 = notify2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the method always returns the inflated layout root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotifyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If notify is missing, notify2 is never looked up and the message names notify.
    missingId: {
      id = R.id.notify;
      TextView notify = rootView.findViewById(id);
      if (notify == null) {
        break missingId;
      }

      id = R.id.notify2;
      TextView notify2 = rootView.findViewById(id);
      if (notify2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a different root type fails with
      // ClassCastException.
      return new ItemNotifyBinding((LinearLayout) rootView, notify, notify2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
