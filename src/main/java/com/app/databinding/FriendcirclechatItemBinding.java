/*
 * Binds the friendcirclechat_item layout by looking up seven child views under a LinearLayout root
 * and storing them in final public fields. The inflate overloads inflate the layout and pass its
 * root to bind. bind checks each view in declaration order and either builds the binding with
 * every field set or throws for the first view it cannot find.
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

public final class FriendcirclechatItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView content;

  public final TextView huifu;

  public final LinearLayout item;

  public final TextView name;

  public final TextView toname;

  public final ImageView userimg;

  public final TextView wTime;

  private FriendcirclechatItemBinding(LinearLayout rootView, TextView content, TextView huifu,
      LinearLayout item, TextView name, TextView toname, ImageView userimg, TextView wTime) {
    this.rootView = rootView;
    this.content = content;
    this.huifu = huifu;
    this.item = item;
    this.name = name;
    this.toname = toname;
    this.userimg = userimg;
    this.wTime = wTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendcirclechatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container. The view gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendcirclechatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below. This keeps the parent's
    // layout params while still letting bind see the root. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.friendcirclechat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendcirclechatItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so the failure path below can report exactly which view
    // broke the chain. Later lookups are skipped once one fails.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.huifu;
      TextView huifu = rootView.findViewById(id);
      if (huifu == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.toname;
      TextView toname = rootView.findViewById(id);
      if (toname == null) {
        break missingId;
      }

      id = R.id.userimg;
      ImageView userimg = rootView.findViewById(id);
      if (userimg == null) {
        break missingId;
      }

      // The layout id w_time maps to the field wTime. Renaming the id in the layout changes both
      // this constant and the field name.
      id = R.id.w_time;
      TextView wTime = rootView.findViewById(id);
      if (wTime == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root. A different root type throws ClassCastException
      // here even if all seven views exist.
      return new FriendcirclechatItemBinding((LinearLayout) rootView, content, huifu, item, name,
          toname, userimg, wTime);
    }
    // Builds the message from the resource name of the last id tried, for example
    // package:id/w_time when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
