/*
 * Binds the bind_account_item layout: a LinearLayout root holding three TextViews and an
 * ImageView, which bind finds by id. inflate creates the tree and hands it to bind. bind either
 * returns a binding whose four fields are all non-null or throws, naming the first id it could not
 * find.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class BindAccountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its name with the static bind method; Java keeps fields and methods in separate
   * namespaces, so both can exist.
   */
  @NonNull
  public final TextView bind;

  @NonNull
  public final TextView bindStatus;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all four lookups succeed.
   */
  private BindAccountItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bind,
      @NonNull TextView bindStatus, @NonNull ImageView logo, @NonNull TextView title) {
    this.rootView = rootView;
    this.bind = bind;
    this.bindStatus = bindStatus;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the call returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.bind_account_item, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindAccountItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order bind, bind_status, logo, title; if logo alone is absent, id equals
    // R.id.logo when the block is left.
    missingId: {
      id = R.id.bind;
      TextView bind = rootView.findViewById(id);
      if (bind == null) {
        break missingId;
      }

      id = R.id.bind_status;
      TextView bindStatus = rootView.findViewById(id);
      if (bindStatus == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Cast to LinearLayout after the checks; any other root type throws ClassCastException.
      return new BindAccountItemBinding((LinearLayout) rootView, bind, bindStatus, logo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
