/*
 * Binds the item_demo layout, a LinearLayout root containing one ImageView with id
 * con_chat_picture. The inflate overloads produce the root and call bind, which returns the
 * binding or throws when that view is absent.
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

public final class ItemDemoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView conChatPicture;

  private ItemDemoBinding(LinearLayout rootView, ImageView conChatPicture) {
    this.rootView = rootView;
    this.conChatPicture = conChatPicture;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root carries no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation. addView below does it, and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDemoBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup, so any failure reports con_chat_picture.
    missingId: {
      id = R.id.con_chat_picture;
      ImageView conChatPicture = rootView.findViewById(id);
      if (conChatPicture == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or the cast throws ClassCastException.
      return new ItemDemoBinding((LinearLayout) rootView, conChatPicture);
    }
    // The resource name replaces the raw int in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
