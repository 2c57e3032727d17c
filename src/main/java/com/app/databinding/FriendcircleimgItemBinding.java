/*
 * Binds the friendcircleimg_item layout, whose LinearLayout root must contain one ImageView with
 * id img. The inflate overloads create the view and pass it to bind, which either returns the
 * binding or throws naming the missing id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class FriendcircleimgItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView img;

  private FriendcircleimgItemBinding(LinearLayout rootView, ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendcircleimgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root starts without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendcircleimgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and addView handles attaching. A null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.friendcircleimg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendcircleimgItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a failure can only ever report img.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FriendcircleimgItemBinding((LinearLayout) rootView, img);
    }
    // Converts the int id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
