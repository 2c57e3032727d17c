/*
 * Wraps the zhifu_item layout, a LinearLayout root holding a logo image and memo and name text
 * views, each kept in a final field. Both inflate overloads pass the inflated root to bind. bind
 * resolves logo, memo and name in order and throws on the first missing id.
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

public final class ZhifuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView memo;

  @NonNull
  public final TextView name;

  private ZhifuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
      @NonNull TextView memo, @NonNull TextView name) {
    this.rootView = rootView;
    this.logo = logo;
    this.memo = memo;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhifuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhifuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zhifu_item, parent, false);
    // Attaching is done here rather than inside the inflater call, so the inflated root, not the
    // parent, is what bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhifuItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.logo;
      // Assigning to ImageView inserts a cast, so a view with id logo of another type fails here
      // with ClassCastException rather than being reported as missing.
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.memo;
      TextView memo = rootView.findViewById(id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ZhifuItemBinding((LinearLayout) rootView, logo, memo, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
