/*
 * Binds the item_password layout by finding an EditText and six ImageViews numbered 1 to 6 under a
 * RelativeLayout root and holding them in final fields. Both inflate overloads route the inflated
 * root into bind. bind checks all seven ids in order, and the binding is created only after the
 * last one is found. A gap anywhere throws NullPointerException with that id's resource name.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ItemPasswordBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Must be an EditText in the layout under id item_edittext. Another widget type there would fail
   * at the assignment in bind.
   */
  public final EditText itemEdittext;

  /**
   * The six image fields map one to one, in order, to ids item_password_iv1 through
   * item_password_iv6. Code indexing them by position must keep that 1 to 6 order.
   */
  public final ImageView itemPasswordIv1;

  public final ImageView itemPasswordIv2;

  public final ImageView itemPasswordIv3;

  public final ImageView itemPasswordIv4;

  public final ImageView itemPasswordIv5;

  public final ImageView itemPasswordIv6;

  private ItemPasswordBinding(RelativeLayout rootView, EditText itemEdittext,
      ImageView itemPasswordIv1, ImageView itemPasswordIv2, ImageView itemPasswordIv3,
      ImageView itemPasswordIv4, ImageView itemPasswordIv5, ImageView itemPasswordIv6) {
    this.rootView = rootView;
    this.itemEdittext = itemEdittext;
    this.itemPasswordIv1 = itemPasswordIv1;
    this.itemPasswordIv2 = itemPasswordIv2;
    this.itemPasswordIv3 = itemPasswordIv3;
    this.itemPasswordIv4 = itemPasswordIv4;
    this.itemPasswordIv5 = itemPasswordIv5;
    this.itemPasswordIv6 = itemPasswordIv6;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params on the RelativeLayout root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done through
    // addView, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The edit text is checked first, then the images in ascending order. If, say, iv3 and iv5 are
    // both missing, the error names iv3.
    missingId: {
      id = R.id.item_edittext;
      EditText itemEdittext = rootView.findViewById(id);
      if (itemEdittext == null) {
        break missingId;
      }

      // Each numbered lookup repeats the same pattern: record the id, find the view, break on
      // null.
      id = R.id.item_password_iv1;
      ImageView itemPasswordIv1 = rootView.findViewById(id);
      if (itemPasswordIv1 == null) {
        break missingId;
      }

      id = R.id.item_password_iv2;
      ImageView itemPasswordIv2 = rootView.findViewById(id);
      if (itemPasswordIv2 == null) {
        break missingId;
      }

      id = R.id.item_password_iv3;
      ImageView itemPasswordIv3 = rootView.findViewById(id);
      if (itemPasswordIv3 == null) {
        break missingId;
      }

      id = R.id.item_password_iv4;
      ImageView itemPasswordIv4 = rootView.findViewById(id);
      if (itemPasswordIv4 == null) {
        break missingId;
      }

      id = R.id.item_password_iv5;
      ImageView itemPasswordIv5 = rootView.findViewById(id);
      if (itemPasswordIv5 == null) {
        break missingId;
      }

      id = R.id.item_password_iv6;
      ImageView itemPasswordIv6 = rootView.findViewById(id);
      if (itemPasswordIv6 == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemPasswordBinding((RelativeLayout) rootView, itemEdittext, itemPasswordIv1,
          itemPasswordIv2, itemPasswordIv3, itemPasswordIv4, itemPasswordIv5, itemPasswordIv6);
    }
    // The failing id's resource name becomes part of the message, so the exact missing image slot
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
